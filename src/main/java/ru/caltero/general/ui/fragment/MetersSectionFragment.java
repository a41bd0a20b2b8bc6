/*
 * Lists the user's accounts in a RecyclerView inside a NestedScrollView with pull-to-refresh, and
 * tapping an account opens its meters screen by account code. The presenter reloads accounts on
 * every resume and on each swipe. It drives the view through startLoadAccounts, then showAccounts,
 * showNoMetersMessage or failedLoadAccounts, and finally finishLoadAccounts. Those callbacks
 * decide which is visible: the list, the full progress frame or the no-accounts frame. The
 * adapter's item count lets each reload tell whether a list is already shown.
 */
package ru.caltero.general.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;

import moxy.presenter.InjectPresenter;

import ru.caltero.general.R;
import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.presenter.MetersSectionPresenter;
import ru.caltero.general.presentation.view.MetersSectionView;
import ru.caltero.general.ui.activity.AccountMetersActivity;
import ru.caltero.general.ui.adapter.AccountsMeterAdapter;
import ru.caltero.general.ui.plugins.AnalyticsPlugin;
import ru.caltero.general.ui.plugins.base.CompositionPlugin;
import ru.caltero.general.ui.plugins.delegate.AnalyticScreen;
import ru.caltero.general.ui.view.DividerItemDecoration;
import ru.caltero.general.ui.view.Toolbar;

public class MetersSectionFragment extends SectionFragment implements MetersSectionView, AnalyticScreen {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.include_nested_recycler_recycler_view_accounts)
    RecyclerView mRecyclerViewAccounts;
    @BindView(R.id.include_nested_recycler_scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.include_nested_recycler_frame_layout_progress)
    FrameLayout mFrameLayoutProgress;
    @BindView(R.id.include_nested_recycler_frame_layout_no_accounts)
    FrameLayout mFrameLayoutNoAccounts;
    @BindView(R.id.include_nested_recycler_noAccountsTextView)
    TextView noAccountsTextView;
    @BindView(R.id.include_nested_recycler_swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;

    @InjectPresenter
    MetersSectionPresenter metersSectionPresenter;

    private AccountsMeterAdapter mAccountsAdapter;
    private Unbinder mUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_counters_section, container, false);
        // The unbinder is kept so onDestroyView can release the views.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        getActivity().setTitle(R.string.meters_section_title);
        initRecycler();
        // A swipe reloads through the same call that onResume uses.
        mSwipeRefresh.setOnRefreshListener(() -> metersSectionPresenter.loadAccounts(true));
    }

    @Override
    protected void initPlugins(CompositionPlugin plugin) {
        super.initPlugins(plugin);
        plugin.attach(new AnalyticsPlugin(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here refreshes the list each time the screen comes back to the foreground.
        metersSectionPresenter.loadAccounts(true);
    }

    private void initRecycler() {
        // The adapter gets the fragment's MvpDelegate.
        mAccountsAdapter = new AccountsMeterAdapter(getMvpDelegate());
        mAccountsAdapter.setOnItemClickListener(account -> AccountMetersActivity.startActivity(getContext(), account.getCode(), ""));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(getContext(), layoutManager.getOrientation());
        mRecyclerViewAccounts.addItemDecoration(itemDecoration);
        mRecyclerViewAccounts.setLayoutManager(layoutManager);
        // Nested scrolling is off so the enclosing NestedScrollView handles scrolling of the whole
        // list.
        mRecyclerViewAccounts.setNestedScrollingEnabled(false);
        mRecyclerViewAccounts.setAdapter(mAccountsAdapter);
        // With no item animator, replacing the accounts does not animate the rows.
        mRecyclerViewAccounts.setItemAnimator(null);
    }

    @Override
    public void startLoadAccounts() {
        mFrameLayoutNoAccounts.setVisibility(View.GONE);
        // An empty adapter gets the full-screen progress frame, and swipe is disabled so two
        // indicators never show together. If rows exist, they stay visible with the swipe spinner
        // instead.
        if (mAccountsAdapter.getItemCount() == 0) {
            mScrollView.setVisibility(View.GONE);
            mSwipeRefresh.setEnabled(false);
            mFrameLayoutProgress.setVisibility(View.VISIBLE);
        } else {
            mScrollView.setVisibility(View.VISIBLE);
            mSwipeRefresh.setEnabled(true);
            mSwipeRefresh.setRefreshing(true);
        }
    }

    @Override
    public void finishLoadAccounts() {
        // Both indicators are reset because either one may have been used by startLoadAccounts.
        mSwipeRefresh.setRefreshing(false);
        mFrameLayoutProgress.setVisibility(View.GONE);
        mSwipeRefresh.setEnabled(true);
    }

    @Override
    public void showAccounts(List<Account> accounts) {
        mAccountsAdapter.setAccounts(accounts);
        mScrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public void failedLoadAccounts() {
        mSwipeRefresh.setEnabled(true);
        // Any earlier rows stay on screen, and only a toast reports the failure.
        mScrollView.setVisibility(View.VISIBLE);
        Toast.makeText(getActivity(), getString(R.string.accounts_list_load_failed), Toast.LENGTH_LONG)
                .show();
    }

    @Override
    public void hideNoMetersMessage() {
        mFrameLayoutNoAccounts.setVisibility(View.GONE);
    }

    @Override
    public void showNoMetersMessage(String message) {
        // The list is hidden so the message takes its place.
        mScrollView.setVisibility(View.GONE);
        mFrameLayoutNoAccounts.setVisibility(View.VISIBLE);
        noAccountsTextView.setText(message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound view fields are null, so no view callback may run once the
        // view is destroyed.
        mUnbinder.unbind();
        mUnbinder = null;
    }

    @Override
    public String getScreenName() {
        // Fixed label reported to the analytics plugin.
        return "Экран с счетчиками(список счетов)";
    }
}
