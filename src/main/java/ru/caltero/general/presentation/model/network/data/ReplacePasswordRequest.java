/*
 * Holds a password change request: the login id, the current password and the new one entered
 * twice; build it with the Lombok builder.
 */
package ru.caltero.general.presentation.model.network.data;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
public class ReplacePasswordRequest {

    @Getter
    private long loginId;
    @Getter
    private String pswCurrent;
    @Getter
    private String pswNew;
    @Getter
    private String pswConfirm;

}
