/*
 * Base text watcher that records the text as it was before each edit in mBeforeChanged. Subclasses
 * can then compare old and new text in afterTextChanged, the only method they must write.
 */
package ru.caltero.general.ui.view;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class AfterChangedWatcher implements TextWatcher {
	protected String mBeforeChanged = "";

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		this.mBeforeChanged = s.toString();
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// nothing to do
	}

	public abstract void afterTextChanged(Editable s);
}
