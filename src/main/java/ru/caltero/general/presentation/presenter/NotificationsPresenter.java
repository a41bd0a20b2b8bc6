/*
 * Loads notifications page by page from UserRepository, using the date of the last notification
 * received as a cursor, and pushes each page to the NotificationsView state. A refresh clears the
 * cursor and replaces the list, while scrolling to the end appends. Pagination stops on an empty
 * page or on a page whose size is not a multiple of UserRepository.NOTIFICATION_PAGE_SIZE.
 * onDestroy cancels any request still running.
 */
package ru.caltero.general.presentation.presenter;

import java.util.Collections;
import java.util.Date;

import javax.inject.Inject;

import moxy.MvpPresenter;

import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.repository.UserRepository;
import ru.caltero.general.presentation.view.NotificationsView;
import ru.caltero.general.util.Utils;

import rx.Subscription;

public class NotificationsPresenter extends MvpPresenter<NotificationsView> {
    private Subscription subscription;
    private boolean hasData = false;
    private Date lastNotificationDate;

    public NotificationsPresenter() {
        super();
        // Injection runs before onRefresh because loading dereferences userRepository.
        SibecoApp.getAppComponent().inject(this);
        onRefresh();
    }

    @Inject
    UserRepository userRepository;

    public void onRefresh() {
        getViewState().startLoadingData();
        this.lastNotificationDate = null;
        loadNotifications(true);
    }

    public void onScrollToEnd() {
        loadNotifications(false);
    }

    protected void loadNotifications(boolean refresh) {
        // Cancelling the previous request keeps an older page from landing after a newer one.
        if (this.subscription != null && !this.subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
        }
        this.subscription = userRepository.loadNotifications(lastNotificationDate)
                .compose(Utils.applySchedulers())
                .subscribe(
                        notificationsResponses -> {
                            getViewState().finishLoadingData();
                            if (notificationsResponses == null || notificationsResponses.size() == 0) {
                                // Коллекция пуста, сигналим об особом состоянии контроллу
                                if (refresh) {
                                    // hasData is reset only on an empty refresh. An empty appended
                                    // page leaves it unchanged, so the empty view is not shown
                                    // over existing items.
                                    hasData = false;
                                    getViewState().setData(Collections.emptyList());
                                }
                                getViewState().endPagination();
                            } else {
                                hasData = true;
                                // The cursor moves to the last notification's date, so the next
                                // call fetches what follows it.
                                this.lastNotificationDate = notificationsResponses.get(notificationsResponses.size() - 1).getDate();
                                if (refresh) {
                                    getViewState().setData(notificationsResponses);
                                    // A full first page starts pagination and a partial one ends
                                    // it below. A page of exactly NOTIFICATION_PAGE_SIZE items
                                    // leaves remainder 0, while one item fewer leaves a non-zero
                                    // remainder.
                                    if (notificationsResponses.size() % UserRepository.NOTIFICATION_PAGE_SIZE == 0) {
                                        getViewState().startPagination();
                                    }
                                } else {
                                    getViewState().addData(notificationsResponses);
                                }
                                // This applies to appended pages too. A full appended page keeps
                                // pagination on, and a later empty page then ends it.
                                if (notificationsResponses.size() % UserRepository.NOTIFICATION_PAGE_SIZE != 0) {
                                    getViewState().endPagination();
                                }
                            }
                            getViewState().toggleEmptyView(hasData);
                        }
                        , throwable -> {
                            getViewState().finishLoadingData();
                            getViewState().endPagination();
                            getViewState().showError(throwable);
                        }
                );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.subscription != null && !this.subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
        }
    }
}
