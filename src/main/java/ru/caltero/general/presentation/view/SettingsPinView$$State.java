/*
 * Records every call made on SettingsPinView as a Moxy command, so that views attaching later can
 * be brought to the same state. Each method builds a command holding its arguments and passes it
 * to viewCommands.beforeApply. It returns early when no view is attached; otherwise it calls the
 * same method on every attached view and then passes the command to afterApply. Eight commands use
 * AddToEndSingleStrategy, so the queue keeps at most one of each of those classes.
 * FocusByTypeCommand and SetSelectedCountCommand use AddToEndStrategy and add one entry per call.
 */
package ru.caltero.general.presentation.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;

import ru.caltero.general.presentation.presenter.SettingsPinPresenter;

public class SettingsPinView$$State extends MvpViewState<SettingsPinView> implements SettingsPinView {


    @Override
    public void hideOldPinView() {
        HideOldPinViewCommand hideOldPinViewCommand = new HideOldPinViewCommand();
        // beforeApply comes before the view check, so the command is queued even while no view is
        // attached. AddToEndSingleStrategy drops any earlier HideOldPinViewCommand and appends
        // this one for replay on the next attach.
        viewCommands.beforeApply(hideOldPinViewCommand);

        if (hasNotView()) {
            return;
        }

        // views holds each attached view, and each one receives the same call in turn.
        for (SettingsPinView view : views) {
            view.hideOldPinView();
        }

        // Reached only when some view got the call. The early return above skips afterApply but
        // leaves the command that beforeApply queued.
        viewCommands.afterApply(hideOldPinViewCommand);
    }

    @Override
    public void newPasswordNotMatch() {
        NewPasswordNotMatchCommand newPasswordNotMatchCommand = new NewPasswordNotMatchCommand();
        // Different command classes do not replace each other. oldPinNotMatch then
        // newPasswordNotMatch leaves both queued in call order. A second oldPinNotMatch then
        // removes the first one and appends itself after the other.
        viewCommands.beforeApply(newPasswordNotMatchCommand);

        if (hasNotView()) {
            return;
        }

        for (SettingsPinView view : views) {
            view.newPasswordNotMatch();
        }

        viewCommands.afterApply(newPasswordNotMatchCommand);
    }

    @Override
    public void oldPinNotMatch() {
        OldPinNotMatchCommand oldPinNotMatchCommand = new OldPinNotMatchCommand();
        viewCommands.beforeApply(oldPinNotMatchCommand);

        if (hasNotView()) {
            return;
        }

        for (SettingsPinView view : views) {
            view.oldPinNotMatch();
        }

        viewCommands.afterApply(oldPinNotMatchCommand);
    }

    @Override
    public void pinSaved() {
        PinSavedCommand pinSavedCommand = new PinSavedCommand();
        viewCommands.beforeApply(pinSavedCommand);

        if (hasNotView()) {
            return;
        }

        for (SettingsPinView view : views) {
            view.pinSaved();
        }

        viewCommands.afterApply(pinSavedCommand);
    }

    @Override
    public void pinRemoved() {
        PinRemovedCommand pinRemovedCommand = new PinRemovedCommand();
        viewCommands.beforeApply(pinRemovedCommand);

        if (hasNotView()) {
            return;
        }

        for (SettingsPinView view : views) {
            view.pinRemoved();
        }

        viewCommands.afterApply(pinRemovedCommand);
    }

    @Override
    public void pinExist() {
        PinExistCommand pinExistCommand = new PinExistCommand();
        viewCommands.beforeApply(pinExistCommand);

        if (hasNotView()) {
            return;
        }

        for (SettingsPinView view : views) {
            view.pinExist();
        }

        viewCommands.afterApply(pinExistCommand);
    }

    @Override
    public void pinIsEmpty() {
        PinIsEmptyCommand pinIsEmptyCommand = new PinIsEmptyCommand();
        // An attached view sees pinIsEmpty at once; a view that is not attached gets it with the
        // rest of the queue when it attaches.
        viewCommands.beforeApply(pinIsEmptyCommand);

        if (hasNotView()) {
            return;
        }

        for (SettingsPinView view : views) {
            view.pinIsEmpty();
        }

        viewCommands.afterApply(pinIsEmptyCommand);
    }

