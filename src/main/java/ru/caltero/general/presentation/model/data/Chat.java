/*
 * Holds one chat's id, name, closed flag and messages, built through its builder and exposed
 * through getters only.
 */
package ru.caltero.general.presentation.model.data;

import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

@Getter
@Builder
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class Chat {
    String chatId;
    String name;
    private boolean closed;
    List<ChatMessage> messages;
}
