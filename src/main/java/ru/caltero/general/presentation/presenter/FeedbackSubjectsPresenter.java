/*
 * Lists feedback subjects and pages through them by last-message time. Refresh and scroll-to-end
 * start loads, but their results arrive through the repository's feedback notifier. The
 * constructor subscribes to that notifier and routes it into updateView, while the load
 * subscription itself only reports errors. lastSubjectDate is the paging cursor shared by both
 * paths.
 */
package ru.caltero.general.presentation.presenter;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import moxy.MvpPresenter;

import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.data.Feedback;
import ru.caltero.general.presentation.repository.FeedbackRepository;
import ru.caltero.general.presentation.view.FeedbackSubjectsView;
import ru.caltero.general.util.Utils;

import rx.Subscription;

public class FeedbackSubjectsPresenter extends MvpPresenter<FeedbackSubjectsView> {

    @Inject
    FeedbackRepository repository;
    private Subscription subscription;

    /**
     * Whether any subject has been shown; kept across appended pages and reset only by an empty
     * refresh.
     */
    private boolean hasData = false;
    /**
     * Cursor for the next page: the last-message time of the final item shown. Null requests the
     * first page.
     */
    private Date lastSubjectDate = null;

    private final Subscription subscribe;

    public FeedbackSubjectsPresenter() {
        SibecoApp.getAppComponent().inject(this);
        onRefresh();
        subscribe = repository.feedbackNotifier().compose(Utils.applySchedulers())
                .subscribe(data -> {
                    updateView(data.isRefresh(), data.getData());
                });
    }

    public void onRefresh() {
        getViewState().startLoadingData();
        loadSubjects(true);
    }

    public void onScrollToEnd() {
        loadSubjects(false);
    }

    /**
     * Cancels a load still running before starting the next, so only the latest request can report
     * an error.
     */
    private void loadSubjects(boolean refresh) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        if (refresh) {
            // A refresh drops the cursor so the first page is loaded again.
            lastSubjectDate = null;
        }

        // Results arrive through the feedback notifier, so only errors are handled here
        subscription = repository.loadSubjects(lastSubjectDate)
                .compose(Utils.applySchedulers())
                .subscribe(subjects -> {
                }, error -> {
                    getViewState().finishLoadingData();
                    getViewState().endPagination();
                    getViewState().showError(error);
                });
    }

    private void updateView(boolean refresh, List<Feedback> subjects) {
        getViewState().finishLoadingData();

        if (subjects == null || subjects.size() == 0) {
            if (refresh) {
                hasData = false;
                getViewState().setData(Collections.emptyList());
            }
            getViewState().endPagination();
        } else {
            hasData = true;
            // Moves the cursor to the final item's last-message time, ready for the next
            // scroll-to-end.
            lastSubjectDate = subjects.get(subjects.size() - 1).getLastMessageTime();
            if (refresh) {
                getViewState().setData(subjects);
            } else {
                getViewState().addData(subjects);
            }

            // A page whose size is a multiple of FEEDBACK_PAGE_SIZE may be followed by more, so
            // paging stays on; any other size ends it. If the page size were 20, a page of 20
            // would keep paging and a page of 13 would end it.
            if (!subjects.isEmpty() && subjects.size() % FeedbackRepository.FEEDBACK_PAGE_SIZE == 0)
                getViewState().startPagination();
            else
                getViewState().endPagination();
        }

        // hasData decides the empty view, not the latest page, so an empty next page leaves
        // existing items shown.
        getViewState().toggleEmptyView(hasData);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscribe.unsubscribe();
    }
}
