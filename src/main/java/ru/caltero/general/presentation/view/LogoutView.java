/*
 * Declares the single logout callback; the interface-level strategy makes each call replace the
 * whole stored command history.
 */
package ru.caltero.general.presentation.view;

import moxy.MvpView;
import moxy.viewstate.strategy.SingleStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

@StateStrategyType(value = SingleStateStrategy.class)
public interface LogoutView extends MvpView {

    // Успешный выход из аккаунта.
    void logoutSuccess();
}
