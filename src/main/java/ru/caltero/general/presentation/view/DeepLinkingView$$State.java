/*
 * Records the navigation requests of a deep-link screen and forwards them to every attached view,
 * so a request made while no view is attached is kept and applied later. Each interface method
 * wraps its arguments in a matching nested command object and hands it to
 * viewCommands.beforeApply. It then returns if no view is attached, calls the same method on each
 * view, and finally calls afterApply. All nine commands use SingleStateStrategy, under which Moxy
 * clears the stored queue and keeps only the newest command. For example, showReceiptsScreen
 * followed by showHomeScreen leaves only the home command to replay when a view reattaches.
 */
package ru.caltero.general.presentation.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SingleStateStrategy;

// Generated code from Moxy. Do not modify!
public class DeepLinkingView$$State extends MvpViewState<ru.caltero.general.presentation.view.DeepLinkingView> implements ru.caltero.general.presentation.view.DeepLinkingView {

    /**
     * Issues the sign-in navigation using the five steps that every method in this class repeats.
     * The order of those steps is what lets a request survive while the screen is detached.
     */
    @Override
    public void showSignInActivity() {
        // The command is created even when no view is attached, because it is the object the state
        // queue stores and later replays through its apply method.
        ru.caltero.general.presentation.view.DeepLinkingView$$State.ShowSignInActivityCommand showSignInActivityCommand = new ru.caltero.general.presentation.view.DeepLinkingView$$State.ShowSignInActivityCommand();
        // Runs before the view check so that SingleStateStrategy can drop the previously stored
        // command and store this one. If it ran after the check, a request made while no view is
        // attached would be lost.
        viewCommands.beforeApply(showSignInActivityCommand);

        // With no attached view the method returns right after queueing, and the command waits for
        // the next attach, when Moxy replays the queue by calling apply.
        if (hasNotView()) {
            return;
        }

        // Calls each view directly rather than through the command, passing the same arguments the
        // command captured, so live calls and replayed calls match.
        for (ru.caltero.general.presentation.view.DeepLinkingView view : views) {
            view.showSignInActivity();
        }

        // Reached only when views were actually called. SingleStateStrategy leaves the command
        // stored here, so a view that attaches later still receives this latest navigation.
        viewCommands.afterApply(showSignInActivityCommand);
    }

    /**
     * The id is captured in the command, so a replay after reattach opens the same account: a call
     * with "42" replays with "42".
     */
    @Override
    public void showAccountDetailScreen(String id) {
        ru.caltero.general.presentation.view.DeepLinkingView$$State.ShowAccountDetailScreenCommand showAccountDetailScreenCommand = new ru.caltero.general.presentation.view.DeepLinkingView$$State.ShowAccountDetailScreenCommand(id);
        viewCommands.beforeApply(showAccountDetailScreenCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.caltero.general.presentation.view.DeepLinkingView view : views) {
            view.showAccountDetailScreen(id);
        }

        viewCommands.afterApply(showAccountDetailScreenCommand);
    }

    @Override
    public void showMetersAccountScreen(String id) {
        ru.caltero.general.presentation.view.DeepLinkingView$$State.ShowMetersAccountScreenCommand showMetersAccountScreenCommand = new ru.caltero.general.presentation.view.DeepLinkingView$$State.ShowMetersAccountScreenCommand(id);
        viewCommands.beforeApply(showMetersAccountScreenCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.caltero.general.presentation.view.DeepLinkingView view : views) {
            view.showMetersAccountScreen(id);
        }

        viewCommands.afterApply(showMetersAccountScreenCommand);
    }

    /**
     * Takes a boxed Long, so the command field can hold null, and whatever it holds is passed
     * unchanged to the view both live and on replay.
     */
    @Override
    public void showNewsDetailScreen(Long id) {
        ru.caltero.general.presentation.view.DeepLinkingView$$State.ShowNewsDetailScreenCommand showNewsDetailScreenCommand = new ru.caltero.general.presentation.view.DeepLinkingView$$State.ShowNewsDetailScreenCommand(id);
        viewCommands.beforeApply(showNewsDetailScreenCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.caltero.general.presentation.view.DeepLinkingView view : views) {
            view.showNewsDetailScreen(id);
        }

        viewCommands.afterApply(showNewsDetailScreenCommand);
    }

    /**
     * Argument-free navigations still get a fresh command instance per call. The strategy decides
     * what stays queued, not any comparison between commands.
     */
    @Override
    public void showNotificationsScreen() {
        ru.caltero.general.presentation.view.DeepLinkingView$$State.ShowNotificationsScreenCommand showNotificationsScreenCommand = new ru.caltero.general.presentation.view.DeepLinkingView$$State.ShowNotificationsScreenCommand();
        viewCommands.beforeApply(showNotificationsScreenCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.caltero.general.presentation.view.DeepLinkingView view : views) {
            view.showNotificationsScreen();
        }

        viewCommands.afterApply(showNotificationsScreenCommand);
    }

    @Override
    public void showReceiptsScreen() {
        ru.caltero.general.presentation.view.DeepLinkingView$$State.ShowReceiptsScreenCommand showReceiptsScreenCommand = new ru.caltero.general.presentation.view.DeepLinkingView$$State.ShowReceiptsScreenCommand();
        viewCommands.beforeApply(showReceiptsScreenCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.caltero.general.presentation.view.DeepLinkingView view : views) {
            view.showReceiptsScreen();
        }

        viewCommands.afterApply(showReceiptsScreenCommand);
    }

