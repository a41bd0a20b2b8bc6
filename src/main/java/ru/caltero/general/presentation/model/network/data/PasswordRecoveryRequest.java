/*
 * Holds a password recovery request's login, delivery channel and site flag; instances come from
 * the Lombok builder because the constructor is package-private.
 */
package ru.caltero.general.presentation.model.network.data;

import com.google.gson.annotations.SerializedName;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@ToString
@Builder
@Getter
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class PasswordRecoveryRequest {

    /**
     * Gson reads and writes each channel as its annotated string, so EMAIL travels as "2".
     */
    public enum PathSend {
        @SerializedName("1")
        PHONE,
        @SerializedName("2")
        EMAIL,
        @SerializedName("3")
        PHONE_AND_EMAIL
    }

    private String mLogin;
    private PathSend mPathSend;
    private String mSiteFlag;

}
