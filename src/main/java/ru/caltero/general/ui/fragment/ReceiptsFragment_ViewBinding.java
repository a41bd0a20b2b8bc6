/*
 * Binds and clears the five view fields of ReceiptsFragment for ButterKnife. The constructor looks
 * up each view by id in the source view and assigns it to the fragment. It uses
 * Utils.findRequiredViewAsType, which fails with an error naming the field if the view is missing
 * or has the wrong type. unbind sets those fields to null and drops the target reference, so each
 * binding can be cleared only once.
 */
package ru.caltero.general.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.caltero.general.R;

public class ReceiptsFragment_ViewBinding implements Unbinder {
    private ReceiptsFragment target;

    @UiThread
    public ReceiptsFragment_ViewBinding(ReceiptsFragment target, View source) {
        this.target = target;

        target.mButtonStartDate = Utils.findRequiredViewAsType(source, R.id.fragment_receipts_button_start_date, "field 'mButtonStartDate'", Button.class);
        target.mButtonEndDate = Utils.findRequiredViewAsType(source, R.id.fragment_receipts_button_end_date, "field 'mButtonEndDate'", Button.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_receipts_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_receipts_swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.fragment_receipts_emptyTextView, "field 'emptyTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReceiptsFragment target = this.target;
        // A second unbind finds the target already cleared by the first call and throws instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mButtonStartDate = null;
        target.mButtonEndDate = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.emptyTextView = null;
    }
}
