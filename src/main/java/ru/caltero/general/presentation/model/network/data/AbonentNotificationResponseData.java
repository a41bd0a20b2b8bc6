/*
 * Message payload read through public fields: a show flag, the text, a reshow flag and the
 * buttons.
 */
package ru.caltero.general.presentation.model.network.data;

import java.util.List;

public class AbonentNotificationResponseData {

    public boolean IsShow;

    public String Title;

    public String Description;

    public boolean Reshow;

    public List<AbonentNotificationButtonResponse> Buttons;
}
