/*
 * Holds a row with date, readings and consumption text views bound by id. fillView writes nothing,
 * so the views keep whatever the inflated layout put in them.
 */
package ru.caltero.general.ui.adapter.meter.history;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import ru.caltero.general.R;
import ru.caltero.general.ui.adapter.BaseRecyclerAdapter;

public class HistoryMeterCellNameViewHolder extends BaseRecyclerAdapter.ViewHolder<HistoryWrapper> {

    @BindView(R.id.item_meter_history_cell_name_text_view_date)
    TextView mTextViewDate;
    @BindView(R.id.item_meter_history_cell_name_text_view_readings)
    TextView mTextViewReadings;
    @BindView(R.id.item_meter_history_cell_name_text_view_consumption)
    TextView mTextViewConsumption;

    public HistoryMeterCellNameViewHolder(View itemView, BaseRecyclerAdapter<?, ?> adapter) {
        super(itemView, adapter);
    }

    @Override
    public void fillView(HistoryWrapper object, int position) {

    }
}
