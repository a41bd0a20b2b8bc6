/*
 * Declares the callback through which one notification response is handed to the screen for
 * display.
 */
package ru.caltero.general.presentation.view;

import moxy.MvpView;

import ru.caltero.general.presentation.model.network.data.AbonentNotificationResponseData;

public interface MessageUpdateView extends MvpView {

    void showMessage(AbonentNotificationResponseData notification);

}
