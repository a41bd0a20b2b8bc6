/*
 * Implements CardListSettingsView by turning each call into a ViewCommand object. Each method
 * passes its command to viewCommands.beforeApply, calls the same method on every attached view,
 * and then calls afterApply. Each nested command class keeps the call's arguments in final fields,
 * and its apply method makes the call again, so the queue can replay it on a view later. Card list
 * and dialog calls use AddToEndSingleStrategy, and the three error calls use
 * SingleExecuteStrategy, matching the annotations on the interface.
 */
package ru.caltero.general.presentation.view;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import ru.caltero.general.presentation.model.data.CardInfo;
import ru.caltero.general.presentation.view.statestrategy.SingleExecuteStrategy;

/**
 * Records each view call as a command in viewCommands and forwards it to every attached view. A
 * view that attaches later is brought up to date by replaying that queue.
 */
public class CardListSettingsView$$State extends MvpViewState<CardListSettingsView> implements CardListSettingsView {

	@Override
	public void showLoadingCardProgress() {
		ShowLoadingCardProgressCommand command = new ShowLoadingCardProgressCommand();
		// The command goes into the queue before the view check, so a call made while no view is
		// attached is still kept and replayed when a view attaches. Moving this below the check
		// would lose such calls.
		viewCommands.beforeApply(command);

		// With no view attached the method stops here and afterApply is skipped, so recording the
		// command is the only effect.
		if (hasNotView()) return;

		// Every attached view gets the call directly. The queue only serves views that attach
		// later.
		for (CardListSettingsView cardListSettingsView : views) {
			cardListSettingsView.showLoadingCardProgress();
		}

		// afterApply runs only after every view has handled the call, so the command's strategy
		// acts only on a command that was delivered.
		viewCommands.afterApply(command);
	}

