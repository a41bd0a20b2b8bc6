/*
 * Response carrying token pairs in data; its builder and constructor set only data, not fields
 * inherited from Response.
 */
package ru.caltero.general.presentation.model.network.data;

import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

@Setter
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
public class JWTAuthTokensResponse extends Response<Response.Status>
{
    @Getter
    private List<JWTAuthTokens> data;
}
