/*
 * Acts as the LauncherView the presenter talks to, standing in for whichever views are attached.
 * Each method builds a command and queues it before checking for views, so a detached screen still
 * gets it later. It then calls every attached view and finally afterApply. The nested commands
 * carry the arguments and re-issue the call through apply on replay, and all methods share the
 * inherited viewCommands queue and views set.
 */
package ru.caltero.general.presentation.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;

import ru.caltero.general.presentation.view.statestrategy.SingleExecuteStrategy;

/**
 * Records each launcher call in viewCommands and forwards it to attached views. Three strategies
 * apply. Authorization results reset the queue, the two version-check methods use
 * SingleExecuteStrategy, and the rest keep only their latest call.
 */
public class LauncherView$$State extends MvpViewState<ru.caltero.general.presentation.view.LauncherView> implements ru.caltero.general.presentation.view.LauncherView
{
    @Override
    public void userNotAuthorized()
    {
        // The new command goes through SingleStateStrategy, which clears the whole queue and keeps
        // only this command, so everything queued before, such as a splash or timer, is not
        // replayed after it.
        ru.caltero.general.presentation.view.LauncherView$$State.UserNotAuthorizedCommand userNotAuthorizedCommand
                = new ru.caltero.general.presentation.view.LauncherView$$State.UserNotAuthorizedCommand();
        // Recording happens before the view check, so a view attaching later starts from this
        // command plus whatever is queued after it.
        viewCommands.beforeApply(userNotAuthorizedCommand);

        if (hasNotView())
        {
            // Returning here skips afterApply; SingleStateStrategy leaves the queue as beforeApply
            // set it either way.
            return;
        }

        // Every attached view receives the call directly; the queue matters only for views that
        // attach later.
        for (ru.caltero.general.presentation.view.LauncherView view : views) {
            view.userNotAuthorized();
        }

        viewCommands.afterApply(userNotAuthorizedCommand);
    }

    @Override
    public void userHasPin()
    {
        // userHasPin clears the queue the same way, so of userNotAuthorized, userHasPin and
        // userAuthorized only the most recent one survives; for example userNotAuthorized then
        // userHasPin replays just userHasPin.
        ru.caltero.general.presentation.view.LauncherView$$State.UserHasPinCommand userHasPinCommand
                = new ru.caltero.general.presentation.view.LauncherView$$State.UserHasPinCommand();
        viewCommands.beforeApply(userHasPinCommand);

        if (hasNotView())
        {
            return;
        }

        for (ru.caltero.general.presentation.view.LauncherView view : views) {
            view.userHasPin();
        }

        viewCommands.afterApply(userHasPinCommand);
    }

    @Override
    public void userAuthorized()
    {
        ru.caltero.general.presentation.view.LauncherView$$State.UserAuthorizedCommand userAuthorizedCommand
                = new ru.caltero.general.presentation.view.LauncherView$$State.UserAuthorizedCommand();
        // A later userAuthorized likewise wipes a queued userHasPin or userNotAuthorized together
        // with all other commands.
        viewCommands.beforeApply(userAuthorizedCommand);

        if (hasNotView())
        {
            return;
        }

        for (ru.caltero.general.presentation.view.LauncherView view : views) {
            view.userAuthorized();
        }

        viewCommands.afterApply(userAuthorizedCommand);
    }

    @Override
    public void showTimer(Long seconds)
    {
        // showTimer goes through AddToEndSingleStrategy: an earlier queued showTimer is dropped
        // before this one is appended, so replay shows only the latest seconds value; calls with
        // 30 then 29 replay as 29.
        ru.caltero.general.presentation.view.LauncherView$$State.ShowTimerCommand showTimerCommand
                = new ru.caltero.general.presentation.view.LauncherView$$State.ShowTimerCommand(seconds);
        viewCommands.beforeApply(showTimerCommand);

        if (hasNotView())
        {
            return;
        }

        for (ru.caltero.general.presentation.view.LauncherView view : views) {
            // The boxed Long is passed through unchanged, null included; nothing here checks it.
            view.showTimer(seconds);
        }

        viewCommands.afterApply(showTimerCommand);
    }

    @Override
    public void showIsMock(boolean mock)
    {
        ru.caltero.general.presentation.view.LauncherView$$State.ShowIsMockCommand showIsMockCommand
                = new ru.caltero.general.presentation.view.LauncherView$$State.ShowIsMockCommand(mock);
        // showIsMock also keeps only its newest value; false then true replays just true.
        viewCommands.beforeApply(showIsMockCommand);

        if (hasNotView())
        {
            return;
        }

        for (ru.caltero.general.presentation.view.LauncherView view : views) {
            view.showIsMock(mock);
        }

        viewCommands.afterApply(showIsMockCommand);
    }

