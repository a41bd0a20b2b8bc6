/*
 * Validation feedback for a Spinner: an invalid selection is reported through a long toast, not on
 * the view.
 */
package ru.caltero.general.util.validation.ui;

import android.widget.Spinner;
import android.widget.Toast;

public class SpinnerFieldView extends FieldView<Spinner> {


    public SpinnerFieldView(Spinner view) {
        super(view);
    }

    /**
     * Nothing to reset, since the toast shown by setInvalid disappears by itself.
     */
    @Override
    public void setValid() {
    }

    @Override
    public void setInvalid(int res) {
        Toast.makeText(getView().getContext(), getView().getContext().getString(res), Toast.LENGTH_LONG).show();
    }
}
