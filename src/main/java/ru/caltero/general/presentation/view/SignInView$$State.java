/*
 * Buffers calls aimed at SignInView in Moxy's view state, so views that attach later can be
 * brought up to date. Every method builds a command holding its arguments and hands it to
 * viewCommands.beforeApply. It returns early when no view is attached; otherwise it calls the same
 * method on each attached view and then hands the command to afterApply. Only StartSignInCommand
 * and FinishSignInCommand use AddToEndSingleStrategy. The other eight use SingleExecuteStrategy,
 * so that class decides whether they are stored or replayed.
 */
package ru.caltero.general.presentation.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import ru.caltero.general.presentation.model.network.data.SignInResponse;
import ru.caltero.general.presentation.view.statestrategy.SingleExecuteStrategy;

public class SignInView$$State extends MvpViewState<SignInView> implements SignInView {

    @Override
    public void siteRequired() {
        SiteRequiredCommand siteRequiredCommand = new SiteRequiredCommand();
        // Queuing happens before the view check, so a validation error raised while no view is
        // attached is still handed to its strategy. The same holds for a sign-in result.
        viewCommands.beforeApply(siteRequiredCommand);

        if (hasNotView()) {
            return;
        }

        // Every attached view receives the call; views that attach later depend on what the queue
        // kept.
        for (SignInView view : views) {
            view.siteRequired();
        }

        // An early return above skips this, so afterApply only sees commands that at least one
        // view actually received.
        viewCommands.afterApply(siteRequiredCommand);
    }

    @Override
    public void loginRequired() {
        LoginRequiredCommand loginRequiredCommand = new LoginRequiredCommand();
        viewCommands.beforeApply(loginRequiredCommand);

        if (hasNotView()) {
            return;
        }

        for (SignInView view : views) {
            view.loginRequired();
        }

        viewCommands.afterApply(loginRequiredCommand);
    }

    @Override
    public void passwordRequired() {
        PasswordRequiredCommand passwordRequiredCommand = new PasswordRequiredCommand();
        viewCommands.beforeApply(passwordRequiredCommand);

        if (hasNotView()) {
            return;
        }

        for (SignInView view : views) {
            view.passwordRequired();
        }

        viewCommands.afterApply(passwordRequiredCommand);
    }

    @Override
    public void startSignIn() {
        StartSignInCommand startSignInCommand = new StartSignInCommand();
        // StartSignInCommand and FinishSignInCommand are different classes, so both can sit in the
        // queue. With AddToEndSingleStrategy a repeat call moves its command to the end. For
        // example, start, finish, start leaves Finish then Start, and a view attaching later ends
        // in the started state.
        viewCommands.beforeApply(startSignInCommand);

        if (hasNotView()) {
            return;
        }

        for (SignInView view : views) {
            view.startSignIn();
        }

        viewCommands.afterApply(startSignInCommand);
    }

    @Override
    public void finishSignIn() {
        FinishSignInCommand finishSignInCommand = new FinishSignInCommand();
        viewCommands.beforeApply(finishSignInCommand);

        if (hasNotView()) {
            return;
        }

        for (SignInView view : views) {
            view.finishSignIn();
        }

        viewCommands.afterApply(finishSignInCommand);
    }

