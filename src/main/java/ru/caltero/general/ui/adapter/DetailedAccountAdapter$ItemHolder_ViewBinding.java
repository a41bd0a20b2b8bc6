/*
 * Binds the two views that an ItemHolder needs from its inflated row. The constructor looks up
 * each view by id and stores it on the holder. unbind clears the holder's references and this
 * binding's target.
 */
package ru.caltero.general.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.caltero.general.R;

public class DetailedAccountAdapter$ItemHolder_ViewBinding implements Unbinder {
  private DetailedAccountAdapter.ItemHolder target;

  public DetailedAccountAdapter$ItemHolder_ViewBinding(DetailedAccountAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.monthTextView = Utils.findRequiredViewAsType(source, R.id.item_detailed_account_text_view_month, "field 'monthTextView'", TextView.class);
    target.detailedMonthLinearLayout = Utils.findRequiredViewAsType(source, R.id.item_detailed_account_linear_layout_detailed_month, "field 'detailedMonthLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DetailedAccountAdapter.ItemHolder target = this.target;
    // A second unbind finds the target already cleared and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.monthTextView = null;
    target.detailedMonthLinearLayout = null;
  }
}
