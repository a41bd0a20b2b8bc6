/*
 * Adapts a list of meter history entries to a RecyclerView. setMeterHistories wraps each entry in
 * a HistoryWrapper and hands the list to the base adapter. onCreateViewHolder inflates a layout
 * and holder for the requested view type, and every position reports the history row type.
 */
package ru.caltero.general.ui.adapter.meter.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ru.caltero.general.R;
import ru.caltero.general.presentation.model.data.MeterHistory;
import ru.caltero.general.ui.adapter.BaseRecyclerAdapter;

public class HistoryMeterAdapter extends BaseRecyclerAdapter<BaseRecyclerAdapter.ViewHolder<HistoryWrapper>, HistoryWrapper> {
    public static final int TYPE_CELL_NAMES = 0;
    public static final int TYPE_HISTORY = 1;

    public HistoryMeterAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseRecyclerAdapter.ViewHolder<HistoryWrapper> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each known type gets its own layout, inflated with attachToRoot false so the
        // RecyclerView can attach the row itself.
        switch (viewType){
            case TYPE_CELL_NAMES:
                return new HistoryMeterCellNameViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_meter_history_cell_name, parent, false), this);
            case TYPE_HISTORY:
                return new HistoryMeterViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_meter_history, parent, false), this);
        }
        // Any view type other than the two constants falls through to a null holder.
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // The type does not depend on position, so every row is built by HistoryMeterViewHolder.
        return TYPE_HISTORY;
    }

    /**
     * Keeps the list order and makes one wrapper per entry, so an empty list gives an empty
     * adapter; a null list throws NullPointerException in the for-each.
     */
    public void setMeterHistories(List<MeterHistory> meterHistoryList){
        Collection<HistoryWrapper> collection = new ArrayList<>();
        for (MeterHistory history: meterHistoryList){
            collection.add(new HistoryWrapper(history));
        }
        setCollection(collection);
    }
}
