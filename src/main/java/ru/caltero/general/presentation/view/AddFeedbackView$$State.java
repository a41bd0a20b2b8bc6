/*
 * Passes every feedback-screen call to whichever AddFeedbackView instances are attached, and keeps
 * some calls in a queue so that a view attaching later can catch up. Each interface method wraps
 * its arguments in a matching command object and passes it to the inherited viewCommands queue
 * through beforeApply. It then calls the same method on every attached view and finally calls
 * afterApply. The strategy class given to each command's constructor decides whether the queue
 * keeps, replaces, appends or ignores that command. When a view attaches, Moxy replays the queued
 * commands through their apply methods. Commands keep the argument references they were given, not
 * copies.
 */
package ru.caltero.general.presentation.view;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.model.data.Address;
import ru.caltero.general.presentation.model.data.Attachment;
import ru.caltero.general.presentation.model.data.FeedbackTemplate;
import ru.caltero.general.presentation.model.data.FeedbackTheme;

/**
 * MvpViewState from Moxy supplies the views collection, the viewCommands queue and hasNotView.
 * Every public method here uses the same three steps: record, deliver, confirm.
 */
public class AddFeedbackView$$State extends MvpViewState<AddFeedbackView> implements AddFeedbackView {

    @Override
    public void setAccount(Account account) {
        // The command is built and recorded before the view check so the call is remembered even
        // with no view attached. Under AddToEndSingleStrategy, an earlier SetAccountCommand is
        // removed and this one goes to the end, so only the latest account is replayed.
        SetAccountCommand setAccountCommand = new SetAccountCommand(account);
        viewCommands.beforeApply(setAccountCommand);

        // With no view attached, the method stops after recording and afterApply is not reached.
        // For this strategy that changes nothing, but for one-execution commands it keeps the
        // command queued until a view can run it.
        if (hasNotView()) {
            return;
        }

        // views may hold more than one view, and each receives the same argument objects.
        for (AddFeedbackView addFeedbackView : views) {
            addFeedbackView.setAccount(account);
        }

        // afterApply lets the strategy react once delivery is done. AddToEndSingleStrategy leaves
        // the queue as beforeApply set it.
        viewCommands.afterApply(setAccountCommand);
    }

    @Override
    public void showAccountsChooser(Account currentAccount, List<Account> accounts) {
        // Both arguments travel in one command, so replay restores the chooser with the same
        // current account and list. A later call replaces this command, not the hide command,
        // which is a different class.
        ShowAccountsChooserCommand showAccountsChooserCommand = new ShowAccountsChooserCommand(currentAccount, accounts);
        viewCommands.beforeApply(showAccountsChooserCommand);

        if (hasNotView()) {
            return;
        }

        for (AddFeedbackView addFeedbackView : views) {
            addFeedbackView.showAccountsChooser(currentAccount, accounts);
        }

        viewCommands.afterApply(showAccountsChooserCommand);
    }

