/*
 * Carries the reply to a basket request: a pay id, a sum kept as text and a bank URL. With default
 * Gson naming, each is read under its own field name as the JSON key. Status maps 0 to success and
 * -1 to failure. The three fields are public, so callers can use them directly or through the
 * getters and setters. The builder sets the same values by another route.
 */
package ru.caltero.general.presentation.model.network.data;

import com.google.gson.annotations.SerializedName;

public class BasketResponse extends Response<BasketResponse.Status> {
    public String payId;
    /**
     * Held as a String, so the sum keeps the exact text received and must be parsed before any
     * arithmetic.
     */
    public String summPay;
    public String bankUrl;

    public void setBankUrl(String bankUrl) {
        this.bankUrl = bankUrl;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public void setSummPay(String summPay) {
        this.summPay = summPay;
    }

    /**
     * There is no no-argument constructor, so when Gson decodes this class it allocates the object
     * without running any constructor and sets the fields by reflection.
     */
    BasketResponse(String payId, String summPay, String bankUrl) {
        this.payId = payId;
        this.summPay = summPay;
        this.bankUrl = bankUrl;
    }

    public static BasketResponseBuilder builder() {
        return new BasketResponseBuilder();
    }

    public String getPayId() {
        return this.payId;
    }

    public String getSummPay() {
        return this.summPay;
    }

    public String getBankUrl() {
        return this.bankUrl;
    }

    public static class BasketResponseBuilder {
        private String payId;
        private String summPay;
        private String bankUrl;

        BasketResponseBuilder() {
        }

        public BasketResponseBuilder bankUrl(String bankUrl) {
            this.bankUrl = bankUrl;
            return this;
        }

        public BasketResponse build() {
            return new BasketResponse(payId, summPay, bankUrl);
        }

        public BasketResponseBuilder payId(String payId) {
            this.payId = payId;
            return this;
        }

        public BasketResponseBuilder summPay(String summPay) {
            this.summPay = summPay;
            return this;
        }

        public String toString() {
            return "BasketResponse.BasketResponseBuilder(payId=" + this.payId + ", summPay=" + this.summPay + ", bankUrl=" + this.bankUrl + ")";
        }
    }

    public enum Status {
        @SerializedName("0")
        SUCCESS,
        @SerializedName("-1")
        FAILED;
    }
}
