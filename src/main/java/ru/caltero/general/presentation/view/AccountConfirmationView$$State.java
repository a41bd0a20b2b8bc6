/*
 * Records every call a presenter makes on the account confirmation screen and forwards it to each
 * attached view, so that a view attaching later can be brought to the same state. Each interface
 * method wraps its arguments in a matching command object and hands it to the inherited command
 * queue. It then calls the same method on every view in the inherited views collection. The nested
 * command classes carry the captured arguments and replay them through apply. All eleven commands
 * use AddToEndSingleStrategy, so the queue holds at most one command of each kind, ordered by when
 * it was last issued.
 */
package ru.caltero.general.presentation.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

@SuppressWarnings("ALL")
public class AccountConfirmationView$$State extends MvpViewState<AccountConfirmationView> implements AccountConfirmationView {

    @Override
    public void startConfirmation() {
        // A fresh command object is built on every call; this one holds no arguments, only its
        // identity and strategy.
        StartConfirmationCommand startConfirmationCommand = new StartConfirmationCommand();
        // The command is queued before the view check, so the call is remembered even while no
        // view is attached. The strategy drops any earlier startConfirmation command and appends
        // this one. Example: start, finish, start leaves finishConfirmation then startConfirmation
        // queued, and a view attaching later receives them in that order.
        viewCommands.beforeApply(startConfirmationCommand);

        // hasNotView is true when no view is attached. The method then returns without afterApply,
        // and the command stays queued until a view attaches and the queue is replayed into it.
        if (hasNotView()) {
            return;
        }

        // Every attached view receives the call directly, in the iteration order of the views
        // collection; nothing is replayed here.
        for (AccountConfirmationView view : views) {
            view.startConfirmation();
        }

        // afterApply gives the strategy its post-delivery step; it runs only when at least one
        // view received the call.
        viewCommands.afterApply(startConfirmationCommand);
    }

    @Override
    public void finishConfirmation() {
        FinishConfirmationCommand finishConfirmationCommand = new FinishConfirmationCommand();
        viewCommands.beforeApply(finishConfirmationCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountConfirmationView view : views) {
            view.finishConfirmation();
        }

        viewCommands.afterApply(finishConfirmationCommand);
    }

    @Override
    public void confirmationSuccess() {
        ConfirmationSuccessCommand confirmationSuccessCommand = new ConfirmationSuccessCommand();
        viewCommands.beforeApply(confirmationSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountConfirmationView view : views) {
            view.confirmationSuccess();
        }

        viewCommands.afterApply(confirmationSuccessCommand);
    }

    @Override
    public void confirmationError(String message) {
        // The message is captured in the command, so a view attached later receives the same text.
        ConfirmationErrorCommand confirmationErrorCommand = new ConfirmationErrorCommand(message);
        viewCommands.beforeApply(confirmationErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountConfirmationView view : views) {
            view.confirmationError(message);
        }

        viewCommands.afterApply(confirmationErrorCommand);
    }

    @Override
    public void hideError() {
        // Example: confirmationError, hideError, confirmationError leaves hideError then
        // confirmationError queued, so replay ends with the error call.
        HideErrorCommand hideErrorCommand = new HideErrorCommand();
        viewCommands.beforeApply(hideErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountConfirmationView view : views) {
            view.hideError();
        }

        viewCommands.afterApply(hideErrorCommand);
    }

    @Override
    public void codeError(int id) {
        // The int is stored in the command's errorResId field and passed back unchanged on replay.
        CodeErrorCommand codeErrorCommand = new CodeErrorCommand(id);
        viewCommands.beforeApply(codeErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountConfirmationView view : views) {
            view.codeError(id);
        }

        viewCommands.afterApply(codeErrorCommand);
    }

    @Override
    public void accountConfirmed() {
        AccountConfirmedCommand accountConfirmedCommand = new AccountConfirmedCommand();
        viewCommands.beforeApply(accountConfirmedCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountConfirmationView view : views) {
            view.accountConfirmed();
        }

        viewCommands.afterApply(accountConfirmedCommand);
    }

    @Override
    public void startRequestCode() {
        StartRequestCodeCommand startRequestCodeCommand = new StartRequestCodeCommand();
        viewCommands.beforeApply(startRequestCodeCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountConfirmationView view : views) {
            view.startRequestCode();
        }

        viewCommands.afterApply(startRequestCodeCommand);
    }

