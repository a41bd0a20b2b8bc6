/*
 * Records and forwards ChooseCardView calls. Each method builds a command, lets its strategy
 * update viewCommands, calls every attached view, then runs afterApply. Most commands use
 * AddToEndSingleStrategy, which drops an earlier queued command of the same class before appending
 * the new one. The queue therefore holds at most one of each such command, and a view attaching
 * later sees only the latest call to each of those methods. showLoadingCardsError and addNewCard
 * use SingleExecuteStrategy instead.
 */
package ru.caltero.general.presentation.view;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import ru.caltero.general.presentation.model.data.CardInfo;
import ru.caltero.general.presentation.view.statestrategy.SingleExecuteStrategy;

public class ChooseCardView$$State extends MvpViewState<ru.caltero.general.presentation.view.ChooseCardView> implements ChooseCardView {

    /**
     * Show and hide progress are separate command classes, and each keeps only its latest entry.
     * For example, show, hide, show leaves hide then show, because the first show is removed when
     * the second arrives, so a new view ends with progress shown.
     */
    @Override
    public void showLoadingCardsProgress() {
        ShowLoadingCardsProgressCommand showLoadingCardsProgressCommand = new ShowLoadingCardsProgressCommand();
        viewCommands.beforeApply(showLoadingCardsProgressCommand);

        if (hasNotView()) return;

        for (ChooseCardView view : views) {
            view.showLoadingCardsProgress();
        }

        viewCommands.afterApply(showLoadingCardsProgressCommand);
    }

    @Override
    public void hideLoadingCardsProgress() {
        HideLoadingCardsProgressCommand hideLoadingCardsProgressCommand = new HideLoadingCardsProgressCommand();
        viewCommands.beforeApply(hideLoadingCardsProgressCommand);

        if (hasNotView()) return;

        for (ChooseCardView view : views) {
            view.hideLoadingCardsProgress();
        }

        viewCommands.afterApply(hideLoadingCardsProgressCommand);
    }

    /**
     * Recorded with SingleExecuteStrategy. When no view is attached, the early return skips
     * afterApply, and the command's fate in the queue rests on that strategy.
     */
    @Override
    public void showLoadingCardsError(Throwable error) {
        ShowLoadingCardsErrorCommand showLoadingCardsErrorCommand = new ShowLoadingCardsErrorCommand(error);
        viewCommands.beforeApply(showLoadingCardsErrorCommand);

        if (hasNotView()) return;

        for (ChooseCardView view : views) {
            view.showLoadingCardsError(error);
        }

        viewCommands.afterApply(showLoadingCardsErrorCommand);
    }

    @Override
    public void cardListEmpty() {
        CardListEmptyCommand cardListEmptyCommand = new CardListEmptyCommand();
        viewCommands.beforeApply(cardListEmptyCommand);

        if (hasNotView()) return;

        for (ChooseCardView view : views) {
            view.cardListEmpty();
        }

        viewCommands.afterApply(cardListEmptyCommand);
    }

    /**
     * The card info and bank name travel in one command, so a later call replaces both together.
     */
    @Override
    public void showDefaultCard(CardInfo info, String bankName) {
        ShowDefaultCardCommand showDefaultCardCommand = new ShowDefaultCardCommand(info, bankName);
        viewCommands.beforeApply(showDefaultCardCommand);

        if (hasNotView()) return;

        for (ChooseCardView view : views) {
            view.showDefaultCard(info, bankName);
        }

        viewCommands.afterApply(showDefaultCardCommand);
    }

    /**
     * Uses SingleExecuteStrategy like showLoadingCardsError, not the type-level
     * AddToEndSingleStrategy.
     */
    @Override
    public void addNewCard() {
        AddNewCardCommand addNewCardCommand = new AddNewCardCommand();
        viewCommands.beforeApply(addNewCardCommand);

        if (hasNotView()) return;

        for (ChooseCardView view : views) {
            view.addNewCard();
        }

        viewCommands.afterApply(addNewCardCommand);
    }

    /**
     * Replay gives a new view the same selected card and list objects passed here, not copies.
     */
    @Override
    public void showChooseCardDialog(CardInfo infoSel, List<CardInfo> infoList) {
        ShowChooseCardDialogCommand showChooseCardDialogCommand = new ShowChooseCardDialogCommand(infoSel, infoList);
        viewCommands.beforeApply(showChooseCardDialogCommand);

        if (hasNotView()) return;

        for (ChooseCardView view : views) {
            view.showChooseCardDialog(infoSel, infoList);
        }

        viewCommands.afterApply(showChooseCardDialogCommand);
    }

