/*
 * Records each call made on the save-user view as a command, passes it through viewCommands so its
 * strategy can update the queue, and forwards it to every attached view, so that a view attaching
 * later can be restored by replaying the queue. Every overriding method follows the same order:
 * build the command, call beforeApply, return if no view is attached, call each view, then call
 * afterApply. Most commands use AddToEndSingleStrategy; successSave, showSaveUserError and
 * closeScreen use SingleExecuteStrategy, whose queue handling lives in that class.
 */
package ru.caltero.general.presentation.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import ru.caltero.general.presentation.model.data.User;
import ru.caltero.general.presentation.presenter.SaveUserPresenter;
import ru.caltero.general.presentation.view.statestrategy.SingleExecuteStrategy;

public class SaveUserView$$State extends MvpViewState<SaveUserView> implements SaveUserView {

    public SaveUserView$$State() {
        super();
    }

    @Override
    public void incorrectFieldValue(SaveUserPresenter.Field field, int err) {
        // One IncorrectFieldValueCommand class serves every field, so AddToEndSingleStrategy keeps
        // only the latest one. After incorrectFieldValue(a, e1) then incorrectFieldValue(b, e2),
        // only the second is queued, and a view attaching later is shown the mark on b alone.
        IncorrectFieldValueCommand incorrectFieldValueCommand = new IncorrectFieldValueCommand(field, err);
        // Recording happens before the view check, so the call is queued even when no view is
        // attached.
        viewCommands.beforeApply(incorrectFieldValueCommand);

        // Returning here skips afterApply, so the strategy sees the command as queued but not as
        // applied.
        if (hasNotView()) {
            return;
        }


        for (SaveUserView v : views) {
            v.incorrectFieldValue(field, err);
        }

        // afterApply runs only after every attached view has handled the call.
        viewCommands.afterApply(incorrectFieldValueCommand);
    }

    @Override
    public void correctFieldValue(SaveUserPresenter.Field field) {
        // correctFieldValue has its own single slot, so the latest correct command and the latest
        // incorrect command can both stay queued, whatever fields they name.
        CorrectFieldValueCommand correctFieldValueCommand = new CorrectFieldValueCommand(field);
        viewCommands.beforeApply(correctFieldValueCommand);

        if (hasNotView()) {
            return;
        }


        for (SaveUserView v : views) {
            v.correctFieldValue(field);
        }

        viewCommands.afterApply(correctFieldValueCommand);
    }

    @Override
    public void showSaveUserProgress() {
        // Show and hide progress are separate command classes, so both stay queued in the order of
        // their latest calls: show then hide replays as show then hide, leaving the progress
        // hidden.
        ShowSaveUserProgressCommand showSaveUserProgressCommand = new ShowSaveUserProgressCommand();
        viewCommands.beforeApply(showSaveUserProgressCommand);

        if (hasNotView()) {
            return;
        }


        for (SaveUserView v : views) {
            v.showSaveUserProgress();
        }

        viewCommands.afterApply(showSaveUserProgressCommand);
    }

    @Override
    public void hideSaveUserProgress() {
        HideSaveUserProgressCommand hideSaveUserProgressCommand = new HideSaveUserProgressCommand();
        viewCommands.beforeApply(hideSaveUserProgressCommand);

        if (hasNotView()) {
            return;
        }


        for (SaveUserView v : views) {
            v.hideSaveUserProgress();
        }

        viewCommands.afterApply(hideSaveUserProgressCommand);
    }

    @Override
    public void successSave() {
        // successSave uses SingleExecuteStrategy, so that strategy, not AddToEndSingleStrategy,
        // decides whether the command stays queued after afterApply or after the early return with
        // no view.
        SuccessSaveCommand successSaveCommand = new SuccessSaveCommand();
        viewCommands.beforeApply(successSaveCommand);

        if (hasNotView()) {
            return;
        }


        for (SaveUserView v : views) {
            v.successSave();
        }

        viewCommands.afterApply(successSaveCommand);
    }

    @Override
    public void showSaveUserError(Throwable ex) {
        // The Throwable is kept by reference in the command and handed to each view unchanged.
        ShowSaveUserErrorCommand showSaveUserErrorCommand = new ShowSaveUserErrorCommand(ex);
        viewCommands.beforeApply(showSaveUserErrorCommand);

        if (hasNotView()) {
            return;
        }


        for (SaveUserView v : views) {
            v.showSaveUserError(ex);
        }

        viewCommands.afterApply(showSaveUserErrorCommand);
    }

    @Override
    public void showUser(User user) {
        // The User reference is kept as passed, and only the latest showUser call stays queued.
        ShowUserCommand showUserCommand = new ShowUserCommand(user);
        viewCommands.beforeApply(showUserCommand);

        if (hasNotView()) {
            return;
        }


        for (SaveUserView v : views) {
            v.showUser(user);
        }

        viewCommands.afterApply(showUserCommand);
    }

    @Override
    public void enableSaveButton() {
        // Enable and disable are separate classes, so a replay runs both in the order of their
        // last calls and the button ends in the state set by the later one.
        EnableSaveButtonCommand enableSaveButtonCommand = new EnableSaveButtonCommand();
        viewCommands.beforeApply(enableSaveButtonCommand);

        if (hasNotView()) {
            return;
        }


        for (SaveUserView v : views) {
            v.enableSaveButton();
        }

        viewCommands.afterApply(enableSaveButtonCommand);
    }

