/*
 * Holds a user form's inputs as key–value fields, one for each input, and lets validation code
 * look a field up by its ValidationView.Field key. Instances are created through FormBuilder: its
 * chained setters fill the nine slots, and build passes them to the package-private constructor.
 * Slots never set stay null. Each Field pairs a key with a value, String for text inputs and
 * Boolean for the terms checkbox, and both slots and fields can be replaced later through setters.
 */
package ru.caltero.general.util.validation.logic;

import ru.caltero.general.presentation.view.ValidationView;

public class Form {
	private Field<String> mSite;
	private Field<String> mLogin;
	private Field<String> mPhone;
	private Field<String> mFirstName;
	private Field<String> mSecondName;
	private Field<String> mCurrentPassword;
	private Field<String> mPassword;
	private Field<String> mPasswordConfirm;
	/**
	 * Boolean because it holds a checkbox state, not typed text.
	 */
	private Field<Boolean> mTermsAgree;

	/**
	 * Package-private, so code outside this package can get instances only through builder().
	 */
	Form(Field<String> mSite, Field<String> mLogin, Field<String> mPhone, Field<String> mFirstName,
			Field<String> mSecondName, Field<String> mCurrentPassword, Field<String> mPassword,
			Field<String> mPasswordConfirm, Field<Boolean> mTermsAgree) {
		this.mSite = mSite;
		this.mLogin = mLogin;
		this.mPhone = mPhone;
		this.mFirstName = mFirstName;
		this.mSecondName = mSecondName;
		this.mCurrentPassword = mCurrentPassword;
		this.mPassword = mPassword;
		this.mPasswordConfirm = mPasswordConfirm;
		this.mTermsAgree = mTermsAgree;
	}

	public static FormBuilder builder() {
		return new FormBuilder();
	}

	public Field<String> getSite() {
		return mSite;
	}

	public void setSite(Field<String> mSite) {
		this.mSite = mSite;
	}

	public Field<String> getLogin() {
		return mLogin;
	}

	public void setLogin(Field<String> mLogin) {
		this.mLogin = mLogin;
	}

	public Field<String> getPhone() {
		return mPhone;
	}

	public void setPhone(Field<String> mPhone) {
		this.mPhone = mPhone;
	}

	public Field<String> getFirstName() {
		return mFirstName;
	}

	public void setFirstName(Field<String> mFirstName) {
		this.mFirstName = mFirstName;
	}

	public Field<String> getSecondName() {
		return mSecondName;
	}

	public void setSecondName(Field<String> mSecondName) {
		this.mSecondName = mSecondName;
	}

	public Field<String> getCurrentPassword() {
		return mCurrentPassword;
	}

	public void setCurrentPassword(Field<String> mCurrentPassword) {
		this.mCurrentPassword = mCurrentPassword;
	}

	public Field<String> getPassword() {
		return mPassword;
	}

	public void setPassword(Field<String> mPassword) {
		this.mPassword = mPassword;
	}

	public Field<String> getPasswordConfirm() {
		return mPasswordConfirm;
	}

	public void setPasswordConfirm(Field<String> mPasswordConfirm) {
		this.mPasswordConfirm = mPasswordConfirm;
	}

	public Field<Boolean> getTermsAgree() {
		return mTermsAgree;
	}

	public void setTermsAgree(Field<Boolean> mTermsAgree) {
		this.mTermsAgree = mTermsAgree;
	}

	@Override
	public String toString() {
		// Prints each slot through Field.toString, showing both key and value.
		return "Form(mSite=" + getSite() + ", mLogin=" + getLogin() + ", mPhone=" + getPhone() + ", mFirstName="
				+ getFirstName() + ", mSecondName=" + getSecondName() + ", mCurrentPassword=" + getCurrentPassword()
				+ ", mPassword=" + getPassword() + ", mPasswordConfirm=" + getPasswordConfirm() + ", mTermsAgree="
				+ getTermsAgree() + ")";
	}

	/**
	 * Returns the raw Field type so one method can serve both String and Boolean slots; callers
	 * cast the value themselves. A null key makes the enum switch throw NullPointerException.
	 */
	public Field getField(ValidationView.Field key) {
		switch (key) {
			case SITE:
				return getSite();
			case LOGIN:
				return getLogin();
			case PHONE:
				return getPhone();
			case FIRST_NAME:
				return getFirstName();
			case SECOND_NAME:
				return getSecondName();
			case CURRENT_PASSWORD:
				return getCurrentPassword();
			case PASSWORD:
				return getPassword();
			case PASSWORD_CONFIRM:
				return getPasswordConfirm();
			case TERMS_AGREE:
				return getTermsAgree();
		}
		// Reached only for a constant with no case above. A matched slot that was never set also
		// yields null, through its getter.
		return null;
	}

	/**
	 * Each setter stores one slot and returns the builder, so calls chain. Calling the same setter
	 * twice keeps the last value.
	 */
	public static class FormBuilder {
		private Field<String> site;
		private Field<String> login;
		private Field<String> phone;
		private Field<String> firstName;
		private Field<String> secondName;
		private Field<String> currentPassword;
		private Field<String> password;
		private Field<String> passwordConfirm;
		private Field<Boolean> termsAgree;

		FormBuilder() {
		}

		public FormBuilder site(Field<String> site) {
			this.site = site;
			return this;
		}

		public FormBuilder login(Field<String> login) {
			this.login = login;
			return this;
		}

		public FormBuilder phone(Field<String> phone) {
			this.phone = phone;
			return this;
		}

		public FormBuilder firstName(Field<String> firstName) {
			this.firstName = firstName;
			return this;
		}

		public FormBuilder secondName(Field<String> secondName) {
			this.secondName = secondName;
			return this;
		}

		public FormBuilder currentPassword(Field<String> currentPassword) {
			this.currentPassword = currentPassword;
			return this;
		}

		public FormBuilder password(Field<String> password) {
			this.password = password;
			return this;
		}

		public FormBuilder passwordConfirm(Field<String> passwordConfirm) {
			this.passwordConfirm = passwordConfirm;
			return this;
		}

		public FormBuilder termsAgree(Field<Boolean> termsAgree) {
			this.termsAgree = termsAgree;
			return this;
		}

		/**
		 * Checks neither that every slot is set nor that each Field's key matches its slot; unset
		 * slots become null in the Form.
		 */
		public Form build() {
			return new Form(site, login, phone, firstName, secondName, currentPassword, password, passwordConfirm,
					termsAgree);
		}

		@Override
		public String toString() {
			return "Form.FormBuilder(site=" + site + ", login=" + login + ", phone=" + phone + ", firstName="
					+ firstName + ", secondName=" + secondName + ", currentPassword=" + currentPassword + ", password="
					+ password + ", passwordConfirm=" + passwordConfirm + ", termsAgree=" + termsAgree + ")";
		}
	}

	/**
	 * The key is stored separately from the Form slot that holds the field, so getField finds a
	 * Field by slot, not by this key.
	 */
	public static class Field<Value> {
		private ValidationView.Field mKey;
		private Value mValue;

		public Field(ValidationView.Field mKey, Value mValue) {
			this.mKey = mKey;
			this.mValue = mValue;
		}

		public ValidationView.Field getKey() {
			return mKey;
		}

		public void setKey(ValidationView.Field mKey) {
			this.mKey = mKey;
		}

		public Value getValue() {
			return mValue;
		}

		public void setValue(Value mValue) {
			this.mValue = mValue;
		}

		@Override
		public String toString() {
			return "Form.Field(mKey=" + getKey() + ", mValue=" + getValue() + ")";
		}
	}

}
