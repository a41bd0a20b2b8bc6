/*
 * Records calls made on SignUpView as Moxy commands so views attaching later can receive them.
 * Each method builds a command from its arguments and runs it through viewCommands.beforeApply. If
 * any views are attached it forwards the call to each of them, then calls afterApply. The progress
 * commands and the setValid and setInvalid markers use AddToEndSingleStrategy. scrollToField uses
 * SkipStrategy and is not stored. The success, error and site-selection calls use
 * SingleExecuteStrategy.
 */
package ru.caltero.general.presentation.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.caltero.general.presentation.view.statestrategy.SingleExecuteStrategy;

public class SignUpView$$State extends MvpViewState<SignUpView> implements SignUpView {

    @Override
    public void startSignUp() {
        StartSignUpCommand startSignUpCommand = new StartSignUpCommand();
        // The command is queued before the view check. AddToEndSingleStrategy removes an earlier
        // StartSignUpCommand and appends this one, so startSignUp, finishSignUp, startSignUp
        // leaves Finish then Start, and a view attaching later ends in the started state.
        viewCommands.beforeApply(startSignUpCommand);

        if (hasNotView()) {
            return;
        }

        for (SignUpView view : views) {
            view.startSignUp();
        }

        viewCommands.afterApply(startSignUpCommand);
    }

    @Override
    public void finishSignUp() {
        FinishSignUpCommand finishSignUpCommand = new FinishSignUpCommand();
        viewCommands.beforeApply(finishSignUpCommand);

        if (hasNotView()) {
            return;
        }

        for (SignUpView view : views) {
            view.finishSignUp();
        }

        viewCommands.afterApply(finishSignUpCommand);
    }

    @Override
    public void signUpSuccess(boolean needToRequestCode) {
        // The boolean is copied into the command at call time, so any replay hands the view the
        // same needToRequestCode.
        SignUpSuccessCommand signUpSuccessCommand = new SignUpSuccessCommand(needToRequestCode);
        viewCommands.beforeApply(signUpSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (SignUpView view : views) {
            view.signUpSuccess(needToRequestCode);
        }

        viewCommands.afterApply(signUpSuccessCommand);
    }

    @Override
    public void signUpError(Throwable throwable) {
        SignUpErrorCommand signUpErrorCommand = new SignUpErrorCommand(throwable);
        viewCommands.beforeApply(signUpErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (SignUpView view : views) {
            view.signUpError(throwable);
        }

        viewCommands.afterApply(signUpErrorCommand);
    }

    @Override
    public void selectSite(String siteName) {
        SelectSiteCommand selectSiteCommand = new SelectSiteCommand(siteName);
        viewCommands.beforeApply(selectSiteCommand);

        if (hasNotView()) {
            return;
        }

        for (SignUpView view : views) {
            view.selectSite(siteName);
        }

        viewCommands.afterApply(selectSiteCommand);
    }

    @Override
    public void setValid(Field field) {
        // AddToEndSingleStrategy keeps one command per class. setValid(LOGIN) followed by
        // setValid(PHONE) therefore leaves only the PHONE command queued, and a view attached
        // afterwards replays just that field.
        SetValidCommand setValidCommand = new SetValidCommand(field);
        viewCommands.beforeApply(setValidCommand);

        if (hasNotView()) {
            return;
        }

        for (SignUpView view : views) {
            view.setValid(field);
        }

        viewCommands.afterApply(setValidCommand);
    }

    @Override
    public void setInvalid(Field field, int errorResId) {
        // Valid and invalid are different classes, so both can be queued. setInvalid(LOGIN, id)
        // then setValid(LOGIN) stores SetInvalid then SetValid, and replay ends with the field
        // valid. Calling setInvalid again moves its command back to the end.
        SetInvalidCommand setInvalidCommand = new SetInvalidCommand(field, errorResId);
        viewCommands.beforeApply(setInvalidCommand);

        if (hasNotView()) {
            return;
        }

        for (SignUpView view : views) {
            view.setInvalid(field, errorResId);
        }

        viewCommands.afterApply(setInvalidCommand);
    }

    @Override
    public void scrollToField(Field topInvalidField) {
        // With SkipStrategy the command is not stored. If no view is attached the scroll is lost,
        // and a later attach does not repeat it.
        ScrollToFieldCommand scrollToFieldCommand = new ScrollToFieldCommand(topInvalidField);
        viewCommands.beforeApply(scrollToFieldCommand);

        if (hasNotView()) {
            return;
        }

        for (SignUpView view : views) {
            view.scrollToField(topInvalidField);
        }

        viewCommands.afterApply(scrollToFieldCommand);
    }

    public class ScrollToFieldCommand extends ViewCommand<SignUpView> {
        public final Field topInvalidField;

        ScrollToFieldCommand(Field topInvalidField) {
            super("scrollToField", SkipStrategy.class);
            this.topInvalidField = topInvalidField;
        }

        @Override
        public void apply(SignUpView mvpView) {
            mvpView.scrollToField(topInvalidField);
        }
    }

    /**
     * The field and the error resource id are stored together, so apply shows the same message on
     * the same field as the original call.
     */
    public class SetInvalidCommand extends ViewCommand<SignUpView> {
        public final Field field;
        public final int errorResId;

        SetInvalidCommand(Field field, int errorResId) {
            super("setInvalid", AddToEndSingleStrategy.class);
            this.field = field;
            this.errorResId = errorResId;
        }

        @Override
        public void apply(SignUpView mvpView) {
            mvpView.setInvalid(field, errorResId);
        }
    }

    public class SetValidCommand extends ViewCommand<SignUpView> {
        public final Field field;

        SetValidCommand(Field field) {
            super("setValid", AddToEndSingleStrategy.class);
            this.field = field;
        }

        @Override
        public void apply(SignUpView mvpView) {
            mvpView.setValid(field);
        }
    }

    /**
     * Takes SingleExecuteStrategy from the annotation on SignUpView.selectSite.
     */
    public class SelectSiteCommand extends ViewCommand<SignUpView> {
        public final String siteName;

        SelectSiteCommand(String siteName) {
            super("selectSite", SingleExecuteStrategy.class);
            this.siteName = siteName;
        }

        @Override
        public void apply(SignUpView mvpView) {
            mvpView.selectSite(siteName);
        }
    }

    public class SignUpErrorCommand extends ViewCommand<SignUpView> {
        public final Throwable throwable;

        SignUpErrorCommand(Throwable throwable) {
            super("signUpError", SingleExecuteStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(SignUpView mvpView) {
            mvpView.signUpError(throwable);
        }
    }

    public class SignUpSuccessCommand extends ViewCommand<SignUpView> {
        public final boolean needToRequestCode;

        SignUpSuccessCommand(boolean needToRequestCode) {
            super("signUpSuccess", SingleExecuteStrategy.class);
            this.needToRequestCode = needToRequestCode;
        }

        @Override
        public void apply(SignUpView mvpView) {
            mvpView.signUpSuccess(needToRequestCode);
        }
    }

    public class FinishSignUpCommand extends ViewCommand<SignUpView> {
        FinishSignUpCommand() {
            super("finishSignUp", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SignUpView mvpView) {
            mvpView.finishSignUp();
        }
    }

    public class StartSignUpCommand extends ViewCommand<SignUpView> {
        StartSignUpCommand() {
            super("startSignUp", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SignUpView mvpView) {
            mvpView.startSignUp();
        }
    }
}
