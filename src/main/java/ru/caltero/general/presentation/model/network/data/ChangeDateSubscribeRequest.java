/*
 * Carries a device uid and a begin and end time, all as Strings. They are set once through the
 * builder and then read only through getters. With no @SerializedName annotations, each field goes
 * out under its own name. No format or ordering of the two times is checked here.
 */
package ru.caltero.general.presentation.model.network.data;

public class ChangeDateSubscribeRequest {
    private String deviceUid;
    private String timeBegin;
    private String timeEnd;

    ChangeDateSubscribeRequest(String deviceUid, String timeBegin, String timeEnd) {
        this.deviceUid = deviceUid;
        this.timeBegin = timeBegin;
        this.timeEnd = timeEnd;
    }

    public static ChangeDateSubscribeRequestBuilder builder() {
        return new ChangeDateSubscribeRequestBuilder();
    }

    public String getDeviceUid() {
        return this.deviceUid;
    }

    public String getTimeBegin() {
        return this.timeBegin;
    }

    public String getTimeEnd() {
        return this.timeEnd;
    }

    public static class ChangeDateSubscribeRequestBuilder {
        private String deviceUid;
        private String timeBegin;
        private String timeEnd;

        ChangeDateSubscribeRequestBuilder() {
        }

        /**
         * Each call makes a new request from the current values. Fields never set stay null, and
         * Gson with default settings leaves null fields out of the JSON, so for example a request
         * without timeEnd omits that key.
         */
        public ChangeDateSubscribeRequest build() {
            return new ChangeDateSubscribeRequest(this.deviceUid, this.timeBegin, this.timeEnd);
        }

        public ChangeDateSubscribeRequestBuilder deviceUid(String deviceUid) {
            this.deviceUid = deviceUid;
            return this;
        }

        public ChangeDateSubscribeRequestBuilder timeBegin(String timeBegin) {
            this.timeBegin = timeBegin;
            return this;
        }

        public ChangeDateSubscribeRequestBuilder timeEnd(String timeEnd) {
            this.timeEnd = timeEnd;
            return this;
        }

        public String toString() {
            return "ChangeDateSubscribeRequest.ChangeDateSubscribeRequestBuilder(deviceUid=" + this.deviceUid + ", timeBegin=" + this.timeBegin + ", timeEnd=" + this.timeEnd + ")";
        }
    }
}
