/*
 * Declares the four add-card view calls; the interface-level AddToEndSingleStrategy covers every
 * method, as none sets its own.
 */
package ru.caltero.general.presentation.view;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface AddCardView extends MvpView {

    void showLoadingUrlProgress();

    void showUrl(String url);

    void hideLoadingUrlProgress();

    void showLoadingUrlError(Throwable ex);
}
