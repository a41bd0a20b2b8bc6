/*
 * Relays every AddAccountView call from a presenter to the attached views and keeps a replay
 * queue, so a view that attaches later sees the current screen state. Each public method builds a
 * command carrying its arguments and lets viewCommands update the queue with beforeApply. It
 * returns early when no view is attached; otherwise it calls each view in views and finishes with
 * afterApply. Most commands use AddToEndSingleStrategy, so the queue holds at most the latest call
 * of each command, ordered by those latest calls. accountAddingFailed and both showError overloads
 * use SkipStrategy and are never queued, so they reach only views attached at that moment.
 */
package ru.caltero.general.presentation.view;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.caltero.general.presentation.model.data.Address;
import ru.caltero.general.presentation.presenter.AddAccountPresenter;

public class AddAccountView$$State extends MvpViewState<ru.caltero.general.presentation.view.AddAccountView>  implements ru.caltero.general.presentation.view.AddAccountView {

    /**
     * Keeps the Address reference as given and passes the same object on replay, so changes made
     * to it after the call show up when a view is restored.
     */
    public class SetAddressCommand extends ViewCommand<ru.caltero.general.presentation.view.AddAccountView> {
        public final Address address;

        SetAddressCommand(Address address) {
            super("setAddress", AddToEndSingleStrategy.class);
            this.address = address;
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.AddAccountView mvpView) {
            mvpView.setAddress(address);
        }
    }

    @Override
    public void setAddress(Address address) {
        SetAddressCommand command = new SetAddressCommand(address);
        // Under AddToEndSingleStrategy this removes any earlier SetAddressCommand from the queue
        // and appends this one, so only the newest address is replayed.
        viewCommands.beforeApply(command);

        // The queue is updated before this check, so a call made while no view is attached is
        // still replayed on the next attach; only the direct calls and afterApply are skipped.
        if (hasNotView()) return;

        for(ru.caltero.general.presentation.view.AddAccountView view : views) {
            view.setAddress(address);
        }

        // Reached only when views exist and all of them returned normally; if a view throws, the
        // loop stops and afterApply is not called. AddToEndSingleStrategy does nothing here, so
        // the queue was already final after beforeApply.
        viewCommands.afterApply(command);
    }

    /**
     * Holds the four enable flags of one call together; a later call replaces the whole command,
     * so replay gives all four fields the flags of the last call, never a mix of calls.
     */
    public class SetAddressFieldEnabledCommand extends ViewCommand<ru.caltero.general.presentation.view.AddAccountView> {
        public final boolean city;
        public final boolean street;
        public final boolean house;
        public final boolean flat;

        SetAddressFieldEnabledCommand(boolean city, boolean street, boolean house, boolean flat) {
            super("setAddressFieldEnabled", AddToEndSingleStrategy.class);
            this.city = city;
            this.street = street;
            this.house = house;
            this.flat = flat;
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.AddAccountView mvpView) {
            mvpView.setAddressFieldEnabled(city, street, house, flat);
        }
    }

