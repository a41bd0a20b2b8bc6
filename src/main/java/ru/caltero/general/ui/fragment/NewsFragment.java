package ru.caltero.general.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import moxy.presenter.InjectPresenter;

import ru.caltero.general.R;
import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.data.News;
import ru.caltero.general.presentation.presenter.NewsListPresenter;
import ru.caltero.general.presentation.view.NewsView;
import ru.caltero.general.ui.activity.NewsDetailActivity;
import ru.caltero.general.ui.adapter.NewsAdapter;
import ru.caltero.general.ui.plugins.AnalyticsPlugin;
import ru.caltero.general.ui.plugins.PaginationPlugin;
import ru.caltero.general.ui.plugins.base.CompositionPlugin;
import ru.caltero.general.ui.plugins.delegate.AnalyticScreen;
import ru.caltero.general.ui.view.DividerItemDecoration;

/**
 * Shows the paged news list with pull-to-refresh, and a menu action that clears the unread
 * counter. The screen name is reported to analytics.
 */
public class NewsFragment extends BaseFragment implements NewsView, AnalyticScreen {

    @BindView(R.id.fragment_news_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_news_swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.fragment_news_emptyTextView)
    TextView emptyTextView;

    @InjectPresenter
    NewsListPresenter newsListPresenter;

    private PaginationPlugin<News> paginationPlugin;
    private NewsAdapter newsAdapter;

    @Override
    protected void initPlugins(CompositionPlugin compositionPlugin) {
        super.initPlugins(compositionPlugin);

        // The adapter is created here, before any view exists, because the pagination plugin wraps
        // it. onViewCreated only attaches it to the list. Its callback asks the presenter for the
        // next page once the list is scrolled to the end.
        newsAdapter = new NewsAdapter(getActivity(), () -> newsListPresenter.onScrollToEnd());
        compositionPlugin.attach(paginationPlugin = new PaginationPlugin<>(newsAdapter));
        compositionPlugin.attach(new AnalyticsPlugin(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without this call, onCreateOptionsMenu and onPrepareOptionsMenu below are never invoked.
        setHasOptionsMenu(true);
        return inflater.inflate(R.layout.fragment_news, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before any use of recyclerView, swipeRefreshLayout or emptyTextView.
        ButterKnife.bind(this, view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(),
                layoutManager.getOrientation(), true);

        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(newsAdapter);

        // A pull only notifies the presenter. The spinner keeps running until the presenter calls
        // finishLoadingData.
        swipeRefreshLayout.setOnRefreshListener(() -> newsListPresenter.onRefresh());

        newsAdapter.setOnNewsClickListener(news ->
                NewsDetailActivity.startActivity(getContext(), news.getNewsId()));

    }

    @Override
    public void setData(List<News> newsList) {
        paginationPlugin.setData(newsList);
    }

    @Override
    public void addData(List<News> newsList) {
        paginationPlugin.addData(newsList);
    }

    @Override
    public void startPagination() {
        paginationPlugin.startPagination();
    }

    @Override
    public void endPagination() {
        paginationPlugin.endPagination();
    }

    @Override
    public void showError(Throwable throwable) {
        Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void toggleEmptyView(boolean hasData) {
        emptyTextView.setVisibility(hasData ? View.GONE : View.VISIBLE);
    }

    @Override
    public void updateNewsReadStatus(News news) {
        newsAdapter.updateNewsReadStatus(news);
    }

    @Override
    public void startLoadingData() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void finishLoadingData() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void updateOptionsMenu() {
        // Invalidating makes the system call onPrepareOptionsMenu again, which rereads the unread
        // counter.
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_clear_news_counter, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem menuItem = menu.findItem(R.id.clear_news_counter);
        // The clear action is hidden and disabled unless at least one news item is unread, so a
        // counter of 0 hides it.
        final boolean visible = newsListPresenter.getUnreadNewsCounter() > 0;
        menuItem.setVisible(visible);
        menuItem.setEnabled(visible);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.clear_news_counter) {
            // In demo mode the tap shows a warning and still returns true, so the event is
            // consumed and the counter stays unchanged.
            if (SibecoApp.getAppComponent().getSibecoPrefs().isDemo()) {
                Toast.makeText(getContext(), R.string.demo_prohibited_action_warning, Toast.LENGTH_LONG).show();
                return true;
            }

            newsListPresenter.clearNewsCounter();
            // The item is hidden at once instead of waiting for the next menu refresh.
            item.setVisible(false);
            item.setEnabled(false);
            return true;
        } else return super.onOptionsItemSelected(item);
    }

    @Override
    public String getScreenName() {
        // This text is sent as the analytics screen name, so changing it changes the reported
        // event.
        return "Открытие экрана \"Новости\"";
    }
}
