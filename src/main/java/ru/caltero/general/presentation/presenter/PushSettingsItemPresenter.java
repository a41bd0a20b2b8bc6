/*
 * Presenter for one push settings item: the constructor injects a PushSettingsInteractor,
 * subscribes to its subscription list for the given ClientType, and passes the list with the
 * interactor's begin and end dates to the view. Time editing takes two steps. userClickShowOnTime
 * records which bound the dialog edits, and userChangeTime later applies the picked time to that
 * bound. Dates and subscription statuses are held by the interactor, so this presenter relays
 * changes and echoes them to the view. userClickSave asks the interactor to persist everything.
 */
package ru.caltero.general.presentation.presenter;

import java.util.Date;

import javax.inject.Inject;

import moxy.InjectViewState;
import moxy.MvpPresenter;

import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.interactor.PushSettingsInteractor;
import ru.caltero.general.presentation.model.data.ClientType;
import ru.caltero.general.presentation.model.data.Subscribe;
import ru.caltero.general.presentation.view.PushSettingsItemView;
import ru.caltero.general.util.Utils;

import rx.Subscription;

@InjectViewState
public class PushSettingsItemPresenter extends MvpPresenter<PushSettingsItemView> {

    @Inject
    PushSettingsInteractor pushSettingsInteractor;

    private Subscription subscribe;
    /**
     * Selects the bound the time dialog edits: 0 is begin and 1 is end. It stays -1 until
     * userClickShowOnTime runs, and while it is -1 userChangeTime changes no date.
     */
    private int type = -1;

    public PushSettingsItemPresenter(ClientType clientType) {
        // Injection has to come first, because the next statement reads pushSettingsInteractor.
        SibecoApp.getPushSettingsComponent().inject(this);

        // Kept so onDestroy can unsubscribe. The begin and end dates are read when the list
        // arrives, not when subscribing.
        subscribe = pushSettingsInteractor
                .getSubscribes(clientType)
                .compose(Utils.applySchedulers())
                .subscribe(subscribeList -> {
                    getViewState().showSubscribes(
                            subscribeList,
                            pushSettingsInteractor.getBeginDate(),
                            pushSettingsInteractor.getEndDate()
                    );
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        if (subscribe != null) {
            subscribe.unsubscribe();
            subscribe = null;
        }
    }

    public void userClickShowOnTime(int type) {

        // Any open dialog is hidden before a new one is shown. A type other than 0 or 1 only hides
        // it.
        getViewState().hideOnTimeDialog();

        switch (type) {
            case 0:
                getViewState().showOnTimeDialog(pushSettingsInteractor.getBeginDate());
                break;
            case 1:
                getViewState().showOnTimeDialog(pushSettingsInteractor.getEndDate());
                break;
        }

        // Stored even when the value is not 0 or 1. In that case userChangeTime skips both
        // branches.
        this.type = type;
    }

    public void userChangeTime(Date newTime) {
        switch (type) {
            case 0:
                // Keeps begin no later than end. For example, with end at 18:00, picking 19:00 for
                // begin first moves end to 19:00 and then sets begin to 19:00.
                if (pushSettingsInteractor.getEndDate().before(newTime)) {
                    pushSettingsInteractor.setEndDate(newTime);
                }
                pushSettingsInteractor.setBeginDate(newTime);
                break;
            case 1:
                // The mirror case: an end earlier than begin pulls begin back to the same time.
                if (pushSettingsInteractor.getBeginDate().after(newTime)) {
                    pushSettingsInteractor.setBeginDate(newTime);
                }
                pushSettingsInteractor.setEndDate(newTime);
                break;
        }

        // Both dates are sent, because either branch above can change both of them.
        getViewState().changeBeginDate(pushSettingsInteractor.getBeginDate());
        getViewState().changeEndDate(pushSettingsInteractor.getEndDate());
        getViewState().hideOnTimeDialog();
    }

    public void updateSubscribe(Subscribe subscribe, boolean newStatus) {
        pushSettingsInteractor.updateSubscribe(subscribe, newStatus);

        getViewState().changeSubscribeStatus(subscribe, newStatus);
    }


    /**
     * Shows a blocking progress while saveData runs. The progress is hidden on both outcomes,
     * before the success message or the error is shown.
     */
    public void userClickSave() {

        getViewState().showTotalProgress();

        pushSettingsInteractor
                .saveData()
                .compose(Utils.applySchedulers())
                .subscribe(
                        response -> {
                            getViewState().hideTotalProgress();
                            getViewState().showSuccessMessage();
                        },
                        e -> {
                            getViewState().hideTotalProgress();
                            getViewState().showError(e);
                        }
                );
    }
}
