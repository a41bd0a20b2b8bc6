/*
 * Builds and updates the notification settings list: one time-window row, then a header for each
 * run of subscriptions sharing a send path, then the subscription switches. Row type is decided
 * per item by which field of NotificationWrapper is set. Clicks from holders are relayed through
 * this adapter's own listener fields to the screen. Later calls find rows by scanning the
 * collection, update the wrapper in place and refresh one position.
 */
package ru.caltero.general.ui.adapter.notification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ru.caltero.general.R;
import ru.caltero.general.presentation.model.data.SendPath;
import ru.caltero.general.presentation.model.data.Subscribe;
import ru.caltero.general.ui.adapter.BaseRecyclerAdapter;

public class NotificationSettingsAdapter extends BaseRecyclerAdapter<BaseRecyclerAdapter.ViewHolder<NotificationWrapper>, NotificationWrapper> {

    public final static int TYPE_CLOCK = 0;
    public final static int TYPE_NAME = 1;
    public final static int TYPE_NOTIFICATION = 2;
    /**
     * The holders call these fields when an event fires, so a listener set after holders are
     * created still gets events, and a null one drops them.
     */
    private ClockViewHolder.OnTimeClickListener onTimeClickListener;
    private SubscribeViewHolder.OnAllowChangedListener onAllowChangedListener;

    public NotificationSettingsAdapter(Context context) {
        super(context);
    }

    @Override
   public BaseRecyclerAdapter.ViewHolder<NotificationWrapper> onCreateViewHolder(ViewGroup parent, int viewType) {
        // An unknown view type leaves the holder null.
        BaseRecyclerAdapter.ViewHolder<NotificationWrapper> holder = null;
        switch (viewType) {
            case TYPE_CLOCK:
                holder = new ClockViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_notification_settings_clock, parent, false), this);
                ((ClockViewHolder) holder).setOnTimeClickListener(new ClockViewHolder.OnTimeClickListener() {
                    @Override
                    public void onClick(int id) {
                        if (onTimeClickListener != null) {
                            onTimeClickListener.onClick(id);
                        }
                    }
                });

                break;
            case TYPE_NAME:
                holder = new NameViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_notification_settings_name, parent, false), this);
                break;
            case TYPE_NOTIFICATION:
                holder = new SubscribeViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_notification_settings_subcribe, parent, false), this);
                ((SubscribeViewHolder) holder).setOnAllowChangedListener((subscribe, allow) -> {
                    if (onAllowChangedListener != null) {
                        onAllowChangedListener.onSubscribeSetAllow(subscribe, allow);
                    }
                });
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // The fields are checked in order: dates wins over name, and a row with neither is treated
        // as a subscription.
        NotificationWrapper item = getItem(position);
        if (item.dates != null) {
            return TYPE_CLOCK;
        } else if (item.name != null) {
            return TYPE_NAME;
        } else {
            return TYPE_NOTIFICATION;
        }
    }

    /**
     * If either bound is null, both fall back to the 8 and 20 hour defaults of Dates(). A header
     * is added each time the send path differs from the previous item's, so paths A, A, B, A give
     * header A, s1, s2, header B, s3, header A, s4. Equal paths must therefore be adjacent in the
     * input to share a header.
     */
    public void setCollection(List<Subscribe> collection, Date timeBegin, Date timeEnd) {
        List<NotificationWrapper> wrappers = new ArrayList<>();
        if (timeBegin != null && timeEnd != null) {
            wrappers.add(new NotificationWrapper(new NotificationWrapper.Dates(timeBegin, timeEnd)));
        } else {
            wrappers.add(new NotificationWrapper(new NotificationWrapper.Dates()));
        }
        SendPath number = null;
        for (Subscribe item : collection) {
            if (number == null || !number.equals(item.getSendPath())) {
                number = item.getSendPath();
                // getUserMessage gives the string resource id used as the header text.
                wrappers.add(new NotificationWrapper(getContext().getString(item.getSendPath().getUserMessage())));
            }
            wrappers.add(new NotificationWrapper(item));
        }
        setCollection(wrappers);
    }

    public void setOnTimeClickListener(ClockViewHolder.OnTimeClickListener onTimeClickListener) {
        this.onTimeClickListener = onTimeClickListener;
    }

    public void setOnAllowChangedListener(SubscribeViewHolder.OnAllowChangedListener onAllowChangedListener) {
        this.onAllowChangedListener = onAllowChangedListener;
    }

    /**
     * Only the first wrapper whose subscribe equals the given one is touched, and it is refreshed
     * only if its flag actually changes. No match leaves everything unchanged.
     */
    public void updateItem(Subscribe subscribe, boolean allowSend) {
        int index = 0;
        for (NotificationWrapper wrapper : getCollections()) {
            if (wrapper.subscribe != null && wrapper.subscribe.equals(subscribe)) {
                if (wrapper.subscribe.isAllowSend() != allowSend) {
                    wrapper.subscribe.setAllowSend(allowSend);
                    notifyItemChanged(index);
                }
                break;
            }
            index++;
        }
    }

    /**
     * Updates the first row that holds dates. KEY_BEGIN replaces the start and KEY_END the end;
     * any other id changes nothing but still refreshes that row.
     */
    public void changeDate(int id, Date date) {
        int index = 0;
        for (NotificationWrapper wrapper : getCollections()) {
            if (wrapper.dates != null) {
                switch (id) {
                    case ClockViewHolder.KEY_BEGIN:
                        wrapper.dates.setTimeBegin(date);
                        break;
                    case ClockViewHolder.KEY_END:
                        wrapper.dates.setTimeEnd(date);
                        break;
                }
                break;
            }
            index++;
        }
        notifyItemChanged(index);
    }

    /**
     * Marks the matching subscription row busy, which disables its switch until hideProgress.
     */
    public void showProgress(Subscribe subscribe){
        changeProgress(subscribe, true);
    }

    public void hideProgress(Subscribe subscribe){
        changeProgress(subscribe, false);
    }

    /**
     * Puts the time row into progress state, graying the times and dropping their click spans.
     */
    public void showDateProgress(){
        changeProgress(true);
    }

    /**
     * Only the first row with dates is changed; the scan stops there, so index is that row's
     * position.
     */
    public void changeProgress(boolean progress){
        int index = 0;
        for (NotificationWrapper wrapper : getCollections()) {
            if (wrapper.dates != null) {
                wrapper.showProgress = progress;
                break;
            }
            index++;
        }
        notifyItemChanged(index);
    }

    /**
     * Unlike the date version, this refreshes only when a matching subscription is found.
     */
    public void changeProgress(Subscribe subscribe, boolean progress){
        int index = 0;
        for (NotificationWrapper wrapper : getCollections()) {
            if (wrapper.subscribe != null && wrapper.subscribe.equals(subscribe)){
                wrapper.showProgress = progress;
                notifyItemChanged(index);
                break;
            }
            index++;
        }
    }

    /**
     * Restores the time row's accent color and clickable times.
     */
    public void hideDateProgress(){
        changeProgress(false);
    }
}
