/*
 * Holds an access and a refresh token; outside this package instances come from the builder
 * because the constructor is package-private.
 */
package ru.caltero.general.presentation.model.network.data;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@ToString
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
public class JWTAuthTokens
{
    @Getter
    private String mAccessToken;
    @Getter
    private String mRefreshToken;
}
