/*
 * Fetches a bank page URL for adding a card and passes it to the view, with progress and error
 * states around each request. The constructor starts a request for a physical client at once, and
 * createNewCard replaces it with one chosen by bank type and client type. Only the latest request
 * is held in subscription, which is cancelled before each new one and on destroy.
 */
package ru.caltero.general.presentation.presenter;

import java.util.Objects;

import javax.inject.Inject;

import moxy.MvpPresenter;

import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.data.ClientType;
import ru.caltero.general.presentation.repository.PayRepository;
import ru.caltero.general.presentation.view.AddCardView;
import ru.caltero.general.util.Utils;

import rx.Subscription;

public class AddCardPresenter extends MvpPresenter<AddCardView> {
    @Inject
    PayRepository payRepository;

    /**
     * Latest card request; null until the constructor subscribes.
     */
    private Subscription subscription;

    public AddCardPresenter() {
        // payRepository is null until this runs, so injection must come before the request.
        SibecoApp.getAppComponent().inject(this);

        getViewState().showLoadingUrlProgress();
        subscription = payRepository.createNewCard(ClientType.PHYSICAL)
                .compose(Utils.applySchedulers())
                .subscribe(data -> {
                    getViewState().hideLoadingUrlProgress();
                    getViewState().showUrl(data.getBankUrl());
                }, error -> {
                    getViewState().hideLoadingUrlProgress();
                    getViewState().showLoadingUrlError(error);
                });
    }

    public void createNewCard(ClientType accountType, String bankType) {
        // Cancelling first keeps a late reply to the earlier request from showing its URL after
        // the new one.
        unsibscribe();
        getViewState().showLoadingUrlProgress();
        // Objects.equals keeps a null bankType from throwing. "GPB" and "SBER" pick different
        // repository calls, whose results are handled alike.
        if (Objects.equals(bankType, "GPB")) {
            subscription = payRepository.createNewCard(accountType)
                    .compose(Utils.applySchedulers())
                    .subscribe(data -> {
                        getViewState().hideLoadingUrlProgress();
                        getViewState().showUrl(data.getBankUrl());
                    }, error -> {
                        getViewState().hideLoadingUrlProgress();
                        getViewState().showLoadingUrlError(error);
                    });
        } else if (Objects.equals(bankType, "SBER")) {
            subscription = payRepository.createNewCardSBER(accountType)
                    .compose(Utils.applySchedulers())
                    .subscribe(data -> {
                        getViewState().hideLoadingUrlProgress();
                        getViewState().showUrl(data.getBankUrl());
                    }, error -> {
                        getViewState().hideLoadingUrlProgress();
                        getViewState().showLoadingUrlError(error);
                    });
        }
    }

    private void unsibscribe() {
        // Skips a subscription that is null or already finished.
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any open request, so no callback reaches the view after the presenter is
        // destroyed.
        unsibscribe();
    }
}
