/*
 * Result of confirming an account, holding a login id and an access token, with Lombok getters,
 * setters and toString.
 */
package ru.caltero.general.presentation.model.network.data;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class AccountConfirmationResponse extends Response<AccountConfirmationResponse.Status> {
    private long mLoginId;
    private String mAccessToken;

    /**
     * Gson maps a JSON status of "-2" to RETRY_OVERFLOW; here "0" means USER_NOT_FOUND, not
     * success.
     */
    public enum Status {
        @SerializedName("1")
        SUCCESS,
        @SerializedName("0")
        USER_NOT_FOUND,
        @SerializedName("-1")
        WRONG_CODE,
        @SerializedName("-2")
        RETRY_OVERFLOW
    }
}
