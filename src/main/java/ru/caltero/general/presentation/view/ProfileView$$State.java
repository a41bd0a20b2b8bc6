/*
 * Records each ProfileView call as a command in the Moxy view state and forwards it to attached
 * views. Every method follows one pattern: build the command, pass it to beforeApply, return if no
 * view is attached, call every view in views, then call afterApply. All five commands use
 * add-to-end-single, which drops earlier commands of the same class before adding the new one, so
 * the queue holds at most one command of each kind, ordered by their latest calls.
 */
package ru.caltero.general.presentation.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import ru.caltero.general.presentation.model.data.User;
import ru.caltero.general.presentation.model.network.data.AbonentNotificationResponseData;

public class ProfileView$$State extends MvpViewState<ProfileView> implements ProfileView {

    @Override
    public void showUser(User user) {
        ShowUserCommand showUserCommand = new ShowUserCommand(user);
        // The command is queued before the view check, so a user shown while no view is attached
        // still appears once a view attaches.
        viewCommands.beforeApply(showUserCommand);

        // Returning early skips afterApply, and the command stays queued for the next attach.
        if (hasNotView()) {
            return;
        }

        for (ProfileView view : views) {
            view.showUser(user);
        }

        viewCommands.afterApply(showUserCommand);
    }

    @Override
    public void startLoadingUser() {
        // Start and finish are different command classes, so neither removes the other. After
        // start, finish, start the queue holds finish then start, and a re-attached view replays
        // them in that order and ends in the loading state.
        StartLoadingUserCommand startLoadingUserCommand = new StartLoadingUserCommand();
        viewCommands.beforeApply(startLoadingUserCommand);

        if (hasNotView()) {
            return;
        }

        for (ProfileView view : views) {
            view.startLoadingUser();
        }

        viewCommands.afterApply(startLoadingUserCommand);
    }

    @Override
    public void finishLoadingUser() {
        FinishLoadingUserCommand finishLoadingUserCommand = new FinishLoadingUserCommand();
        viewCommands.beforeApply(finishLoadingUserCommand);

        if (hasNotView()) {
            return;
        }

        for (ProfileView view : views) {
            view.finishLoadingUser();
        }

        viewCommands.afterApply(finishLoadingUserCommand);
    }

    @Override
    public void userLoadingFail(Throwable error) {
        // A failure stays queued like the other commands, so each view that attaches sees it again
        // until a new failure call replaces it.
        UserLoadingFailCommand userLoadingFailCommand = new UserLoadingFailCommand(error);
        viewCommands.beforeApply(userLoadingFailCommand);

        if (hasNotView()) {
            return;
        }

        for (ProfileView view : views) {
            view.userLoadingFail(error);
        }

        viewCommands.afterApply(userLoadingFailCommand);
    }

    @Override
    public void showMessage(AbonentNotificationResponseData message) {
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(message);
        viewCommands.beforeApply(showMessageCommand);

        if (hasNotView()) {
            return;
        }

        for (ProfileView view : views) {
            view.showMessage(message);
        }

        viewCommands.afterApply(showMessageCommand);
    }

    public class ShowUserCommand extends ViewCommand<ProfileView> {
        /**
         * The user is kept exactly as passed, so a replay shows the same object.
         */
        public final User user;

        ShowUserCommand(User user) {
            super("showUser", AddToEndSingleStrategy.class);
            this.user = user;
        }

        @Override
        public void apply(ProfileView view) {
            view.showUser(user);
        }
    }

    public class StartLoadingUserCommand extends ViewCommand<ProfileView> {
        StartLoadingUserCommand() {
            super("startLoadingUser", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ProfileView view) {
            view.startLoadingUser();
        }
    }

    public class FinishLoadingUserCommand extends ViewCommand<ProfileView> {
        FinishLoadingUserCommand() {
            super("finishLoadingUser", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ProfileView view) {
            view.finishLoadingUser();
        }
    }

    public class UserLoadingFailCommand extends ViewCommand<ProfileView> {
        public final Throwable throwable;

        UserLoadingFailCommand(Throwable throwable) {
            super("userLoadingFail", AddToEndSingleStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(ProfileView view) {
            view.userLoadingFail(throwable);
        }
    }

    public class ShowMessageCommand extends ViewCommand<ProfileView> {
        /**
         * Only the latest notification is kept for replay, because each new call removes the
         * earlier command of this class.
         */
        public final AbonentNotificationResponseData notification;

        ShowMessageCommand(AbonentNotificationResponseData notification) {
            super("showMessage", AddToEndSingleStrategy.class);
            this.notification = notification;
        }

        @Override
        public void apply(ProfileView view) {
            view.showMessage(notification);
        }
    }
}
