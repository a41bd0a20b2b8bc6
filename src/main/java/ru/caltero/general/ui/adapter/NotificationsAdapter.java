/*
 * Shows notifications in a RecyclerView with the paginating base adapter. Layout ids serve as view
 * types. Positions below the collection size are notification rows, and later positions are the
 * page-loading row, which starts loading when bound while pagination is enabled. Each notification
 * row shows linkified content, the formatted date and an icon chosen by CategoryHelper from the
 * notification's custom data. A tap on a row reads the notification stored in the view's tag and
 * passes it to the listener.
 */
package ru.caltero.general.ui.adapter;

import android.content.Context;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.caltero.general.R;
import ru.caltero.general.presentation.model.data.Notification;
import ru.caltero.general.ui.helper.CategoryHelper;
import ru.caltero.general.util.Utils;

/**
 * A RecyclerView adapter for Notifications list.
 */

public class NotificationsAdapter extends BasePaginationAdapter<Notification> {

    private OnNotificationClickListener onNotificationClickListener;

    private LayoutInflater layoutInflater;

    public interface OnNotificationClickListener {
        void onNotificationClick(Notification notification);
    }

    public NotificationsAdapter(Context context, PaginationListener paginationListener) {
        super(paginationListener);

        layoutInflater = LayoutInflater.from(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is the layout id itself. It is inflated without attaching, since
        // RecyclerView attaches the view.
        View view = layoutInflater.inflate(viewType, parent, false);

        switch (viewType) {
            case R.layout.item_notifications:
                return new NotificationHolder(view);
            case R.layout.item_notifications_page_loading:
                return new PageLoadingHolder(view);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case R.layout.item_notifications:
                ((NotificationHolder) holder).bind(getItem(position));
                break;
            case R.layout.item_notifications_page_loading:
                // Binding the loading row while pagination is enabled starts the next page through
                // the base class.
                if (isPaginationEnabled()) {
                    startLoading();
                }
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 10 notifications, positions 0 to 9 are notification rows and position 10 is the
        // loading row.
        return position < getCollectionSize() ? R.layout.item_notifications : R.layout.item_notifications_page_loading;
    }

    public void setOnNotificationClickListener(OnNotificationClickListener onNotificationClickListener) {
        this.onNotificationClickListener = onNotificationClickListener;
    }

    protected class NotificationHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_notifications_contentTextView)
        TextView titleTextView;

        @BindView(R.id.item_notifications_dateTimeTextView)
        TextView dateTimeTextView;

        @BindView(R.id.item_notifications_iconImageView)
        ImageView iconImageView;


        NotificationHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
            // The whole item view takes the click. With no listener set, the tap is ignored.
            view.setOnClickListener(v -> {
                if (onNotificationClickListener != null) {
                    // The key R.id.news is shared with the news adapter. bind stores the
                    // notification under it, so the cast holds.
                    Notification notification = (Notification) v.getTag(R.id.news);

                    onNotificationClickListener.onNotificationClick(notification);
                }
            });
        }

        public void bind(Notification notification) {
            titleTextView.setText(notification.getContent());
            // Linkify scans the text already set, so it has to run after setText. It turns web
            // URLs in the content into clickable links.
            Linkify.addLinks(titleTextView, Linkify.WEB_URLS);

            dateTimeTextView.setText(Utils.dateTimeWithYearFormat(notification.getDate()));

            // The tag carries the bound notification to the click listener.
            itemView.setTag(R.id.news, notification);

            // Data that matches no category gives null, and then the icon is cleared.
            CategoryHelper.CategoryType categoryType = CategoryHelper.getByData(notification.getCustomData());
            if(categoryType == null) {
                // Holders are reused, so the icon is cleared here; otherwise the previous row's
                // icon would stay visible.
                iconImageView.setImageDrawable(null);
            }
            else {
                switch (categoryType) {
                    case NEWS:
                        iconImageView.setImageResource(R.drawable.ic_notification_news);
                        break;
                    case ACCOUNT:
                        iconImageView.setImageResource(R.drawable.ic_notification_accounts);
                        break;
                    case METERS:
                        iconImageView.setImageResource(R.drawable.ic_notification_meters);
                        break;
                    default:
                        // Categories without their own icon also clear the image for the same
                        // reason.
                        iconImageView.setImageDrawable(null);
                }
            }
        }
   }

    private class PageLoadingHolder extends RecyclerView.ViewHolder {

        PageLoadingHolder(View view) {
            super(view);
        }
    }

}
