/*
 * Looks up the five views of a ReceiptsAdapter.ReceiptHolder in a receipt row by id, casts each
 * one to the field's type, and nulls them again on unbind. A missing id or a mismatched type
 * throws an exception naming the field. unbind clears the stored target before the fields, so a
 * second call throws instead of acting on a stale holder.
 */
package ru.caltero.general.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.caltero.general.R;

public class ReceiptsAdapter$ReceiptHolder_ViewBinding implements Unbinder {
  private ReceiptsAdapter.ReceiptHolder target;

  public ReceiptsAdapter$ReceiptHolder_ViewBinding(ReceiptsAdapter.ReceiptHolder target,
      View source) {
    this.target = target;

    target.payDateTextView = Utils.findRequiredViewAsType(source, R.id.item_receipts_text_view_pay_date, "field 'payDateTextView'", TextView.class);
    target.amountTextView = Utils.findRequiredViewAsType(source, R.id.item_receipts_text_view_amount, "field 'amountTextView'", TextView.class);
    target.linkTextView = Utils.findRequiredViewAsType(source, R.id.item_receipts_text_view_link, "field 'linkTextView'", TextView.class);
    target.loadingProgressBarLink = Utils.findRequiredViewAsType(source, R.id.item_receipts_progress_bar_link, "field 'loadingProgressBarLink'", ProgressBar.class);
    // The root LinearLayout is the view whose tag carries the bound receipt.
    target.root = Utils.findRequiredViewAsType(source, R.id.item_receipts_rootLinearLayout, "field 'root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReceiptsAdapter.ReceiptHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payDateTextView = null;
    target.amountTextView = null;
    target.linkTextView = null;
    target.loadingProgressBarLink = null;
    target.root = null;
  }
}
