package ru.caltero.general.presentation.model.data;

import androidx.annotation.StringRes;

import ru.caltero.general.R;

/**
 * The channel a subscription's notifications go out by. The server names it by the string code in
 * SendPath ("1" push, "2" SMS, "3" e-mail); settings list the channels in declaration order.
 */
public enum SendPath {
    PUSH("1", R.string.send_path_push),
    SMS("2", R.string.send_path_sms),
    EMAIL("3", R.string.send_path_email);

    public String path;
    @StringRes
    int userMessage;

    SendPath(String path, @StringRes int userMessage) {
        this.path = path;
        this.userMessage = userMessage;
    }

    /**
     * Title of the channel's group in the settings list.
     */
    @StringRes
    public int getUserMessage() {
        return userMessage;
    }

    /**
     * Negative when this channel is listed before the other one.
     */
    public int order(SendPath other) {
        return compareTo(other);
    }

    /**
     * Returns null for any other code, including null.
     */
    public static SendPath getByPath(String path) {
        for (SendPath sendPath : values()) {
            if (sendPath.path.equals(path)) {
                return sendPath;
            }
        }
        return null;
    }
}
