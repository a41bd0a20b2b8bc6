/*
 * Looks up the date, readings and consumption text views of a HistoryMeterCellNameViewHolder by id
 * and assigns them to its fields. Unbind drops the holder reference and nulls those fields.
 */
package ru.caltero.general.ui.adapter.meter.history;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.caltero.general.R;

public class HistoryMeterCellNameViewHolder_ViewBinding implements Unbinder {
  private HistoryMeterCellNameViewHolder target;

  public HistoryMeterCellNameViewHolder_ViewBinding(HistoryMeterCellNameViewHolder target,
      View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view is not a TextView; the quoted
    // field name goes into that error.
    target.mTextViewDate = Utils.findRequiredViewAsType(source, R.id.item_meter_history_cell_name_text_view_date, "field 'mTextViewDate'", TextView.class);
    target.mTextViewReadings = Utils.findRequiredViewAsType(source, R.id.item_meter_history_cell_name_text_view_readings, "field 'mTextViewReadings'", TextView.class);
    target.mTextViewConsumption = Utils.findRequiredViewAsType(source, R.id.item_meter_history_cell_name_text_view_consumption, "field 'mTextViewConsumption'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryMeterCellNameViewHolder target = this.target;
    // The null check makes a second unbind fail loudly instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewDate = null;
    target.mTextViewReadings = null;
    target.mTextViewConsumption = null;
  }
}
