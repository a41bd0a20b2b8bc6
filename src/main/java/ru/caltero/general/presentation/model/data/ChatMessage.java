/*
 * Describes one chat message: its type, attached files, text, time added and address, created
 * through a builder and read through getters.
 */
package ru.caltero.general.presentation.model.data;

import java.util.Date;
import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

@Builder
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Getter
public class ChatMessage {
    MessageType type;
    List<File> files;
    String content;
    Date addTime;
    String address;
}
