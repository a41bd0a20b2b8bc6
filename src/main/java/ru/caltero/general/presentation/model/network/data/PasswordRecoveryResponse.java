/*
 * Types the status of a password recovery reply; Gson maps the server's string codes onto the
 * enum, so "-1" becomes LOGIN_NOT_FOUND.
 */
package ru.caltero.general.presentation.model.network.data;

import com.google.gson.annotations.SerializedName;

import lombok.ToString;

@ToString
public class PasswordRecoveryResponse extends Response<PasswordRecoveryResponse.Status> {

    public enum Status {
        @SerializedName("1")
        SUCCESS,
        @SerializedName("-1")
        LOGIN_NOT_FOUND,
        @SerializedName("0")
        FAILED
    }

}
