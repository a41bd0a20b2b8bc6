/*
 * Binds the add-account screen's views to the activity's fields and routes the add-account
 * button's clicks to the activity's handler. The constructor looks up each view by resource id
 * under a source view and assigns it, cast, to the matching activity field. The button is also
 * kept here so its listener can be removed later. unbind reverses all of this, nulling every field
 * and detaching the listener, and may run only once per binding.
 */
package ru.caltero.general.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.caltero.general.R;
import ru.caltero.general.ui.view.AddressFieldWidget;
import ru.caltero.general.ui.view.Toolbar;

public class AddAccountActivity_ViewBinding implements Unbinder
{
    /**
     * Holds the activity until unbind; being null afterwards is how unbind detects a repeated
     * call.
     */
    private AddAccountActivity target;
    /**
     * Kept apart from the activity's button field so unbind can still reach the view to clear its
     * listener after those fields are nulled.
     */
    private View addAccountButtonView;

    public AddAccountActivity_ViewBinding(AddAccountActivity target)
    {
        // Searches the whole window for the ids, so the activity must already have set its content
        // view, otherwise the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public AddAccountActivity_ViewBinding(AddAccountActivity target, View source)
    {
        this.target = target;
        // Each required lookup throws if the id is absent under source or the view is not of the
        // given class; the quoted text names the field in that error.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.activity_add_account_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mThirdNameTextInputLayout = Utils.findRequiredViewAsType(source, R.id.activity_add_account_text_input_third_name, "field 'mThirdNameTextInputLayout'", TextInputLayout.class);
        target.mThirdNameTextInputEditText = Utils.findRequiredViewAsType(source, R.id.activity_add_account_edit_text_third_name, "field 'mThirdNameTextInputEditText'", TextInputEditText.class);
        target.mFirstNameTextInputLayout = Utils.findRequiredViewAsType(source, R.id.activity_add_account_text_input_first_name, "field 'mFirstNameTextInputLayout'", TextInputLayout.class);
        target.mFirstNameTextInputEditText = Utils.findRequiredViewAsType(source, R.id.activity_add_account_edit_text_first_name, "field 'mFirstNameTextInputEditText'", TextInputEditText.class);
        target.mSecondNameTextInputLayout = Utils.findRequiredViewAsType(source, R.id.activity_add_account_text_input_second_name, "field 'mSecondNameTextInputLayout'", TextInputLayout.class);
        target.mSecondNameTextInputEditText = Utils.findRequiredViewAsType(source, R.id.activity_add_account_edit_text_second_name, "field 'mSecondNameTextInputEditText'", TextInputEditText.class);
        target.mCityFieldView = Utils.findRequiredViewAsType(source, R.id.activity_add_account_linear_layout_city, "field 'mCityFieldView'", AddressFieldWidget.class);
        target.mStreetFieldView = Utils.findRequiredViewAsType(source, R.id.activity_add_account_linear_layout_street, "field 'mStreetFieldView'", AddressFieldWidget.class);
        target.mHouseFieldView = Utils.findRequiredViewAsType(source, R.id.activity_add_account_linear_layout_house, "field 'mHouseFieldView'", AddressFieldWidget.class);
        target.mFlatFieldView = Utils.findRequiredViewAsType(source, R.id.activity_add_account_linear_layout_flat, "field 'mFlatFieldView'", AddressFieldWidget.class);
        target.mAccountIdsFrameLayout = Utils.findRequiredViewAsType(source, R.id.activity_add_account_frame_layout_account_ids, "field 'mAccountIdsFrameLayout'", FrameLayout.class);
        target.mAccountIdsProgressBar = Utils.findRequiredViewAsType(source, R.id.activity_add_account_progress_bar_account_ids, "field 'mAccountIdsProgressBar'", ProgressBar.class);
        target.mSpinnerRelativeLayout = Utils.findRequiredViewAsType(source, R.id.activity_add_account_relative_layout_spinner, "field 'mSpinnerRelativeLayout'", RelativeLayout.class);
        target.mAccountIdsSpinner = Utils.findRequiredViewAsType(source, R.id.activity_add_account_spinner_account_ids, "field 'mAccountIdsSpinner'", Spinner.class);
        target.mAddAccountFrameLayout = Utils.findRequiredViewAsType(source, R.id.activity_add_account_frame_layout_add_account, "field 'mAddAccountFrameLayout'", FrameLayout.class);
        target.mAddAccountProgressBar = Utils.findRequiredViewAsType(source, R.id.activity_add_account_progress_bar_add_account, "field 'mAddAccountProgressBar'", ProgressBar.class);
        View view;
        // Fetched once as a plain View because it serves both the typed button field and the click
        // listener, as the description string states.
        view = Utils.findRequiredView(source, R.id.activity_add_account_button_add_account, "field 'mAddAccountButton' and method 'onAddAccountClick'");
        target.mAddAccountButton = Utils.castView(view, R.id.activity_add_account_button_add_account, "field 'mAddAccountButton'", Button.class);
        addAccountButtonView = view;
        // A debouncing listener drops rapid repeated clicks, so a quick double tap does not run
        // onAddAccountClick twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                // Only the activity's handler runs; the clicked view is not passed on.
                target.onAddAccountClick();
            }
        });
    }

    @Override
    public void unbind()
    {
        AddAccountActivity target = this.target;
        // A second unbind fails loudly instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so this binding counts as released even though the activity's fields are
        // reset afterwards.
        this.target = null;
        // Dropping these references lets the views be collected with the window; code that reads
        // these fields after unbind gets null.
        target.mToolbar = null;
        target.mThirdNameTextInputLayout = null;
        target.mThirdNameTextInputEditText = null;
        target.mFirstNameTextInputLayout = null;
        target.mFirstNameTextInputEditText = null;
        target.mSecondNameTextInputLayout = null;
        target.mSecondNameTextInputEditText = null;
        target.mCityFieldView = null;
        target.mStreetFieldView = null;
        target.mHouseFieldView = null;
        target.mFlatFieldView = null;
        target.mAccountIdsFrameLayout = null;
        target.mAccountIdsProgressBar = null;
        target.mSpinnerRelativeLayout = null;
        target.mAccountIdsSpinner = null;
        target.mAddAccountFrameLayout = null;
        target.mAddAccountProgressBar = null;
        target.mAddAccountButton = null;
        // Removing the listener drops the button's hold on the anonymous class, which refers to
        // the activity.
        addAccountButtonView.setOnClickListener(null);
        addAccountButtonView = null;
    }
}
