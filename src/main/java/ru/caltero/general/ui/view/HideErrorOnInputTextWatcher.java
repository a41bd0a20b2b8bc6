package ru.caltero.general.ui.view;

import android.text.Editable;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Clears the error of a field as soon as the user edits its text.
 */
public class HideErrorOnInputTextWatcher extends AfterChangedWatcher {

	private final TextInputLayout mTextInputLayout;

	public HideErrorOnInputTextWatcher(TextInputLayout textInputLayout) {
		mTextInputLayout = textInputLayout;
	}

	@Override
	public void afterTextChanged(Editable s) {
		mTextInputLayout.setError(null);
	}
}
