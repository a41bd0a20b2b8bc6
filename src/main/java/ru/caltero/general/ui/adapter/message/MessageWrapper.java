/*
 * Holds one list row: either a whole chat message or one of its files tagged with that message's
 * type. Which fields are set depends on the constructor used.
 */
package ru.caltero.general.ui.adapter.message;

import ru.caltero.general.presentation.model.data.ChatMessage;
import ru.caltero.general.presentation.model.data.File;
import ru.caltero.general.presentation.model.data.MessageType;

public class MessageWrapper {
    private ChatMessage message;
    private File file;
    private MessageType messageType;

    public ChatMessage getMessage() {
        return message;
    }

    public File getFile() {
        return file;
    }

    public MessageType getMessageType() {
        return messageType;
    }

    public MessageWrapper(ChatMessage message) {
        this.message = message;
    }

    public MessageWrapper(File file, MessageType type) {
        this.file = file;
        this.messageType = type;
    }

    public boolean isSame(File file) {
        // Message rows have no file, so they never match.
        return this.file != null && this.file.equals(file);
    }
}
