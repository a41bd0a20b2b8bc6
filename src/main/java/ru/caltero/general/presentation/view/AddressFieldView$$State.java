/*
 * Mirrors every AddressFieldView call into the Moxy command queue and on to the attached views,
 * for a field whose values are loaded, listed, searched and picked. Each method keeps the same
 * order: it builds a command holding the arguments, hands it to viewCommands.beforeApply, stops if
 * no view is attached, invokes the method on each view, and then calls afterApply. All six
 * commands use AddToEndSingleStrategy, so the queue holds at most the latest call of each method.
 * A newly attached view receives them in the order they were last made.
 */
package ru.caltero.general.presentation.view;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import ru.caltero.general.presentation.model.data.Address;

public class AddressFieldView$$State extends MvpViewState<AddressFieldView> implements AddressFieldView {
    @Override
    public void startValuesLoading() {
        StartValuesLoadingCommand command = new StartValuesLoadingCommand();
        // Suppose no view is attached when startValuesLoading and then finishValuesLoading are
        // called. Both are queued, and when a view attaches they replay in that order, so the view
        // ends in the finished state rather than stuck loading.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AddressFieldView view : views) {
            view.startValuesLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void finishValuesLoading() {
        FinishValuesLoadingCommand command = new FinishValuesLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AddressFieldView view : views) {
            view.finishValuesLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showValues(List<Address.Field> fields) {
        ShowValuesCommand command = new ShowValuesCommand(fields);
        // The list reference is stored as passed. A change made to that list later is what the
        // view sees when the command is replayed.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AddressFieldView view : views) {
            view.showValues(fields);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showError(Throwable error) {
        // Each error call queues a fresh command that replaces the previous ShowErrorCommand
        // rather than adding a second one, so a replay shows only the last error.
        ShowErrorCommand command = new ShowErrorCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AddressFieldView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void onItemSelected(Address.Field field) {
        OnItemSelectedCommand command = new OnItemSelectedCommand(field);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AddressFieldView view : views) {
            view.onItemSelected(field);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setSearchText(String searchText) {
        SetSearchTextCommand command = new SetSearchTextCommand(searchText);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AddressFieldView view : views) {
            view.setSearchText(searchText);
        }

        viewCommands.afterApply(command);
    }

    public class StartValuesLoadingCommand extends ViewCommand<AddressFieldView> {
        StartValuesLoadingCommand() {
            super("startValuesLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AddressFieldView mvpView) {
            mvpView.startValuesLoading();
        }
    }

    public class FinishValuesLoadingCommand extends ViewCommand<AddressFieldView> {
        FinishValuesLoadingCommand() {
            super("finishValuesLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AddressFieldView mvpView) {
            mvpView.finishValuesLoading();
        }
    }

    public class ShowValuesCommand extends ViewCommand<AddressFieldView> {
        public final List<Address.Field> fields;

        ShowValuesCommand(List<Address.Field> fields) {
            super("showValues", AddToEndSingleStrategy.class);
            this.fields = fields;
        }

        @Override
        public void apply(AddressFieldView mvpView) {
            mvpView.showValues(fields);
        }
    }

    public class ShowErrorCommand extends ViewCommand<AddressFieldView> {
        public final Throwable error;

        ShowErrorCommand(Throwable error) {
            super("showError", AddToEndSingleStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(AddressFieldView mvpView) {
            mvpView.showError(error);
        }
    }

    public class OnItemSelectedCommand extends ViewCommand<AddressFieldView> {
        public final Address.Field field;

        OnItemSelectedCommand(Address.Field field) {
            super("onItemSelected", AddToEndSingleStrategy.class);
            this.field = field;
        }

        @Override
        public void apply(AddressFieldView mvpView) {
            mvpView.onItemSelected(field);
        }
    }

    public class SetSearchTextCommand extends ViewCommand<AddressFieldView> {
        public final String searchText;

        SetSearchTextCommand(String searchText) {
            // The search text is stored exactly as passed, null included. This class adds no check
            // of its own.
            super("setSearchText", AddToEndSingleStrategy.class);
            this.searchText = searchText;
        }

        @Override
        public void apply(AddressFieldView mvpView) {
            mvpView.setSearchText(searchText);
        }
    }
}
