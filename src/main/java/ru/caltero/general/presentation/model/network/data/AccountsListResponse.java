/*
 * A user's account balances, wrapped with a SUCCESS/FAILED status and carrying a list of
 * AccountPaymentInfo rows, with Lombok accessors and builders on both classes.
 */
package ru.caltero.general.presentation.model.network.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import ru.caltero.general.presentation.model.data.BalanceState;

@Getter
@Setter
@ToString
@Builder
public class AccountsListResponse extends Response<AccountsListResponse.Status> implements DateResponse<List<AccountsListResponse.AccountPaymentInfo>>  {
    List<AccountPaymentInfo> mData;

    @Getter
    @Setter
    @ToString
    @Builder
    public static class AccountPaymentInfo {
        private String mAbonentId;
        private String mAbonentCode;
        private String mUAccount;
        private String mAbonentAlias;
        private int mOrderNumber;
        /**
         * BSPID is the only explicit JSON key; the other fields follow the converter's naming.
         */
        @SerializedName("BSPID")
        private String mBspid;
        private String mAddress;
        private String mProdCode;
        private String mProdName;
        private String mServiceName;
        private String mDogovorId;
        private String mServiceCode;
        private double mSaldoService;
        private double mChargesPlan;
        private BalanceState mSaldoState;
        /**
         * The last payment sum is kept as text, unlike the double balance amounts.
         */
        private String mPayLastSum;
        private Date mPayLastDate;
        private int mType;
        private boolean mIsPlan;
        private boolean mIsPPRF;
        private boolean mStatus;
    }

    /**
     * These codes differ from AccountConfirmationResponse: here "0" is SUCCESS and "-1" is FAILED.
     */
    public enum Status {
        @SerializedName("0")
        SUCCESS,
        @SerializedName("-1")
        FAILED
    }
}
