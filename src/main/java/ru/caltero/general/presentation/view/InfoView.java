/*
 * Declares the info-dialog calls; the interface-level annotation gives both methods
 * AddToEndSingleStrategy.
 */
package ru.caltero.general.presentation.view;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface InfoView extends MvpView {

    void showInfoDialog();

    void hideInfoDialog();
}
