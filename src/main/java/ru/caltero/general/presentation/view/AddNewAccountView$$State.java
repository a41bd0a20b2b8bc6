/*
 * Records each AddNewAccountView call as a command in the Moxy view-command queue and then
 * forwards it to every attached view, so a view that attaches later can be brought up to date by
 * replaying the queue. Each public method follows the same order: it builds its command, passes it
 * to viewCommands.beforeApply, returns early when no view is attached, calls the same method on
 * each view, and then passes the command to afterApply. The dialog show and hide commands use
 * AddToEndSingleStrategy. The two screen commands use the project's SingleExecuteStrategy.
 */
package ru.caltero.general.presentation.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import ru.caltero.general.presentation.view.statestrategy.SingleExecuteStrategy;

public class AddNewAccountView$$State extends MvpViewState<AddNewAccountView> implements AddNewAccountView {

    @Override
    public void hideChooseAlertDialog() {
        HideChooseAlertDialogCommand command = new HideChooseAlertDialogCommand();
        // The command is queued before the early return, so the call is kept even when no view is
        // attached. A view that attaches afterwards receives it when the queue is replayed.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AddNewAccountView view : views) {
            view.hideChooseAlertDialog();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showChooseAccountTypeAlertDialog(int[] array) {
        // The command stores the array reference as given, with no copy, so a replay hands the
        // view the same array object.
        ShowChooseAccountTypeAlertDialogCommand command = new ShowChooseAccountTypeAlertDialogCommand(array);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AddNewAccountView view : views) {
            view.showChooseAccountTypeAlertDialog(array);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showAddAccountPhysicalScreen() {
        ShowAddAccountPhysicalScreenCommand command = new ShowAddAccountPhysicalScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AddNewAccountView view : views) {
            view.showAddAccountPhysicalScreen();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showAddAccountLegalScreen() {
        ShowAddAccountLegalScreenCommand command = new ShowAddAccountLegalScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AddNewAccountView view : views) {
            view.showAddAccountLegalScreen();
        }

        viewCommands.afterApply(command);
    }

    public class ShowChooseAccountTypeAlertDialogCommand extends ViewCommand<AddNewAccountView> {
        public final int[] strings;

        ShowChooseAccountTypeAlertDialogCommand(int[] array) {
            // AddToEndSingleStrategy keeps only the latest call of this method in the queue. Show
            // and hide are separate commands, though, so both can be queued: after a show followed
            // by a hide, a newly attached view replays both in that order and ends with the dialog
            // hidden.
            super("showChooseAccountTypeAlertDialog", AddToEndSingleStrategy.class);
            this.strings = array;
        }

        @Override
        public void apply(AddNewAccountView mvpView) {
            mvpView.showChooseAccountTypeAlertDialog(strings);
        }
    }

    public class ShowAddAccountPhysicalScreenCommand extends ViewCommand<AddNewAccountView> {
        ShowAddAccountPhysicalScreenCommand() {
            super("showAddAccountPhysicalScreen", SingleExecuteStrategy.class);
        }

        @Override
        public void apply(AddNewAccountView mvpView) {
            mvpView.showAddAccountPhysicalScreen();
        }
    }

    public class ShowAddAccountLegalScreenCommand extends ViewCommand<AddNewAccountView> {
        ShowAddAccountLegalScreenCommand() {
            super("showAddAccountLegalScreen", SingleExecuteStrategy.class);
        }

        @Override
        public void apply(AddNewAccountView mvpView) {
            mvpView.showAddAccountLegalScreen();
        }
    }

    public class HideChooseAlertDialogCommand extends ViewCommand<AddNewAccountView> {
        HideChooseAlertDialogCommand() {
            super("hideChooseAlertDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AddNewAccountView mvpView) {
            mvpView.hideChooseAlertDialog();
        }
    }
}
