/*
 * Holds a four-field request body built through the nested builder. Three fields are renamed by
 * @SerializedName to Abonent-prefixed JSON keys, and divId keeps its field name. There are no
 * setters, so the values fixed at build() time stay for the object's whole life.
 */
package ru.caltero.general.presentation.model.network.data;

import com.google.gson.annotations.SerializedName;

public class AddLegalAccountRequest {
    /**
     * An int, so it defaults to 0 when the builder never sets it, and that 0 is still serialized.
     */
    private int divId;
    @SerializedName("AbonentId")
    private int subscriberId;
    @SerializedName("AbonentCode")
    private String subscriberCode;
    @SerializedName("AbonentName")
    private String subscriberName;

    /**
     * Package-private, so outside the package the builder is the only way to make one. build()
     * must pass its fields in this same order.
     */
    AddLegalAccountRequest(int divId, int subscriberId, String subscriberCode, String subscriberName) {
        this.divId = divId;
        this.subscriberId = subscriberId;
        this.subscriberCode = subscriberCode;
        this.subscriberName = subscriberName;
    }

    public static AddLegalAccountRequestBuilder builder() {
        return new AddLegalAccountRequestBuilder();
    }

    public int getDivId() {
        return this.divId;
    }

    public int getSubscriberId() {
        return this.subscriberId;
    }

    public String getSubscriberCode() {
        return this.subscriberCode;
    }

    public String getSubscriberName() {
        return this.subscriberName;
    }

    public static class AddLegalAccountRequestBuilder {
        private int divId;
        private int subscriberId;
        private String subscriberCode;
        private String subscriberName;

        AddLegalAccountRequestBuilder() {
        }

        /**
         * Each call creates a fresh request from the builder's present values. Unset ints give 0
         * and unset Strings give null.
         */
        public AddLegalAccountRequest build() {
            return new AddLegalAccountRequest(this.divId, this.subscriberId, this.subscriberCode, this.subscriberName);
        }

        public AddLegalAccountRequestBuilder divId(int divId) {
            this.divId = divId;
            return this;
        }

        public AddLegalAccountRequestBuilder subscriberCode(String subscriberCode) {
            this.subscriberCode = subscriberCode;
            return this;
        }

        public AddLegalAccountRequestBuilder subscriberId(int subscriberId) {
            this.subscriberId = subscriberId;
            return this;
        }

        public AddLegalAccountRequestBuilder subscriberName(String subscriberName) {
            this.subscriberName = subscriberName;
            return this;
        }

        /**
         * Shows the builder's pending values, which may differ from a request already built from
         * it.
         */
        public String toString() {
            return "AddLegalAccountRequest.AddLegalAccountRequestBuilder(divId=" + this.divId + ", subscriberId=" + this.subscriberId + ", subscriberCode=" + this.subscriberCode + ", subscriberName=" + this.subscriberName + ")";
        }
    }
}
