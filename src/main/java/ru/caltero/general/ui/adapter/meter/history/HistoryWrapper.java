/*
 * Wraps one MeterHistory as an adapter item; the no-argument constructor leaves it null.
 */
package ru.caltero.general.ui.adapter.meter.history;

import ru.caltero.general.presentation.model.data.MeterHistory;

public class HistoryWrapper {
    private MeterHistory mMeterHistory;

    public MeterHistory getMeterHistory() {
        return mMeterHistory;
    }

    public HistoryWrapper(MeterHistory meterHistory) {
        mMeterHistory = meterHistory;
    }

    public HistoryWrapper() {

    }
}
