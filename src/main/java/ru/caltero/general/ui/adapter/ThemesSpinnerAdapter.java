/*
 * Spinner adapter over feedback themes that keeps a selected flag. Until the flag is set, the
 * closed spinner shows a select-theme prompt instead of the item, and clear resets the flag along
 * with the items. isSelected lets callers tell whether a theme was actually picked or the prompt
 * is still showing.
 */
package ru.caltero.general.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import ru.caltero.general.R;

public class ThemesSpinnerAdapter extends ArrayAdapter<String> {

    private boolean mSelected;

    public ThemesSpinnerAdapter(@NonNull Context context) {
        super(context, R.layout.item_incident_type, new ArrayList<>());
    }

    public ThemesSpinnerAdapter(@NonNull Context context, @NonNull String[] sites) {
        super(context, R.layout.item_incident_type, sites);
    }

    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // The cast needs the item layout's root to be a TextView.
        TextView textView = (TextView) view;
        if (!mSelected) {
            textView.setText(R.string.add_feedback_select_theme);
        } else {
            textView.setText(getItem(position));
        }
        return view;
    }

    @Override
    public void clear() {
        super.clear();
        mSelected = false;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
        // notifyDataSetChanged redraws the closed spinner so the prompt or the chosen theme
        // appears at once.
        notifyDataSetChanged();
    }

    public boolean isSelected() {
        return mSelected;
    }
}
