package ru.caltero.general.presentation.presenter;

import moxy.InjectViewState;
import moxy.MvpPresenter;

import ru.caltero.general.presentation.view.HomeView;

/**
 * Presenter of the home shell. HomeView has no commands; tabs and badges are driven by
 * HomeActivity and BadgeUpdatePresenter.
 */
@InjectViewState
public class HomePresenter extends MvpPresenter<HomeView> {
}
