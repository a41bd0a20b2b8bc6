/*
 * Mediates between a password recovery presenter and the attached PasswordRecoveryView instances.
 * Each call becomes a command that is queued in viewCommands, forwarded to every view, and then
 * passed to afterApply. The prompts siteRequired and loginRequired, along with selectPathSend,
 * selectSite and passwordRecoveryError, are built with SingleExecuteStrategy. The start, finish
 * and success calls use AddToEndSingleStrategy, so only the latest command of each of those kinds
 * is kept for a view that attaches later. Each inner command class carries the call's arguments
 * and repeats the call in apply.
 */
package ru.caltero.general.presentation.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import ru.caltero.general.presentation.model.network.data.PasswordRecoveryResponse;
import ru.caltero.general.presentation.view.statestrategy.SingleExecuteStrategy;

/**
 * Inherits the views collection and the viewCommands queue from MvpViewState; every method below
 * reads both, and none keeps state of its own.
 */
public class PasswordRecoveryView$$State extends MvpViewState<ru.caltero.general.presentation.view.PasswordRecoveryView> implements ru.caltero.general.presentation.view.PasswordRecoveryView
{
    /**
     * Has no arguments to capture; the command is queued first, so the prompt is recorded for
     * SingleExecuteStrategy to handle even when no view is attached.
     */
    @Override
    public void siteRequired()
    {
        ru.caltero.general.presentation.view.PasswordRecoveryView$$State.SiteRequiredCommand siteRequiredCommand
                = new ru.caltero.general.presentation.view.PasswordRecoveryView$$State.SiteRequiredCommand();
        viewCommands.beforeApply(siteRequiredCommand);

        // Returning here skips both delivery and afterApply, so the queue stays as beforeApply
        // left it.
        if (hasNotView()) {
            return;
        }

        for (ru.caltero.general.presentation.view.PasswordRecoveryView view : views) {
            view.siteRequired();
        }

        viewCommands.afterApply(siteRequiredCommand);
    }

    public class SiteRequiredCommand extends ViewCommand<ru.caltero.general.presentation.view.PasswordRecoveryView> {
        SiteRequiredCommand()
        {
            super("siteRequired", SingleExecuteStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.PasswordRecoveryView mvpView) {
            mvpView.siteRequired();
        }
    }

    /**
     * Same shape as siteRequired, with its own command kind so the two prompts are queued
     * independently.
     */
    @Override
    public void loginRequired()
    {
        ru.caltero.general.presentation.view.PasswordRecoveryView$$State.LoginRequiredCommand loginRequiredCommand
                = new ru.caltero.general.presentation.view.PasswordRecoveryView$$State.LoginRequiredCommand();
        viewCommands.beforeApply(loginRequiredCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.caltero.general.presentation.view.PasswordRecoveryView view : views) {
            view.loginRequired();
        }

        viewCommands.afterApply(loginRequiredCommand);
    }

    public class LoginRequiredCommand extends ViewCommand<ru.caltero.general.presentation.view.PasswordRecoveryView> {
        LoginRequiredCommand()
        {
            super("loginRequired", SingleExecuteStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.PasswordRecoveryView mvpView) {
            mvpView.loginRequired();
        }
    }

    /**
     * Queued under SingleExecuteStrategy like the other prompts; it carries no data.
     */
    @Override
    public void selectPathSend()
    {
        ru.caltero.general.presentation.view.PasswordRecoveryView$$State.SelectPathSendCommand selectPathSendCommand
                = new ru.caltero.general.presentation.view.PasswordRecoveryView$$State.SelectPathSendCommand();
        viewCommands.beforeApply(selectPathSendCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.caltero.general.presentation.view.PasswordRecoveryView view : views) {
            view.selectPathSend();
        }

        viewCommands.afterApply(selectPathSendCommand);
    }

    public class SelectPathSendCommand extends ViewCommand<ru.caltero.general.presentation.view.PasswordRecoveryView> {
        SelectPathSendCommand()
        {
            super("selectPathSend", SingleExecuteStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.PasswordRecoveryView mvpView) {
            mvpView.selectPathSend();
        }
    }

    /**
     * AddToEndSingleStrategy removes an earlier queued start command before adding this one, so
     * repeated starts leave a single entry and a view attaching mid-request receives one
     * startPasswordRecovery call.
     */
    @Override
    public void startPasswordRecovery()
    {
        ru.caltero.general.presentation.view.PasswordRecoveryView$$State.StartPasswordRecoveryCommand startPasswordRecoveryCommand
                = new ru.caltero.general.presentation.view.PasswordRecoveryView$$State.StartPasswordRecoveryCommand();
        viewCommands.beforeApply(startPasswordRecoveryCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.caltero.general.presentation.view.PasswordRecoveryView view : views) {
            view.startPasswordRecovery();
        }

        viewCommands.afterApply(startPasswordRecoveryCommand);
    }

