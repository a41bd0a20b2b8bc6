/*
 * Carries the subject, text and city of a feedback message. Only the text is renamed, to MsgText;
 * subject and city keep their field names as keys. Values come from the builder and can be changed
 * afterward through the setters. Nothing here checks for empty or null input.
 */
package ru.caltero.general.presentation.model.network.data;

import com.google.gson.annotations.SerializedName;

public class CreateFeedbackRequest {
    private String subject;
    @SerializedName("MsgText")
    private String message;
    private String city;

    public void setCity(String city) {
        this.city = city;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * Package-private; build() passes subject, message and city in this order. All three are
     * Strings, so a swap would not be caught by the compiler.
     */
    CreateFeedbackRequest(String subject, String message, String city) {
        this.subject = subject;
        this.message = message;
        this.city = city;
    }

    public static CreateFeedbackRequestBuilder builder() {
        return new CreateFeedbackRequestBuilder();
    }

    public String getSubject() {
        return this.subject;
    }

    public String getMessage() {
        return this.message;
    }

    public String getCity() {
        return this.city;
    }

    public static class CreateFeedbackRequestBuilder {
        private String subject;
        private String message;
        private String city;

        CreateFeedbackRequestBuilder() {
        }

        /**
         * Unset fields become null and, under default Gson settings, are left out of the JSON.
         */
        public CreateFeedbackRequest build() {
            return new CreateFeedbackRequest(this.subject, this.message, this.city);
        }

        public CreateFeedbackRequestBuilder city(String city) {
            this.city = city;
            return this;
        }

        public CreateFeedbackRequestBuilder message(String message) {
            this.message = message;
            return this;
        }

        public CreateFeedbackRequestBuilder subject(String subject) {
            this.subject = subject;
            return this;
        }

        public String toString() {
            return "CreateFeedbackRequest.CreateFeedbackRequestBuilder(subject=" + this.subject + ", message=" + this.message + ", city=" + this.city + ")";
        }
    }
}
