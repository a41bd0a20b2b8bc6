/*
 * Connects the three text views of an AccountsMeterAdapter.AccountHolder row to its fields with
 * ButterKnife and releases them again. The constructor looks up each view by id, and unbind nulls
 * the fields; unbind may run only once.
 */
package ru.caltero.general.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.caltero.general.R;

public class AccountsMeterAdapter$AccountHolder_ViewBinding implements Unbinder {
    private AccountsMeterAdapter.AccountHolder target;

    @UiThread
    public AccountsMeterAdapter$AccountHolder_ViewBinding(AccountsMeterAdapter.AccountHolder target, View source) {
        this.target = target;

        // Throws an exception naming the field if an id is missing from the row layout or names a
        // view that is not a TextView.
        target.mTextViewName = Utils.findRequiredViewAsType(source, R.id.item_counters_account_text_view_name, "field 'mTextViewName'", TextView.class);
        target.mTextViewAddress = Utils.findRequiredViewAsType(source, R.id.item_counters_account_text_view_address, "field 'mTextViewAddress'", TextView.class);
        target.mTextViewDate = Utils.findRequiredViewAsType(source, R.id.item_counters_account_text_view_date, "field 'mTextViewDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountsMeterAdapter.AccountHolder target = this.target;
        // A second unbind is rejected, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextViewName = null;
        target.mTextViewAddress = null;
        target.mTextViewDate = null;
    }
}
