/*
 * Login request of three strings; the builder calls the package-private constructor, and with no
 * setters the fields keep their built values.
 */
package ru.caltero.general.presentation.model.network.data;

import lombok.Builder;
import lombok.Getter;

@Builder
public class LoginLegalAccountRequest {

    @Getter
    String login;

    @Getter
    String psw;

    @Getter
    String siteFlag;

    LoginLegalAccountRequest(String login, String psw,String siteFlag){
        this.login = login;
        this.psw = psw;
        this.siteFlag = siteFlag;
    }
}
