/*
 * Renders one grouped TU row from the first meter in the wrapper's list: its reg-point name,
 * address and last-update date. The holder keeps that meter's id, and a tap anywhere on the row
 * passes the id to the presenter's onTUClick.
 */
package ru.caltero.general.ui.adapter.meter.account;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import ru.caltero.general.R;
import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.data.ClientType;
import ru.caltero.general.presentation.model.data.Meter;
import ru.caltero.general.presentation.presenter.MetersPresenter;
import ru.caltero.general.ui.adapter.BaseRecyclerAdapter;

public class TUViewHolder extends BaseRecyclerAdapter.ViewHolder<MeterWrapper> {

    @BindView(R.id.item_tu_meter_text_view_name) TextView mTextViewName;
    @BindView(R.id.item_tu_meter_text_view_address) TextView mTextViewAddress;
    @BindView(R.id.item_tu_meter_text_view_last_update_time) TextView mTextViewUpdateTime;

    private ClientType mClientType;
    /**
     * Rewritten on every fill, so the row's click reports the group currently shown, even after
     * recycling.
     */
    private String mTUId;
    private MetersPresenter mMetersPresenter;

    public TUViewHolder(View view, BaseRecyclerAdapter<?, ?> adapter, ClientType clientType, MetersPresenter presenter) {
        super(view, adapter);
        this.mClientType = clientType;
        this.mMetersPresenter = presenter;
    }

    @Override
    public void fillView(MeterWrapper wrapper, int pPosition) {
        // Expects a non-empty list. The adapter builds TU rows only from groups of two or more
        // meters that share this id, so the first meter stands for the group.
        Meter meter = wrapper.getTUMeters().get(0);
        mTUId = meter.getVegaRegPointId();

        if (TextUtils.isEmpty(meter.getRegPointName())) {
            mTextViewName.setVisibility(View.GONE);
        } else {
            mTextViewName.setText(meter.getRegPointName());
            mTextViewName.setVisibility(View.VISIBLE);
        }

        // Same rule as the meter row: a null address hides the line but keeps its space, and
        // non-legal clients lose the line entirely.
        if (meter.getAddress() == null) {
            mTextViewAddress.setVisibility(View.INVISIBLE);
        } else {
            if (mClientType.equals(ClientType.LEGAL)) {
                mTextViewAddress.setText(meter.getAddress());
                mTextViewAddress.setVisibility(View.VISIBLE);
            } else {
                mTextViewAddress.setVisibility(View.GONE);
            }
        }

        if (meter.getLastDateValue() == null) {
            mTextViewUpdateTime.setVisibility(View.INVISIBLE);
        } else {
            String formattedLastDateMCC = SibecoApp.getAppComponent().dayMonthFormatter().format(meter.getLastDateValue());
            String updateTime = getContext().getString(R.string.meter_last_update_time, formattedLastDateMCC);
            mTextViewUpdateTime.setText(updateTime);
            mTextViewUpdateTime.setVisibility(View.VISIBLE);
        }

        // The listener is replaced on each fill, and it reads mTUId when the row is clicked, not
        // when the listener is set.
        itemView.setOnClickListener(view -> mMetersPresenter.onTUClick(mTUId));
    }
}
