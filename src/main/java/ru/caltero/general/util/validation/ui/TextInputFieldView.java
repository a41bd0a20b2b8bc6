/*
 * Shows validation errors inline under a Material TextInputLayout and hides them again once the
 * field becomes valid.
 */
package ru.caltero.general.util.validation.ui;

import com.google.android.material.textfield.TextInputLayout;

public class TextInputFieldView extends FieldView<TextInputLayout> {

    public TextInputFieldView(TextInputLayout view) {
        super(view);
    }

    @Override
    public void setValid() {
        // Turning error mode off removes the message that setInvalid set earlier.
        getView().setErrorEnabled(false);
    }

    @Override
    public void setInvalid(int res) {
        getView().setError(getView().getContext().getString(res));
    }
}
