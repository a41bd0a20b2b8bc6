/*
 * Presenter for the push settings list. Its constructor rebuilds the push settings component,
 * injects the interactor and starts loading at once. A load shows a loader and calls loadData with
 * the app's schedulers, then hides the loader and shows either the data or the error. onDestroy
 * cancels the load if it is still running.
 */
package ru.caltero.general.presentation.presenter;

import javax.inject.Inject;

import moxy.InjectViewState;
import moxy.MvpPresenter;

import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.interactor.PushSettingsInteractor;
import ru.caltero.general.presentation.view.PushSettingsView;
import ru.caltero.general.util.Utils;

import rx.Subscription;

@InjectViewState
public class PushSettingsPresenter extends MvpPresenter<PushSettingsView> {

    @Inject
    PushSettingsInteractor pushSettingsInteractor;

    private Subscription subscribe;

    public PushSettingsPresenter() {
        // Calls recreatePushSettingsComponent each time this presenter is built, whereas
        // PushSettingsItemPresenter calls getPushSettingsComponent.
        SibecoApp.recreatePushSettingsComponent().inject(this);

        loadSubscribers();
    }


    private void loadSubscribers() {
        // The loader is hidden on both the success and the error path before the result is shown.
        getViewState().showSubscribesLoader();

        subscribe = pushSettingsInteractor
                .loadData()
                .compose(Utils.applySchedulers())
                .subscribe(
                        data -> {
                            getViewState().hideSubscribesLoader();

                            getViewState().showSubscribes(data);
                        },
                        e -> {
                            getViewState().hideSubscribesLoader();
                            getViewState().showSubscribesError(e);
                        }
                )
        ;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Only a subscription that is still live is cancelled and cleared.
        if(subscribe != null && subscribe.isUnsubscribed() == false){
            subscribe.unsubscribe();
            subscribe = null;
        }
    }
}
