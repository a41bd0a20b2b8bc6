/*
 * Reply holding a collection of detail rows; Lombok's getter on data fulfils DateResponse.getData,
 * and the nested enums turn Gson string codes into a typed status and accrual kind.
 */
package ru.caltero.general.presentation.model.network.data;

import com.google.gson.annotations.SerializedName;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Класс ответа на получение списка детализации
 */
@Builder
@ToString
@Setter
@Getter
public class DetailedProductResponse extends Response<DetailedProductResponse.Status> implements DateResponse<Collection<DetailedProductResponse.DetailedProduct>> {

    public enum Status {
        @SerializedName("0")
        SUCCESS,
        @SerializedName("-1")
        FAILED,
    }

    /**
     * Only codes "1" and "5" are mapped, to COMMON and PLANED; under Gson's enum handling any
     * other code leaves typeN null.
     */
    public enum AccruedType {
        @SerializedName("1")
        COMMON,
        @SerializedName("5")
        PLANED
    }

    private Collection<DetailedProduct> data;

    /**
     * One detail row with dates, amounts and a list of text lines, built through its own Lombok
     * builder.
     */
    @Builder
    @ToString
    @Setter
    @Getter
    public static class DetailedProduct {
        private Date   datePeriod;
        private AccruedType typeN;
        private double sumNach;
        private double sumKOplate;
        private String typeName;
        private Date   datePay;
        private double sumPay;
        private Date   datePayFine;
        private double payFine;
        private double saldoBegin;
        private double saldoEnd;
        private List<String>       detailNach;
        /**
         * For a boolean field already named isPlan, Lombok generates the getter isPlan() and the
         * setter setPlan().
         */
        private boolean isPlan;
    }

}
