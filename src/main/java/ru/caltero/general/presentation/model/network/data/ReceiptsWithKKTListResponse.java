/*
 * Models a reply listing receipts with their check id, account type, account code and address,
 * returned through the DateResponse getData contract.
 */
package ru.caltero.general.presentation.model.network.data;

import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
public class ReceiptsWithKKTListResponse extends Response<Response.Status> implements DateResponse<List<ReceiptsWithKKTListResponse.ReceiptWithKKTData>> {

    @Getter
    @Builder
    @AllArgsConstructor(access = AccessLevel.PACKAGE)
    public static class ReceiptWithKKTData {
        @Getter
        private int checkId;

        @Getter
        private int abType;

        @Getter
        private String abonCode;

        @Getter
        private String address;
    }

    List<ReceiptWithKKTData> data;

    /**
     * Returns the list as parsed, without substituting an empty list when it is null.
     */
    @Override
    public List<ReceiptWithKKTData> getData() {
        return data;
    }
}
