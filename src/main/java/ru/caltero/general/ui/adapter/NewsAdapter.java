/*
 * Shows news items in a RecyclerView on top of the paginating base adapter. Each view type is a
 * layout id, so onCreateViewHolder inflates the view type directly and picks the holder from it.
 * Positions at or past the collection size get the page-loading layout, and binding that row asks
 * the base class to load more. A click on a news row reads the News stored in the row's tag and
 * passes it to the listener. updateNewsReadStatus marks a listed item as viewed and redraws its
 * row.
 */
package ru.caltero.general.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.caltero.general.R;
import ru.caltero.general.presentation.model.data.News;
import ru.caltero.general.ui.plugins.ReadUnreadPlugin;
import ru.caltero.general.util.Utils;

/**
 * A RecyclerView adapter for News list.
 */

public class NewsAdapter extends BasePaginationAdapter<News> {

    /**
     * May stay null, and while it does, row clicks do nothing.
     */
    private OnNewsClickListener onNewsClickListener;

    private LayoutInflater layoutInflater;

    public interface OnNewsClickListener {
        void onNewsClick(News news);
    }

    public NewsAdapter (Context context, PaginationListener paginationListener) {
        super(paginationListener);

        // The inflater is taken once from the constructor's context and reused for every row.
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the holder's view itself.
        View view = layoutInflater.inflate(viewType, parent, false);

        switch (viewType) {
            case R.layout.item_news:
                return new NewsHolder(view);
            case R.layout.item_news_page_loading:
                return new PageLoadingHolder(view);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case R.layout.item_news:
                ((NewsHolder) holder).bind(getItem(position));
                break;
            case R.layout.item_news_page_loading:
                // The base class starts the next page each time the loading row is bound while
                // pagination is enabled, so scrolling to the end requests more news.
                if (isPaginationEnabled()) {
                    startLoading();
                }
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 20 news loaded, positions 0 to 19 are news rows and position 20 is the loading row.
        return position < getCollectionSize() ? R.layout.item_news : R.layout.item_news_page_loading;
    }

    public void setOnNewsClickListener(OnNewsClickListener onNewsClickListener) {
        this.onNewsClickListener = onNewsClickListener;
    }

    public void updateNewsReadStatus(News news) {
        // getItemIndex returns -1 for news not in the list, and then nothing is changed.
        int position = getItemIndex(news);

        if (position != -1) {
            // The item's notViewed flag is cleared, so the rebind caused by notifyItemChanged
            // draws the row as read.
            getItem(position).setNotViewed(false);
            notifyItemChanged(position);
        }
    }


    class NewsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_news_titleTextView)
        TextView titleTextView;

        @BindView(R.id.item_news_dateTimeTextView)
        TextView dateTimeTextView;

        @BindView(R.id.item_news_rootLinearLayout)
        LinearLayout root;

        /**
         * The plugin gets the ids of the title and date views and switches their look through
         * setViewed, which bind calls.
         */
        ReadUnreadPlugin readUnreadPlugin = new ReadUnreadPlugin(R.id.item_news_titleTextView, R.id.item_news_dateTimeTextView);

        NewsHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
            readUnreadPlugin.onViewCreated(view);

            root.setOnClickListener(v -> {
                if (onNewsClickListener != null) {
                    // bind sets this tag, so the click yields the news last bound to this row.
                    News news = (News) v.getTag(R.id.news);

                    // The row is rebound at its current position before the listener runs.
                    notifyItemChanged(getAdapterPosition());
                    onNewsClickListener.onNewsClick(news);
                }
            });
        }

        public void bind(News news) {
            titleTextView.setText(news.getTitle());
            dateTimeTextView.setText(Utils.dateTimeWithYearFormat(news.getDateCreated()));

            // The tag carries the item to the click listener set up in the constructor.
            root.setTag(R.id.news, news);

            // the server reports the read state as notViewed, so it is inverted here
            boolean viewed = !news.isNotViewed();

            readUnreadPlugin.setViewed(viewed);
        }
    }

    private class PageLoadingHolder extends RecyclerView.ViewHolder {

        PageLoadingHolder(View view) {
            super(view);
        }
    }

}
