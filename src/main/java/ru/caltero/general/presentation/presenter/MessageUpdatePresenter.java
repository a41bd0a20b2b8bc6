/*
 * Starts background refreshes and shows a server notice for the incidents screen.
 * updatePublicControl and updateFeedback subscribe on the io scheduler and discard both their
 * results and their errors, so any effect comes from the repositories themselves.
 * showMessageIfNeed asks VersionService for the ScreenName.INCIDENTS notice and passes it to the
 * view only when its IsShow flag is set.
 */
package ru.caltero.general.presentation.presenter;

import android.util.Log;

import javax.inject.Inject;

import moxy.MvpPresenter;

import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.network.data.AbonentNotificationResponseData;
import ru.caltero.general.presentation.model.network.data.ScreenName;
import ru.caltero.general.presentation.repository.FeedbackRepository;
import ru.caltero.general.presentation.repository.PublicControlRepository;
import ru.caltero.general.presentation.service.VersionService;
import ru.caltero.general.presentation.view.MessageUpdateView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageUpdatePresenter extends MvpPresenter<MessageUpdateView> {
    @Inject
    PublicControlRepository publicControlRepository;
    @Inject
    FeedbackRepository feedbackRepository;
    @Inject
    VersionService mVersionService;

    public MessageUpdatePresenter() {
        SibecoApp.getAppComponent().inject(this);
    }

    public void updatePublicControl(){
        // The view is never told the outcome; callers get no sign of whether the load worked.
        publicControlRepository.loadIncidents(null).subscribeOn(Schedulers.io()).subscribe(incidents -> {}, error -> {});
    }

    public void updateFeedback(){
        feedbackRepository.loadSubjects(null).subscribeOn(Schedulers.io()).subscribe(subjects -> {}, error -> {});
    }

    public void showMessageIfNeed(){
        mVersionService.showMessage(ScreenName.INCIDENTS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            // Errors are only logged. String.valueOf makes a null message log as
                            // the text "null" instead of throwing.
                            AbonentNotificationResponseData abonentNotificationResponse = response.getData();
                            if (abonentNotificationResponse.IsShow){
                                getViewState().showMessage(abonentNotificationResponse);
                            }
                        },
                        e -> Log.d("ShowMessageError", String.valueOf(e.getMessage()))
                );
    }
}
