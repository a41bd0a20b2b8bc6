/*
 * Toggles the info dialog: a click on the info button asks the view to show it, and closing the
 * dialog asks the view to hide it.
 */
package ru.caltero.general.presentation.presenter;

import moxy.MvpPresenter;

import ru.caltero.general.presentation.view.InfoView;

public class InfoPresenter extends MvpPresenter<InfoView> {

    public void userClickOnInfoButton() {
        getViewState().showInfoDialog();
    }

    public void userCloseInfoDialog() {
        getViewState().hideInfoDialog();
    }
}
