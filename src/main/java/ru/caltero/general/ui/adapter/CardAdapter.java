/*
 * Shows cards as RecyclerView rows on top of BaseRecyclerAdapter, which supplies the list, the
 * binding and the click forwarding. Each row shows the card's masked name, a marker that appears
 * only on the default card, and a bank logo picked from the card's bank name.
 */
package ru.caltero.general.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import ru.caltero.general.R;
import ru.caltero.general.presentation.model.data.CardInfo;

public class CardAdapter extends BaseRecyclerAdapter<CardAdapter.CardViewHolder, CardInfo> {

    public CardAdapter(Context context) {
        super(context);
    }

    public static class CardViewHolder extends BaseRecyclerAdapter.ViewHolder<CardInfo> {
        @BindView(R.id.item_card_nameTextView)
        TextView nameTextView;

        @BindView(R.id.item_card_defaultTextView)
        TextView defaultTextView;

        @BindView(R.id.item_card_bankLogoImageView)
        ImageView bankLogoImageView;

        /**
         * The adapter is passed to the base holder so row clicks reach the adapter's listener.
         */
        public CardViewHolder(View inflate, BaseRecyclerAdapter<?, ?> adapter) {
            super(inflate, adapter);
        }

        @Override
        public void fillView(CardInfo cardInfo, int position) {
            // GONE rather than INVISIBLE, so the marker takes up no space on non-default cards.
            defaultTextView.setVisibility(cardInfo.isDefault() ? View.VISIBLE : View.GONE);
            nameTextView.setText(cardInfo.getMaskName());

            // equals is called on the literal, so a null bank name does not throw. Null and any
            // name other than this one fall through to the second logo.
            if("SBER".equals(cardInfo.getBankName())){
                bankLogoImageView.setImageResource(R.drawable.ic_sber_logo);
            }else{
                bankLogoImageView.setImageResource(R.drawable.ic_gpb_logo);
            }
        }
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_card, parent, false),this);
    }
}
