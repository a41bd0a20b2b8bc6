/*
 * Attaches an AccountViewHolder to its inflated row. The constructor finds both text views by id
 * and stores them in the holder's fields, and unbind nulls them again so the holder no longer
 * points at the views.
 */
package ru.caltero.general.ui.adapter.meter.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.caltero.general.R;

public class AccountViewHolder_ViewBinding implements Unbinder {
    private AccountViewHolder target;

    public AccountViewHolder_ViewBinding(AccountViewHolder target, View source) {
        this.target = target;

        target.mTextViewName = Utils.findRequiredViewAsType(source, R.id.item_account_meter_text_view_name, "field 'mTextViewName'", TextView.class);
        target.mTextViewAddress = Utils.findRequiredViewAsType(source, R.id.item_account_meter_text_view_address, "field 'mTextViewAddress'", TextView.class);
    }

    @Override
    public void unbind() {
        AccountViewHolder target = this.target;
        // A second unbind fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextViewName = null;
        target.mTextViewAddress = null;
    }
}