    @Override
    public void hideError() {
        HideErrorCommand hideErrorCommand = new HideErrorCommand();
        // HideErrorCommand is its own class, so it does not remove a queued OldPinNotMatchCommand
        // or NewPasswordNotMatchCommand. A view attaching later replays the error and then the
        // hide, if they were called in that order.
        viewCommands.beforeApply(hideErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (SettingsPinView view : views) {
            view.hideError();
        }

        viewCommands.afterApply(hideErrorCommand);
    }

    @Override
    public void focusByType(SettingsPinPresenter.Type type) {
        FocusByTypeCommand focusByTypeCommand = new FocusByTypeCommand(type);
        // With AddToEndStrategy every focus change stays queued. focusByType(a) then
        // focusByType(b) replays both in order, so a new view passes focus through a and ends on
        // b.
        viewCommands.beforeApply(focusByTypeCommand);

        if (hasNotView()) {
            return;
        }

        for (SettingsPinView view : views) {
            view.focusByType(type);
        }

        viewCommands.afterApply(focusByTypeCommand);
    }

    @Override
    public void setSelectedCount(SettingsPinPresenter.Type type, int length) {
        SetSelectedCountCommand setSelectedCountCommand = new SetSelectedCountCommand(type, length);
        // Each call adds an entry. setSelectedCount(t, 1), (t, 2) and (t, 3) queue three commands,
        // and a view attaching later receives lengths 1, 2 and 3 in turn, ending on 3.
        viewCommands.beforeApply(setSelectedCountCommand);

        if (hasNotView()) {
            return;
        }

        for (SettingsPinView view : views) {
            view.setSelectedCount(type, length);
        }

        viewCommands.afterApply(setSelectedCountCommand);
    }

    /**
     * The type and length go into final fields when the call is made, so a replay repeats exactly
     * those arguments.
     */
    public class SetSelectedCountCommand extends ViewCommand<SettingsPinView> {
        public final SettingsPinPresenter.Type type;
        public final int length;

        SetSelectedCountCommand(SettingsPinPresenter.Type type, int length) {
            super("setSelectedCount", AddToEndStrategy.class);
            this.type = type;
            this.length = length;
        }

        @Override
        public void apply(SettingsPinView mvpView) {
            mvpView.setSelectedCount(type, length);
        }
    }

    public class FocusByTypeCommand extends ViewCommand<SettingsPinView> {
        public final SettingsPinPresenter.Type type;

        FocusByTypeCommand(SettingsPinPresenter.Type type) {
            super("focusByType", AddToEndStrategy.class);
            this.type = type;
        }

        @Override
        public void apply(SettingsPinView mvpView) {
            mvpView.focusByType(type);
        }
    }

    public class HideErrorCommand extends ViewCommand<SettingsPinView> {
        /**
         * Commands without arguments only call the matching view method in apply, so replaying
         * them needs no saved data.
         */
        HideErrorCommand() {
            super("hideError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SettingsPinView mvpView) {
            mvpView.hideError();
        }
    }

    public class PinIsEmptyCommand extends ViewCommand<SettingsPinView> {
        PinIsEmptyCommand() {
            super("pinIsEmpty", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SettingsPinView mvpView) {
            mvpView.pinIsEmpty();
        }
    }

    public class PinExistCommand extends ViewCommand<SettingsPinView> {
        PinExistCommand() {
            super("pinExist", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SettingsPinView mvpView) {
            mvpView.pinExist();
        }
    }

    public class PinRemovedCommand extends ViewCommand<SettingsPinView> {
        PinRemovedCommand() {
            super("pinRemoved", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SettingsPinView mvpView) {
            mvpView.pinRemoved();
        }
    }

    public class PinSavedCommand extends ViewCommand<SettingsPinView> {
        PinSavedCommand() {
            super("pinSaved", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SettingsPinView mvpView) {
            mvpView.pinSaved();
        }
    }

    public class OldPinNotMatchCommand extends ViewCommand<SettingsPinView> {
        OldPinNotMatchCommand() {
            super("oldPinNotMatch", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SettingsPinView mvpView) {
            mvpView.oldPinNotMatch();
        }
    }

    public class NewPasswordNotMatchCommand extends ViewCommand<SettingsPinView> {
        NewPasswordNotMatchCommand() {
            super("newPasswordNotMatch", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SettingsPinView mvpView) {
            mvpView.newPasswordNotMatch();
        }
    }

    public class HideOldPinViewCommand extends ViewCommand<SettingsPinView> {
        HideOldPinViewCommand() {
            super("hideOldPinView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SettingsPinView mvpView) {
            mvpView.hideOldPinView();
        }
    }
}
