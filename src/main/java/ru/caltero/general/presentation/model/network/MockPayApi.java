/*
 * Stands in for the PayApi payment interface using prepared card data. The constructor fills a
 * ten-card list, a success delete result and a new-card response with a bank URL, and the card
 * methods return these through the inherited execute. Basket, payment-check and default-card calls
 * pass null to execute, and the product-code overloads of getDetailedProduct pass an empty built
 * response. The SBER variants return null directly. Setters replace the prepared objects, and
 * addCards and getSuccessNewCardRequest build values to replace them with.
 */
package ru.caltero.general.presentation.model.network;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.http.Body;
import retrofit2.http.Path;

import ru.caltero.general.presentation.model.data.CardInfo;
import ru.caltero.general.presentation.model.data.IsSberAllowedForFnumResponse;
import ru.caltero.general.presentation.model.network.api.PayApi;
import ru.caltero.general.presentation.model.network.data.BasketItem;
import ru.caltero.general.presentation.model.network.data.BasketResponse;
import ru.caltero.general.presentation.model.network.data.CardsResponse;
import ru.caltero.general.presentation.model.network.data.DetailedProductResponse;
import ru.caltero.general.presentation.model.network.data.NewCardResponse;
import ru.caltero.general.presentation.model.network.data.Response;

import rx.Observable;

public class MockPayApi extends MockApi implements PayApi {
    /**
     * Read by getCardsResponse and replaced by setCardsResponse.
     */
    private CardsResponse cardsResponse;
    private Response<Response.Status> deleteCardResponse;
    private NewCardResponse newCardResponse;

    public MockPayApi() {
        // cardsResponse has to exist before addCards runs, because addCards writes status and data
        // into the object it is given.
        cardsResponse = new CardsResponse();
        addCards(cardsResponse, 10);
        deleteCardResponse = Response.successResponse();
        newCardResponse = new NewCardResponse();
        Response.successResponse(newCardResponse);
        // createNewCard returns this object carrying this fixed URL until setNewCardResponse
        // replaces it.
        newCardResponse.setBankUrl("www.google.com");
    }

    @Override
    public Observable<BasketResponse> getBasket(@Path("SiteFlag") String site, @Path("CardId") String cardId, @Path("AbType") int abType, @Path("LoginId") long loginId, @Body List<BasketItem> basketItems) {
        // Passes null to execute, whatever the card, site, type, login and basket arguments are.
        return execute(null);
    }

    @Override
    public Observable<BasketResponse> recurrentPay(@Path("SiteFlag") String site, @Path("CardId") String cardId, @Body List<BasketItem> basketItems) {
        return execute(null);
    }

    @Override
    public Observable<Response<Response.Status>> checkPay(@Path("PayId") String payId) {
        return execute(null);
    }

    @Override
    public Observable<BasketResponse> getBasket(@Path("LoginId") long loginId, @Path("SiteFlag") String site, @Path("AbType") int abType, @Body List<BasketItem> basketItems) {
        return execute(null);
    }

    @Override
    public Observable<DetailedProductResponse> getDetailedProduct(@Path("BSPID") String site, @Path("Fnum") String fNum, @Path("prodcode") String prodCode, @Path("from") String from, @Path("to") String to) {
        // Passes an empty builder result, so callers receive a response with no fields set by this
        // class.
        return execute(DetailedProductResponse.builder().build());
    }

    @Override
    public Observable<DetailedProductResponse> getDetailedProductWithProdId(@Path("BSPID") String site, @Path("Fnum") String fNum, @Path("prodcode") String prodCode, @Path("from") String from, @Path("to") String to, @Path("prodid") String prodid) {
        return execute(DetailedProductResponse.builder().build());
    }

    @Override
    public Observable<DetailedProductResponse> getDetailedProduct(@Path("BSPID") String site, @Path("abonentId") String accountNum, @Path("from") String from, @Path("to") String to) {
        // Unlike the product-code overloads, this account-number variant passes null to execute.
        return execute(null);
    }

