/*
 * Wires the views of one AccountsAdapter.AccountHolder row to its fields with ButterKnife and
 * clears them again. The constructor looks up each view by its id in the inflated row and assigns
 * it to the matching package-private holder field. unbind nulls the same fields and may run only
 * once per binding object.
 */
package ru.caltero.general.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.caltero.general.R;

public class AccountsAdapter$AccountHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound. unbind sets it to null, which is how a second unbind is detected.
     */
    private AccountsAdapter.AccountHolder target;

    @UiThread
    public AccountsAdapter$AccountHolder_ViewBinding(AccountsAdapter.AccountHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is missing from
        // the layout or the view is not the requested type. A layout change that drops or retypes
        // one of these ids therefore breaks row creation.
        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.item_account_check_box, "field 'mCheckBox'", CheckBox.class);
        target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.item_account_text_view_name, "field 'mNameTextView'", TextView.class);
        target.mNumberTextView = Utils.findRequiredViewAsType(source, R.id.item_account_text_view_number, "field 'mNumberTextView'", TextView.class);
        target.mAddressTextView = Utils.findRequiredViewAsType(source, R.id.item_account_text_view_address, "field 'mAddressTextView'", TextView.class);
        target.mBalanceTextView = Utils.findRequiredViewAsType(source, R.id.item_account_text_view_balance, "field 'mBalanceTextView'", TextView.class);
        target.mRecommendedTextView = Utils.findRequiredViewAsType(source, R.id.item_account_text_view_recommended, "field 'mRecommendedTextView'", TextView.class);
        target.mPlannedCheckBox = Utils.findRequiredViewAsType(source, R.id.item_account_planned_check_box, "field 'mPlannedCheckBox'", CheckBox.class);
        target.mPlannedChargeTextView = Utils.findRequiredViewAsType(source, R.id.item_account_text_view_planned_charge, "field 'mPlannedChargeTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountsAdapter.AccountHolder target = this.target;
        // Calling unbind twice is treated as an error instead of a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so this binding no longer holds
        // the holder afterwards.
        this.target = null;

        target.mCheckBox = null;
        target.mNameTextView = null;
        target.mNumberTextView = null;
        target.mAddressTextView = null;
        target.mBalanceTextView = null;
        target.mRecommendedTextView = null;
        target.mPlannedCheckBox = null;
        target.mPlannedChargeTextView = null;
    }
}
