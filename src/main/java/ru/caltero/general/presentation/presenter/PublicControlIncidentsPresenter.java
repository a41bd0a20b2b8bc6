package ru.caltero.general.presentation.presenter;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import moxy.InjectViewState;
import moxy.MvpPresenter;

import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.data.Incident;
import ru.caltero.general.presentation.model.network.MockFeedbackApi;
import ru.caltero.general.presentation.repository.PublicControlRepository;
import ru.caltero.general.presentation.view.PublicControlIncidentsView;
import ru.caltero.general.util.Utils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Paged list of public-control incidents. Pages are requested here, but the items reach the view
 * through the repository's incident notifier, so reloads started elsewhere update the list too.
 */
@InjectViewState
public class PublicControlIncidentsPresenter extends MvpPresenter<PublicControlIncidentsView> {

    @Inject
    PublicControlRepository repository;
    @Inject
    MockFeedbackApi api;

    private Subscription subscription;
    private final Subscription notifierSubscription;

    private boolean hasData = false;
    /**
     * Paging cursor: the last message time of the last incident received. null means start from
     * the newest.
     */
    private Date lastIncidentDate = null;

    public PublicControlIncidentsPresenter() {
        SibecoApp.getAppComponent().inject(this);
        // Subscribed before the first load, so the first page cannot be published before anyone
        // listens.
        notifierSubscription = repository.incidentNotifier()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> updateView(data.isRefresh(), data.getData()));
        onRefresh();
    }

    public void onRefresh() {
        getViewState().startLoadingData();
        loadIncidents(true);
    }

    public void onScrollToEnd() {
        loadIncidents(false);
    }

    private void loadIncidents(boolean refresh) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        if (refresh) {
            lastIncidentDate = null;
        }

        // Results arrive through the incident notifier, so only errors are handled here
        subscription = repository.loadIncidents(lastIncidentDate)
                .compose(Utils.applySchedulers())
                .subscribe(incidents -> {
                }, error -> {
                    getViewState().finishLoadingData();
                    getViewState().endPagination();
                    getViewState().showError(error);
                });
    }

    private void updateView(boolean refresh, List<Incident> incidents) {
        getViewState().finishLoadingData();

        if (incidents == null || incidents.isEmpty()) {
            if (refresh) {
                hasData = false;
                getViewState().setData(Collections.emptyList());
            }
            getViewState().endPagination();
        } else {
            hasData = true;
            lastIncidentDate = incidents.get(incidents.size() - 1).getLastMessageTime();
            if (refresh) {
                getViewState().setData(incidents);
            } else {
                getViewState().addData(incidents);
            }

            // A full page means more may follow.
            if (incidents.size() % PublicControlRepository.INCIDENTS_PAGE_SIZE == 0)
                getViewState().startPagination();
            else
                getViewState().endPagination();
        }

        getViewState().toggleEmptyView(hasData);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        notifierSubscription.unsubscribe();
    }
}