    @Override
    public void showHomeScreen() {
        ru.caltero.general.presentation.view.DeepLinkingView$$State.ShowHomeScreenCommand showHomeScreenCommand = new ru.caltero.general.presentation.view.DeepLinkingView$$State.ShowHomeScreenCommand();
        viewCommands.beforeApply(showHomeScreenCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.caltero.general.presentation.view.DeepLinkingView view : views) {
            view.showHomeScreen();
        }

        viewCommands.afterApply(showHomeScreenCommand);
    }

    /**
     * Follows the same pattern; a later call to any other method here replaces this request in the
     * queue, because every command shares the single-state strategy.
     */
    @Override
    public void showPublicControlDetailScreen(String id) {
        ru.caltero.general.presentation.view.DeepLinkingView$$State.ShowPublicControlDetailScreenCommand showPublicControlDetailScreenCommand = new ru.caltero.general.presentation.view.DeepLinkingView$$State.ShowPublicControlDetailScreenCommand(id);
        viewCommands.beforeApply(showPublicControlDetailScreenCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.caltero.general.presentation.view.DeepLinkingView view : views) {
            view.showPublicControlDetailScreen(id);
        }

        viewCommands.afterApply(showPublicControlDetailScreenCommand);
    }

    @Override
    public void showFeedbackDetailScreen(String id) {
        ru.caltero.general.presentation.view.DeepLinkingView$$State.ShowFeedbackDetailScreenCommand showFeedbackDetailScreenCommand = new ru.caltero.general.presentation.view.DeepLinkingView$$State.ShowFeedbackDetailScreenCommand(id);
        viewCommands.beforeApply(showFeedbackDetailScreenCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.caltero.general.presentation.view.DeepLinkingView view : views) {
            view.showFeedbackDetailScreen(id);
        }

        viewCommands.afterApply(showFeedbackDetailScreenCommand);
    }

    /**
     * Holds the id for a deferred feedback-screen call. The queue calls apply with it on each view
     * it restores.
     */
    public class ShowFeedbackDetailScreenCommand extends ViewCommand<ru.caltero.general.presentation.view.DeepLinkingView> {
        /**
         * Final, so a queued command replays exactly the id it was created with, whatever requests
         * the caller issues afterwards.
         */
        public final String id;

        ShowFeedbackDetailScreenCommand(String id) {
            // The string is the tag Moxy uses to identify this command, and SingleStateStrategy
            // makes the command replace whatever was stored before it.
            super("showFeedbackDetailScreen", SingleStateStrategy.class);
            this.id = id;
        }

        /**
         * Invoked by the state queue when replaying to an attaching view, not by the override
         * above, which calls views directly.
         */
        @Override
        public void apply(ru.caltero.general.presentation.view.DeepLinkingView view) {
            view.showFeedbackDetailScreen(id);
        }
    }

    public class ShowPublicControlDetailScreenCommand extends ViewCommand<ru.caltero.general.presentation.view.DeepLinkingView> {
        public final String id;

        ShowPublicControlDetailScreenCommand(String id) {
            super("showPublicControlDetailScreen", SingleStateStrategy.class);
            this.id = id;
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.DeepLinkingView view) {
            view.showPublicControlDetailScreen(id);
        }
    }

    /**
     * Carries no data; the tag, the strategy and the apply body are all that replay needs.
     */
    public class ShowHomeScreenCommand extends ViewCommand<ru.caltero.general.presentation.view.DeepLinkingView> {
        ShowHomeScreenCommand() {
            super("showHomeScreen", SingleStateStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.DeepLinkingView view) {
            view.showHomeScreen();
        }
    }

    public class ShowReceiptsScreenCommand extends ViewCommand<ru.caltero.general.presentation.view.DeepLinkingView> {
        ShowReceiptsScreenCommand() {
            super("showReceiptsScreen", SingleStateStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.DeepLinkingView view) {
            view.showReceiptsScreen();
        }
    }

    public class ShowNotificationsScreenCommand extends ViewCommand<ru.caltero.general.presentation.view.DeepLinkingView> {
        ShowNotificationsScreenCommand() {
            super("showNotificationsScreen", SingleStateStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.DeepLinkingView view) {
            view.showNotificationsScreen();
        }
    }

    /**
     * The only command here with a Long payload, matching the interface's showNewsDetailScreen
     * signature.
     */
    public class ShowNewsDetailScreenCommand extends ViewCommand<ru.caltero.general.presentation.view.DeepLinkingView> {
        public final Long id;

        ShowNewsDetailScreenCommand(Long id) {
            super("showNewsDetailScreen", SingleStateStrategy.class);
            this.id = id;
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.DeepLinkingView view) {
            view.showNewsDetailScreen(id);
        }
    }

    public class ShowMetersAccountScreenCommand extends ViewCommand<ru.caltero.general.presentation.view.DeepLinkingView> {
        public final String id;

        ShowMetersAccountScreenCommand(String id) {
            super("showMetersAccountScreen", SingleStateStrategy.class);
            this.id = id;
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.DeepLinkingView view) {
            view.showMetersAccountScreen(id);
        }
    }

    public class ShowAccountDetailScreenCommand extends ViewCommand<ru.caltero.general.presentation.view.DeepLinkingView> {
        public final String id;

        ShowAccountDetailScreenCommand(String id) {
            super("showAccountDetailScreen", SingleStateStrategy.class);
            this.id = id;
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.DeepLinkingView view) {
            view.showAccountDetailScreen(id);
        }
    }

    /**
     * The apply body alone decides what a replay does, so it must call the interface method that
     * this command stands for.
     */
    public class ShowSignInActivityCommand extends ViewCommand<ru.caltero.general.presentation.view.DeepLinkingView> {
        ShowSignInActivityCommand() {
            super("showSignInActivity", SingleStateStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.DeepLinkingView view) {
            view.showSignInActivity();
        }
    }
}
