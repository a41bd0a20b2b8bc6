/*
 * Reads the id of a created feedback message, with the shared Response.Status. Gson has no
 * no-argument constructor to call, so it sets messageId by reflection and skips the constructor.
 * The builder and the setter let code make or change an instance by hand.
 */
package ru.caltero.general.presentation.model.network.data;

public class CreateFeedbackResponse extends Response<Response.Status> {
    /**
     * Null when the JSON has no messageId key.
     */
    private String messageId;

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    CreateFeedbackResponse(String messageId) {
        this.messageId = messageId;
    }

    public static CreateFeedbackResponseBuilder builder() {
        return new CreateFeedbackResponseBuilder();
    }

    public String getMessageId() {
        return this.messageId;
    }

    public static class CreateFeedbackResponseBuilder {
        private String messageId;

        CreateFeedbackResponseBuilder() {
        }

        public CreateFeedbackResponse build() {
            return new CreateFeedbackResponse(this.messageId);
        }

        public CreateFeedbackResponseBuilder messageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        public String toString() {
            return "CreateFeedbackResponse.CreateFeedbackResponseBuilder(messageId=" + this.messageId + ")";
        }
    }
}
