/*
 * Loads the user's bank cards for a client type, picks a default card and stores it in the basket
 * repository, and lets the user open a card chooser or add a card. The presenter waits until the
 * interactor's stream has produced two results in total, sorting each one into GPB cards,
 * other-bank cards or a count of empty lists, and only then builds the final list. The chosen list
 * and the selected card stay in fields that the chooser dialog and getDefaultCardInfoByBankName
 * read later. setClientType should come before loadData, because the client type is passed to the
 * interactor.
 */
package ru.caltero.general.presentation.presenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.inject.Inject;

import moxy.MvpPresenter;

import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.app.SibecoPrefs;
import ru.caltero.general.presentation.interactor.CardListInteractor;
import ru.caltero.general.presentation.model.data.CardInfo;
import ru.caltero.general.presentation.model.data.ClientType;
import ru.caltero.general.presentation.repository.BasketRepository;
import ru.caltero.general.presentation.view.ChooseCardView;
import ru.caltero.general.util.Utils;

public class ChooseCardPresenter extends MvpPresenter<ChooseCardView> {

    @Inject
    BasketRepository basketRepository;
    @Inject
    SibecoPrefs sibecoPrefs;

    CardListInteractor cardListInteractor = new CardListInteractor();
    /**
     * Counts emitted lists that were empty; together with the non-null bank lists it tells
     * loadData when two results have arrived.
     */
    private int numberOfEmptyCardLists;
    List<CardInfo> sberCards = null;
    List<CardInfo> gpbCards = null;
    private ClientType clientType;
    private CardInfo selectedCardInfo;
    private List<CardInfo> cardInfoList;


    public ChooseCardPresenter() {
        SibecoApp.getAppComponent().inject(this);
    }

    public void setClientType(ClientType clientType) {
        this.clientType = clientType;
    }

    public void loadData(boolean needUpdate, boolean concatenatedList) {
        getViewState().showLoadingCardsProgress();

        // Reset so that results from an earlier load don't count towards this load's two-result
        // threshold.
        sberCards = null;
        gpbCards = null;
        numberOfEmptyCardLists = 0;

        cardListInteractor.loadCards(needUpdate, clientType)
                .compose(Utils.applySchedulers())
                .subscribe(cardInfoLists -> {

                    if (cardInfoLists.isEmpty()) {
                        numberOfEmptyCardLists++;
                    } else {
                        // A non-empty list is classed by its first card's bank name: "GPB" goes to
                        // gpbCards, any other name to sberCards.
                        if ("GPB".equals(cardInfoLists.get(0).getBankName())) {
                            gpbCards = cardInfoLists;
                        } else {
                            sberCards = cardInfoLists;
                        }
                    }

                    // Waits for the second result: after one GPB list the sum is 1 and nothing is
                    // shown; after a following empty list it reaches 2 and processing continues.
                    if (((sberCards == null) ? 0 : 1) +
                            ((gpbCards == null) ? 0 : 1) +
                            numberOfEmptyCardLists < 2) {
                        return;
                    } else {
                        getViewState().hideLoadingCardsProgress();
                    }

                    List<CardInfo> cardInfoList;

                    // With concatenatedList, other-bank cards come first and GPB cards follow;
                    // without it only GPB cards are used, or an empty list if none arrived.
                    if (sberCards != null && gpbCards != null && concatenatedList) {
                        cardInfoList = Stream.concat(sberCards.stream(), gpbCards.stream() )
                                .collect(Collectors.toList());
                    } else if (sberCards != null && concatenatedList) {
                        cardInfoList = sberCards;
                    } else {
                        cardInfoList = (gpbCards != null) ? gpbCards : new ArrayList<>();
                    }

                    // With no cards the repository's default card is cleared and the view is told
                    // the list is empty; the cardInfoList field keeps its previous value.
                    if (cardInfoList.isEmpty()) {
                        basketRepository.setDefaultCard(null);
                        getViewState().cardListEmpty();
                        return;
                    }

                    // Falls back to the first card when none is flagged default; if several are
                    // flagged, the first one wins.
                    CardInfo defaultCardInfo = cardInfoList.get(0); // set first

                    for (CardInfo cardInfo : cardInfoList) {
                        if (cardInfo.isDefault()) {
                            defaultCardInfo = cardInfo;
                            break;
                        }
                    }

                    this.cardInfoList = cardInfoList;

                    setSelectedDefaultCard(defaultCardInfo);

                }, throwable -> {
                    getViewState().hideLoadingCardsProgress();
                    getViewState().showLoadingCardsError(throwable);
                });

    }

    /**
     * Returns null, leaving the repository untouched, when no list has loaded or the current card
     * is the EMPTY marker; otherwise stores and returns the first default card of that bank, or
     * stores EMPTY and returns the current card unchanged.
     */
    public CardInfo getDefaultCardInfoByBankName(String bankName, CardInfo currentDefaultCard) {
        if (cardInfoList == null || (currentDefaultCard == CardInfo.EMPTY)) {
            return null;
        }
        for (CardInfo cardInfo : cardInfoList) {
            if (Objects.equals(cardInfo.getBankName(), bankName) && cardInfo.isDefault()) {
                basketRepository.setDefaultCard(cardInfo);
                return cardInfo;
            }
        }
        basketRepository.setDefaultCard(CardInfo.EMPTY);
        return currentDefaultCard;
    }

    public void userClickAddCardButton() {
        // In demo mode adding a card is replaced by a warning.
        if (sibecoPrefs.isDemo()) {
            getViewState().showDemoWarning();
            return;
        }

        getViewState().addNewCard();
    }

    public void setDefaultCard(CardInfo cardInfo) {
        basketRepository.setDefaultCard(cardInfo);
    }

    public void setSelectedDefaultCard(CardInfo cardInfo) {
        // Both null and EMPTY clear the selection passed to the chooser dialog, but the given
        // value is still stored in the repository and shown.
        if (cardInfo == null || cardInfo.equals(CardInfo.EMPTY)) {
            selectedCardInfo = null;
        } else {
            selectedCardInfo = cardInfo;
        }
        basketRepository.setDefaultCard(cardInfo);
        getViewState().showDefaultCard(cardInfo, cardInfo.getBankName());
    }

    public void userClickToChooseCard() {
        if (sibecoPrefs.isDemo()) {
            getViewState().showDemoWarning();
            return;
        }

        // Any open chooser is dismissed first, then a new one is shown with the current selection
        // and list.
        getViewState().dismissChooseCardDialog();
        getViewState().showChooseCardDialog(selectedCardInfo, cardInfoList);
    }

    public void userClickDismissDialog() {
        getViewState().dismissChooseCardDialog();
    }
}
