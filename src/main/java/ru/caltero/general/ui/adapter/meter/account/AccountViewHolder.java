/*
 * Renders an account header row in the meter list. Its two bound text views receive the wrapped
 * account's name and address in fillView, and the address line collapses when there is no address.
 */
package ru.caltero.general.ui.adapter.meter.account;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import ru.caltero.general.R;
import ru.caltero.general.ui.adapter.BaseRecyclerAdapter;

public class AccountViewHolder extends BaseRecyclerAdapter.ViewHolder<MeterWrapper> {

    @BindView(R.id.item_account_meter_text_view_name) TextView mTextViewName;
    @BindView(R.id.item_account_meter_text_view_address) TextView mTextViewAddress;

    public AccountViewHolder(View view, BaseRecyclerAdapter<?, ?> adapter) {
        super(view, adapter);
    }

    @Override
    public void fillView(MeterWrapper pItem, int position) {

        mTextViewName.setText(pItem.getAccount().getName());
        mTextViewAddress.setText(pItem.getAccount().getAddress());
        // Visibility is set in both branches because a recycled holder may still carry GONE from
        // an earlier row. isEmpty treats null and "" alike.
        if (TextUtils.isEmpty(pItem.getAccount().getAddress())) {
            mTextViewAddress.setVisibility(View.GONE);
        } else {
            mTextViewAddress.setVisibility(View.VISIBLE);
        }
    }
}
