/*
 * Records and forwards the calls a presenter makes on the legal-account login screen, so they
 * reach the current screen and can be replayed to one that attaches later. Each method wraps the
 * call in a command and registers it with viewCommands through beforeApply. It returns early if no
 * view is attached; otherwise it calls the same method on every attached view, then calls
 * afterApply. Field-error, clear and progress calls use AddToEndSingleStrategy, keeping only the
 * latest of each kind, while success and failure use SingleExecuteStrategy, whose behaviour lives
 * in that class.
 */
package ru.caltero.general.presentation.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import ru.caltero.general.presentation.view.statestrategy.SingleExecuteStrategy;

/**
 * Implements the login view interface itself, so the presenter can call it at any time; the views
 * set and viewCommands queue are inherited from MvpViewState.
 */
public class AddLegalAccountLoginView$$State extends MvpViewState<ru.caltero.general.presentation.view.AddLegalAccountLoginView> implements ru.caltero.general.presentation.view.AddLegalAccountLoginView {
    @Override
    public void incorrectLogin() {
        ru.caltero.general.presentation.view.AddLegalAccountLoginView$$State.IncorrectLoginCommand incorrectLoginCommand = new ru.caltero.general.presentation.view.AddLegalAccountLoginView$$State.IncorrectLoginCommand();
        // Registering before the view check means an incorrect-login mark set while no screen is
        // attached still reaches the next one.
        viewCommands.beforeApply(incorrectLoginCommand);

        // Returning here skips afterApply, so the strategy only sees the post-delivery step for
        // calls that actually reached a view.
        if (hasNotView()) {
            return;
        }

        // Each attached view receives the call directly; the command is used only for queueing and
        // later replay.
        for(ru.caltero.general.presentation.view.AddLegalAccountLoginView view : views) {
            view.incorrectLogin();
        }

        // afterApply runs after all views have been called, giving the strategy its chance to keep
        // or drop the command.
        viewCommands.afterApply(incorrectLoginCommand);
    }


    @Override
    public void incorrectPassword() {
        ru.caltero.general.presentation.view.AddLegalAccountLoginView$$State.IncorrectPasswordCommand incorrectPasswordCommand = new ru.caltero.general.presentation.view.AddLegalAccountLoginView$$State.IncorrectPasswordCommand();
        viewCommands.beforeApply(incorrectPasswordCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.caltero.general.presentation.view.AddLegalAccountLoginView view : views) {
            view.incorrectPassword();
        }

        viewCommands.afterApply(incorrectPasswordCommand);
    }


    @Override
    public void clearLoginErrors() {
        // clearLoginErrors is its own command class, so it does not remove queued
        // IncorrectLoginCommand or IncorrectPasswordCommand entries. incorrectLogin then
        // clearLoginErrors replays as mark then clear, while a further incorrectLogin moves that
        // mark after the clear.
        ru.caltero.general.presentation.view.AddLegalAccountLoginView$$State.ClearLoginErrorsCommand clearLoginErrorsCommand = new ru.caltero.general.presentation.view.AddLegalAccountLoginView$$State.ClearLoginErrorsCommand();
        viewCommands.beforeApply(clearLoginErrorsCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.caltero.general.presentation.view.AddLegalAccountLoginView view : views) {
            view.clearLoginErrors();
        }

        viewCommands.afterApply(clearLoginErrorsCommand);
    }


    @Override
    public void startLogin() {
        // startLogin and finishLogin each keep only their latest command. Starting, finishing and
        // starting again leaves finish then start queued, so a replay ends in the started state.
        ru.caltero.general.presentation.view.AddLegalAccountLoginView$$State.StartLoginCommand startLoginCommand = new ru.caltero.general.presentation.view.AddLegalAccountLoginView$$State.StartLoginCommand();
        viewCommands.beforeApply(startLoginCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.caltero.general.presentation.view.AddLegalAccountLoginView view : views) {
            view.startLogin();
        }

        viewCommands.afterApply(startLoginCommand);
    }


