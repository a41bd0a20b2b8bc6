/*
 * Models an installment information reply: a status where "0" means success and "-1" failure, plus
 * per-account entries with days to pay, sums and an allowed flag.
 */
package ru.caltero.general.presentation.model.network.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@ToString
@Builder
@Getter
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class RassrochkaInfoResponse extends Response<RassrochkaInfoResponse.Status>
        implements DateResponse<List<RassrochkaInfoResponse.RassrochkaInfo>> {

    public enum Status {
        @SerializedName("0")
        SUCCESS,
        @SerializedName("-1")
        FAILED
    }

    @Setter
    @ToString
    @Builder
    @Getter
    @AllArgsConstructor(access = AccessLevel.PACKAGE)
    public static class RassrochkaInfo {
        private int mDaysToPay;
        private String mAbonentId;
        private String mFacenum;
        /**
         * Bound to the JSON key "Allowed" rather than to a key taken from the field name.
         */
        @SerializedName("Allowed")
        private boolean mIsAllowed;
        private double mSum;
        private double mMinSumPay;

    }

    /**
     * Package-private list of entries; the class-level Lombok annotations also give it a getter, a
     * setter and a builder entry.
     */
    ArrayList<RassrochkaInfo> mData;

}
