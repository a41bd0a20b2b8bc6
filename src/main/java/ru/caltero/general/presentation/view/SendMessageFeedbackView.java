/*
 * Declares a view with no methods of its own; the annotation sets AddToEndSingleStrategy as its
 * default strategy.
 */
package ru.caltero.general.presentation.view;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface SendMessageFeedbackView extends MvpView {

}
