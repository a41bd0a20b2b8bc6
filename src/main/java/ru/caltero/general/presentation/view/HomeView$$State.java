/*
 * Empty view state for HomeView; with no methods it queues and replays nothing.
 */
package ru.caltero.general.presentation.view;

import moxy.viewstate.MvpViewState;

public class HomeView$$State extends MvpViewState<ru.caltero.general.presentation.view.HomeView> implements ru.caltero.general.presentation.view.HomeView
{
}
