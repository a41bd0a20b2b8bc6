package ru.caltero.general.presentation.model.network.data;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;

// Данные для отправления запроса при отправке анкеты пользователя в профиле
@Builder @AllArgsConstructor(access = AccessLevel.PACKAGE)
public class SaveUserRequest {

	/**
	 * These are public fields with no accessors. mLoginId and mSex are 0 unless the builder sets
	 * them.
	 */
	public long mLoginId;
	public String mSurname;
	public String mName;
	public String mPatronymic;
	public int mSex;
	public String mPhone;
	public String mEmail;
	public String mDeviceUid;

}
