/*
 * Loads and manages payment cards through the pay API, with a parallel set of methods for the SBER
 * endpoints. Card lists are written to `CardInfoStorage`, and that table is read back through
 * `OfflineObservable` when offline. Every request sends the stored login id, and most also send
 * the site code and the client type value.
 */
package ru.caltero.general.presentation.repository;

import java.util.List;

import ru.caltero.general.app.SibecoPrefs;
import ru.caltero.general.presentation.model.data.CardInfo;
import ru.caltero.general.presentation.model.data.ClientType;
import ru.caltero.general.presentation.model.network.ApiProvider;
import ru.caltero.general.presentation.model.network.data.CardsResponse;
import ru.caltero.general.presentation.model.network.data.NewCardResponse;
import ru.caltero.general.presentation.model.network.data.Response;
import ru.caltero.general.presentation.offline.OfflineObservable;
import ru.caltero.general.presentation.storage.CardInfoStorage;

import rx.Observable;

public class PayRepository extends OfflineRepository {

    private SibecoPrefs prefs;
    private ApiProvider apiProvider;
    private CardInfoStorage cardInfoStorage;

    public PayRepository(SibecoPrefs prefs, ApiProvider apiProvider, CardInfoStorage cardInfoStorage) {
        this.prefs = prefs;
        this.apiProvider = apiProvider;
        this.cardInfoStorage = cardInfoStorage;
    }

    /**
     * `type.type` is the client type code sent to the API. A successful load replaces the stored
     * card table.
     */
    public Observable<List<CardInfo>> getCards(ClientType type) {
        Observable<List<CardInfo>> apiObservable = apiProvider.getPayApi()
                .getCardsResponse(prefs.getLoginId(), prefs.getSiteCode(), type.type)
                .flatMapIterable(CardsResponse::getData)
                .toList()
                .doOnNext(cardInfoStorage::recreateTable);

        return OfflineObservable.create(apiObservable, cardInfoStorage.getAll())
                .compose(OfflineObservable.transform(this::notifyOffline));
    }

    /**
     * Writes to the same storage table as `getCards`, so the stored list and the offline fallback
     * of either method hold whichever list was loaded most recently.
     */
    public Observable<List<CardInfo>> getCardsSBER(ClientType type) {
        Observable<List<CardInfo>> apiObservable = apiProvider.getPayApi()
                .getCardsResponseSBER(prefs.getLoginId(), prefs.getSiteCode(), type.type)
                .flatMapIterable(CardsResponse::getData)
                .toList()
                .doOnNext(cardInfoStorage::recreateTable);

        return OfflineObservable.create(apiObservable, cardInfoStorage.getAll())
                .compose(OfflineObservable.transform(this::notifyOffline));
    }

    /**
     * Only the server is told to delete the card; the stored table is left as is until the next
     * list load.
     */
    public Observable<Response<Response.Status>> removeCard(String cardId) {
        return apiProvider.getPayApi().deleteCard(prefs.getLoginId(), cardId);
    }

    public Observable<Response<Response.Status>> removeCardSber(String cardId) {
        return apiProvider.getPayApi().deleteCardSBER(prefs.getLoginId(), cardId);
    }

    /**
     * Returns the server response for starting card creation as is; nothing is stored locally.
     */
    public Observable<NewCardResponse> createNewCard(ClientType type) {
        return apiProvider.getPayApi().createNewCard(prefs.getLoginId(), prefs.getSiteCode(), type.type);
    }

    public Observable<NewCardResponse> createNewCardSBER(ClientType type) {
        return apiProvider.getPayApi().createNewCardSBER(prefs.getLoginId(), prefs.getSiteCode(), type.type);
    }

    /**
     * After each response the card is saved locally with `saveModel`, whatever the status the
     * response carries.
     */
    public Observable<Response<Response.Status>> setDefaultCard(CardInfo cardInfo, ClientType type) {
        return apiProvider.getPayApi().setCardDefault(prefs.getLoginId(), cardInfo.getCardId(), prefs.getSiteCode(), type.type)
                .doOnNext(response -> cardInfoStorage.saveModel(cardInfo));
    }
}
