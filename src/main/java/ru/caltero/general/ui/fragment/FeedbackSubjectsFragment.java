/*
 * Shows a pull-to-refresh, paginated list of feedback subjects and opens the detail screen for a
 * tapped item. The presenter drives the screen through the view callbacks: setData and addData go
 * to a pagination plugin that wraps the adapter, while the start and finish loading callbacks
 * toggle the refresh spinner. Reaching the end of the list and pulling to refresh are both
 * forwarded back to the presenter. A toolbar action dials a support number, and a toast error
 * plugin reports when no dialer is available.
 */
package ru.caltero.general.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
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
import ru.caltero.general.presentation.model.analytic.AnalyticHelper;
import ru.caltero.general.presentation.model.data.Feedback;
import ru.caltero.general.presentation.presenter.FeedbackSubjectsPresenter;
import ru.caltero.general.presentation.view.FeedbackSubjectsView;
import ru.caltero.general.ui.activity.FeedbackActivity;
import ru.caltero.general.ui.adapter.FeedbackSubjectsAdapter;
import ru.caltero.general.ui.plugins.ErrorPlugin;
import ru.caltero.general.ui.plugins.PaginationPlugin;
import ru.caltero.general.ui.plugins.ToastErrorPlugin;
import ru.caltero.general.ui.plugins.base.CompositionPlugin;
import ru.caltero.general.ui.view.DividerItemDecoration;

public class FeedbackSubjectsFragment extends BaseFragment implements FeedbackSubjectsView {

  /**
   * Created and assigned by the framework through the generated presenter binder, not by this
   * class.
   */
  @InjectPresenter
  FeedbackSubjectsPresenter newsListPresenter;

  @BindView(R.id.fragment_feedback_subjects_recyclerView)
  RecyclerView recyclerView;

  @BindView(R.id.fragment_feedback_subjects_swipeRefreshLayout)
  SwipeRefreshLayout swipeRefreshLayout;

  @BindView(R.id.fragment_feedback_subjects_emptyTextView)
  TextView emptyTextView;


  private FeedbackSubjectsAdapter newsAdapter;
  private PaginationPlugin<Feedback> newsPaginationPlugin;
  /**
   * Kept as a field because the call action, outside initPlugins, reports its failure through it.
   */
  ErrorPlugin<String> stringErrorPlugin;


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Required for onCreateOptionsMenu to be called, which is what adds the call action.
    setHasOptionsMenu(true);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.menu_call, menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_call:
        try {
          AnalyticHelper.trackEvent("Вызов по телефону",
              "Нажатие вызова по телефону из экрана \"Обратная связь\"");
          // The number depends on the site code stored in preferences. It is used as a format
          // pattern whose placeholder is filled with a comma, which dialers read as a pause.
          String codeSite = SibecoApp.getAppComponent().getSibecoPrefs().getSiteCode();
          String phone = SibecoApp.getPhoneNumber(codeSite);
          // ACTION_DIAL only opens the dialer with the number filled in; it places no call.
          startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(String.format(phone, Character.valueOf(',')))));
        } catch (ActivityNotFoundException e) {
          //Не удалось открыть приложение для звонков
          stringErrorPlugin.showError(getString(R.string.msgErrorCall));
        }
        // The event is consumed whether or not the dialer opened.
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void initPlugins(CompositionPlugin plugin) {
    super.initPlugins(plugin);
    // The adapter is built here rather than in onViewCreated, so it must exist before the view is
    // created. Its callback asks the presenter for the next page when the list reaches its end.
    newsAdapter = new FeedbackSubjectsAdapter(getActivity(), () -> newsListPresenter.onScrollToEnd());

    plugin.attach(newsPaginationPlugin = new PaginationPlugin<>(newsAdapter));
    plugin.attach(stringErrorPlugin = new ToastErrorPlugin(this));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_feedback_subjects, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ButterKnife.bind(this, view);

    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

    DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), layoutManager.getOrientation());
    recyclerView.addItemDecoration(itemDecoration);

    recyclerView.setHasFixedSize(true);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(newsAdapter);
    swipeRefreshLayout.setOnRefreshListener(() -> newsListPresenter.onRefresh());

    // The feedback id is passed to the detail activity as a string.
    newsAdapter.setOnFeedbackClickListener(feedback -> {
      FeedbackActivity.startActivity(getContext(), String.valueOf(feedback.getId()));
    });
  }

  @Override
  public void setData(List<Feedback> data) {
    newsPaginationPlugin.setData(data);
  }

  @Override
  public void addData(List<Feedback> data) {
    newsPaginationPlugin.addData(data);
  }

  @Override
  public void startPagination() {
    newsPaginationPlugin.startPagination();
  }

  @Override
  public void endPagination() {
    newsPaginationPlugin.endPagination();
  }

  @Override
  public void showError(Throwable error) {
    Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_LONG).show();
  }

  @Override
  public void toggleEmptyView(boolean hasData) {
    // A hasData of true hides the empty message, and false shows it.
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
