/*
 * Displays one meter history entry. The date goes through the app component's day-month formatter,
 * and the unit value and value strings are set directly on the readings and consumption views
 * bound by id.
 */
package ru.caltero.general.ui.adapter.meter.history;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import ru.caltero.general.R;
import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.data.MeterHistory;
import ru.caltero.general.ui.adapter.BaseRecyclerAdapter;

public class HistoryMeterViewHolder extends BaseRecyclerAdapter.ViewHolder<HistoryWrapper> {

    @BindView(R.id.item_meter_history_text_view_date)
    TextView mTextViewDate;
    @BindView(R.id.item_meter_history_text_view_readings)
    TextView mTextViewReadings;
    @BindView(R.id.item_meter_history_text_view_consumption)
    TextView mTextViewConsumption;

    public HistoryMeterViewHolder(View itemView, BaseRecyclerAdapter<?, ?> adapter) {
        super(itemView, adapter);
    }

    @Override
    public void fillView(HistoryWrapper object, int position) {
        MeterHistory meterHistory = object.getMeterHistory();
        // The formatter is fetched from the app component on every bind rather than kept in a
        // field.
        mTextViewDate.setText(SibecoApp.getAppComponent().dayMonthFormatter().format(meterHistory.getDateValue()));
        // The readings column shows getUnitValue and the consumption column shows getValue.
        mTextViewReadings.setText(meterHistory.getUnitValue());
        mTextViewConsumption.setText(meterHistory.getValue());
    }
}
