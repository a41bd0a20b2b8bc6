/*
 * Binds one meter row. fillView reads the wrapped Meter and sets the name, address, last-update
 * date, check date, value and optional second-scale value, choosing a visibility for each. Taps on
 * either value text or the send button go to showMeterFlow, and the detail button goes to
 * onDetailClick of a listener set from outside. The Meter travels in each view's tag, so a
 * recycled holder reports the meter it last filled. The client type given at construction and the
 * save-indicator flag control the legal-entity extras: the address, a zero default value and a
 * checkbox for a locally stored value.
 */
package ru.caltero.general.ui.adapter.meter.account;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ru.caltero.general.R;
import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.data.ClientType;
import ru.caltero.general.presentation.model.data.LegalEntityMeterInfo;
import ru.caltero.general.presentation.model.data.Meter;
import ru.caltero.general.ui.adapter.BaseRecyclerAdapter;

public class MeterViewHolder extends BaseRecyclerAdapter.ViewHolder<MeterWrapper> {

    @BindView(R.id.item_meter_save_indicator) ImageView mSaveIndicator;
    @BindView(R.id.item_meter_text_view_name) TextView mTextViewName;
    @BindView(R.id.item_meter_text_view_address) TextView mTextViewAddress;
    @BindView(R.id.item_meter_text_view_last_update_time) TextView mTextViewUpdateTime;
    @BindView(R.id.item_meter_text_view_check_date) TextView mTextViewCheckDate;
    @BindView(R.id.item_meter_text_view_meter_value) TextView mTextViewValue;
    @BindView(R.id.item_meter_text_view_meter_value_seckond_scale) TextView mTextViewValueSecondScale;
    @BindView(R.id.item_meter_button_send_value) Button mButtonSendValue;
    @BindView(R.id.item_meter_button_detail) Button mButtonDetail;

    /**
     * Fixed at construction. It is compared with ClientType.LEGAL to decide whether the address
     * shows and whether an empty value falls back to zero.
     */
    private ClientType mClientType;
    /**
     * Set by the adapter right after creation. When true, the checkbox shows, and a stored value
     * replaces the meter's own formatted value.
     */
    private boolean mShowSaveIndicator;

    private OnDetailClickListener mOnDetailClickListener;

    public MeterViewHolder(View view, BaseRecyclerAdapter<?, ?> adapter, ClientType clientType) {
        super(view, adapter);
        this.mClientType = clientType;
    }

    @Override
    public void fillView(MeterWrapper wrapper, int pPosition) {
        Meter meter = wrapper.getMeter();

        // INVISIBLE keeps the indicator's space in the layout while it is hidden.
        mSaveIndicator.setVisibility(mShowSaveIndicator ? View.VISIBLE : View.INVISIBLE);
        String meterValue = meter.getFormatValue();
        if (mShowSaveIndicator) {
            // Looks up a stored value by the pair of ids. A hit checks the box and puts the stored
            // end value in place of the meter's formatted value; a miss shows the empty box and
            // keeps the meter's value.
            LegalEntityMeterInfo meterInfo = SibecoApp.getAppComponent().getSibecoPrefs()
                    .savedTUMeterValues(meter.getVegaRegPointId(), meter.getRegPointId());
            if (meterInfo == null) {
                mSaveIndicator.setImageResource(R.drawable.ic_checkbox_un_checked);
            } else {
                mSaveIndicator.setImageResource(R.drawable.ic_checkbox_checked);
                meterValue = meterInfo.getEndValue();
            }
        }

        // With no name, the serial-number text is shown only when the serial number is non-empty.
        // Otherwise the name line collapses.
        if (TextUtils.isEmpty(meter.getName())) {
            if (TextUtils.isEmpty(meter.getSerialNum())) {
                mTextViewName.setVisibility(View.GONE);
            } else {
                String serialNum = getContext().getString(R.string.meter_number, meter.getSerialNum());
                mTextViewName.setText(serialNum);
                mTextViewName.setVisibility(View.VISIBLE);
            }
        } else {
            // The format string receives both the name and the serial number. The first character
            // of the result is then upper-cased, so a result starting with "w" ends up starting
            // with "W". A one-character result is left unchanged.
            String name = getContext().getString(R.string.meter_name, meter.getName(), meter.getSerialNum());
            if (name.length() > 1) {
                name = name.substring(0, 1).toUpperCase() + name.substring(1);
            }
            mTextViewName.setText(name);
            mTextViewName.setVisibility(View.VISIBLE);
        }

        // A null address hides the line but keeps its space. A non-null address is shown only for
        // legal clients; for other clients the line is removed entirely.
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
            // The date passes through the app component's day-month formatter before it goes into
            // the update-time string resource.
            String formattedLastDateMCC = SibecoApp.getAppComponent().dayMonthFormatter().format(meter.getLastDateValue());
            String updateTime = getContext().getString(R.string.meter_last_update_time, formattedLastDateMCC);
            mTextViewUpdateTime.setText(updateTime);
            mTextViewUpdateTime.setVisibility(View.VISIBLE);
        }

