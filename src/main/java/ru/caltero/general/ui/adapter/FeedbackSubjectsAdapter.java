/*
 * Paginated list of feedback subjects followed by a loading row. Each row shows a title, the last
 * message time, and a read or unread look. Binding the loading row requests the next page when
 * pagination is enabled. A row click reads the Feedback stored in the view's tag. If it was
 * unviewed, the click lowers the stored badge counter; it then marks the item viewed, redraws the
 * row and passes it to the listener set by setOnFeedbackClickListener.
 */
package ru.caltero.general.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import ru.caltero.general.R;
import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.data.Feedback;
import ru.caltero.general.presentation.model.formatter.TimeDateStringFormatter;
import ru.caltero.general.ui.plugins.ReadUnreadPlugin;

public class FeedbackSubjectsAdapter extends BasePaginationAdapter<Feedback> {

    @Inject
    TimeDateStringFormatter timeDateStringFormatter;

    private LayoutInflater layoutInflater;
    private FeedbackSubjectsAdapter.OnFeedbackClickListener onFeedbackClickListener;

    public FeedbackSubjectsAdapter(Context context, PaginationListener paginationListener) {
        super(paginationListener);
        layoutInflater = LayoutInflater.from(context);
        // Fills timeDateStringFormatter, which every NewsHolder bind uses, so this must happen
        // before any row is bound.
        SibecoApp.getAppComponent().inject(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new FeedbackSubjectsAdapter.NewsHolder(layoutInflater.inflate(R.layout.item_feedback_subject, parent, false));
            case 2:
                return new FeedbackSubjectsAdapter.PageLoadingHolder(layoutInflater.inflate(R.layout.item_feedback_subjects_page_loading, parent, false));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (getItemViewType(position)) {
            case 1:
                ((FeedbackSubjectsAdapter.NewsHolder) viewHolder).bind(getItem(position));
                break;
            case 2:
                // The loading row is bound as it comes into view at the end of the list, so this
                // is where the next page starts. With pagination off, binding it does nothing.
                if (isPaginationEnabled()) {
                    startLoading();
                }
        }
    }

    public void setOnFeedbackClickListener(OnFeedbackClickListener onFeedbackClickListener) {
        this.onFeedbackClickListener = onFeedbackClickListener;
    }

    public interface OnFeedbackClickListener {
        void onFeedbackClick(Feedback feedback);
    }

    class NewsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_feedback_subject_titleTextView)
        TextView titleTextView;
        @BindView(R.id.item_feedback_subject_dateTimeTextView)
        TextView dateTimeTextView;

        /**
         * Takes the ids of both text views. onViewCreated receives the row in the constructor, and
         * setViewed is called on every bind.
         */
        ReadUnreadPlugin readUnreadPlugin = new ReadUnreadPlugin(R.id.item_feedback_subject_titleTextView, R.id.item_feedback_subject_dateTimeTextView);

        NewsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The Feedback comes from the tag written in bind rather than being captured here,
            // because the holder is reused for other rows.
            itemView.setOnClickListener(v -> {
                if (onFeedbackClickListener != null) {
                    Feedback clickedFeedback = (Feedback) v.getTag();
                    // The badge counter drops only on the first click of an unviewed item; later
                    // clicks find it already viewed.
                    if (clickedFeedback.isNotViewed()) {
                        SibecoApp.getAppComponent().getSibecoPrefs().reduceFeedbackBadgeCounter();
                    }
                    clickedFeedback.setNotViewed(false);
                    // Redrawing makes bind pass true to setViewed, so the row takes on its read
                    // look.
                    notifyItemChanged(getAdapterPosition());
                    onFeedbackClickListener.onFeedbackClick(clickedFeedback);
                }
            });

            readUnreadPlugin.onViewCreated(itemView);
        }

        public void bind(Feedback Feedback) {
            titleTextView.setText(Feedback.getName());
            dateTimeTextView.setText(timeDateStringFormatter.format(Feedback.getLastMessageTime()));
            itemView.setTag(Feedback);

            readUnreadPlugin.setViewed(!Feedback.isNotViewed());
        }
    }

    private class PageLoadingHolder extends RecyclerView.ViewHolder {
        PageLoadingHolder(View itemView) {
            super(itemView);
        }
    }
}
