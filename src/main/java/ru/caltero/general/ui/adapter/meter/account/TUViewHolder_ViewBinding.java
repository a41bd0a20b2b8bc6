/*
 * Binds the three text views of a TUViewHolder row (name, address, last update time) by resource
 * id when constructed, and clears them again in unbind.
 */
package ru.caltero.general.ui.adapter.meter.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.caltero.general.R;

public class TUViewHolder_ViewBinding implements Unbinder {
  private TUViewHolder target;

  public TUViewHolder_ViewBinding(TUViewHolder target, View source) {
    this.target = target;

    target.mTextViewName = Utils.findRequiredViewAsType(source, R.id.item_tu_meter_text_view_name, "field 'mTextViewName'", TextView.class);
    target.mTextViewAddress = Utils.findRequiredViewAsType(source, R.id.item_tu_meter_text_view_address, "field 'mTextViewAddress'", TextView.class);
    target.mTextViewUpdateTime = Utils.findRequiredViewAsType(source, R.id.item_tu_meter_text_view_last_update_time, "field 'mTextViewUpdateTime'", TextView.class);
  }

  @Override
  public void unbind() {
    TUViewHolder target = this.target;
    // Unbind works once: a second call finds the target already null and throws, and the holder's
    // fields are nulled only after the reference is released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewName = null;
    target.mTextViewAddress = null;
    target.mTextViewUpdateTime = null;
  }
}