    @Override
    public void showDebugView()
    {
        ru.caltero.general.presentation.view.LauncherView$$State.ShowDebugViewCommand showDebugViewCommand
                = new ru.caltero.general.presentation.view.LauncherView$$State.ShowDebugViewCommand();
        // Commands with no arguments replace only their own earlier copy, so showDebugView and
        // showSplash can both sit in the queue and replay in the order of their latest calls.
        viewCommands.beforeApply(showDebugViewCommand);

        if (hasNotView())
        {
            return;
        }

        for (ru.caltero.general.presentation.view.LauncherView view : views) {
            view.showDebugView();
        }

        viewCommands.afterApply(showDebugViewCommand);
    }

    @Override
    public void showSplash()
    {
        ru.caltero.general.presentation.view.LauncherView$$State.ShowSplashCommand showSplashCommand
                = new ru.caltero.general.presentation.view.LauncherView$$State.ShowSplashCommand();
        // A later showSplash replaces an earlier queued one; for example showSplash, showTimer,
        // showSplash leaves showTimer then showSplash in the queue.
        viewCommands.beforeApply(showSplashCommand);

        if (hasNotView())
        {
            return;
        }

        for (ru.caltero.general.presentation.view.LauncherView view : views) {
            view.showSplash();
        }

        viewCommands.afterApply(showSplashCommand);
    }

    @Override
    public void updateRequired()
    {
        // updateRequired uses SingleExecuteStrategy from this app's statestrategy package, so how
        // it is kept or dropped around beforeApply and afterApply is defined by that class.
        ru.caltero.general.presentation.view.LauncherView$$State.UpdateRequiredCommand updateRequiredCommand
                = new ru.caltero.general.presentation.view.LauncherView$$State.UpdateRequiredCommand();
        viewCommands.beforeApply(updateRequiredCommand);

        if (hasNotView())
        {
            return;
        }

        for (ru.caltero.general.presentation.view.LauncherView view : views) {
            view.updateRequired();
        }

        viewCommands.afterApply(updateRequiredCommand);
    }

    @Override
    public void versionVerifyError(Throwable t)
    {
        ru.caltero.general.presentation.view.LauncherView$$State.VersionVerifyErrorCommand versionVerifyErrorCommand
                = new ru.caltero.general.presentation.view.LauncherView$$State.VersionVerifyErrorCommand(t);
        // versionVerifyError shares SingleExecuteStrategy with updateRequired; the throwable is
        // stored on the command so a replay hands views the same object.
        viewCommands.beforeApply(versionVerifyErrorCommand);

        if (hasNotView())
        {
            // If no view is attached afterApply is not called, so SingleExecuteStrategy only sees
            // beforeApply for this call.
            return;
        }

        for (ru.caltero.general.presentation.view.LauncherView view : views) {
            view.versionVerifyError(t);
        }

        viewCommands.afterApply(versionVerifyErrorCommand);
    }

    @Override
    public void cancelUpdate()
    {
        ru.caltero.general.presentation.view.LauncherView$$State.CancelUpdateCommand cancelUpdateCommand
                = new ru.caltero.general.presentation.view.LauncherView$$State.CancelUpdateCommand();
        // cancelUpdate and doUpdate each keep one queued copy; a queued cancelUpdate is not
        // removed by doUpdate, so both can replay, in the order of their latest calls.
        viewCommands.beforeApply(cancelUpdateCommand);

        if (hasNotView())
        {
            return;
        }

        for (ru.caltero.general.presentation.view.LauncherView view : views) {
            view.cancelUpdate();
        }

        viewCommands.afterApply(cancelUpdateCommand);
    }

    @Override
    public void doUpdate()
    {
        ru.caltero.general.presentation.view.LauncherView$$State.DoUpdateCommand doUpdateCommand
                = new ru.caltero.general.presentation.view.LauncherView$$State.DoUpdateCommand();
        viewCommands.beforeApply(doUpdateCommand);

        if (hasNotView())
        {
            return;
        }

        for (ru.caltero.general.presentation.view.LauncherView view : views) {
            view.doUpdate();
        }

        viewCommands.afterApply(doUpdateCommand);
    }

    @Override
    public void startVersionVerification()
    {
        ru.caltero.general.presentation.view.LauncherView$$State.StartVersionVerificationCommand startVersionVerificationCommand
                = new ru.caltero.general.presentation.view.LauncherView$$State.StartVersionVerificationCommand();
        // startVersionVerification and startGettingJWTTokens follow the same pattern and, like the
        // others here, are cleared from the queue by any of the three SingleStateStrategy calls.
        viewCommands.beforeApply(startVersionVerificationCommand);

        if (hasNotView())
        {
            return;
        }

        for (ru.caltero.general.presentation.view.LauncherView view : views) {
            view.startVersionVerification();
        }

        viewCommands.afterApply(startVersionVerificationCommand);
    }

    @Override
    public void startGettingJWTTokens()
    {
        ru.caltero.general.presentation.view.LauncherView$$State.StartGettingJWTTokensCommand startGettingJWTTokensCommand
                = new ru.caltero.general.presentation.view.LauncherView$$State.StartGettingJWTTokensCommand();
        // Each call still builds a new command object even though AddToEndSingleStrategy discards
        // the earlier one of the same kind.
        viewCommands.beforeApply(startGettingJWTTokensCommand);

        if (hasNotView())
        {
            return;
        }

        for (ru.caltero.general.presentation.view.LauncherView view : views) {
            view.startGettingJWTTokens();
        }

        viewCommands.afterApply(startGettingJWTTokensCommand);
    }