    @Override
    public void finishRequestCode() {
        FinishRequestCodeCommand finishRequestCodeCommand = new FinishRequestCodeCommand();
        viewCommands.beforeApply(finishRequestCodeCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountConfirmationView view : views) {
            view.finishRequestCode();
        }

        viewCommands.afterApply(finishRequestCodeCommand);
    }

    @Override
    public void requestCodeSuccess() {
        RequestCodeSuccessCommand requestCodeSuccessCommand = new RequestCodeSuccessCommand();
        viewCommands.beforeApply(requestCodeSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountConfirmationView view : views) {
            view.requestCodeSuccess();
        }

        viewCommands.afterApply(requestCodeSuccessCommand);
    }

    @Override
    public void requestCodeError(String message) {
        RequestCodeErrorCommand requestCodeErrorCommand = new RequestCodeErrorCommand(message);
        viewCommands.beforeApply(requestCodeErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountConfirmationView view : views) {
            view.requestCodeError(message);
        }

        viewCommands.afterApply(requestCodeErrorCommand);
    }

    /**
     * Each command names its method and strategy in the super call, and apply re-invokes that
     * method on a view when the queue is replayed. Because every method has its own command class,
     * the per-kind replacement of AddToEndSingleStrategy stays separate for each method.
     */
    public class StartConfirmationCommand extends ViewCommand<AccountConfirmationView> {
        StartConfirmationCommand() {
            super("startConfirmation", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AccountConfirmationView mvpView) {
            mvpView.startConfirmation();
        }
    }

    public class FinishConfirmationCommand extends ViewCommand<AccountConfirmationView> {
        FinishConfirmationCommand() {
            super("finishConfirmation", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AccountConfirmationView mvpView) {
            mvpView.finishConfirmation();
        }
    }

    public class ConfirmationSuccessCommand extends ViewCommand<AccountConfirmationView> {
        ConfirmationSuccessCommand() {
            super("confirmationSuccess", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AccountConfirmationView mvpView) {
            mvpView.confirmationSuccess();
        }
    }

    public class ConfirmationErrorCommand extends ViewCommand<AccountConfirmationView> {
        /**
         * The field is final, so the replayed call repeats exactly the argument of the original
         * call; a null message is stored and replayed as null.
         */
        public final String message;

        ConfirmationErrorCommand(String message) {
            super("confirmationError", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(AccountConfirmationView mvpView) {
            // Replays the message captured at construction.
            mvpView.confirmationError(message);
        }
    }

    public class HideErrorCommand extends ViewCommand<AccountConfirmationView> {
        HideErrorCommand() {
            super("hideError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AccountConfirmationView mvpView) {
            mvpView.hideError();
        }
    }

    public class CodeErrorCommand extends ViewCommand<AccountConfirmationView> {
        /**
         * Holds the id argument of codeError under a different name and hands it back as is.
         */
        public final int errorResId;

        CodeErrorCommand(int errorResId) {
            super("codeError", AddToEndSingleStrategy.class);
            this.errorResId = errorResId;
        }

        @Override
        public void apply(AccountConfirmationView mvpView) {
            mvpView.codeError(errorResId);
        }
    }

    public class AccountConfirmedCommand extends ViewCommand<AccountConfirmationView> {
        AccountConfirmedCommand() {
            super("accountConfirmed", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AccountConfirmationView mvpView) {
            mvpView.accountConfirmed();
        }
    }

    public class StartRequestCodeCommand extends ViewCommand<AccountConfirmationView> {
        StartRequestCodeCommand() {
            super("startRequestCode", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AccountConfirmationView mvpView) {
            mvpView.startRequestCode();
        }
    }

    public class FinishRequestCodeCommand extends ViewCommand<AccountConfirmationView> {
        FinishRequestCodeCommand() {
            super("finishRequestCode", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AccountConfirmationView mvpView) {
            mvpView.finishRequestCode();
        }
    }

    public class RequestCodeSuccessCommand extends ViewCommand<AccountConfirmationView> {
        RequestCodeSuccessCommand() {
            super("requestCodeSuccess", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AccountConfirmationView mvpView) {
            mvpView.requestCodeSuccess();
        }
    }

    /**
     * Mirrors ConfirmationErrorCommand for the request-code flow. Because the two are separate
     * classes, a queued confirmationError and a queued requestCodeError do not replace each other.
     */
    public class RequestCodeErrorCommand extends ViewCommand<AccountConfirmationView> {
        public final String message;

        RequestCodeErrorCommand(String message) {
            super("requestCodeError", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(AccountConfirmationView mvpView) {
            mvpView.requestCodeError(message);
        }
    }
}
