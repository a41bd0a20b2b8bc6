/*
 * Declares a screen with no view calls beyond those of MvpView.
 */
package ru.caltero.general.presentation.view;

import moxy.MvpView;

public interface HomeView extends MvpView {
}
