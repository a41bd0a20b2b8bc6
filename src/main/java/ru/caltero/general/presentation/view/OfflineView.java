/*
 * Declares one view call for reporting an offline condition together with its cause; the
 * interface-level annotation applies SingleExecuteStrategy to it.
 */
package ru.caltero.general.presentation.view;

import moxy.MvpView;
import moxy.viewstate.strategy.StateStrategyType;

import ru.caltero.general.presentation.view.statestrategy.SingleExecuteStrategy;

@StateStrategyType(value = SingleExecuteStrategy.class)
public interface OfflineView extends MvpView {
  void showOfflineMessage(Throwable throwable);
}