    @Override
    public void setAddressFieldEnabled(boolean city, boolean street, boolean house, boolean flat) {
        // All four flags are captured before the queue update, so the replayed command matches
        // exactly what the views receive now.
        SetAddressFieldEnabledCommand command = new SetAddressFieldEnabledCommand(city, street, house, flat);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for(ru.caltero.general.presentation.view.AddAccountView view : views) {
            view.setAddressFieldEnabled(city, street, house, flat);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Loading start, finish, result and error are four separate command classes, each with its own
     * queue slot. Example: start, finish, showAccountIds(A), start, finish, showAccountIds(B)
     * leaves the queue as start, finish, showAccountIds(B), because each repeat is removed and
     * re-added at the end.
     */
    public class StartAccountIdsLoadingCommand extends ViewCommand<ru.caltero.general.presentation.view.AddAccountView> {
        StartAccountIdsLoadingCommand() {
            super("startAccountIdsLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.AddAccountView mvpView) {
            mvpView.startAccountIdsLoading();
        }
    }

    @Override
    public void startAccountIdsLoading() {
        // Takes no arguments, so every instance is interchangeable; the strategy keeps one in the
        // queue no matter how often loading restarts.
        StartAccountIdsLoadingCommand command = new StartAccountIdsLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for(ru.caltero.general.presentation.view.AddAccountView view : views) {
            view.startAccountIdsLoading();
        }

        viewCommands.afterApply(command);
    }

    public class FinishAccountIdsLoadingCommand extends ViewCommand<ru.caltero.general.presentation.view.AddAccountView> {
        FinishAccountIdsLoadingCommand() {
            super("finishAccountIdsLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.AddAccountView mvpView) {
            mvpView.finishAccountIdsLoading();
        }
    }

    @Override
    public void finishAccountIdsLoading() {
        FinishAccountIdsLoadingCommand command = new FinishAccountIdsLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for(ru.caltero.general.presentation.view.AddAccountView view : views) {
            view.finishAccountIdsLoading();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Stores the list reference without copying it, so replay passes the very list given to the
     * last call and reflects any later change to that list.
     */
    public class ShowAccountIdsCommand extends ViewCommand<ru.caltero.general.presentation.view.AddAccountView> {
        public final List<String> accountIds;

        ShowAccountIdsCommand(List<String> accountIds) {
            super("showAccountIds", AddToEndSingleStrategy.class);
            this.accountIds = accountIds;
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.AddAccountView mvpView) {
            mvpView.showAccountIds(accountIds);
        }
    }

    @Override
    public void showAccountIds(List<String> accountIds) {
        ShowAccountIdsCommand command = new ShowAccountIdsCommand(accountIds);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for(ru.caltero.general.presentation.view.AddAccountView view : views) {
            view.showAccountIds(accountIds);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Queued like the loading commands, so a restored view is shown the last loading error; a
     * later showAccountIds does not remove it, and both are replayed in the order of their latest
     * calls.
     */
    public class AccountIdsLoadingErrorCommand extends ViewCommand<ru.caltero.general.presentation.view.AddAccountView> {
        public final Throwable throwable;

        AccountIdsLoadingErrorCommand(Throwable throwable) {
            super("accountIdsLoadingError", AddToEndSingleStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.AddAccountView mvpView) {
            mvpView.accountIdsLoadingError(throwable);
        }
    }

    @Override
    public void accountIdsLoadingError(Throwable throwable) {
        AccountIdsLoadingErrorCommand command = new AccountIdsLoadingErrorCommand(throwable);
        // Replaces any earlier queued loading error, so only the most recent Throwable is
        // replayed.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for(ru.caltero.general.presentation.view.AddAccountView view : views) {
            view.accountIdsLoadingError(throwable);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Has no arguments, so repeating it only moves its single queue entry to the end.
     */
    public class ShowAddButtonCommand extends ViewCommand<ru.caltero.general.presentation.view.AddAccountView> {
        ShowAddButtonCommand() {
            super("showAddButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.AddAccountView mvpView) {
            mvpView.showAddButton();
        }
    }

    @Override
    public void showAddButton() {
        ShowAddButtonCommand command = new ShowAddButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for(ru.caltero.general.presentation.view.AddAccountView view : views) {
            view.showAddButton();
        }

        viewCommands.afterApply(command);
    }

    public class StartAccountAddingCommand extends ViewCommand<ru.caltero.general.presentation.view.AddAccountView> {
        StartAccountAddingCommand() {
            super("startAccountAdding", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.AddAccountView mvpView) {
            mvpView.startAccountAdding();
        }
    }

    @Override
    public void startAccountAdding() {
        // startAccountAdding and finishAccountAdding each keep one slot, so after start then
        // finish a restored view replays both, start first, leaving it in the finished state.
        StartAccountAddingCommand command = new StartAccountAddingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for(ru.caltero.general.presentation.view.AddAccountView view : views) {
            view.startAccountAdding();
        }

        viewCommands.afterApply(command);
    }

    public class FinishAccountAddingCommand extends ViewCommand<ru.caltero.general.presentation.view.AddAccountView> {
        FinishAccountAddingCommand() {
            super("finishAccountAdding", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.AddAccountView mvpView) {
            mvpView.finishAccountAdding();
        }
    }

    @Override
    public void finishAccountAdding() {
        FinishAccountAddingCommand command = new FinishAccountAddingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for(ru.caltero.general.presentation.view.AddAccountView view : views) {
            view.finishAccountAdding();
        }

        viewCommands.afterApply(command);
    }

    public class AccountAddingSuccessCommand extends ViewCommand<ru.caltero.general.presentation.view.AddAccountView> {
        AccountAddingSuccessCommand() {
            super("accountAddingSuccess", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.AddAccountView mvpView) {
            mvpView.accountAddingSuccess();
        }
    }

    @Override
    public void accountAddingSuccess() {
        // Queued, unlike accountAddingFailed, so a view restored after a successful add still
        // receives the success call.
        AccountAddingSuccessCommand command = new AccountAddingSuccessCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for(ru.caltero.general.presentation.view.AddAccountView view : views) {
            view.accountAddingSuccess();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Uses SkipStrategy, so beforeApply leaves the queue unchanged: the failure reaches only the
     * views attached now and is lost if none is attached.
     */
    public class AccountAddingFailedCommand extends ViewCommand<ru.caltero.general.presentation.view.AddAccountView> {
        public final Throwable throwable;

        AccountAddingFailedCommand(Throwable throwable) {
            super("accountAddingFailed", SkipStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.AddAccountView mvpView) {
            mvpView.accountAddingFailed(throwable);
        }
    }

    @Override
    public void accountAddingFailed(Throwable throwable) {
        AccountAddingFailedCommand command = new AccountAddingFailedCommand(throwable);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for(ru.caltero.general.presentation.view.AddAccountView view : views) {
            view.accountAddingFailed(throwable);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The public method's parameter is named account; it is stored here as accountId and replayed
     * unchanged, so only the last selected id survives in the queue.
     */
    public class SelectAccountCommand extends ViewCommand<ru.caltero.general.presentation.view.AddAccountView> {
        public final String accountId;

        SelectAccountCommand(String accountId) {
            super("selectAccount", AddToEndSingleStrategy.class);
            this.accountId = accountId;
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.AddAccountView mvpView) {
            mvpView.selectAccount(accountId);
        }
    }

    @Override
    public void selectAccount(String account) {
        SelectAccountCommand command = new SelectAccountCommand(account);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for(ru.caltero.general.presentation.view.AddAccountView view : views) {
            view.selectAccount(account);
        }

        viewCommands.afterApply(command);
    }

    /**
     * hideAccountsView and hideAddAccountsView are distinct commands with their own slots, so both
     * hides stay queued and are replayed in the order of their latest calls.
     */
    public class HideAccountsViewCommand extends ViewCommand<ru.caltero.general.presentation.view.AddAccountView> {
        HideAccountsViewCommand() {
            super("hideAccountsView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.AddAccountView mvpView) {
            mvpView.hideAccountsView();
        }
    }

    @Override
    public void hideAccountsView() {
        HideAccountsViewCommand command = new HideAccountsViewCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for(ru.caltero.general.presentation.view.AddAccountView view : views) {
            view.hideAccountsView();
        }

        viewCommands.afterApply(command);
    }

    public class HideAddAccountsViewCommand extends ViewCommand<ru.caltero.general.presentation.view.AddAccountView> {
        HideAddAccountsViewCommand() {
            super("hideAddAccountsView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.AddAccountView mvpView) {
            mvpView.hideAddAccountsView();
        }
    }

    @Override
    public void hideAddAccountsView() {
        HideAddAccountsViewCommand command = new HideAddAccountsViewCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for(ru.caltero.general.presentation.view.AddAccountView view : views) {
            view.hideAddAccountsView();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The field named firstName holds the FieldType passed as fieldType; error is an int forwarded
     * as given. SkipStrategy keeps this command out of the queue.
     */
    public class ShowErrorCommand extends ViewCommand<ru.caltero.general.presentation.view.AddAccountView> {
        public final AddAccountPresenter.FieldType firstName;
        public final int error;

        ShowErrorCommand(AddAccountPresenter.FieldType firstName, int error) {
            super("showError", SkipStrategy.class);
            this.firstName = firstName;
            this.error = error;
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.AddAccountView mvpView) {
            mvpView.showError(firstName, error);
        }
    }

    /**
     * Picked over the int-only overload when a FieldType is passed; with no view attached the
     * error is lost because nothing is queued.
     */
    @Override
    public void showError(AddAccountPresenter.FieldType fieldType, int error) {
        ShowErrorCommand command = new ShowErrorCommand(fieldType, error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for(ru.caltero.general.presentation.view.AddAccountView view : views) {
            view.showError(fieldType, error);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Unlike showError, this command is queued, so a restored view replays a hide even though the
     * matching showError was never stored. The strategy replaces any earlier HideErrorCommand
     * whatever its field: hideError(A) then hideError(B) leaves only hideError(B) queued.
     */
    public class HideErrorCommand extends ViewCommand<ru.caltero.general.presentation.view.AddAccountView> {
        public final AddAccountPresenter.FieldType fieldType;

        HideErrorCommand(AddAccountPresenter.FieldType fieldType) {
            super("hideError", AddToEndSingleStrategy.class);
            this.fieldType = fieldType;
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.AddAccountView mvpView) {
            mvpView.hideError(fieldType);
        }
    }

    @Override
    public void hideError(AddAccountPresenter.FieldType fieldType) {
        HideErrorCommand command = new HideErrorCommand(fieldType);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for(ru.caltero.general.presentation.view.AddAccountView view : views) {
            view.hideError(fieldType);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Stores the FieldType in a field named firstName; because one command holds one field,
     * focusTo(A) then focusTo(B) leaves only focusTo(B) queued, so a restored view gets focus on
     * B.
     */
    public class FocusToCommand extends ViewCommand<ru.caltero.general.presentation.view.AddAccountView> {
        public final AddAccountPresenter.FieldType firstName;

        FocusToCommand(AddAccountPresenter.FieldType firstName) {
            super("focusTo", AddToEndSingleStrategy.class);
            this.firstName = firstName;
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.AddAccountView mvpView) {
            mvpView.focusTo(firstName);
        }
    }

    @Override
    public void focusTo(AddAccountPresenter.FieldType fieldType) {
        FocusToCommand command = new FocusToCommand(fieldType);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for(ru.caltero.general.presentation.view.AddAccountView view : views) {
            view.focusTo(fieldType);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Backs the int-only showError overload and shares the tag "showError" with ShowErrorCommand;
     * both use SkipStrategy, so neither is ever queued.
     */
    public class ShowError1Command extends ViewCommand<ru.caltero.general.presentation.view.AddAccountView> {
        public final int error;

        ShowError1Command(int error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.AddAccountView mvpView) {
            mvpView.showError(error);
        }
    }

    /**
     * Overload resolution picks this method when only an error int is passed; it reaches only
     * currently attached views.
     */
    @Override
    public void showError(int error) {
        ShowError1Command command = new ShowError1Command(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for(ru.caltero.general.presentation.view.AddAccountView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(command);
    }
}
