/*
 * Shows a pull-to-refresh, paged list of public control incidents, and opens PublicControlActivity
 * with an incident's id when its row is tapped. The presenter drives the screen through the view
 * interface. setData and addData replace or append rows through PaginationPlugin,
 * start/endPagination switch paging on and off, and start/finishLoadingData drive the refresh
 * spinner. User input flows back the other way: a swipe calls onRefresh and reaching the list end
 * calls onScrollToEnd. The adapter is created in initPlugins and only attached in onViewCreated,
 * so initPlugins must run first.
 */
package ru.caltero.general.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import moxy.presenter.InjectPresenter;

import ru.caltero.general.R;
import ru.caltero.general.presentation.model.data.Incident;
import ru.caltero.general.presentation.presenter.PublicControlIncidentsPresenter;
import ru.caltero.general.presentation.view.PublicControlIncidentsView;
import ru.caltero.general.ui.activity.PublicControlActivity;
import ru.caltero.general.ui.adapter.PublicControlIncidentsAdapter;
import ru.caltero.general.ui.plugins.PaginationPlugin;
import ru.caltero.general.ui.plugins.base.CompositionPlugin;
import ru.caltero.general.ui.view.DividerItemDecoration;

public class PublicControlIncidentsFragment extends BaseFragment implements PublicControlIncidentsView {
    @BindView(R.id.fragment_public_control_incidents_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_public_control_incidents_swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.fragment_public_control_incidents_emptyTextView)
    TextView emptyTextView;

    @InjectPresenter
    PublicControlIncidentsPresenter publicControlIncidentsPresenter;

    private PublicControlIncidentsAdapter incidentsAdapter;
    /**
     * Wraps incidentsAdapter. All list updates from the presenter go through it rather than to the
     * adapter directly.
     */
    private PaginationPlugin<Incident> paginationPlugin;

    @Override
    protected void initPlugins(CompositionPlugin plugin) {
        super.initPlugins(plugin);

        // The lambda reads publicControlIncidentsPresenter only when the end of the list is
        // reached, so the presenter need not be injected yet at this point.
        incidentsAdapter = new PublicControlIncidentsAdapter(getActivity(),
                () -> publicControlIncidentsPresenter.onScrollToEnd());
        // The assignment inside attach keeps a reference to the plugin for the view methods below.
        plugin.attach(paginationPlugin = new PaginationPlugin<>(incidentsAdapter));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the container to the fragment machinery.
        return inflater.inflate(R.layout.fragment_public_controls, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Fills the @BindView fields. Every view access below depends on this running first.
        ButterKnife.bind(this, view);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // The divider takes its orientation from the layout manager, which is vertical by default.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), linearLayoutManager.getOrientation());
        recyclerView.addItemDecoration(itemDecoration);
        // Tells RecyclerView that content changes do not change its own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(incidentsAdapter);

        swipeRefreshLayout.setOnRefreshListener(() -> publicControlIncidentsPresenter.onRefresh());

        // Tapping a row starts the detail screen with only the incident's id. getContext() returns
        // null once the fragment is detached.
        incidentsAdapter.setOnIncidentClickListener(incident ->
                PublicControlActivity.startActivity(getContext(), incident.getId()));
    }

    @Override
    public void setData(List<Incident> incidents) {
        paginationPlugin.setData(incidents);
    }

    @Override
    public void addData(List<Incident> incidents) {
        paginationPlugin.addData(incidents);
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
    public void showError(Throwable error) {
        Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void toggleEmptyView(boolean hasData) {
        // When hasData is true the empty-state text is hidden (GONE); when it is false the text is
        // shown.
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
}