    @Override
    public void disableSaveButton() {
        DisableSaveButtonCommand disableSaveButtonCommand = new DisableSaveButtonCommand();
        viewCommands.beforeApply(disableSaveButtonCommand);

        if (hasNotView()) {
            return;
        }


        for (SaveUserView v : views) {
            v.disableSaveButton();
        }

        viewCommands.afterApply(disableSaveButtonCommand);
    }

    @Override
    public void showSaveUserDialog() {
        // Dialog show and hide work like the progress pair: after showSaveUserDialog then
        // hideSaveUserDialog, a replay shows the dialog and then hides it.
        ShowSaveUserDialogCommand showSaveUserDialogCommand = new ShowSaveUserDialogCommand();
        viewCommands.beforeApply(showSaveUserDialogCommand);

        if (hasNotView()) {
            return;
        }


        for (SaveUserView v : views) {
            v.showSaveUserDialog();
        }

        viewCommands.afterApply(showSaveUserDialogCommand);
    }

    @Override
    public void hideSaveUserDialog() {
        HideSaveUserDialogCommand hideSaveUserDialogCommand = new HideSaveUserDialogCommand();
        viewCommands.beforeApply(hideSaveUserDialogCommand);

        if (hasNotView()) {
            return;
        }


        for (SaveUserView v : views) {
            v.hideSaveUserDialog();
        }

        viewCommands.afterApply(hideSaveUserDialogCommand);
    }

    @Override
    public void closeScreen() {
        // closeScreen also uses SingleExecuteStrategy, like successSave and showSaveUserError.
        CloseScreenCommand closeScreenCommand = new CloseScreenCommand();
        viewCommands.beforeApply(closeScreenCommand);

        if (hasNotView()) {
            return;
        }


        for (SaveUserView v : views) {
            v.closeScreen();
        }

        viewCommands.afterApply(closeScreenCommand);
    }

    /**
     * This class is declared ahead of IncorrectFieldValueCommand, but queue order depends only on
     * call order, not on where a class is declared.
     */
    public class CorrectFieldValueCommand extends ViewCommand<SaveUserView> {
        public final SaveUserPresenter.Field field;

        CorrectFieldValueCommand(SaveUserPresenter.Field field) {
            super("correctFieldValue", AddToEndSingleStrategy.class);
            this.field = field;
        }

        @Override
        public void apply(SaveUserView mvpView) {
            mvpView.correctFieldValue(field);
        }
    }

    public class IncorrectFieldValueCommand extends ViewCommand<SaveUserView> {
        public final SaveUserPresenter.Field field;
        /**
         * error carries the int passed as err unchanged, and apply hands it back in the same
         * position.
         */
        public final int error;

        IncorrectFieldValueCommand(SaveUserPresenter.Field field, int error) {
            super("incorrectFieldValue", AddToEndSingleStrategy.class);
            this.field = field;
            this.error = error;
        }

        @Override
        public void apply(SaveUserView mvpView) {
            mvpView.incorrectFieldValue(field, error);
        }
    }

    public class ShowSaveUserProgressCommand extends ViewCommand<SaveUserView> {
        ShowSaveUserProgressCommand() {
            super("showSaveUserProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SaveUserView mvpView) {
            mvpView.showSaveUserProgress();
        }
    }

    public class HideSaveUserProgressCommand extends ViewCommand<SaveUserView> {
        HideSaveUserProgressCommand() {
            super("hideSaveUserProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SaveUserView mvpView) {
            mvpView.hideSaveUserProgress();
        }
    }

    public class SuccessSaveCommand extends ViewCommand<SaveUserView> {
        SuccessSaveCommand() {
            super("successSave", SingleExecuteStrategy.class);
        }

        @Override
        public void apply(SaveUserView mvpView) {
            mvpView.successSave();
        }
    }

    public class ShowSaveUserErrorCommand extends ViewCommand<SaveUserView> {
        public final Throwable throwable;

        ShowSaveUserErrorCommand(Throwable throwable) {
            super("showSaveUserError", SingleExecuteStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(SaveUserView mvpView) {
            mvpView.showSaveUserError(throwable);
        }
    }

    public class ShowUserCommand extends ViewCommand<SaveUserView> {
        public final User user;

        ShowUserCommand(User user) {
            super("showUser", AddToEndSingleStrategy.class);
            this.user = user;
        }

        @Override
        public void apply(SaveUserView mvpView) {
            mvpView.showUser(user);
        }
    }

    public class EnableSaveButtonCommand extends ViewCommand<SaveUserView> {
        EnableSaveButtonCommand() {
            super("enableSaveButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SaveUserView mvpView) {
            mvpView.enableSaveButton();
        }
    }

    public class DisableSaveButtonCommand extends ViewCommand<SaveUserView> {
        DisableSaveButtonCommand() {
            super("disableSaveButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SaveUserView mvpView) {
            mvpView.disableSaveButton();
        }
    }

    public class ShowSaveUserDialogCommand extends ViewCommand<SaveUserView> {
        ShowSaveUserDialogCommand() {
            super("showSaveUserDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SaveUserView mvpView) {
            mvpView.showSaveUserDialog();
        }
    }

    public class HideSaveUserDialogCommand extends ViewCommand<SaveUserView> {
        HideSaveUserDialogCommand() {
            super("hideSaveUserDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SaveUserView mvpView) {
            mvpView.hideSaveUserDialog();
        }
    }

    public class CloseScreenCommand extends ViewCommand<SaveUserView> {
        CloseScreenCommand() {
            super("closeScreen", SingleExecuteStrategy.class);
        }

        @Override
        public void apply(SaveUserView mvpView) {
            mvpView.closeScreen();
        }
    }
}
