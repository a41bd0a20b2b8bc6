/*
 * Declares what the password recovery screen must handle: prompts for a missing site or login,
 * choosing how to send, request progress, the success response or the error, and a chosen site.
 * The interface default is AddToEndSingleStrategy, and per-method annotations switch the prompts,
 * selectPathSend, the error and selectSite to SingleExecuteStrategy.
 */
package ru.caltero.general.presentation.view;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.caltero.general.presentation.model.network.data.PasswordRecoveryResponse;
import ru.caltero.general.presentation.view.statestrategy.SingleExecuteStrategy;

@StateStrategyType(value = AddToEndSingleStrategy.class)
public interface PasswordRecoveryView extends MvpView {
  @StateStrategyType(value = SingleExecuteStrategy.class)
  void siteRequired();

  @StateStrategyType(value = SingleExecuteStrategy.class)
  void loginRequired();

  @StateStrategyType(value = SingleExecuteStrategy.class)
  void selectPathSend();

  void startPasswordRecovery();

  void finishPasswordRecovery();

  void passwordRecoverySuccess(final PasswordRecoveryResponse authData);

  @StateStrategyType(value = SingleExecuteStrategy.class)
  void passwordRecoveryError(final Throwable throwable);

  @StateStrategyType(value = SingleExecuteStrategy.class)
  void selectSite(String site);
}
