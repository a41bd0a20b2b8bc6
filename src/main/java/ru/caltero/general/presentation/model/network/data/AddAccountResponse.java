/*
 * Decodes the result code of an add-account call into Status. Here success is code 1, not 0, and
 * any code outside the five listed decodes to null under Gson.
 */
package ru.caltero.general.presentation.model.network.data;

import com.google.gson.annotations.SerializedName;

public class AddAccountResponse extends Response<AddAccountResponse.Status> {
    public enum Status {
        @SerializedName("1")
        SUCCESS,
        @SerializedName("0")
        FAILED,
        @SerializedName("-3")
        ALREADY_EXISTS,
        @SerializedName("-2")
        WRONG_NAME,
        @SerializedName("-1")
        NOT_FOUND;
    }
}
