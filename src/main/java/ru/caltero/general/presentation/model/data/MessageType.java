package ru.caltero.general.presentation.model.data;

/**
 * Who wrote a chat message: the user (QUESTION) or the company (ANSWER). Feedback messages carry
 * it as the int code in their Type field. The declaration order is used for list view types.
 */
public enum MessageType {
    QUESTION(0),
    ANSWER(1);

    public int type;

    MessageType(int type) {
        this.type = type;
    }

    /**
     * Returns null for any other code.
     */
    public static MessageType getByType(int type) {
        for (MessageType messageType : values()) {
            if (messageType.type == type) {
                return messageType;
            }
        }
        return null;
    }
}