	/**
	 * Replayable form of showLoadingCardProgress. It has no arguments, so every instance replays
	 * the same way.
	 */
	public class ShowLoadingCardProgressCommand extends ViewCommand<CardListSettingsView> {
		ShowLoadingCardProgressCommand() {
			// The tag names the view method. AddToEndSingleStrategy keeps only the newest command
			// of this class, at the end of the queue, so many calls replay once.
			super("showLoadingCardProgress", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(CardListSettingsView settingsView) {
			settingsView.showLoadingCardProgress();
		}
	}

	@Override
	public void showCards(List<CardInfo> cards) {
		// The list reference is stored as given, so a later replay passes the same list object,
		// with whatever contents it holds by then.
		ShowCardsCommand command = new ShowCardsCommand(cards);
		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (CardListSettingsView cardListSettingsView : views) {
			cardListSettingsView.showCards(cards);
		}

		viewCommands.afterApply(command);
	}

	public class ShowCardsCommand extends ViewCommand<CardListSettingsView> {
		/**
		 * The list argument of the recorded call, which apply reads back during replay.
		 */
		public final List<CardInfo> cardInfos;

		ShowCardsCommand(List<CardInfo> cardInfos) {
			// A later showCards replaces the earlier ShowCardsCommand in the queue, so a replay
			// shows only the most recent list.
			super("showCards", AddToEndSingleStrategy.class);

			this.cardInfos = cardInfos;
		}

		@Override
		public void apply(CardListSettingsView settingsView) {
			settingsView.showCards(cardInfos);
		}
	}

	@Override
	public void hideRootProgress() {
		HideRootProgressCommand command = new HideRootProgressCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (CardListSettingsView cardListSettingsView : views) {
			cardListSettingsView.hideRootProgress();
		}

		viewCommands.afterApply(command);
	}

	/**
	 * This is a separate class from ShowLoadingCardProgressCommand, so both can stay queued and
	 * their order decides the replay. Loading then hide replays as hidden. A second loading call
	 * afterwards moves the loading command to the end, so the replay ends with progress shown.
	 */
	public class HideRootProgressCommand extends ViewCommand<CardListSettingsView> {
		HideRootProgressCommand() {
			super("hideRootProgress", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(CardListSettingsView settingsView) {
			settingsView.hideRootProgress();
		}
	}

	@Override
	public void showCardsLoadError(Throwable err) {
		// Error calls follow the same record-then-forward path, but their command uses the
		// project's SingleExecuteStrategy instead of the list strategy.
		ShowCardsLoadErrorCommand command = new ShowCardsLoadErrorCommand(err);
		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (CardListSettingsView cardListSettingsView : views) {
			cardListSettingsView.showCardsLoadError(err);
		}

		viewCommands.afterApply(command);
	}

	public class ShowCardsLoadErrorCommand extends ViewCommand<CardListSettingsView> {
		/**
		 * The error passed to showCardsLoadError, which apply hands back to the view unchanged.
		 */
		public final Throwable throwable;

		ShowCardsLoadErrorCommand(Throwable throwable) {
			// The method-level annotation on the interface overrides the interface-wide
			// AddToEndSingleStrategy for this call only.
			super("showCardsLoadError", SingleExecuteStrategy.class);

			this.throwable = throwable;
		}

		@Override
		public void apply(CardListSettingsView settingsView) {
			settingsView.showCardsLoadError(throwable);
		}
	}

	@Override
	public void invalidateList() {
		InvalidateListCommand command = new InvalidateListCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (CardListSettingsView cardListSettingsView : views) {
			cardListSettingsView.invalidateList();
		}

		viewCommands.afterApply(command);
	}

	/**
	 * Invalidating the list is queued like any other list call, so a view that attaches later also
	 * gets it after the commands queued before it.
	 */
	public class InvalidateListCommand extends ViewCommand<CardListSettingsView> {
		InvalidateListCommand() {
			super("invalidateList", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(CardListSettingsView settingsView) {
			settingsView.invalidateList();
		}
	}

	@Override
	public void reloadData() {
		ReloadDataCommand command = new ReloadDataCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (CardListSettingsView cardListSettingsView : views) {
			cardListSettingsView.reloadData();
		}

		viewCommands.afterApply(command);
	}

	public class ReloadDataCommand extends ViewCommand<CardListSettingsView> {
		ReloadDataCommand() {
			super("reloadData", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(CardListSettingsView settingsView) {
			settingsView.reloadData();
		}
	}

	@Override
	public void cardSuccessRemoved(CardInfo card) {
		// The removed card is kept in the command, so a replay passes the same object to
		// cardSuccessRemoved.
		CardSuccessRemovedCommand command = new CardSuccessRemovedCommand(card);
		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (CardListSettingsView cardListSettingsView : views) {
			cardListSettingsView.cardSuccessRemoved(card);
		}

		viewCommands.afterApply(command);
	}

	public class CardSuccessRemovedCommand extends ViewCommand<CardListSettingsView> {
		public final CardInfo cardInfo;

		CardSuccessRemovedCommand(CardInfo cardInfo) {
			super("cardSuccessRemoved", AddToEndSingleStrategy.class);

			this.cardInfo = cardInfo;
		}

		@Override
		public void apply(CardListSettingsView settingsView) {
			settingsView.cardSuccessRemoved(cardInfo);
		}
	}

	@Override
	public void showCardRemoveError(Throwable err) {
		ShowCardRemoveErrorCommand command = new ShowCardRemoveErrorCommand(err);
		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (CardListSettingsView cardListSettingsView : views) {
			cardListSettingsView.showCardRemoveError(err);
		}

		viewCommands.afterApply(command);
	}

	public class ShowCardRemoveErrorCommand extends ViewCommand<CardListSettingsView> {
		public final Throwable throwable;

		ShowCardRemoveErrorCommand(Throwable throwable) {
			// Like showCardsLoadError and showDefaultCardError, this error command uses
			// SingleExecuteStrategy, not the queue strategy shared by the list calls.
			super("showCardRemoveError", SingleExecuteStrategy.class);

			this.throwable = throwable;
		}

		@Override
		public void apply(CardListSettingsView settingsView) {
			settingsView.showCardRemoveError(throwable);
		}
	}

	@Override
	public void dismissDialog() {
		DismissDialogCommand command = new DismissDialogCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (CardListSettingsView cardListSettingsView : views) {
			cardListSettingsView.dismissDialog();
		}

		viewCommands.afterApply(command);
	}

	public class DismissDialogCommand extends ViewCommand<CardListSettingsView> {
		DismissDialogCommand() {
			super("dismissDialog", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(CardListSettingsView settingsView) {
			settingsView.dismissDialog();
		}
	}

	@Override
	public void showCardInfoDialog(CardInfo cardSettings) {
		// The argument is stored in the command as cardInfo, so a view that attaches while the
		// dialog call is queued gets the same card.
		ShowCardInfoDialogCommand command = new ShowCardInfoDialogCommand(cardSettings);
		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (CardListSettingsView cardListSettingsView : views) {
			cardListSettingsView.showCardInfoDialog(cardSettings);
		}

		viewCommands.afterApply(command);
	}

	public class ShowCardInfoDialogCommand extends ViewCommand<CardListSettingsView> {
		public final CardInfo cardInfo;

		ShowCardInfoDialogCommand(CardInfo cardInfo) {
			super("showCardInfoDialog", AddToEndSingleStrategy.class);

			this.cardInfo = cardInfo;
		}

		@Override
		public void apply(CardListSettingsView settingsView) {
			settingsView.showCardInfoDialog(cardInfo);
		}
	}

	@Override
	public void restoreCardInfo(CardInfo card, int index) {
		// The card and its index are both captured, so a replay passes the same pair that the
		// original call received.
		RestoreCardInfoCommand command = new RestoreCardInfoCommand(card, index);
		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (CardListSettingsView cardListSettingsView : views) {
			cardListSettingsView.restoreCardInfo(card, index);
		}

		viewCommands.afterApply(command);
	}

	public class RestoreCardInfoCommand extends ViewCommand<CardListSettingsView> {
		public final CardInfo cardInfo;
		/**
		 * Copy of the index argument, replayed unchanged.
		 */
		public final int position;

		RestoreCardInfoCommand(CardInfo cardInfo, int position) {
			super("restoreCardInfo", AddToEndSingleStrategy.class);

			this.cardInfo = cardInfo;
			this.position = position;
		}

		@Override
		public void apply(CardListSettingsView settingsView) {
			settingsView.restoreCardInfo(cardInfo, position);
		}
	}

	@Override
	public void showDefaultCardError(Throwable err) {
		ShowDefaultCardErrorCommand command = new ShowDefaultCardErrorCommand(err);
		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (CardListSettingsView cardListSettingsView : views) {
			cardListSettingsView.showDefaultCardError(err);
		}

		viewCommands.afterApply(command);
	}

	public class ShowDefaultCardErrorCommand extends ViewCommand<CardListSettingsView> {
		public final Throwable throwable;

		ShowDefaultCardErrorCommand(Throwable throwable) {
			// This is the third error command on SingleExecuteStrategy. It is kept apart from the
			// list commands, whose strategy is chosen by the interface default.
			super("showDefaultCardError", SingleExecuteStrategy.class);

			this.throwable = throwable;
		}

		@Override
		public void apply(CardListSettingsView settingsView) {
			settingsView.showDefaultCardError(throwable);
		}
	}

	@Override
	public void showEmptyView() {
		ShowEmptyViewCommand command = new ShowEmptyViewCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (CardListSettingsView cardListSettingsView : views) {
			cardListSettingsView.showEmptyView();
		}

		viewCommands.afterApply(command);
	}

	/**
	 * This is a separate class from ShowListCommand, so both can sit in the queue. Calls of
	 * showEmptyView, showList, then showEmptyView leave the queue as ShowList then ShowEmptyView,
	 * and the replay ends on the empty view.
	 */
	public class ShowEmptyViewCommand extends ViewCommand<CardListSettingsView> {
		ShowEmptyViewCommand() {
			super("showEmptyView", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(CardListSettingsView settingsView) {
			settingsView.showEmptyView();
		}
	}

	@Override
	public void showList() {
		ShowListCommand command = new ShowListCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) return;

		for (CardListSettingsView cardListSettingsView : views) {
			cardListSettingsView.showList();
		}

		viewCommands.afterApply(command);
	}

	/**
	 * Queued by class like ShowEmptyViewCommand, so whichever of the two was called last decides
	 * what a newly attached view ends up showing.
	 */
	public class ShowListCommand extends ViewCommand<CardListSettingsView> {
		ShowListCommand() {
			super("showList", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(CardListSettingsView settingsView) {
			settingsView.showList();
		}
	}
}
