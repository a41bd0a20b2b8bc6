/*
 * Records each ChangePasswordView call as a command in viewCommands and forwards it to every
 * attached view, so a view that attaches later catches up by replaying the queue. Each method
 * builds its command, passes it to beforeApply, stops if no view is attached, calls each view, and
 * then calls afterApply. Progress and field-error commands use AddToEndSingleStrategy, while the
 * success and password-error commands use SingleExecuteStrategy.
 */
package ru.caltero.general.presentation.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import ru.caltero.general.presentation.presenter.ChangePasswordPresenter;
import ru.caltero.general.presentation.view.statestrategy.SingleExecuteStrategy;

public class ChangePasswordView$$State extends MvpViewState<ChangePasswordView> implements ChangePasswordView {

	@Override
	public void successReplacePassword() {
		SuccessReplacePasswordCommand command = new SuccessReplacePasswordCommand();
		// Recording before the view check keeps the success call even when no view is attached at
		// that moment.
		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (ChangePasswordView changePasswordView : views) {
			changePasswordView.successReplacePassword();
		}

		viewCommands.afterApply(command);
	}

	public class SuccessReplacePasswordCommand extends ViewCommand<ChangePasswordView> {
		SuccessReplacePasswordCommand() {
			// The interface marks this command with SingleExecuteStrategy, unlike the progress and
			// field commands.
			super("successReplacePassword", SingleExecuteStrategy.class);
		}

		@Override
		public void apply(ChangePasswordView changePasswordView) {
			changePasswordView.successReplacePassword();
		}
	}

	@Override
	public void hideReplacePasswordProgress() {
		HideReplacePasswordProgressCommand command = new HideReplacePasswordProgressCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (ChangePasswordView changePasswordView : views) {
			changePasswordView.hideReplacePasswordProgress();
		}

		viewCommands.afterApply(command);
	}

	public class HideReplacePasswordProgressCommand extends ViewCommand<ChangePasswordView> {
		HideReplacePasswordProgressCommand() {
			super("hideReplacePasswordProgress", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(ChangePasswordView changePasswordView) {
			changePasswordView.hideReplacePasswordProgress();
		}
	}

	@Override
	public void showReplacePasswordProgress() {
		ShowReplacePasswordProgressCommand command = new ShowReplacePasswordProgressCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (ChangePasswordView changePasswordView : views) {
			changePasswordView.showReplacePasswordProgress();
		}

		viewCommands.afterApply(command);
	}

	/**
	 * Show and hide are separate command classes, so both stay queued in call order. Show then
	 * hide replays as hidden. A further show moves this command to the end, and the replay ends
	 * with progress shown.
	 */
	public class ShowReplacePasswordProgressCommand extends ViewCommand<ChangePasswordView> {
		ShowReplacePasswordProgressCommand() {
			super("showReplacePasswordProgress", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(ChangePasswordView changePasswordView) {
			changePasswordView.showReplacePasswordProgress();
		}
	}

	@Override
	public void showErrorReplacePassword(Throwable err) {
		ShowErrorReplacePasswordCommand command = new ShowErrorReplacePasswordCommand(err);
		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (ChangePasswordView changePasswordView : views) {
			changePasswordView.showErrorReplacePassword(err);
		}

		viewCommands.afterApply(command);
	}

	public class ShowErrorReplacePasswordCommand extends ViewCommand<ChangePasswordView> {
		public final Throwable throwable;

		ShowErrorReplacePasswordCommand(Throwable throwable) {
			super("showErrorReplacePassword", SingleExecuteStrategy.class);

			this.throwable = throwable;
		}

		@Override
		public void apply(ChangePasswordView changePasswordView) {
			changePasswordView.showErrorReplacePassword(throwable);
		}
	}

	@Override
	public void showFieldError(ChangePasswordPresenter.Field field, int errorMsg) {
		ShowFieldErrorCommand command = new ShowFieldErrorCommand(field, errorMsg);
		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (ChangePasswordView changePasswordView : views) {
			changePasswordView.showFieldError(field, errorMsg);
		}

		viewCommands.afterApply(command);
	}

	public class ShowFieldErrorCommand extends ViewCommand<ChangePasswordView> {
		/**
		 * Holds the field argument under the name confirm. apply passes it back as the field
		 * parameter of showFieldError.
		 */
		public final ChangePasswordPresenter.Field confirm;
		/**
		 * The int message argument, replayed exactly as received.
		 */
		public final int errorMsg;

		ShowFieldErrorCommand(ChangePasswordPresenter.Field confirm, int errorMsg) {
			// The queue keeps one command per class, so showFieldError for one field followed by
			// showFieldError for another leaves only the second one to replay.
			super("showFieldError", AddToEndSingleStrategy.class);

			this.confirm = confirm;
			this.errorMsg = errorMsg;
		}

		@Override
		public void apply(ChangePasswordView changePasswordView) {
			changePasswordView.showFieldError(confirm, errorMsg);
		}
	}

	@Override
	public void hideFieldError(ChangePasswordPresenter.Field field) {
		HideFieldErrorCommand command = new HideFieldErrorCommand(field);
		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (ChangePasswordView changePasswordView : views) {
			changePasswordView.hideFieldError(field);
		}

		viewCommands.afterApply(command);
	}

	public class HideFieldErrorCommand extends ViewCommand<ChangePasswordView> {
		public final ChangePasswordPresenter.Field field;

		HideFieldErrorCommand(ChangePasswordPresenter.Field field) {
			// The same per-class rule applies: of several hideFieldError calls only the last one,
			// with its field, stays queued, next to the latest ShowFieldErrorCommand in call
			// order.
			super("hideFieldError", AddToEndSingleStrategy.class);

			this.field = field;
		}

		@Override
		public void apply(ChangePasswordView changePasswordView) {
			changePasswordView.hideFieldError(field);
		}
	}
}
