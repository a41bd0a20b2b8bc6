/*
 * Fetches the logged-in user's receipts from ReceiptApi and maps each response element to a
 * Receipt or ReceiptWithKKT model. Nothing is cached or stored, and there is no offline fallback,
 * so every call makes a network request.
 */
package ru.caltero.general.presentation.repository;

import java.util.Date;
import java.util.List;

import ru.caltero.general.app.SibecoPrefs;
import ru.caltero.general.presentation.model.data.CheckType;
import ru.caltero.general.presentation.model.data.ClientType;
import ru.caltero.general.presentation.model.data.Receipt;
import ru.caltero.general.presentation.model.data.ReceiptWithKKT;
import ru.caltero.general.presentation.model.network.ApiProvider;
import ru.caltero.general.presentation.model.network.api.ReceiptApi;
import ru.caltero.general.presentation.model.network.data.ReceiptsListResponse;
import ru.caltero.general.presentation.model.network.data.ReceiptsWithKKTListResponse;
import ru.caltero.general.util.Utils;

import rx.Observable;

public class ReceiptsRepository {

    private static final int RECEIPTS_PAGE_SIZE = 20;

    private ApiProvider mApiProvider;
    private SibecoPrefs sibecoPrefs;

    public ReceiptsRepository(ApiProvider apiProvider, SibecoPrefs sibecoPrefs) {
        this.mApiProvider = apiProvider;
        this.sibecoPrefs = sibecoPrefs;
    }

    private ReceiptApi getApi() {
        return  mApiProvider.getReceiptApi();
    }

    /**
     * Both dates are formatted with Utils.apiDateTime. The comparator reverses compareTo so
     * receipts come out newest first: for pay dates on the 1st and the 5th, compareTo gives a
     * negative value and the reversed result is positive, so the 5th is listed first.
     */
    public Observable<List<Receipt>> loadReceiptsList(Date startDate, Date endDate) {
        return getApi().getReceiptsList(sibecoPrefs.getLoginId(), Utils.apiDateTime(startDate),
                Utils.apiDateTime(endDate))
                .flatMapIterable(ReceiptsListResponse::getData)
                .map(this::transformToReceipt)
                .toSortedList((o1, o2) -> o1.getBasketPayDate().compareTo(o2.getBasketPayDate()) * -1);

    }

    /**
     * The client type and check type codes are turned into enums with getByType; the other fields
     * are copied unchanged.
     */
    private Receipt transformToReceipt(ReceiptsListResponse.ReceiptData receipt) {
        return Receipt.builder()
                .abType(ClientType.getByType(receipt.getAbType()))
                .basketGuid(receipt.getBasketGuid())
                .basketPayDate(receipt.getBasketPayDate())
                .basketAmount(receipt.getBasketAmount())
                .checkType(CheckType.getByType(receipt.getCheckType()))
                .build();
    }


    /**
     * The request is keyed by the site code from prefs and the basket GUID, not by the login id,
     * and the list keeps the server's order.
     */
    public Observable<List<ReceiptWithKKT>> loadReceiptsWithKKTList(String basketGUID) {
        return getApi().getReceiptsWithKKTList(sibecoPrefs.getSiteCode(), basketGUID)
                .flatMapIterable(ReceiptsWithKKTListResponse::getData)
                .map(this::transformToReceiptWithKKT)
                .toList();


    }

    private ReceiptWithKKT transformToReceiptWithKKT(ReceiptsWithKKTListResponse.ReceiptWithKKTData receiptWithKKT) {
        return ReceiptWithKKT.builder()
                .checkId(receiptWithKKT.getCheckId())
                .abType(ClientType.getByType(receiptWithKKT.getAbType()))
                .abonCode(receiptWithKKT.getAbonCode())
                .address(receiptWithKKT.getAddress())
                .build();

    }
}
