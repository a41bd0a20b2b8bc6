/*
 * Models a reply listing paid receipts, each with account type, basket id, pay date, amount and
 * check type, exposed through the DateResponse getData contract.
 */
package ru.caltero.general.presentation.model.network.data;

import java.util.Date;
import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
public class ReceiptsListResponse extends Response<Response.Status> implements DateResponse<List<ReceiptsListResponse.ReceiptData>> {

    @Getter
    @Builder
    @AllArgsConstructor(access = AccessLevel.PACKAGE)
    public static class ReceiptData {
        @Getter
        int abType;

        @Getter
        String basketGuid;

        @Getter
        Date basketPayDate;

        @Getter
        double basketAmount;

        @Getter
        int checkType;
    }

    List<ReceiptData> data;

    /**
     * Returns the parsed list unchanged, which is null if the reply had no data field.
     */
    @Override
    public List<ReceiptData> getData() {
        return data;
    }
}
