/*
 * Registration request data with getters, setters and toString; instances are created through the
 * builder because the all-args constructor is package-private.
 */
package ru.caltero.general.presentation.model.network.data;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

// Данные для отправления запроса при регистрации
@Getter @ToString @Setter
@Builder @AllArgsConstructor(access = AccessLevel.PACKAGE)
public class SignUpRequest {

	private String mLogin;
	private String mPassword;
	private String mName;
	private String mPatronymic;
	private String mSiteFlag;
	private String mJWTAuthToken;

}
