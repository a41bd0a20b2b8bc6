/*
 * Spinner adapter over site names. The closed spinner shows a prompt string until
 * setSelected(true) is called, and the chosen site after that. Only getView is overridden, so the
 * drop-down list still shows the real names. clear empties the items and brings back the prompt.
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

public class SiteSpinnerAdapter extends ArrayAdapter<String> {

    private boolean mSelected;

    public SiteSpinnerAdapter(@NonNull Context context) {
        super(context, R.layout.item_site_spinner_item, new ArrayList<>());
    }

    public SiteSpinnerAdapter(@NonNull Context context, @NonNull String[] sites) {
        super(context, R.layout.item_site_spinner_item, sites);
    }

    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // These casts need the item layout's root to be a TextView.
        if (!mSelected) {
            ((TextView) view).setText(R.string.sign_in_select_site);
        } else {
            ((TextView) view).setText(getItem(position));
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
        // Redraws the closed spinner so it switches between the prompt and the item at once.
        notifyDataSetChanged();
    }
}