    @Override
    public void signInSuccess(SignInResponse signInResponse) {
        // signInSuccess and confirmRequired both carry a SignInResponse; the view, not this class,
        // decides what to do with its contents.
        SignInSuccessCommand signInSuccessCommand = new SignInSuccessCommand(signInResponse);
        viewCommands.beforeApply(signInSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (SignInView view : views) {
            view.signInSuccess(signInResponse);
        }

        viewCommands.afterApply(signInSuccessCommand);
    }

    @Override
    public void confirmRequired(SignInResponse signInResponse) {
        ConfirmRequiredCommand confirmRequiredCommand = new ConfirmRequiredCommand(signInResponse);
        viewCommands.beforeApply(confirmRequiredCommand);

        if (hasNotView()) {
            return;
        }

        for (SignInView view : views) {
            view.confirmRequired(signInResponse);
        }

        viewCommands.afterApply(confirmRequiredCommand);
    }

    @Override
    public void signInError(Throwable throwable) {
        // The same Throwable instance is stored in the command and passed to every attached view,
        // so each view reports the same exception.
        SignInErrorCommand signInErrorCommand = new SignInErrorCommand(throwable);
        viewCommands.beforeApply(signInErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (SignInView view : views) {
            view.signInError(throwable);
        }

        viewCommands.afterApply(signInErrorCommand);
    }

    @Override
    public void signInErrorMultiline() {
        // Unlike signInError, this call carries no throwable, so the view gets no exception data
        // from it.
        SignInErrorMultilineCommand signInErrorMultilineCommand = new SignInErrorMultilineCommand();
        viewCommands.beforeApply(signInErrorMultilineCommand);

        if (hasNotView()) {
            return;
        }

        for (SignInView view : views) {
            view.signInErrorMultiline();
        }

        viewCommands.afterApply(signInErrorMultilineCommand);
    }

    @Override
    public void selectSite(String siteName) {
        // The site name passes through unchanged, null included. Whether a later view gets it
        // depends on SingleExecuteStrategy.
        SelectSiteCommand selectSiteCommand = new SelectSiteCommand(siteName);
        viewCommands.beforeApply(selectSiteCommand);

        if (hasNotView()) {
            return;
        }

        for (SignInView view : views) {
            view.selectSite(siteName);
        }

        viewCommands.afterApply(selectSiteCommand);
    }

    /**
     * siteName is kept in a final field, so apply hands the view the name given at call time
     * whenever the strategy runs the command.
     */
    public class SelectSiteCommand extends ViewCommand<SignInView> {
        public final String siteName;

        SelectSiteCommand(String siteName) {
            super("selectSite", SingleExecuteStrategy.class);
            this.siteName = siteName;
        }

        @Override
        public void apply(SignInView mvpView) {
            mvpView.selectSite(siteName);
        }
    }

    public class SignInErrorMultilineCommand extends ViewCommand<SignInView> {
        SignInErrorMultilineCommand() {
            super("signInErrorMultiline", SingleExecuteStrategy.class);
        }

        @Override
        public void apply(SignInView mvpView) {
            mvpView.signInErrorMultiline();
        }
    }

    public class SignInErrorCommand extends ViewCommand<SignInView> {
        public final Throwable throwable;

        SignInErrorCommand(Throwable throwable) {
            super("signInError", SingleExecuteStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(SignInView mvpView) {
            mvpView.signInError(throwable);
        }
    }

    public class ConfirmRequiredCommand extends ViewCommand<SignInView> {
        public final SignInResponse signInResponse;

        ConfirmRequiredCommand(SignInResponse signInResponse) {
            super("confirmRequired", SingleExecuteStrategy.class);
            this.signInResponse = signInResponse;
        }

        @Override
        public void apply(SignInView mvpView) {
            mvpView.confirmRequired(signInResponse);
        }
    }

    public class SignInSuccessCommand extends ViewCommand<SignInView> {
        public final SignInResponse signInResponse;

        SignInSuccessCommand(SignInResponse signInResponse) {
            super("signInSuccess", SingleExecuteStrategy.class);
            this.signInResponse = signInResponse;
        }

        @Override
        public void apply(SignInView mvpView) {
            mvpView.signInSuccess(signInResponse);
        }
    }

    /**
     * finishSignIn has no method annotation, so the interface default AddToEndSingleStrategy
     * applies. The result and error commands use SingleExecuteStrategy instead.
     */
    public class FinishSignInCommand extends ViewCommand<SignInView> {
        FinishSignInCommand() {
            super("finishSignIn", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SignInView mvpView) {
            mvpView.finishSignIn();
        }
    }

    public class StartSignInCommand extends ViewCommand<SignInView> {
        StartSignInCommand() {
            super("startSignIn", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SignInView mvpView) {
            mvpView.startSignIn();
        }
    }

    public class PasswordRequiredCommand extends ViewCommand<SignInView> {
        PasswordRequiredCommand() {
            super("passwordRequired", SingleExecuteStrategy.class);
        }

        @Override
        public void apply(SignInView mvpView) {
            mvpView.passwordRequired();
        }
    }

    public class LoginRequiredCommand extends ViewCommand<SignInView> {
        LoginRequiredCommand() {
            super("loginRequired", SingleExecuteStrategy.class);
        }

        @Override
        public void apply(SignInView mvpView) {
            mvpView.loginRequired();
        }
    }

    /**
     * Like the loginRequired and passwordRequired commands, this one takes no arguments and only
     * calls siteRequired on the view in apply.
     */
    public class SiteRequiredCommand extends ViewCommand<SignInView> {
        SiteRequiredCommand() {
            super("siteRequired", SingleExecuteStrategy.class);
        }

        @Override
        public void apply(SignInView mvpView) {
            mvpView.siteRequired();
        }
    }
}
