package ru.caltero.general.presentation.model.network.data;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter @ToString @Setter
public class SignUpResponse extends Response<SignUpResponse.Status> {

	private long mLoginId;

	private String mAccessToken;


	//	Cтатус регистрации
	public enum Status {

		/**
		 * Here "0" means FAILED and "-1" means the login is taken. Compare against the constants,
		 * not the sign of the code.
		 */
		@SerializedName("1")
		SUCCESS_WITHOUT_CODE,	// Можно сразу выполнить вход

		@SerializedName("2")
		SUCCESS_WITH_CODE,		// Необходимо указать код доступа

		@SerializedName("-1")
		LOGIN_IS_UNAVAILABLE,   // Регистрация не выполнена. Логин недоступен.

		@SerializedName("0")
		FAILED
	}

}
