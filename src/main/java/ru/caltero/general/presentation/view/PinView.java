/*
 * Adds PIN error display and a correct-PIN signal to BasePinView parameterized by
 * PinPresenter.Type; the interface annotation gives these calls AddToEndSingleStrategy.
 */
package ru.caltero.general.presentation.view;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.caltero.general.presentation.presenter.PinPresenter;

@StateStrategyType(value = AddToEndSingleStrategy.class)
public interface PinView extends BasePinView<PinPresenter.Type> {
  void showPinError();

  void pinCorrect();
}
