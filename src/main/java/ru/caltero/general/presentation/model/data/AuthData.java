/*
 * Holds one login session's state: access token, whether authorization is required, login id,
 * validity window, site code and demo flag, with Lombok-generated accessors and builder.
 */
package ru.caltero.general.presentation.model.data;

import java.util.Date;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@Builder
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class AuthData {
    private String mAccessToken;
    private boolean mAuthRequired;
    private long mLoginId;
    private Date mTimeBegin;
    private Date mTimeEnd;
    private String mSiteCode;
    private boolean mDemo;
}