    /**
     * Show and dismiss are separate kinds. After show then dismiss, the queue holds show followed
     * by dismiss, so a new view opens and then closes the dialog.
     */
    @Override
    public void dismissChooseCardDialog() {
        DismissChooseCardDialogCommand dismissChooseCardDialogCommand = new DismissChooseCardDialogCommand();
        viewCommands.beforeApply(dismissChooseCardDialogCommand);

        if (hasNotView()) return;

        for (ChooseCardView view : views) {
            view.dismissChooseCardDialog();
        }

        viewCommands.afterApply(dismissChooseCardDialogCommand);
    }

    /**
     * With AddToEndSingleStrategy the warning stays queued after it runs, so each view attaching
     * later shows it once more.
     */
    @Override
    public void showDemoWarning() {
        ShowDemoWarningCommand showDemoWarningCommand = new ShowDemoWarningCommand();
        viewCommands.beforeApply(showDemoWarningCommand);

        if (hasNotView()) return;

        for (ChooseCardView view : views) {
            view.showDemoWarning();
        }

        viewCommands.afterApply(showDemoWarningCommand);
    }

    public class ShowLoadingCardsProgressCommand extends ViewCommand<ChooseCardView> {
        ShowLoadingCardsProgressCommand() {
            super("showLoadingCardsProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ChooseCardView mvpView) {
            mvpView.showLoadingCardsProgress();
        }
    }

    public class HideLoadingCardsProgressCommand extends ViewCommand<ChooseCardView> {
        HideLoadingCardsProgressCommand() {
            super("hideLoadingCardsProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ChooseCardView mvpView) {
            mvpView.hideLoadingCardsProgress();
        }
    }

    /**
     * The view method's parameter named error is stored here as throwable.
     */
    public class ShowLoadingCardsErrorCommand extends ViewCommand<ChooseCardView> {
        public final Throwable throwable;

        ShowLoadingCardsErrorCommand(Throwable throwable) {
            super("showLoadingCardsError", SingleExecuteStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(ChooseCardView mvpView) {
            mvpView.showLoadingCardsError(throwable);
        }
    }

    public class CardListEmptyCommand extends ViewCommand<ChooseCardView> {
        CardListEmptyCommand() {
            super("cardListEmpty", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ChooseCardView mvpView) {
            mvpView.cardListEmpty();
        }
    }

    /**
     * Both values are kept as given and passed back in the same order on replay.
     */
    public class ShowDefaultCardCommand extends ViewCommand<ChooseCardView> {
        public final CardInfo cardInfo;
        public final String bankName;

        ShowDefaultCardCommand(CardInfo cardInfo, String bankName) {
            super("showDefaultCard", AddToEndSingleStrategy.class);
            this.cardInfo = cardInfo;
            this.bankName = bankName;
        }

        @Override
        public void apply(ChooseCardView mvpView) {
            mvpView.showDefaultCard(cardInfo, bankName);
        }
    }

    /**
     * No arguments are stored, so replay just calls addNewCard again.
     */
    public class AddNewCardCommand extends ViewCommand<ChooseCardView> {
        AddNewCardCommand() {
            super("addNewCard", SingleExecuteStrategy.class);
        }

        @Override
        public void apply(ChooseCardView mvpView) {
            mvpView.addNewCard();
        }
    }

    /**
     * Field names differ from the view method's parameters: infoSel becomes selectedCardInfo and
     * infoList becomes cardInfoList.
     */
    public class ShowChooseCardDialogCommand extends ViewCommand<ChooseCardView> {
        public final CardInfo selectedCardInfo;
        public final List<CardInfo> cardInfoList;

        ShowChooseCardDialogCommand(CardInfo selectedCardInfo, List<CardInfo> cardInfoList) {
            super("showChooseCardDialog", AddToEndSingleStrategy.class);
            this.selectedCardInfo = selectedCardInfo;
            this.cardInfoList = cardInfoList;
        }

        @Override
        public void apply(ChooseCardView mvpView) {
            mvpView.showChooseCardDialog(selectedCardInfo, cardInfoList);
        }
    }

    public class DismissChooseCardDialogCommand extends ViewCommand<ChooseCardView> {
        DismissChooseCardDialogCommand() {
            super("dismissChooseCardDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ChooseCardView mvpView) {
            mvpView.dismissChooseCardDialog();
        }
    }

    public class ShowDemoWarningCommand extends ViewCommand<ChooseCardView> {
        ShowDemoWarningCommand() {
            super("showDemoWarning", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ChooseCardView mvpView) {
            mvpView.showDemoWarning();
        }
    }
}
