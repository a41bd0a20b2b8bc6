/*
 * Wraps one Android view so validators can mark it valid or invalid; each subclass chooses how the
 * error is shown.
 */
package ru.caltero.general.util.validation.ui;

import android.view.View;

public abstract class FieldView<ViewType extends View> {

    private ViewType mView;

    public FieldView(ViewType view) {
        mView = view;
    }

    public ViewType getView() {
        return mView;
    }

    public abstract void setValid();

    /**
     * res is a string resource id, resolved through the wrapped view's context.
     */
    public abstract void setInvalid(int res);
}