    @Override
    public void showNoAccountsError() {
        // SkipStrategy never puts this command in the queue, so only views attached right now see
        // the error. If none is attached, the call is simply lost.
        ShowNoAccountsErrorCommand showNoAccountsErrorCommand = new ShowNoAccountsErrorCommand();
        viewCommands.beforeApply(showNoAccountsErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (AddFeedbackView addFeedbackView : views) {
            addFeedbackView.showNoAccountsError();
        }

        viewCommands.afterApply(showNoAccountsErrorCommand);
    }

    @Override
    public void showError(Throwable t) {
        // OneExecutionStateStrategy appends the command in beforeApply and removes it again in
        // afterApply once the views have run it.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(t);
        viewCommands.beforeApply(showErrorCommand);

        // Returning early skips afterApply, so the error stays queued. The next view to attach
        // shows it once, and the replay then removes it.
        if (hasNotView()) {
            return;
        }

        for (AddFeedbackView addFeedbackView : views) {
            addFeedbackView.showError(t);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void hideAccountChooser() {
        // Show and hide are separate command classes, so both can be queued. Example: show, hide
        // gives [Show, Hide], and a replay opens then closes the chooser. A further show removes
        // the old Show and appends a new one, giving [Hide, Show], so a replay ends with the
        // chooser open.
        HideAccountChooserCommand hideAccountChooserCommand = new HideAccountChooserCommand();
        viewCommands.beforeApply(hideAccountChooserCommand);

        if (hasNotView()) {
            return;
        }

        for (AddFeedbackView addFeedbackView : views) {
            addFeedbackView.hideAccountChooser();
        }

        viewCommands.afterApply(hideAccountChooserCommand);
    }

    @Override
    public void showAttachMethodChooser(CharSequence[] providers) {
        // The array reference is stored as passed, so any change made to that array after this
        // call is what a replay later sees.
        ShowAttachMethodChooserCommand showAttachMethodChooserCommand = new ShowAttachMethodChooserCommand(providers);
        viewCommands.beforeApply(showAttachMethodChooserCommand);

        if (hasNotView()) {
            return;
        }

        for (AddFeedbackView addFeedbackView : views) {
            addFeedbackView.showAttachMethodChooser(providers);
        }

        viewCommands.afterApply(showAttachMethodChooserCommand);
    }

    @Override
    public void hideAttachMethodChooser() {
        // Pairs with showAttachMethodChooser the same way hideAccountChooser pairs with
        // showAccountsChooser: the last of the two to be called decides the state after replay.
        HideAttachMethodChooserCommand hideAttachMethodChooserCommand = new HideAttachMethodChooserCommand();
        viewCommands.beforeApply(hideAttachMethodChooserCommand);

        if (hasNotView()) {
            return;
        }

        for (AddFeedbackView addFeedbackView : views) {
            addFeedbackView.hideAttachMethodChooser();
        }

        viewCommands.afterApply(hideAttachMethodChooserCommand);
    }

    @Override
    public void takePhotoFromCamera() {
        // A one-execution action: with no view attached it waits in the queue and runs on the next
        // attach, but it does not repeat on later reattaches.
        TakePhotoFromCameraCommand takePhotoFromCameraCommand = new TakePhotoFromCameraCommand();
        viewCommands.beforeApply(takePhotoFromCameraCommand);

        if (hasNotView()) {
            return;
        }

        for (AddFeedbackView addFeedbackView : views) {
            addFeedbackView.takePhotoFromCamera();
        }

        viewCommands.afterApply(takePhotoFromCameraCommand);
    }

    @Override
    public void choosePhotoFromGallery() {
        // Queued and removed exactly like takePhotoFromCamera.
        ChoosePhotoFromGalleryCommand choosePhotoFromGalleryCommand = new ChoosePhotoFromGalleryCommand();
        viewCommands.beforeApply(choosePhotoFromGalleryCommand);

        if (hasNotView()) {
            return;
        }

        for (AddFeedbackView addFeedbackView : views) {
            addFeedbackView.choosePhotoFromGallery();
        }

        viewCommands.afterApply(choosePhotoFromGalleryCommand);
    }

    @Override
    public void addAttachment(Attachment data) {
        // AddToEndStrategy appends every call and removes nothing, so the queue grows by one
        // command for each attachment added during the screen's life.
        AddAttachmentCommand addAttachmentCommand = new AddAttachmentCommand(data);
        viewCommands.beforeApply(addAttachmentCommand);

        if (hasNotView()) {
            return;
        }

        for (AddFeedbackView addFeedbackView : views) {
            addFeedbackView.addAttachment(data);
        }

        viewCommands.afterApply(addAttachmentCommand);
    }

    @Override
    public void showGalleryActivity() {
        ShowGalleryActivityCommand showGalleryActivityCommand = new ShowGalleryActivityCommand();
        viewCommands.beforeApply(showGalleryActivityCommand);

        if (hasNotView()) {
            return;
        }

        for (AddFeedbackView addFeedbackView : views) {
            addFeedbackView.showGalleryActivity();
        }

        viewCommands.afterApply(showGalleryActivityCommand);
    }

    @Override
    public void removeAttachment(Attachment data) {
        // Removals are appended too, not matched against earlier additions. Example: add A, add B,
        // remove A leaves three commands, and a replay adds A, adds B, then removes A, ending with
        // only B shown.
        RemoveAttachmentCommand removeAttachmentCommand = new RemoveAttachmentCommand(data);
        viewCommands.beforeApply(removeAttachmentCommand);

        if (hasNotView()) {
            return;
        }

        for (AddFeedbackView addFeedbackView : views) {
            addFeedbackView.removeAttachment(data);
        }

        viewCommands.afterApply(removeAttachmentCommand);
    }

    @Override
    public void validationFailed(int errorMessageResId) {
        // The int is forwarded unchanged and delivered once, like the other one-execution
        // commands.
        ValidationFailedCommand validationFailedCommand = new ValidationFailedCommand(errorMessageResId);
        viewCommands.beforeApply(validationFailedCommand);

        if (hasNotView()) {
            return;
        }

        for (AddFeedbackView addFeedbackView : views) {
            addFeedbackView.validationFailed(errorMessageResId);
        }

        viewCommands.afterApply(validationFailedCommand);
    }

    @Override
    public void showAttachmentError(Throwable t) {
        // Queued and dropped the same way as showError, but under its own command class.
        ShowAttachmentErrorCommand showAttachmentErrorCommand = new ShowAttachmentErrorCommand(t);
        viewCommands.beforeApply(showAttachmentErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (AddFeedbackView addFeedbackView : views) {
            addFeedbackView.showAttachmentError(t);
        }

        viewCommands.afterApply(showAttachmentErrorCommand);
    }

    @Override
    public void startCreateFeedback() {
        // Start, finish and success are separate classes, each queued at most once. Example:
        // start, finish gives [Start, Finish]. Another start moves Start behind Finish, giving
        // [Finish, Start], so a replay ends in the started state.
        StartCreateFeedbackCommand startCreateFeedbackCommand = new StartCreateFeedbackCommand();
        viewCommands.beforeApply(startCreateFeedbackCommand);

        if (hasNotView()) {
            return;
        }

        for (AddFeedbackView addFeedbackView : views) {
            addFeedbackView.startCreateFeedback();
        }

        viewCommands.afterApply(startCreateFeedbackCommand);
    }

    @Override
    public void finishCreateFeedback() {
        // Being its own class, this command does not remove StartCreateFeedbackCommand. Replay
        // order, not presence, decides which of the two acts last.
        FinishCreateFeedbackCommand finishCreateFeedbackCommand = new FinishCreateFeedbackCommand();
        viewCommands.beforeApply(finishCreateFeedbackCommand);

        if (hasNotView()) {
            return;
        }

        for (AddFeedbackView addFeedbackView : views) {
            addFeedbackView.finishCreateFeedback();
        }

        viewCommands.afterApply(finishCreateFeedbackCommand);
    }

    @Override
    public void successCreateFeedback() {
        // Kept once in the queue and replayed on every attach, since AddToEndSingleStrategy never
        // removes a command after delivery.
        SuccessCreateFeedbackCommand successCreateFeedbackCommand = new SuccessCreateFeedbackCommand();
        viewCommands.beforeApply(successCreateFeedbackCommand);

        if (hasNotView()) {
            return;
        }

        for (AddFeedbackView addFeedbackView : views) {
            addFeedbackView.successCreateFeedback();
        }

        viewCommands.afterApply(successCreateFeedbackCommand);
    }

    @Override
    public void showMaxAttachmentError() {
        // Unlike showError, this error uses AddToEndSingleStrategy. It stays queued and is shown
        // again each time a view attaches.
        ShowMaxAttachmentErrorCommand showMaxAttachmentErrorCommand = new ShowMaxAttachmentErrorCommand();
        viewCommands.beforeApply(showMaxAttachmentErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (AddFeedbackView addFeedbackView : views) {
            addFeedbackView.showMaxAttachmentError();
        }

        viewCommands.afterApply(showMaxAttachmentErrorCommand);
    }

    @Override
    public void showFeedbackThemesProgress() {
        // Example: show then hide gives [ShowProgress, HideProgress], so a replay briefly shows
        // the progress and then hides it. Calling show again reorders the queue so it ends showing
        // the progress.
        ShowFeedbackThemesProgressCommand showFeedbackThemesProgressCommand = new ShowFeedbackThemesProgressCommand();
        viewCommands.beforeApply(showFeedbackThemesProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (AddFeedbackView addFeedbackView : views) {
            addFeedbackView.showFeedbackThemesProgress();
        }

        viewCommands.afterApply(showFeedbackThemesProgressCommand);
    }

    @Override
    public void hideFeedbackThemesProgress() {
        // Only moves its own command to the end. It does not remove the matching show command.
        HideFeedbackThemesProgressCommand hideFeedbackThemesProgressCommand = new HideFeedbackThemesProgressCommand();
        viewCommands.beforeApply(hideFeedbackThemesProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (AddFeedbackView addFeedbackView : views) {
            addFeedbackView.hideFeedbackThemesProgress();
        }

        viewCommands.afterApply(hideFeedbackThemesProgressCommand);
    }

    @Override
    public void setFeedbackThemes(List<FeedbackTheme> themes) {
        // The list reference is kept, so a replay uses whatever that list holds at replay time.
        SetFeedbackThemesCommand setFeedbackThemesCommand = new SetFeedbackThemesCommand(themes);
        viewCommands.beforeApply(setFeedbackThemesCommand);

        if (hasNotView()) {
            return;
        }

        for (AddFeedbackView addFeedbackView : views) {
            addFeedbackView.setFeedbackThemes(themes);
        }

        viewCommands.afterApply(setFeedbackThemesCommand);
    }

    @Override
    public void setFeedbackTheme(int themeIndex) {
        // Only the latest index is kept, and its position relative to SetFeedbackThemesCommand
        // follows call order. Example: setFeedbackThemes, setFeedbackTheme(2), setFeedbackThemes
        // again gives [Theme, Themes], so a replay sets the index before the list.
        SetFeedbackThemeCommand setFeedbackThemeCommand = new SetFeedbackThemeCommand(themeIndex);
        viewCommands.beforeApply(setFeedbackThemeCommand);

        if (hasNotView()) {
            return;
        }

        for (AddFeedbackView addFeedbackView : views) {
            addFeedbackView.setFeedbackTheme(themeIndex);
        }

        viewCommands.afterApply(setFeedbackThemeCommand);
    }

    @Override
    public void showNoFeedbackThemesError() {
        // Stays queued under AddToEndSingleStrategy, so the error is replayed on every attach
        // until this command is replaced by a newer call of the same kind.
        ShowNoFeedbackThemesErrorCommand showNoFeedbackThemesErrorCommand = new ShowNoFeedbackThemesErrorCommand();
        viewCommands.beforeApply(showNoFeedbackThemesErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (AddFeedbackView addFeedbackView : views) {
            addFeedbackView.showNoFeedbackThemesError();
        }

        viewCommands.afterApply(showNoFeedbackThemesErrorCommand);
    }

    @Override
    public void showFeedbackCitiesProgress() {
        // Works like the themes progress pair, with its own two command classes.
        ShowFeedbackCitiesProgressCommand showFeedbackCitiesProgressCommand = new ShowFeedbackCitiesProgressCommand();
        viewCommands.beforeApply(showFeedbackCitiesProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (AddFeedbackView addFeedbackView : views) {
            addFeedbackView.showFeedbackCitiesProgress();
        }

        viewCommands.afterApply(showFeedbackCitiesProgressCommand);
    }

    @Override
    public void hideFeedbackCitiesProgress() {
        // Only moves its own command to the end. It does not remove the matching show command.
        HideFeedbackCitiesProgressCommand hideFeedbackCitiesProgressCommand = new HideFeedbackCitiesProgressCommand();
        viewCommands.beforeApply(hideFeedbackCitiesProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (AddFeedbackView addFeedbackView : views) {
            addFeedbackView.hideFeedbackCitiesProgress();
        }

        viewCommands.afterApply(hideFeedbackCitiesProgressCommand);
    }

    @Override
    public void setFeedbackCities(List<Address.Field> cities) {
        // As with themes, the list reference is stored directly and later changes to it show up on
        // replay.
        SetFeedbackCitiesCommand setFeedbackCitiesCommand = new SetFeedbackCitiesCommand(cities);
        viewCommands.beforeApply(setFeedbackCitiesCommand);

        if (hasNotView()) {
            return;
        }

        for (AddFeedbackView addFeedbackView : views) {
            addFeedbackView.setFeedbackCities(cities);
        }

        viewCommands.afterApply(setFeedbackCitiesCommand);
    }

    @Override
    public void setFeedbackCity(int themeIndex) {
        // The parameter is named themeIndex but sets the city selection. It is stored in
        // SetFeedbackCityCommand, and only the latest value is replayed.
        SetFeedbackCityCommand setFeedbackCityCommand = new SetFeedbackCityCommand(themeIndex);
        viewCommands.beforeApply(setFeedbackCityCommand);

        if (hasNotView()) {
            return;
        }

        for (AddFeedbackView addFeedbackView : views) {
            addFeedbackView.setFeedbackCity(themeIndex);
        }

        viewCommands.afterApply(setFeedbackCityCommand);
    }

    @Override
    public void showTemplatesChooser(List<FeedbackTemplate> templates) {
        // The templates list reference is captured as is. A newer call replaces this command, so
        // replay shows the chooser with the last list given.
        ShowTemplatesChooserCommand showTemplatesChooserCommand = new ShowTemplatesChooserCommand(templates);
        viewCommands.beforeApply(showTemplatesChooserCommand);

        if (hasNotView()) {
            return;
        }

        for (AddFeedbackView addFeedbackView : views) {
            addFeedbackView.showTemplatesChooser(templates);
        }

        viewCommands.afterApply(showTemplatesChooserCommand);
    }

    @Override
    public void setFeedbackForeword(String connectedCities) {
        // The argument named connectedCities ends up in the command's foreword field.
        SetFeedbackForewordCommand setFeedbackForewordCommand = new SetFeedbackForewordCommand(connectedCities);
        viewCommands.beforeApply(setFeedbackForewordCommand);

        if (hasNotView()) {
            return;
        }

        for (AddFeedbackView addFeedbackView : views) {
            addFeedbackView.setFeedbackForeword(connectedCities);
        }

        viewCommands.afterApply(setFeedbackForewordCommand);
    }

    @Override
    public void setFeedbackMessage(String message) {
        // Only the most recent message text is kept for replay.
        SetFeedbackMessageCommand setFeedbackMessageCommand = new SetFeedbackMessageCommand(message);
        viewCommands.beforeApply(setFeedbackMessageCommand);

        if (hasNotView()) {
            return;
        }

        for (AddFeedbackView addFeedbackView : views) {
            addFeedbackView.setFeedbackMessage(message);
        }

        viewCommands.afterApply(setFeedbackMessageCommand);
    }

    @Override
    public void setTemplateChooseButtonVisibility(boolean visible) {
        // Only the latest value is replayed. Example: true then false leaves a single command
        // holding false.
        SetTemplateChooseButtonVisibilityCommand setTemplateChooseButtonVisibilityCommand = new SetTemplateChooseButtonVisibilityCommand(visible);
        viewCommands.beforeApply(setTemplateChooseButtonVisibilityCommand);

        if (hasNotView()) {
            return;
        }

        for (AddFeedbackView addFeedbackView : views) {
            addFeedbackView.setTemplateChooseButtonVisibility(visible);
        }

        viewCommands.afterApply(setTemplateChooseButtonVisibilityCommand);
    }

    @Override
    public void blockLoadTemplatesInPdfButton() {
        // Block and unblock are separate classes. Example: block, unblock, block gives [Unblock,
        // Block], so a replay ends with the button blocked.
        BlockLoadTemplatesInPdfButtonCommand blockLoadTemplatesInPdfButtonCommand = new BlockLoadTemplatesInPdfButtonCommand();
        viewCommands.beforeApply(blockLoadTemplatesInPdfButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (AddFeedbackView addFeedbackView : views) {
            addFeedbackView.blockLoadTemplatesInPdfButton();
        }

        viewCommands.afterApply(blockLoadTemplatesInPdfButtonCommand);
    }

    @Override
    public void unblockLoadTemplatesInPdfButton() {
        // Mirror of blockLoadTemplatesInPdfButton. Whichever of the two was called last sits later
        // in the queue and wins on replay.
        UnblockLoadTemplatesInPdfButtonCommand unblockLoadTemplatesInPdfButtonCommand = new UnblockLoadTemplatesInPdfButtonCommand();
        viewCommands.beforeApply(unblockLoadTemplatesInPdfButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (AddFeedbackView addFeedbackView : views) {
            addFeedbackView.unblockLoadTemplatesInPdfButton();
        }

        viewCommands.afterApply(unblockLoadTemplatesInPdfButtonCommand);
    }

    /**
     * Each command is a non-static inner class. Its constructor passes a tag string and a strategy
     * class to ViewCommand, and apply repeats the captured call on one view.
     */
    public class SetAccountCommand extends ViewCommand<AddFeedbackView> {
        public final Account account;

        SetAccountCommand(Account account) {
            // The strategy given here matches the interface's default for methods without their
            // own annotation.
            super("setAccount", AddToEndSingleStrategy.class);
            this.account = account;
        }

        @Override
        public void apply(AddFeedbackView mvpView) {
            mvpView.setAccount(account);
        }
    }

    public class ShowAccountsChooserCommand extends ViewCommand<AddFeedbackView> {
        public final Account currentAccount;
        public final List<Account> accounts;

        ShowAccountsChooserCommand(Account currentAccount, List<Account> accounts) {
            super("showAccountsChooser", AddToEndSingleStrategy.class);
            this.currentAccount = currentAccount;
            this.accounts = accounts;
        }

        @Override
        public void apply(AddFeedbackView mvpView) {
            mvpView.showAccountsChooser(currentAccount, accounts);
        }
    }

    /**
     * This command is built and passed to beforeApply, but SkipStrategy never stores it.
     */
    public class ShowNoAccountsErrorCommand extends ViewCommand<AddFeedbackView> {
        ShowNoAccountsErrorCommand() {
            super("showNoAccountsError", SkipStrategy.class);
        }

        @Override
        public void apply(AddFeedbackView mvpView) {
            mvpView.showNoAccountsError();
        }
    }

    public class ShowErrorCommand extends ViewCommand<AddFeedbackView> {
        /**
         * The field is named throwable while the interface parameter is t.
         */
        public final Throwable throwable;

        ShowErrorCommand(Throwable throwable) {
            // One-execution: removed from the queue after the views have run it.
            super("showError", OneExecutionStateStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(AddFeedbackView mvpView) {
            mvpView.showError(throwable);
        }
    }

    public class HideAccountChooserCommand extends ViewCommand<AddFeedbackView> {
        HideAccountChooserCommand() {
            super("hideAccountChooser", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AddFeedbackView mvpView) {
            mvpView.hideAccountChooser();
        }
    }

    public class ShowAttachMethodChooserCommand extends ViewCommand<AddFeedbackView> {
        /**
         * Holds the same array the caller passed.
         */
        public final CharSequence[] providers;

        ShowAttachMethodChooserCommand(CharSequence[] providers) {
            super("showAttachMethodChooser", AddToEndSingleStrategy.class);
            this.providers = providers;
        }

        @Override
        public void apply(AddFeedbackView mvpView) {
            mvpView.showAttachMethodChooser(providers);
        }
    }

    public class HideAttachMethodChooserCommand extends ViewCommand<AddFeedbackView> {
        HideAttachMethodChooserCommand() {
            super("hideAttachMethodChooser", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AddFeedbackView mvpView) {
            mvpView.hideAttachMethodChooser();
        }
    }

    public class TakePhotoFromCameraCommand extends ViewCommand<AddFeedbackView> {
        TakePhotoFromCameraCommand() {
            super("takePhotoFromCamera", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AddFeedbackView mvpView) {
            mvpView.takePhotoFromCamera();
        }
    }

    public class ChoosePhotoFromGalleryCommand extends ViewCommand<AddFeedbackView> {
        ChoosePhotoFromGalleryCommand() {
            super("choosePhotoFromGallery", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AddFeedbackView mvpView) {
            mvpView.choosePhotoFromGallery();
        }
    }

    /**
     * Every instance is a separate queue entry under AddToEndStrategy. None replaces another.
     */
    public class AddAttachmentCommand extends ViewCommand<AddFeedbackView> {
        public final Attachment data;

        AddAttachmentCommand(Attachment data) {
            super("addAttachment", AddToEndStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(AddFeedbackView mvpView) {
            mvpView.addAttachment(data);
        }
    }

    public class ShowGalleryActivityCommand extends ViewCommand<AddFeedbackView> {
        ShowGalleryActivityCommand() {
            super("showGalleryActivity", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AddFeedbackView mvpView) {
            mvpView.showGalleryActivity();
        }
    }

    public class RemoveAttachmentCommand extends ViewCommand<AddFeedbackView> {
        /**
         * Queued alongside AddAttachmentCommand entries in call order, so replay keeps adds and
         * removes interleaved.
         */
        public final Attachment data;

        RemoveAttachmentCommand(Attachment data) {
            super("removeAttachment", AddToEndStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(AddFeedbackView mvpView) {
            mvpView.removeAttachment(data);
        }
    }

    public class ValidationFailedCommand extends ViewCommand<AddFeedbackView> {
        /**
         * An int passed through without any range check here.
         */
        public final int errorMessageResId;

        ValidationFailedCommand(int errorMessageResId) {
            super("validationFailed", OneExecutionStateStrategy.class);
            this.errorMessageResId = errorMessageResId;
        }

        @Override
        public void apply(AddFeedbackView mvpView) {
            mvpView.validationFailed(errorMessageResId);
        }
    }

    public class ShowAttachmentErrorCommand extends ViewCommand<AddFeedbackView> {
        public final Throwable throwable;

        ShowAttachmentErrorCommand(Throwable throwable) {
            super("showAttachmentError", OneExecutionStateStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(AddFeedbackView mvpView) {
            mvpView.showAttachmentError(throwable);
        }
    }

    public class StartCreateFeedbackCommand extends ViewCommand<AddFeedbackView> {
        StartCreateFeedbackCommand() {
            super("startCreateFeedback", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AddFeedbackView mvpView) {
            mvpView.startCreateFeedback();
        }
    }

    public class FinishCreateFeedbackCommand extends ViewCommand<AddFeedbackView> {
        FinishCreateFeedbackCommand() {
            super("finishCreateFeedback", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AddFeedbackView mvpView) {
            mvpView.finishCreateFeedback();
        }
    }

    public class SuccessCreateFeedbackCommand extends ViewCommand<AddFeedbackView> {
        SuccessCreateFeedbackCommand() {
            super("successCreateFeedback", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AddFeedbackView mvpView) {
            mvpView.successCreateFeedback();
        }
    }

    public class ShowMaxAttachmentErrorCommand extends ViewCommand<AddFeedbackView> {
        ShowMaxAttachmentErrorCommand() {
            // AddToEndSingleStrategy keeps this command after delivery, unlike the one-execution
            // errors above.
            super("showMaxAttachmentError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AddFeedbackView mvpView) {
            mvpView.showMaxAttachmentError();
        }
    }

    public class ShowFeedbackThemesProgressCommand extends ViewCommand<AddFeedbackView> {
        ShowFeedbackThemesProgressCommand() {
            super("showFeedbackThemesProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AddFeedbackView mvpView) {
            mvpView.showFeedbackThemesProgress();
        }
    }

    public class HideFeedbackThemesProgressCommand extends ViewCommand<AddFeedbackView> {
        HideFeedbackThemesProgressCommand() {
            super("hideFeedbackThemesProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AddFeedbackView mvpView) {
            mvpView.hideFeedbackThemesProgress();
        }
    }

    public class SetFeedbackThemesCommand extends ViewCommand<AddFeedbackView> {
        public final List<FeedbackTheme> themes;

        SetFeedbackThemesCommand(List<FeedbackTheme> themes) {
            super("setFeedbackThemes", AddToEndSingleStrategy.class);
            this.themes = themes;
        }

        @Override
        public void apply(AddFeedbackView mvpView) {
            mvpView.setFeedbackThemes(themes);
        }
    }

    public class SetFeedbackThemeCommand extends ViewCommand<AddFeedbackView> {
        /**
         * The index is stored without a range check and applied to whatever themes the view holds
         * at replay.
         */
        public final int themeIndex;

        SetFeedbackThemeCommand(int themeIndex) {
            super("setFeedbackTheme", AddToEndSingleStrategy.class);
            this.themeIndex = themeIndex;
        }

        @Override
        public void apply(AddFeedbackView mvpView) {
            mvpView.setFeedbackTheme(themeIndex);
        }
    }

    public class ShowNoFeedbackThemesErrorCommand extends ViewCommand<AddFeedbackView> {
        ShowNoFeedbackThemesErrorCommand() {
            super("showNoFeedbackThemesError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AddFeedbackView mvpView) {
            mvpView.showNoFeedbackThemesError();
        }
    }

    public class ShowFeedbackCitiesProgressCommand extends ViewCommand<AddFeedbackView> {
        ShowFeedbackCitiesProgressCommand() {
            super("showFeedbackCitiesProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AddFeedbackView mvpView) {
            mvpView.showFeedbackCitiesProgress();
        }
    }

    public class HideFeedbackCitiesProgressCommand extends ViewCommand<AddFeedbackView> {
        HideFeedbackCitiesProgressCommand() {
            super("hideFeedbackCitiesProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AddFeedbackView mvpView) {
            mvpView.hideFeedbackCitiesProgress();
        }
    }

    public class SetFeedbackCitiesCommand extends ViewCommand<AddFeedbackView> {
        public final List<Address.Field> cities;

        SetFeedbackCitiesCommand(List<Address.Field> cities) {
            super("setFeedbackCities", AddToEndSingleStrategy.class);
            this.cities = cities;
        }

        @Override
        public void apply(AddFeedbackView mvpView) {
            mvpView.setFeedbackCities(cities);
        }
    }

    public class SetFeedbackCityCommand extends ViewCommand<AddFeedbackView> {
        /**
         * Keeps the themeIndex name from the interface parameter, though it is passed to
         * setFeedbackCity.
         */
        public final int themeIndex;

        SetFeedbackCityCommand(int themeIndex) {
            super("setFeedbackCity", AddToEndSingleStrategy.class);
            this.themeIndex = themeIndex;
        }

        @Override
        public void apply(AddFeedbackView mvpView) {
            mvpView.setFeedbackCity(themeIndex);
        }
    }

    public class ShowTemplatesChooserCommand extends ViewCommand<AddFeedbackView> {
        public final List<FeedbackTemplate> templates;

        ShowTemplatesChooserCommand(List<FeedbackTemplate> templates) {
            super("showTemplatesChooser", AddToEndSingleStrategy.class);
            this.templates = templates;
        }

        @Override
        public void apply(AddFeedbackView mvpView) {
            mvpView.showTemplatesChooser(templates);
        }
    }

    public class SetFeedbackForewordCommand extends ViewCommand<AddFeedbackView> {
        /**
         * Stores the value the state method received as connectedCities.
         */
        public final String foreword;

        SetFeedbackForewordCommand(String foreword) {
            super("setFeedbackForeword", AddToEndSingleStrategy.class);
            this.foreword = foreword;
        }

        @Override
        public void apply(AddFeedbackView mvpView) {
            mvpView.setFeedbackForeword(foreword);
        }
    }

    public class SetFeedbackMessageCommand extends ViewCommand<AddFeedbackView> {
        public final String message;

        SetFeedbackMessageCommand(String message) {
            super("setFeedbackMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(AddFeedbackView mvpView) {
            mvpView.setFeedbackMessage(message);
        }
    }

    public class SetTemplateChooseButtonVisibilityCommand extends ViewCommand<AddFeedbackView> {
        /**
         * A primitive copy, so replay uses exactly the value passed.
         */
        public final boolean visible;

        SetTemplateChooseButtonVisibilityCommand(boolean visible) {
            super("setTemplateChooseButtonVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(AddFeedbackView mvpView) {
            mvpView.setTemplateChooseButtonVisibility(visible);
        }
    }

    public class BlockLoadTemplatesInPdfButtonCommand extends ViewCommand<AddFeedbackView> {
        BlockLoadTemplatesInPdfButtonCommand() {
            // Separate from UnblockLoadTemplatesInPdfButtonCommand, so neither removes the other
            // from the queue.
            super("blockLoadTemplatesInPdfButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AddFeedbackView mvpView) {
            mvpView.blockLoadTemplatesInPdfButton();
        }
    }

    public class UnblockLoadTemplatesInPdfButtonCommand extends ViewCommand<AddFeedbackView> {
        UnblockLoadTemplatesInPdfButtonCommand() {
            // Kept once, at the position of the most recent unblock call.
            super("unblockLoadTemplatesInPdfButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AddFeedbackView mvpView) {
            mvpView.unblockLoadTemplatesInPdfButton();
        }
    }
}
