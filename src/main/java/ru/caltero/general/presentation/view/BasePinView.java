/*
 * Base view for PIN screens whose inputs are identified by constants of enum T. Hiding the error
 * keeps only its latest call, while every focus and count update is appended and replayed in
 * order.
 */
package ru.caltero.general.presentation.view;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface BasePinView<T extends Enum<T>> extends MvpView {

    @StateStrategyType(AddToEndSingleStrategy.class)
    void hideError();

    @StateStrategyType(AddToEndStrategy.class)
    void focusByType(T type);

    @StateStrategyType(AddToEndStrategy.class)
    void setSelectedCount(T type, int count);
}
