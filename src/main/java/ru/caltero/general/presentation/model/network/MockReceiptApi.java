/*
 * Fakes the receipt API with two generated lists built at construction: four plain receipts and
 * three receipts with register data. Both API methods ignore their path arguments and hand the
 * stored response to the inherited execute helper. The setters let a test replace either response
 * beforehand.
 */
package ru.caltero.general.presentation.model.network;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.http.Path;

import ru.caltero.general.presentation.model.network.api.ReceiptApi;
import ru.caltero.general.presentation.model.network.data.ReceiptsListResponse;
import ru.caltero.general.presentation.model.network.data.ReceiptsWithKKTListResponse;

import rx.Observable;

public class MockReceiptApi extends MockApi implements ReceiptApi {
	/**
	 * Package-private, so code in the same package can also read or assign these responses
	 * directly, not only through the setters.
	 */
	ReceiptsListResponse receiptsListResponse;
	ReceiptsWithKKTListResponse receiptsWithKKTListResponse;

	public MockReceiptApi() {
		receiptsListResponse = getReceiptsListResponse(4);
		receiptsWithKKTListResponse = getReceiptsWithKKTListResponse(3);
	}

	public void setReceiptsListResponse(ReceiptsListResponse receiptsListResponse) {
		this.receiptsListResponse = receiptsListResponse;
	}

	public void setReceiptsWithKKTListResponse(ReceiptsWithKKTListResponse receiptsWithKKTListResponse) {
		this.receiptsWithKKTListResponse = receiptsWithKKTListResponse;
	}

	/**
	 * Builds count receipts. Each guid is the text "1" followed by the index, the pay date moves
	 * back one day per index, and the amount is index × 1.234. For example, index 2 gives guid
	 * "12" and amount 2.468.
	 */
	public ReceiptsListResponse getReceiptsListResponse(int count) {
		List<ReceiptsListResponse.ReceiptData> list = new ArrayList<>();
		for (int i = 0; i < count; i++) {
			ReceiptsListResponse.ReceiptData receiptData = ReceiptsListResponse.ReceiptData.builder()
					.abType(1)
					.basketGuid("1" + i)
					.basketPayDate(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(i)))
					.basketAmount(i * 1.234)
					.build();
			list.add(receiptData);

		}
		return ReceiptsListResponse.builder()
				.data(list)
				.build();
	}

	/**
	 * Builds count register entries whose check id is the index and whose subscriber code and
	 * address end with it; index 1 gives checkId 1 and address "address 1".
	 */
	public ReceiptsWithKKTListResponse getReceiptsWithKKTListResponse(int count) {
		List<ReceiptsWithKKTListResponse.ReceiptWithKKTData> list = new ArrayList<>();
		for (int i = 0; i < count; i++) {
			final ReceiptsWithKKTListResponse.ReceiptWithKKTData receiptWithKKTData = ReceiptsWithKKTListResponse.ReceiptWithKKTData.builder()
					.checkId(i)
					.abType(1)
					.abonCode("abonCode " + i)
					.address("address " + i)
					.build();
			list.add(receiptWithKKTData);
		}
		return ReceiptsWithKKTListResponse.builder()
				.data(list)
				.build();
	}

	@Override
	public Observable<ReceiptsListResponse> getReceiptsList(@Path("LoginId") long loginId,
	                                                        @Path("StartDate") String startDate,
	                                                        @Path("EndDate") String endDate) {
		// The login and date range are not applied; all stored receipts come back regardless of
		// period.
		return execute(receiptsListResponse);
	}

	@Override
	public Observable<ReceiptsWithKKTListResponse> getReceiptsWithKKTList(@Path("SiteFlag") String siteFlag,
	                                                                      @Path("BasketGuid") String basketGuid) {
		return execute(receiptsWithKKTListResponse);
	}
}
