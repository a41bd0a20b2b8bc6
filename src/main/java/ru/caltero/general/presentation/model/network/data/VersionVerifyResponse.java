/*
 * Response whose single payload is a private validity flag, exposed through isValid.
 */
package ru.caltero.general.presentation.model.network.data;

public class VersionVerifyResponse extends Response<Response.Status> {
    private boolean mIsValid;

    public boolean isValid() {
        return mIsValid;
    }
}
