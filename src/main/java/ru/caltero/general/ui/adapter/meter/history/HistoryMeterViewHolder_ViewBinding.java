/*
 * Binds the date, readings and consumption text views of a HistoryMeterViewHolder by id, and
 * unbinds them once.
 */
package ru.caltero.general.ui.adapter.meter.history;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.caltero.general.R;

public class HistoryMeterViewHolder_ViewBinding implements Unbinder {
  private HistoryMeterViewHolder target;

  public HistoryMeterViewHolder_ViewBinding(HistoryMeterViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a layout lacking one of these ids or using another view type
    // fails here with the quoted field name.
    target.mTextViewDate = Utils.findRequiredViewAsType(source, R.id.item_meter_history_text_view_date, "field 'mTextViewDate'", TextView.class);
    target.mTextViewReadings = Utils.findRequiredViewAsType(source, R.id.item_meter_history_text_view_readings, "field 'mTextViewReadings'", TextView.class);
    target.mTextViewConsumption = Utils.findRequiredViewAsType(source, R.id.item_meter_history_text_view_consumption, "field 'mTextViewConsumption'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryMeterViewHolder target = this.target;
    // A repeated unbind throws IllegalStateException because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewDate = null;
    target.mTextViewReadings = null;
    target.mTextViewConsumption = null;
  }
}
