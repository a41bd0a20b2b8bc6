/*
 * Shows a paginated, pull-to-refresh list of notifications. The presenter drives the screen
 * through the NotificationsView callbacks. List data and pagination state go to a PaginationPlugin
 * that wraps the adapter, while loading, empty and error states act directly on the bound views.
 * onViewCreated attaches the adapter created in initPlugins, so initPlugins must have run before
 * the view is created. User actions flow back the other way: a swipe calls onRefresh, and reaching
 * the list end calls onScrollToEnd.
 */
package ru.caltero.general.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import ru.caltero.general.presentation.model.data.Notification;
import ru.caltero.general.presentation.presenter.NotificationsPresenter;
import ru.caltero.general.presentation.view.NotificationsView;
import ru.caltero.general.ui.activity.PwLauncherActivity;
import ru.caltero.general.ui.adapter.NotificationsAdapter;
import ru.caltero.general.ui.plugins.AnalyticsPlugin;
import ru.caltero.general.ui.plugins.PaginationPlugin;
import ru.caltero.general.ui.plugins.base.CompositionPlugin;
import ru.caltero.general.ui.plugins.delegate.AnalyticScreen;
import ru.caltero.general.ui.view.DividerItemDecoration;

public class NotificationsFragment extends BaseFragment implements NotificationsView, AnalyticScreen {

    @BindView(R.id.fragment_notifications_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_notifications_swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.fragment_notifications_emptyTextView)
    TextView emptyTextView;

    @InjectPresenter
    NotificationsPresenter notificationsPresenter;

    private PaginationPlugin<Notification> plugin;
    private NotificationsAdapter adapter;

    @Override
    protected void initPlugins(CompositionPlugin compositionPlugin) {
        super.initPlugins(compositionPlugin);

        // The lambda reads notificationsPresenter only when the list end is reached. The presenter
        // therefore only needs to be injected by that time, not when the adapter is created.
        adapter = new NotificationsAdapter(getActivity(), () -> notificationsPresenter.onScrollToEnd());

        plugin = new PaginationPlugin<>(adapter);
        // The analytics plugin receives this fragment as an AnalyticScreen, which supplies the
        // label from getScreenName.
        compositionPlugin.attach(new AnalyticsPlugin(this));
        compositionPlugin.attach(plugin);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notifications, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(),
                layoutManager.getOrientation(), true);

        recyclerView.addItemDecoration(dividerItemDecoration);
        // This tells the RecyclerView that item changes do not change its own size, so it can skip
        // a full relayout on adapter updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(() -> notificationsPresenter.onRefresh());

        // A notification with null or empty custom data is ignored on click. Otherwise the custom
        // data string is passed unchanged to PwLauncherActivity.
        adapter.setOnNotificationClickListener(notification -> {
            if (!TextUtils.isEmpty(notification.getCustomData())) {
                PwLauncherActivity.startActivity(getContext(), notification.getCustomData());
            }
        });
    }

    @Override
    public void setData(List<Notification> notifications) {
        plugin.setData(notifications);
    }

    @Override
    public void addData(List<Notification> notifications) {
        plugin.addData(notifications);
    }

    @Override
    public void startPagination() {
        plugin.startPagination();
    }

    @Override
    public void endPagination() {
        plugin.endPagination();
    }

    @Override
    public void showError(Throwable throwable) {
        // The toast shows the throwable's own message, so errors without a message produce a toast
        // with no text.
        Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void toggleEmptyView(boolean hasData) {
        // Passing true hides the empty-state text and passing false shows it.
        emptyTextView.setVisibility(hasData ? View.GONE : View.VISIBLE);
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
    public String getScreenName() {
        // This fixed label is reported by the analytics plugin when the screen opens.
        return "Открытие экрана \"Оповещения\"";
    }
}