    @Override
    public Observable<CardsResponse> getCardsResponse(@Path("LongId") long loginId, @Path("SiteFlag") String site, @Path("AbType") int abType) {
        return execute(cardsResponse);
    }

    @Override
    public Observable<Response<Response.Status>> deleteCard(@Path("LoginId") long loginId, @Path("CardId") String cardId) {
        // Every card id gets the same stored result, and nothing is removed from cardsResponse, so
        // a later getCardsResponse still lists the card.
        return execute(deleteCardResponse);
    }

    @Override
    public Observable<NewCardResponse> createNewCard(@Path("LoginId") long loginId, @Path("SiteFlag") String site, @Path("AbType") int abType) {
        return execute(newCardResponse);
    }

    @Override
    public Observable<Response<Response.Status>> setCardDefault(@Path("LoginId") long loginId, @Path("CardId") String cardId, @Path("SiteFlag") String site, @Path("AbType") int abType) {
        return execute(null);
    }

    public void setCardsResponse(CardsResponse cardsResponse) {
        this.cardsResponse = cardsResponse;
    }

    public void setDeleteCardResponse(Response<Response.Status> deleteCardResponse) {
        this.deleteCardResponse = deleteCardResponse;
    }

    public void setNewCardResponse(NewCardResponse newCardResponse) {
        this.newCardResponse = newCardResponse;
    }

    /**
     * Overwrites the given response's status and data with count generated cards, ids "id0" up to
     * "id" plus count-1. For count 2 the ids are "id0" and "id1". Every card shares the same
     * expiry and holder, and the mask number is random below 9999. Count 0 gives an empty list.
     * The argument is changed in place and nothing is returned.
     */
    public void addCards(CardsResponse response, int count) {
        response.setStatus(Response.Status.SUCCESS);
        response.setGlobalStatus(Response.GlobalStatus.SUCCESS);
        List<CardInfo> infos = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            infos.add(CardInfo.builder().cardId("id" + i).expDate("2312").maskName("Visa " + new Random().nextInt(9999)).cardHolder("Test Test").build());
        }
        response.setData(infos);
    }

    /**
     * Builds a new success response whose URL includes the scheme, unlike the one set in the
     * constructor. It leaves the stored newCardResponse unchanged, so its result has to be passed
     * to setNewCardResponse to take effect.
     */
    public NewCardResponse getSuccessNewCardRequest() {
        NewCardResponse newCardResponse = Response.successResponse(new NewCardResponse());
        newCardResponse.setBankUrl("http://www.google.com/");
        return newCardResponse;
    }

    @Override
    public Observable<Response<Response.Status>> setCardDefaultSBER(long loginId, String cardId, String site, int abType) {
        // Returns null directly instead of calling execute, as do the other SBER overrides and
        // isSberAllowedForFaceNum below.
        return null;
    }

    @Override
    public Observable<CardsResponse> getCardsResponseSBER(long loginId, String site, int abType) {
        return null;
    }

    @Override
    public Observable<NewCardResponse> createNewCardSBER(long loginId, String site, int abType) {
        return null;
    }

    @Override
    public Observable<Response<Response.Status>> deleteCardSBER(long loginId, String cardId) {
        return null;
    }

    @Override
    public Observable<BasketResponse> getBasketSBER(long loginId, String site, int abType, List<BasketItem> basketItems) {
        return null;
    }

    @Override
    public Observable<BasketResponse> recurrentPaySBER(String clientId, String cardId, List<BasketItem> basketItems) {
        return null;
    }

    @Override
    public Observable<BasketResponse> getBasketSBER(String clientId, String cardId, int abType, long loginId, List<BasketItem> basketItems) {
        return null;
    }

    @Override
    public Observable<IsSberAllowedForFnumResponse> isSberAllowedForFaceNum(String fNum) {
        return null;
    }
}