    public class StartPasswordRecoveryCommand extends ViewCommand<ru.caltero.general.presentation.view.PasswordRecoveryView> {
        StartPasswordRecoveryCommand()
        {
            super("startPasswordRecovery", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.PasswordRecoveryView mvpView) {
            mvpView.startPasswordRecovery();
        }
    }

    /**
     * A separate command kind from start, so both can sit in the queue; for example, a queue of
     * [start, finish] plus a new start becomes [finish, start], and a reattached view replays
     * finish then start, ending in the started state.
     */
    @Override
    public void finishPasswordRecovery()
    {
        ru.caltero.general.presentation.view.PasswordRecoveryView$$State.FinishPasswordRecoveryCommand finishPasswordRecoveryCommand
                = new ru.caltero.general.presentation.view.PasswordRecoveryView$$State.FinishPasswordRecoveryCommand();
        viewCommands.beforeApply(finishPasswordRecoveryCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.caltero.general.presentation.view.PasswordRecoveryView view : views) {
            view.finishPasswordRecovery();
        }

        viewCommands.afterApply(finishPasswordRecoveryCommand);
    }

    public class FinishPasswordRecoveryCommand extends ViewCommand<ru.caltero.general.presentation.view.PasswordRecoveryView> {
        FinishPasswordRecoveryCommand()
        {
            super("finishPasswordRecovery", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.PasswordRecoveryView mvpView) {
            mvpView.finishPasswordRecovery();
        }
    }

    /**
     * The response object is kept by reference in the command; only the newest success stays
     * queued, so after two successes in a row only the second is replayed.
     */
    @Override
    public void passwordRecoverySuccess(final PasswordRecoveryResponse authData)
    {
        ru.caltero.general.presentation.view.PasswordRecoveryView$$State.PasswordRecoverySuccessCommand passwordRecoverySuccessCommand
                = new ru.caltero.general.presentation.view.PasswordRecoveryView$$State.PasswordRecoverySuccessCommand(authData);
        viewCommands.beforeApply(passwordRecoverySuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.caltero.general.presentation.view.PasswordRecoveryView view : views) {
            view.passwordRecoverySuccess(authData);
        }

        viewCommands.afterApply(passwordRecoverySuccessCommand);
    }

    public class PasswordRecoverySuccessCommand extends ViewCommand<ru.caltero.general.presentation.view.PasswordRecoveryView> {
        public final PasswordRecoveryResponse authData;

        PasswordRecoverySuccessCommand(PasswordRecoveryResponse authData)
        {
            super("passwordRecoverySuccess", AddToEndSingleStrategy.class);
            this.authData = authData;
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.PasswordRecoveryView mvpView) {
            mvpView.passwordRecoverySuccess(authData);
        }
    }

    /**
     * Although it belongs to the same request as start, finish and success, the error goes through
     * SingleExecuteStrategy rather than AddToEndSingleStrategy, so it is queued under a different
     * rule.
     */
    @Override
    public void passwordRecoveryError(final Throwable throwable)
    {
        ru.caltero.general.presentation.view.PasswordRecoveryView$$State.PasswordRecoveryErrorCommand passwordRecoveryErrorCommand
                = new ru.caltero.general.presentation.view.PasswordRecoveryView$$State.PasswordRecoveryErrorCommand(throwable);
        viewCommands.beforeApply(passwordRecoveryErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.caltero.general.presentation.view.PasswordRecoveryView view : views) {
            view.passwordRecoveryError(throwable);
        }

        viewCommands.afterApply(passwordRecoveryErrorCommand);
    }

    public class PasswordRecoveryErrorCommand extends ViewCommand<ru.caltero.general.presentation.view.PasswordRecoveryView> {
        public final Throwable throwable;

        PasswordRecoveryErrorCommand(Throwable throwable)
        {
            super("passwordRecoveryError", SingleExecuteStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.PasswordRecoveryView mvpView) {
            mvpView.passwordRecoveryError(throwable);
        }
    }

    /**
     * The site argument is stored in a field named siteName, and apply passes that field back, so
     * the view receives the same string.
     */
    @Override
    public void selectSite(String site)
    {
        ru.caltero.general.presentation.view.PasswordRecoveryView$$State.SelectSiteCommand selectSiteCommand
                = new ru.caltero.general.presentation.view.PasswordRecoveryView$$State.SelectSiteCommand(site);
        viewCommands.beforeApply(selectSiteCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.caltero.general.presentation.view.PasswordRecoveryView view : views) {
            view.selectSite(site);
        }

        viewCommands.afterApply(selectSiteCommand);
    }

    public class SelectSiteCommand extends ViewCommand<ru.caltero.general.presentation.view.PasswordRecoveryView> {
        public final String siteName;

        SelectSiteCommand(String site)
        {
            super("selectSite", SingleExecuteStrategy.class);
            this.siteName = site;
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.PasswordRecoveryView mvpView) {
            mvpView.selectSite(siteName);
        }
    }

}
