/*
 * Base for form screens: a subclass fills a Field-to-FieldView map, gathers its inputs into a Form
 * and names its presenter, while this class turns the presenter's valid, invalid and scroll calls
 * into actions on the mapped views. prepareFields must run before any presenter callback, since
 * every callback looks its Field up in the map.
 */
package ru.caltero.general.ui.activity;

import android.view.View;
import android.view.ViewParent;
import android.widget.ScrollView;

import java.util.HashMap;
import java.util.Map;

import ru.caltero.general.presentation.presenter.ValidationPresenter;
import ru.caltero.general.presentation.view.ValidationView;
import ru.caltero.general.util.validation.logic.Form;
import ru.caltero.general.util.validation.ui.FieldView;

public abstract class ValidationActivity extends BaseActivity implements ValidationView {
    /**
     * Sized to the number of Field constants, since each is mapped at most once.
     */
    protected final Map<Field, FieldView> mViewFields = new HashMap<>(Field.values().length);

    public void prepareFields() {
        initValidationViewFieldsMap(mViewFields);
    }

    protected abstract void initValidationViewFieldsMap(Map<Field, FieldView> mViewFields);

    public abstract ValidationPresenter<? extends ValidationView> getPresenter();

    public void startValidation() {
        // Builds the Form from the current inputs and hands it to the presenter in one call.
        getPresenter().userStartValidation(collectValidationInputFields());
    }

    protected abstract Form collectValidationInputFields();

    @Override
    public void setValid(Field field) {
        // Throws NullPointerException for a Field the subclass did not map.
        mViewFields.get(field).setValid();
    }

    @Override
    public void setInvalid(Field field, int errorCode) {
        mViewFields.get(field).setInvalid(errorCode);
    }

    protected abstract ScrollView getScrollContainerForFields();

    @Override
    public void scrollToField(Field field) {
        // Subclasses without a scroll container make this call a no-op.
        if (getScrollContainerForFields() == null)
            return;

        View view = mViewFields.get(field).getView();
        // The offset is summed from the field's top plus the top of each ancestor up to, not
        // including, the container; for example, a field at top 40 in a layout at top 200 gives
        // scrollY 240.
        int scrollY = view.getTop();
        ViewParent parent = view.getParent();
        // Stops at the container, at the top of the hierarchy, or at a parent that is not a View.
        while (parent != getScrollContainerForFields() && parent != null && parent instanceof View) {
            View parentView = (View) parent;
            scrollY += parentView.getTop();
            parent = parent.getParent();
        }
        // Scrolls only vertically, animating to the field's summed offset.
        getScrollContainerForFields().smoothScrollTo(0, scrollY);
    }
}
