/*
 * Adapts a list of cards for a dialog and appends one CardInfo.EMPTY entry after the given cards;
 * that entry shows a fixed string resource instead of a masked name. Rows reuse recycled views
 * through a ViewHolder stored in each view's tag.
 */
package ru.caltero.general.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ru.caltero.general.R;
import ru.caltero.general.presentation.model.data.CardInfo;

public class DefaultCardDialogAdapter extends TypedAdapter<CardInfo> {

    public DefaultCardDialogAdapter(Context context, Collection<CardInfo> collection) {
        super(context);
        // The collection is copied so the extra entry leaves the caller's collection unchanged and
        // always ends up last.
        List<CardInfo> list = new ArrayList<>(collection);
        list.add(CardInfo.EMPTY);
        setCollection(list);
    }

    @Override
    protected View initView(int position, View v, ViewGroup parent) {
        ViewHolder viewHolder;

        // A null view means there is no recycled row, so one is inflated and its holder stored in
        // the tag; otherwise the stored holder is reused.
        if (v == null) {
            v = mInflater.inflate(R.layout.list_item_default_card_dialog, parent, false);
            viewHolder = new ViewHolder(v);
            v.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) v.getTag();
        }

        CardInfo cardInfo = getItem(position);

        // Compared with equals, so any card equal to EMPTY gets the fixed label.
        if (cardInfo.equals(CardInfo.EMPTY)){
            viewHolder.titleTextView.setText(getString(R.string.account_default_card_other_card));
        } else {
            viewHolder.titleTextView.setText(cardInfo.getMaskName());
        }

        return viewHolder.root;
    }

    static class ViewHolder {
        @BindView(R.id.list_item_default_card_dialog_titleTextView)
        TextView titleTextView;

        View root;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            root = view;
        }
    }
}
