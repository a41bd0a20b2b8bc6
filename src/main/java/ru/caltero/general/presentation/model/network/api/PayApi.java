/*
 * Manages saved payment cards and payment baskets, with a parallel SBER variant of most card and
 * basket calls that differs only in its path. A basket is a list of BasketItem sent as the body
 * and is posted either without a card, with a chosen card, or as a recurrent payment. Card
 * listing, creation and default selection are keyed by LoginId, SiteFlag and AbType, and deletion
 * by LoginId and CardId. Further calls check a payment by id, ask whether SBER is allowed for an
 * account, and load product turnover between two dates.
 */
package ru.caltero.general.presentation.model.network.api;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import ru.caltero.general.presentation.model.data.IsSberAllowedForFnumResponse;
import ru.caltero.general.presentation.model.network.data.BasketItem;
import ru.caltero.general.presentation.model.network.data.BasketResponse;
import ru.caltero.general.presentation.model.network.data.CardsResponse;
import ru.caltero.general.presentation.model.network.data.DetailedProductResponse;
import ru.caltero.general.presentation.model.network.data.NewCardResponse;
import ru.caltero.general.presentation.model.network.data.Response;

import rx.Observable;

public interface PayApi {

    @GET("/api/pay/cards/{LoginId}/{SiteFlag}/{AbType}")
    Observable<CardsResponse> getCardsResponse(@Path("LoginId") long loginId, @Path("SiteFlag") String siteFlag, @Path("AbType") int abType);

    @GET("/api/pay/cardsSBER/{LoginId}/{SiteFlag}/{AbType}")
    Observable<CardsResponse> getCardsResponseSBER(@Path("LoginId") long loginId, @Path("SiteFlag") String siteFlag, @Path("AbType") int abType);

    /**
     * Java picks the getBasket overload by argument count and types: four arguments reach
     * /api/pay/basket/{LoginId}/{SiteFlag}/{AbType}, and five reach the card path below.
     */
    @POST("/api/pay/basket/{LoginId}/{SiteFlag}/{AbType}")
    Observable<BasketResponse> getBasket(@Path("LoginId") long loginId, @Path("SiteFlag") String siteFlag, @Path("AbType") int abType, @Body List<BasketItem> basketItems);

    @POST("/api/pay/card/{LoginId}/{SiteFlag}/{AbType}")
    Observable<NewCardResponse> createNewCard(@Path("LoginId") long loginId, @Path("SiteFlag") String siteFlag, @Path("AbType") int abType);

    @POST("/api/pay/cardSBER/{LoginId}/{SiteFlag}/{AbType}")
    Observable<NewCardResponse> createNewCardSBER(@Path("LoginId") long loginId, @Path("SiteFlag") String siteFlag, @Path("AbType") int abType);

    @DELETE("/api/pay/card/{LoginId}/{CardId}")
    Observable<Response<Response.Status>> deleteCard(@Path("LoginId") long loginId, @Path("CardId") String cardId);

    @DELETE("/api/pay/cardSBER/{LoginId}/{CardId}")
    Observable<Response<Response.Status>> deleteCardSBER(@Path("LoginId") long loginId, @Path("CardId") String cardId);

    /**
     * The card path puts LoginId last, e.g. siteFlag s, cardId c, abType 1 and loginId 42 give
     * /api/pay/basket/card/s/c/1/42.
     */
    @POST("/api/pay/basket/card/{SiteFlag}/{CardId}/{AbType}/{LoginId}")
    Observable<BasketResponse> getBasket(@Path("SiteFlag") String siteFlag, @Path("CardId") String cardId, @Path("AbType") int abType, @Path("LoginId") long loginId, @Body List<BasketItem> basketItems);

    @POST("/api/pay/basket/cardSBER/{SiteFlag}/{CardId}/{AbType}/{LoginId}")
    Observable<BasketResponse> getBasketSBER(@Path("SiteFlag") String siteFlag, @Path("CardId") String cardId, @Path("AbType") int abType, @Path("LoginId") long loginId, @Body List<BasketItem> basketItems);

    @POST("/api/pay/basketSBER/{LoginId}/{SiteFlag}/{AbType}")
    Observable<BasketResponse> getBasketSBER(@Path("LoginId") long loginId, @Path("SiteFlag") String siteFlag, @Path("AbType") int abType, @Body List<BasketItem> basketItems);

    /**
     * A recurrent payment sends only SiteFlag and CardId in the path; no LoginId or AbType is
     * passed.
     */
    @POST("/api/pay/basket/recurrentasync/{SiteFlag}/{CardId}")
    Observable<BasketResponse> recurrentPay(@Path("SiteFlag") String siteFlag, @Path("CardId") String cardId, @Body List<BasketItem> basketItems);

    @POST("/api/pay/basket/recurrentasyncSBER/{SiteFlag}/{CardId}")
    Observable<BasketResponse> recurrentPaySBER(@Path("SiteFlag") String siteFlag, @Path("CardId") String cardId, @Body List<BasketItem> basketItems);

    @GET("/api/pay/basket/checkpay/{PayId}")
    Observable<Response<Response.Status>> checkPay(@Path("PayId") String payId);

    @GET("/api/pay/IsSberAllowedForFnum/{AccountId}")
    Observable<IsSberAllowedForFnumResponse> isSberAllowedForFaceNum(@Path("AccountId") String AccountId);

    /**
     * The trailing 0 is a fixed path segment, not a parameter, and the variant below appends
     * prodid after it.
     */
    @GET("/api/pay/oborotka/{BSPID}/{Fnum}/{prodcode}/{from}/{to}/0")
    Observable<DetailedProductResponse> getDetailedProduct(@Path("BSPID") String bspid, @Path("Fnum") String accountId, @Path("prodcode") String prodCode, @Path("from") String dateFrom, @Path("to") String dateTo);

    @GET("/api/pay/oborotka/{BSPID}/{Fnum}/{prodcode}/{from}/{to}/0/{prodid}")
    Observable<DetailedProductResponse> getDetailedProductWithProdId(@Path("BSPID") String bspid, @Path("Fnum") String accountId, @Path("prodcode") String prodCode, @Path("from") String dateFrom, @Path("to") String dateTo, @Path("prodid") String prodId);

    /**
     * This shares its name with the five-String call above but takes four Strings, so Java tells
     * the legal variant apart only by argument count; its path ends in the fixed segment false.
     */
    @GET("/api/pay/oborotka/legal/{BSPID}/{abonentId}/{from}/{to}/false")
    Observable<DetailedProductResponse> getDetailedProduct(@Path("BSPID") String bspid, @Path("abonentId") String abonentId, @Path("from") String dateFrom, @Path("to") String dateTo);

    /**
     * Setting the default card is a PUT with no body, with every value carried in the path.
     */
    @PUT("/api/pay/card/{LoginId}/{CardId}/{SiteFlag}/{AbType}")
    Observable<Response<Response.Status>> setCardDefault(@Path("LoginId") long loginId, @Path("CardId") String cardId, @Path("SiteFlag") String siteFlag, @Path("AbType") int abType);

    @PUT("/api/pay/cardSBER/{LoginId}/{CardId}/{SiteFlag}/{AbType}")
    Observable<Response<Response.Status>> setCardDefaultSBER(@Path("LoginId") long loginId, @Path("CardId") String cardId, @Path("SiteFlag") String siteFlag, @Path("AbType") int abType);
}
