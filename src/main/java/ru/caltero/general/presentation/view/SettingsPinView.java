/*
 * Declares the callbacks sent to the PIN settings view on top of BasePinView's. Each defaults to
 * AddToEndSingleStrategy, so only its latest call is kept for replay.
 */
package ru.caltero.general.presentation.view;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.caltero.general.presentation.presenter.SettingsPinPresenter;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface SettingsPinView extends BasePinView<SettingsPinPresenter.Type> {

    void hideOldPinView();

    void newPasswordNotMatch();

    void oldPinNotMatch();

    void pinSaved();

    void pinRemoved();

    void pinExist();

    void pinIsEmpty();
}