        if (meter.getVerificationPeriod() == null) {
            mTextViewCheckDate.setVisibility(View.GONE);
        } else {
            String checkDate = getContext().getString(R.string.meter_check_date, meter.getVerificationPeriod());
            mTextViewCheckDate.setText(checkDate);
            mTextViewCheckDate.setVisibility(View.VISIBLE);
        }

        // For legal clients, an empty value is replaced by the meter's formatting of 0.0, which is
        // then handled like any other value below.
        if (mClientType.equals(ClientType.LEGAL) && TextUtils.isEmpty(meterValue)) {
            meterValue = meter.formatedValue(0.0);
        }
        if (!TextUtils.isEmpty(meterValue)) {
            // The underline spans the whole string, from index 0 to its length. The tag carries
            // the meter, so the click lambda reads whatever meter the view was last filled with.
            Spannable spannable = new SpannableString(meterValue);
            spannable.setSpan(new UnderlineSpan(), 0, meterValue.length(), 0);
            mTextViewValue.setTag(meter);
            mTextViewValue.setText(spannable);
            // The listener field is read at click time, so a listener set after binding still gets
            // the click. With none set, the tap does nothing.
            mTextViewValue.setOnClickListener(v -> {
                if (mOnDetailClickListener != null) {
                    mOnDetailClickListener.showMeterFlow((Meter) v.getTag());
                }
            });
            if (meter.getFormatValueForSecondScale() != null) {
                // a recycled view may have been hidden for a meter without a second scale
                mTextViewValueSecondScale.setEnabled(true);
                mTextViewValueSecondScale.setVisibility(View.VISIBLE);
                mTextViewValueSecondScale.setTag(meter);
                spannable = new SpannableString(meter.getFormatValueForSecondScale());
                mTextViewValueSecondScale.setText(spannable);
                mTextViewValueSecondScale.setOnClickListener(v -> {
                    if (mOnDetailClickListener != null) {
                        mOnDetailClickListener.showMeterFlow((Meter) v.getTag());
                    }
                });
            } else {
                // The text view is both disabled and GONE, so a row recycled from a two-scale
                // meter neither shows nor reacts to the old second value.
                mTextViewValueSecondScale.setEnabled(false);
                mTextViewValueSecondScale.setVisibility(View.GONE);
            }
        } else {
            mTextViewValue.setText("");
            mTextViewValueSecondScale.setText("");
        }

        // The button handlers read these tags. They are set on every fill so that recycled holders
        // pass the meter they currently show.
        mButtonSendValue.setTag(meter);
        mButtonDetail.setTag(meter);
    }

    /**
     * The send button opens the same meter flow as tapping a value text.
     */
    @OnClick(R.id.item_meter_button_send_value)
    public void onMeterSendValueClick(View view) {
        Meter meter = ((Meter) view.getTag());

        if (mOnDetailClickListener != null) {
            mOnDetailClickListener.showMeterFlow(meter);
        }
    }

    @OnClick(R.id.item_meter_button_detail)
    public void onMeterDetailClick(View view) {
        Meter meter = ((Meter) view.getTag());

        if (mOnDetailClickListener != null) {
            mOnDetailClickListener.onDetailClick(meter);
        }
    }

    /**
     * Called by the adapter once per holder. Every click checks the listener for null, so leaving
     * it unset only makes clicks do nothing.
     */
    public void setOnDetailClickListener(OnDetailClickListener onDetailClickListener) {
        mOnDetailClickListener = onDetailClickListener;
    }

    public void setShowSaveIndicator(boolean showSaveIndicator) {
        mShowSaveIndicator = showSaveIndicator;
    }

    /**
     * Row callbacks: onDetailClick comes from the detail button, and showMeterFlow comes from the
     * send button and from both value texts.
     */
    public interface OnDetailClickListener {
        void onDetailClick(Meter meter);
        void showMeterFlow(Meter meter);
    }
}
