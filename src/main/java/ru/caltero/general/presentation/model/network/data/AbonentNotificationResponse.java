/*
 * The reply to showMessage: it adds the message payload in mData to the shared Response status.
 */
package ru.caltero.general.presentation.model.network.data;

public class AbonentNotificationResponse extends Response<Response.Status> {

    private AbonentNotificationResponseData mData;

    public AbonentNotificationResponseData getData() {
        return mData;
    }
}
