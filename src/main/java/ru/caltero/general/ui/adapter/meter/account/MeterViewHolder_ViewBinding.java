/*
 * Attaches a MeterViewHolder to its inflated item layout. The constructor finds each required view
 * by id, casts it into the matching holder field, and gives the send and detail buttons debounced
 * click listeners that call the holder's onMeterSendValueClick and onMeterDetailClick. It keeps
 * its own references to those two buttons so that unbind can remove the listeners after nulling
 * the holder's fields. unbind may run only once, and afterwards the holder's view fields are all
 * null.
 */
package ru.caltero.general.ui.adapter.meter.account;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.caltero.general.R;

public class MeterViewHolder_ViewBinding implements Unbinder {
    private MeterViewHolder target;

    /**
     * Kept only so unbind can detach the send button's listener.
     */
    private View view7f09026f;
    /**
     * Kept only so unbind can detach the detail button's listener.
     */
    private View view7f09026e;

    public MeterViewHolder_ViewBinding(final MeterViewHolder target, View source) {
        this.target = target;

        target.mSaveIndicator = Utils.findRequiredViewAsType(source, R.id.item_meter_save_indicator, "field 'mSaveIndicator'", ImageView.class);
        target.mTextViewName = Utils.findRequiredViewAsType(source, R.id.item_meter_text_view_name, "field 'mTextViewName'", TextView.class);
        target.mTextViewAddress = Utils.findRequiredViewAsType(source, R.id.item_meter_text_view_address, "field 'mTextViewAddress'", TextView.class);
        target.mTextViewUpdateTime = Utils.findRequiredViewAsType(source, R.id.item_meter_text_view_last_update_time, "field 'mTextViewUpdateTime'", TextView.class);
        target.mTextViewCheckDate = Utils.findRequiredViewAsType(source, R.id.item_meter_text_view_check_date, "field 'mTextViewCheckDate'", TextView.class);
        target.mTextViewValue = Utils.findRequiredViewAsType(source, R.id.item_meter_text_view_meter_value, "field 'mTextViewValue'", TextView.class);
        target.mTextViewValueSecondScale = Utils.findRequiredViewAsType(source, R.id.item_meter_text_view_meter_value_seckond_scale, "field 'mTextViewValueSecondScale'", TextView.class);
        View view;
        // The button is found once as a plain View and then cast to Button for the field; the same
        // reference receives the listener. A missing id or a wrong type throws, with the quoted
        // field and method text in the message.
        view = Utils.findRequiredView(source, R.id.item_meter_button_send_value, "field 'mButtonSendValue' and method 'onMeterSendValueClick'");
        target.mButtonSendValue = Utils.castView(view, R.id.item_meter_button_send_value, "field 'mButtonSendValue'", Button.class);
        view7f09026f = view;
        // DebouncingOnClickListener ignores repeated clicks in quick succession, so a fast double
        // tap calls the holder method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMeterSendValueClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_meter_button_detail, "field 'mButtonDetail' and method 'onMeterDetailClick'");
        target.mButtonDetail = Utils.castView(view, R.id.item_meter_button_detail, "field 'mButtonDetail'", Button.class);
        view7f09026e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMeterDetailClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MeterViewHolder target = this.target;
        // Guards against a second unbind, since the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSaveIndicator = null;
        target.mTextViewName = null;
        target.mTextViewAddress = null;
        target.mTextViewUpdateTime = null;
        target.mTextViewCheckDate = null;
        target.mTextViewValue = null;
        target.mTextViewValueSecondScale = null;
        target.mButtonSendValue = null;
        target.mButtonDetail = null;

        // Listeners are detached through the stored references because the holder's own button
        // fields were already set to null above.
        view7f09026f.setOnClickListener(null);
        view7f09026f = null;
        view7f09026e.setOnClickListener(null);
        view7f09026e = null;
    }
}
