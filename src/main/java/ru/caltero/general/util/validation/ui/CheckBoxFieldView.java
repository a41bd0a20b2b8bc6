/*
 * Validation feedback for a CheckBox, which has no built-in error display, so an error appears as
 * a long toast.
 */
package ru.caltero.general.util.validation.ui;

import android.widget.CheckBox;
import android.widget.Toast;

public class CheckBoxFieldView extends FieldView<CheckBox> {

    public CheckBoxFieldView(CheckBox view) {
        super(view);
    }

    /**
     * Left empty because a toast vanishes by itself and leaves nothing to clear.
     */
    @Override
    public void setValid() {
    }

    @Override
    public void setInvalid(int res) {
        Toast.makeText(getView().getContext(), getView().getContext().getString(res), Toast.LENGTH_LONG).show();
    }
}
