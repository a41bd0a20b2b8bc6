/*
 * Declares the calls made on the password change screen and the queue strategy for each one.
 * successReplacePassword and showErrorReplacePassword use SingleExecuteStrategy, and the rest use
 * the interface-wide AddToEndSingleStrategy, as ChangePasswordView$$State follows.
 */
package ru.caltero.general.presentation.view;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.caltero.general.presentation.presenter.ChangePasswordPresenter;
import ru.caltero.general.presentation.view.statestrategy.SingleExecuteStrategy;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface ChangePasswordView extends MvpView {

	@StateStrategyType(SingleExecuteStrategy.class) void successReplacePassword();
	void hideReplacePasswordProgress();
	void showReplacePasswordProgress();
	@StateStrategyType(SingleExecuteStrategy.class) void showErrorReplacePassword(Throwable err);
	void showFieldError(ChangePasswordPresenter.Field field, int message);
	void hideFieldError(ChangePasswordPresenter.Field field);
}
