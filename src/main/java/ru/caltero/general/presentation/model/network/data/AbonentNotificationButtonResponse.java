/*
 * One message button, a title and a ButtonAction, with getters only, so only deserialization fills
 * them.
 */
package ru.caltero.general.presentation.model.network.data;

public class AbonentNotificationButtonResponse {
    private String mTitle;

    private ButtonAction mAction;

    public String getTitle() {
        return mTitle;
    }

    public ButtonAction getAction() {
        return mAction;
    }
}
