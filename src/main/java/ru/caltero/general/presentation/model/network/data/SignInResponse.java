package ru.caltero.general.presentation.model.network.data;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter @ToString @Setter
public class SignInResponse extends Response<SignInResponse.Status> {

	private long mLoginId;

	private String mAccessToken;

	private String mTimeBegin;

	private String mTimeEnd;


	//	Cтатус авторизации
	public enum Status {
		/**
		 * ExtStatus is parsed into this enum, not Response.Status, so the static failedResponse
		 * and successResponse helpers do not accept this class.
		 */
		@SerializedName("1") CONFIRM_REQUIRED,				// Необходимо подтвердить учетную запись (введите код подтверждения)
		@SerializedName("2") CHANGE_PASSWORD_REQUIRED,		// Необходимо задать новый пароль
		@SerializedName("3") SUCCESS_SIGN_IN,				// Вход разрешен
		@SerializedName("4") UNKNOWN_ACCOUNT_STATE,			// Нераспознанное состояние учетной записи
		@SerializedName("5") WRONG_LOGIN,					// Неверно введен логин
		@SerializedName("6") USER_IS_LEGAL_ENTITY,			// Пользователь является юридическим лицом
		/**
		 * Code "7" has no constant, so Gson leaves the status null for it.
		 */
		@SerializedName("8") WRONG_PASSWORD					// Неверно введен пароль
	}

}
