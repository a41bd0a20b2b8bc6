/*
 * Request body sent to showMessage.
 */
package ru.caltero.general.presentation.model.network.data;

import lombok.Builder;
import lombok.Getter;

/**
 * Lombok adds a builder and getters but no setters; fields left unset in the builder stay null, or
 * 0 for mScreenName.
 */
@Builder
@Getter
public class AbonentsDetailsRequest {
    private int mScreenName;
    private String mLogin;
    private String mBspId;
    private String mApplicationNumber;
    private String mAndroidSdkNumber;
    private String mIOSSdkNumber;
    private String mLoginId;
    private String mAuthToken;
}
