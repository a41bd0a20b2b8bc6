/*
 * Shows one subscription as a switch, checked when sending is allowed and labeled with its group
 * name. Toggling it reports the subscription and new state to a listener the adapter sets. The
 * switch is disabled while the row shows progress.
 */
package ru.caltero.general.ui.adapter.notification;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import ru.caltero.general.presentation.model.data.Subscribe;
import ru.caltero.general.ui.adapter.BaseRecyclerAdapter;

public class SubscribeViewHolder extends BaseRecyclerAdapter.ViewHolder<NotificationWrapper> {
    private OnAllowChangedListener onAllowChangedListener;

    public SubscribeViewHolder(View rootView, BaseRecyclerAdapter<?, ?> adapter) {
        super(rootView, adapter);
    }

    @Override
    public void fillView(NotificationWrapper object, int position) {
        Subscribe subscribe = object.subscribe;
        SwitchCompat switchCompat = (SwitchCompat) mRootView;
        // The old listener is removed before setChecked, so restoring the stored state on a
        // recycled view does not report a change for this or a previous row's subscription.
        switchCompat.setOnCheckedChangeListener(null);
        switchCompat.setChecked(subscribe.isAllowSend());
        switchCompat.setText(subscribe.getGroupName());
        // The lambda captures this bind's wrapper, so a reused view reports the subscription it
        // currently shows.
        switchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (onAllowChangedListener != null) {
                onAllowChangedListener.onSubscribeSetAllow(object.subscribe, isChecked);
            }
        });
        // Disabling the switch during progress stops a second toggle before the previous change is
        // confirmed.
        switchCompat.setEnabled(!object.showProgress);
    }

    public void setOnAllowChangedListener(OnAllowChangedListener onAllowChangedListener) {
        this.onAllowChangedListener = onAllowChangedListener;
    }

    public interface OnAllowChangedListener {
        void onSubscribeSetAllow(Subscribe subscribe, boolean allow);
    }
}
