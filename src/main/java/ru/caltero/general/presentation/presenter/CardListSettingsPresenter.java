/*
 * Manages the saved payment cards screen. It loads cards for the client type, merges two bank
 * lists into one display list, and lets the user choose a default card or delete cards. Changes
 * are shown first and sent afterwards. On failure the default choice is rolled back or a deleted
 * card is restored, and a successful deletion reloads the list.
 */
package ru.caltero.general.presentation.presenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import moxy.MvpPresenter;

import ru.caltero.general.presentation.interactor.CardListInteractor;
import ru.caltero.general.presentation.model.data.CardInfo;
import ru.caltero.general.presentation.model.data.ClientType;
import ru.caltero.general.presentation.view.CardListSettingsView;
import ru.caltero.general.util.Utils;

public class CardListSettingsPresenter extends MvpPresenter<CardListSettingsView> {
    CardListInteractor cardListInteractor = new CardListInteractor();
    CardInfo defaultSberCardInfo;
    CardInfo defaultGPBCardInfo;
    /**
     * The default before the latest setCardItemDefault call.
     */
    CardInfo prevDefaultCardInfo;

    ClientType clientType;

    /**
     * Counts emitted lists that were empty; together with the non-null lists it tells when both
     * results are in.
     */
    private int numberOfEmptyCardLists;
    private List<CardInfo> sberCards = null;
    private List<CardInfo> gpbCards = null;

    public CardListSettingsPresenter(ClientType clientType) {
        this.clientType = clientType;
        loadData(true);
    }

    /**
     * Resets the per-load state so a reload counts afresh. Each emitted list is filed by its first
     * card's bank name: "SBER" goes to sberCards, anything else to gpbCards, and an empty list
     * only raises the counter. Once two results are counted the lists are joined. E.g. an empty
     * result followed by a Sber list gives 0+1+1 = 2 and shows the Sber cards alone; an empty
     * merge shows the empty view.
     */
    public void loadData(boolean savePaymentMethodsEnabled) {
        getViewState().showLoadingCardProgress();

        sberCards = null;
        gpbCards = null;
        numberOfEmptyCardLists = 0;

        cardListInteractor.loadCards(savePaymentMethodsEnabled, this.clientType)
                .compose(Utils.applySchedulers())
                .subscribe(cards -> {
                    if (cards.isEmpty()) {
                        numberOfEmptyCardLists++;
                    } else if (Objects.equals(cards.get(0).getBankName(), "SBER")) {
                        sberCards = cards;
                    } else {
                        gpbCards = cards;
                    }

                    // both card lists (Sber and GPB) have been received
                    if ((sberCards != null ? 1 : 0) + (gpbCards != null ? 1 : 0) + numberOfEmptyCardLists >= 2) {
                        getViewState().hideRootProgress();
                        List<CardInfo> allCards = null;
                        if (sberCards != null && gpbCards != null) {
                            allCards = Stream.concat(sberCards.stream(), gpbCards.stream()).collect(Collectors.toList());
                        } else if (sberCards != null) {
                            allCards = sberCards;
                        } else if (gpbCards != null) {
                            allCards = gpbCards;
                        } else {
                            allCards = new ArrayList<>();
                        }
                        boolean isEmptyList = allCards.isEmpty();
                        getViewState().showCards(allCards);

                        if (isEmptyList) {
                            getViewState().showEmptyView();
                        } else {
                            getViewState().showList();
                        }
                    }
                }, throwable -> {
                    // Any error ends loading and reports it, whatever was received before.
                    getViewState().hideRootProgress();
                    getViewState().showCardsLoadError(throwable);
                });
    }

    /**
     * Only GPB cards can become default; others return without touching the view. The old default
     * is unmarked and the new one marked at once, with the old one kept in prevCardInfo for
     * rollback.
     */
    public void setCardItemDefault(CardInfo cardInfo, boolean showErrorView) {
        if (!Objects.equals(cardInfo.getBankName(), "GPB")) return;

        if (defaultGPBCardInfo != null) {
            defaultGPBCardInfo.setDefault(false);

        }
        cardInfo.setDefault(true);
        prevDefaultCardInfo = defaultGPBCardInfo;
        CardInfo prevCardInfo = prevDefaultCardInfo;
        defaultGPBCardInfo = cardInfo;

        // When showErrorView is false no request is sent and the change is only local.
        if (showErrorView)
            cardListInteractor.setDefaultCardInfo(cardInfo, this.clientType)
                    .compose(Utils.applySchedulers())
                    .subscribe(response -> {
                    }, throwable -> {
                        // On failure of the latest request the previous default is restored when
                        // there was one, and the list is redrawn.
                        if (defaultGPBCardInfo == cardInfo) {

                            // The failed card is unmarked even when there was no previous default,
                            // which leaves no card marked.
                            defaultGPBCardInfo.setDefault(false);
                            if (prevCardInfo != null) {
                                prevCardInfo.setDefault(true);
                                defaultGPBCardInfo = prevCardInfo;
                            }
                            getViewState().invalidateList();
                            getViewState().showDefaultCardError(throwable);
                        }
                    });

        // These run at once, before the request answers.
        getViewState().dismissDialog();
        getViewState().invalidateList();
    }

    /**
     * The card leaves the view before the delete request; success reloads all cards, and failure
     * shows the error and puts the card back at position.
     */
    public void removeCard(CardInfo cardInfo, int position) {
        getViewState().dismissDialog();
        getViewState().cardSuccessRemoved(cardInfo);

        cardListInteractor.deleteCard(cardInfo)
                .compose(Utils.applySchedulers())
                .subscribe(response -> loadData(true), throwable -> {
                    getViewState().showCardRemoveError(throwable);
                    getViewState().restoreCardInfo(cardInfo, position);
                });
    }

    public void dismissDialog() {
        getViewState().dismissDialog();
    }

    public void userClickOnCardInfo(CardInfo cardInfo) {
        getViewState().showCardInfoDialog(cardInfo);
    }
}