    @Override
    public void finishLogin() {
        ru.caltero.general.presentation.view.AddLegalAccountLoginView$$State.FinishLoginCommand finishLoginCommand = new ru.caltero.general.presentation.view.AddLegalAccountLoginView$$State.FinishLoginCommand();
        viewCommands.beforeApply(finishLoginCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.caltero.general.presentation.view.AddLegalAccountLoginView view : views) {
            view.finishLogin();
        }

        viewCommands.afterApply(finishLoginCommand);
    }


    @Override
    public void successLogin() {
        // successLogin's command uses SingleExecuteStrategy instead of the replace-previous
        // default, so how long it stays queued is decided by that strategy's beforeApply and
        // afterApply.
        ru.caltero.general.presentation.view.AddLegalAccountLoginView$$State.SuccessLoginCommand successLoginCommand = new ru.caltero.general.presentation.view.AddLegalAccountLoginView$$State.SuccessLoginCommand();
        viewCommands.beforeApply(successLoginCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.caltero.general.presentation.view.AddLegalAccountLoginView view : views) {
            view.successLogin();
        }

        viewCommands.afterApply(successLoginCommand);
    }


    @Override
    public void failedLogin(Throwable e) {
        // The Throwable is captured in the command, so any replay that SingleExecuteStrategy
        // allows delivers the original error.
        ru.caltero.general.presentation.view.AddLegalAccountLoginView$$State.FailedLoginCommand failedLoginCommand = new ru.caltero.general.presentation.view.AddLegalAccountLoginView$$State.FailedLoginCommand(e);
        viewCommands.beforeApply(failedLoginCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.caltero.general.presentation.view.AddLegalAccountLoginView view : views) {
            view.failedLogin(e);
        }

        viewCommands.afterApply(failedLoginCommand);
    }


    /**
     * Each nested command stores its call's arguments, tags itself with the method name and names
     * a strategy class; apply repeats the original call on one view during replay.
     */
    public class IncorrectLoginCommand extends ViewCommand<ru.caltero.general.presentation.view.AddLegalAccountLoginView> {
        IncorrectLoginCommand() {
            super("incorrectLogin", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.AddLegalAccountLoginView mvpView) {
            mvpView.incorrectLogin();
        }
    }

    public class IncorrectPasswordCommand extends ViewCommand<ru.caltero.general.presentation.view.AddLegalAccountLoginView> {
        IncorrectPasswordCommand() {
            super("incorrectPassword", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.AddLegalAccountLoginView mvpView) {
            mvpView.incorrectPassword();
        }
    }

    public class ClearLoginErrorsCommand extends ViewCommand<ru.caltero.general.presentation.view.AddLegalAccountLoginView> {
        ClearLoginErrorsCommand() {
            super("clearLoginErrors", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.AddLegalAccountLoginView mvpView) {
            mvpView.clearLoginErrors();
        }
    }

    public class StartLoginCommand extends ViewCommand<ru.caltero.general.presentation.view.AddLegalAccountLoginView> {
        StartLoginCommand() {
            super("startLogin", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.AddLegalAccountLoginView mvpView) {
            mvpView.startLogin();
        }
    }

    public class FinishLoginCommand extends ViewCommand<ru.caltero.general.presentation.view.AddLegalAccountLoginView> {
        FinishLoginCommand() {
            super("finishLogin", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.AddLegalAccountLoginView mvpView) {
            mvpView.finishLogin();
        }
    }

    /**
     * The strategy class here comes from the interface's method annotation, overriding the
     * AddToEndSingle default used by the other commands.
     */
    public class SuccessLoginCommand extends ViewCommand<ru.caltero.general.presentation.view.AddLegalAccountLoginView> {
        SuccessLoginCommand() {
            super("successLogin", SingleExecuteStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.AddLegalAccountLoginView mvpView) {
            mvpView.successLogin();
        }
    }

    /**
     * throwable is set once in the constructor and passed unchanged to failedLogin.
     */
    public class FailedLoginCommand extends ViewCommand<ru.caltero.general.presentation.view.AddLegalAccountLoginView> {
        public final Throwable throwable;
        FailedLoginCommand(Throwable throwable) {
            super("failedLogin", SingleExecuteStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.AddLegalAccountLoginView mvpView) {
            mvpView.failedLogin(throwable);
        }
    }
}