    public class UserNotAuthorizedCommand extends ViewCommand<ru.caltero.general.presentation.view.LauncherView>
    {
        UserNotAuthorizedCommand()
        {
            // The strategy class passed here is what viewCommands uses to place this command;
            // SingleStateStrategy makes it the sole entry.
            super("userNotAuthorized", SingleStateStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.LauncherView mvpView)
        {
            mvpView.userNotAuthorized();
        }
    }


    public class UserHasPinCommand extends ViewCommand<ru.caltero.general.presentation.view.LauncherView>
    {
        UserHasPinCommand()
        {
            super("userHasPin", SingleStateStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.LauncherView mvpView)
        {
            mvpView.userHasPin();
        }
    }


    public class UserAuthorizedCommand extends ViewCommand<ru.caltero.general.presentation.view.LauncherView>
    {
        UserAuthorizedCommand()
        {
            super("userAuthorized", SingleStateStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.LauncherView mvpView)
        {
            mvpView.userAuthorized();
        }
    }


    public class ShowTimerCommand extends ViewCommand<ru.caltero.general.presentation.view.LauncherView>
    {
        /**
         * Kept as a boxed Long so apply passes views exactly what showTimer received, null
         * included.
         */
        public final Long seconds;

        ShowTimerCommand(Long seconds)
        {
            super("showTimer", AddToEndSingleStrategy.class);
            this.seconds = seconds;
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.LauncherView mvpView)
        {
            mvpView.showTimer(seconds);
        }
    }


    public class ShowIsMockCommand extends ViewCommand<ru.caltero.general.presentation.view.LauncherView>
    {
        /**
         * Captured by value, so the replayed flag is the one from this call.
         */
        public final boolean mock;

        ShowIsMockCommand(boolean mock)
        {
            super("showIsMock", AddToEndSingleStrategy.class);
            this.mock = mock;
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.LauncherView mvpView)
        {
            mvpView.showIsMock(mock);
        }
    }


    public class ShowDebugViewCommand extends ViewCommand<ru.caltero.general.presentation.view.LauncherView>
    {
        ShowDebugViewCommand()
        {
            super("showDebugView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.LauncherView mvpView)
        {
            mvpView.showDebugView();
        }
    }


    public class ShowSplashCommand extends ViewCommand<ru.caltero.general.presentation.view.LauncherView>
    {
        ShowSplashCommand()
        {
            super("showSplash", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.LauncherView mvpView)
        {
            mvpView.showSplash();
        }
    }


    public class UpdateRequiredCommand extends ViewCommand<ru.caltero.general.presentation.view.LauncherView>
    {
        UpdateRequiredCommand()
        {
            // SingleExecuteStrategy comes from the project's own statestrategy package, the only
            // non-Moxy strategy in this class.
            super("updateRequired", SingleExecuteStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.LauncherView mvpView)
        {
            mvpView.updateRequired();
        }
    }


    public class VersionVerifyErrorCommand extends ViewCommand<ru.caltero.general.presentation.view.LauncherView>
    {
        /**
         * Holds the same throwable instance for replay; no copy is made.
         */
        public final Throwable throwable;

        VersionVerifyErrorCommand(Throwable throwable)
        {
            // The throwable field is set right after super, so it is in place before beforeApply
            // can queue the command.
            super("versionVerifyError", SingleExecuteStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.LauncherView mvpView)
        {
            mvpView.versionVerifyError(throwable);
        }
    }


    public class CancelUpdateCommand extends ViewCommand<ru.caltero.general.presentation.view.LauncherView>
    {
        CancelUpdateCommand()
        {
            // Like every remaining launcher command, cancelUpdate uses AddToEndSingleStrategy, the
            // interface default.
            super("cancelUpdate", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.LauncherView mvpView)
        {
            mvpView.cancelUpdate();
        }
    }


    public class DoUpdateCommand extends ViewCommand<ru.caltero.general.presentation.view.LauncherView>
    {
        DoUpdateCommand()
        {
            super("doUpdate", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.LauncherView mvpView)
        {
            mvpView.doUpdate();
        }
    }


    public class StartVersionVerificationCommand extends ViewCommand<ru.caltero.general.presentation.view.LauncherView>
    {
        StartVersionVerificationCommand()
        {
            super("startVersionVerification", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.LauncherView mvpView)
        {
            mvpView.startVersionVerification();
        }
    }


    public class StartGettingJWTTokensCommand extends ViewCommand<ru.caltero.general.presentation.view.LauncherView>
    {
        StartGettingJWTTokensCommand()
        {
            // The command carries no data, so replaying it simply repeats the
            // startGettingJWTTokens call on the view.
            super("startGettingJWTTokens", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.LauncherView mvpView)
        {
            mvpView.startGettingJWTTokens();
        }
    }
}
