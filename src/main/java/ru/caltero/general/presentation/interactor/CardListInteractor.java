/*
 * Loads, caches and deletes payment cards from two bank back ends through an injected
 * PayRepository. A load method returns the cached cardInfoList as a single item when it is
 * non-empty and no refresh is asked. Otherwise it calls the repository, and each emitted bank list
 * passes through a setCardInfoList method that stamps its bank name and sets that bank's ready
 * flag. The flags and the cache are instance state shared by every load, so the combined list is
 * only rebuilt once both banks have reported. deleteCard picks the removal endpoint from the bank
 * name stamped during loading.
 */
package ru.caltero.general.presentation.interactor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.inject.Inject;

import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.data.CardInfo;
import ru.caltero.general.presentation.model.data.ClientType;
import ru.caltero.general.presentation.model.network.data.Response;
import ru.caltero.general.presentation.repository.PayRepository;

import rx.Observable;

public class CardListInteractor {

    @Inject
    PayRepository payRepository;

    /**
     * Cached result returned by the load methods when non-empty; setCardInfos replaces it and
     * deleteCard removes from it.
     */
    private List<CardInfo> cardInfoList = new ArrayList<>();
    private List<CardInfo> sberCardInfoList = new ArrayList<>();
    private List<CardInfo> gpbCardInfoList = new ArrayList<>();
    private boolean isSberReady = false;
    private boolean isGPBReady = false;

    /**
     * Asks the app-wide component to inject payRepository, so that component must already exist
     * when this class is constructed.
     */
    public CardListInteractor() {
        SibecoApp.getAppComponent().inject(this);
    }


    public Observable<List<CardInfo>> loadCards(boolean refresh, ClientType clientType) {
        return getListObservable(refresh, clientType);
    }
    public Observable<List<CardInfo>> loadCardsGPB(boolean refresh, ClientType clientType) {
        return getListObservableGPB(refresh, clientType);
    }
    public Observable<List<CardInfo>> loadCardsSBER(boolean refresh, ClientType clientType) {
        return getListObservableSBER(refresh, clientType);
    }


    public Observable<Response<Response.Status>> setDefaultCardInfo(CardInfo cardInfo, ClientType clientType) {
        return payRepository.setDefaultCard(cardInfo, clientType);
    }

    private Observable<List<CardInfo>> getListObservable(boolean refresh, ClientType clientType) {
        if (cardInfoList.isEmpty() || refresh) {
            // A refresh swaps the cache for an empty list before the requests start, so until new
            // lists arrive any load without refresh also finds it empty and goes to the
            // repository.
            if (refresh) {
                cardInfoList = Collections.emptyList();
            }
            // merge subscribes to both repository calls at once and passes on each bank's list as
            // it arrives, not the combined cache, so a subscriber gets one emission per list each
            // repository sends.
            return Observable.merge(
                    payRepository.getCardsSBER(clientType).doOnNext(this::setCardInfoListSBER),
                    payRepository.getCards(clientType).doOnNext(this::setCardInfoListGPB));
        }
        return Observable.just(cardInfoList);
    }
    private Observable<List<CardInfo>> getListObservableGPB(boolean refresh, ClientType clientType) {
        if (cardInfoList.isEmpty() || refresh) {
            return payRepository.getCards(clientType).doOnNext(this::setCardInfoListGPB);
        }
        return Observable.just(cardInfoList);
    }
    private Observable<List<CardInfo>> getListObservableSBER(boolean refresh, ClientType clientType) {
        if (cardInfoList.isEmpty() || refresh) {
            return payRepository.getCardsSBER(clientType).doOnNext(this::setCardInfoListSBER);
        }
        return Observable.just(cardInfoList);
    }

    //region
    public void setCardInfoListGPB(List<CardInfo> list) {
        for (CardInfo card: list) {
            card.setBankName("GPB");
        }
        isGPBReady = true;
        setCardInfos();
    }

    public void setCardInfoListSBER(List<CardInfo> list) {
        for (CardInfo card : list) {
            card.setBankName("SBER");
        }
        isSberReady = true;
        setCardInfos();
    }

    /**
     * Runs after every bank update but only replaces cardInfoList when both ready flags are true;
     * nothing here sets them back to false, so once both banks have reported, every later update
     * rebuilds the list.
     */
    private void setCardInfos() {
        if (isGPBReady && isSberReady)
            cardInfoList = Stream.concat(sberCardInfoList.stream(), gpbCardInfoList.stream()).collect(Collectors.toList());
        }
    //endregion



    public Observable<Response<Response.Status>> deleteCard(CardInfo card) {
        // Any card whose bank name is not exactly "GPB", a null name included, goes to the SBER
        // removal call.
        if ("GPB".equals(card.getBankName())) {
            // The cached card is dropped only after the repository emits a result, so a removal
            // that errors leaves the cache as it was.
            return payRepository.removeCard(card.getCardId())
                    .doOnNext(result -> cardInfoList.remove(card));
        }
        else{
            return payRepository.removeCardSber(card.getCardId())
                    .doOnNext(result -> cardInfoList.remove(card));
        }
    }

}
