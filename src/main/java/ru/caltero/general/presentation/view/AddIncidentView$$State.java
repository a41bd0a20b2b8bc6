/*
 * Records and forwards every call a presenter makes on the incident-creation screen, so that calls
 * reach the current screen and can be replayed to one that attaches later. Each interface method
 * wraps its arguments in a matching command object and hands it to the shared viewCommands queue
 * through beforeApply. It then delivers the call to each view in views and finally calls
 * afterApply. The strategy class each command passes to its ViewCommand constructor decides how
 * the queue keeps it: replacing an earlier command of the same class, appending every instance, or
 * keeping it only until it has been delivered once. When a view attaches, the Moxy base class
 * replays the queued commands to it in order, which is how a recreated screen gets back its
 * progress state, type list, address and attachments.
 */
package ru.caltero.general.presentation.view;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.caltero.general.presentation.model.data.Attachment;
import ru.caltero.general.presentation.model.data.IncidentType;
import ru.caltero.general.presentation.model.data.Place;

/**
 * Implements the same interface as the real screen, so a presenter can hold this object instead of
 * a screen. The views set and the viewCommands queue belong to MvpViewState, which attaches and
 * detaches screens, while these overrides only record and forward calls.
 */
public class AddIncidentView$$State extends MvpViewState<ru.caltero.general.presentation.view.AddIncidentView> implements ru.caltero.general.presentation.view.AddIncidentView {
    @Override
    public void showIncidentTypesProgress() {
        // A fresh command is made on every call; its AddToEndSingle strategy then drops any
        // earlier ShowIncidentTypesProgressCommand from the queue, so only the latest is kept.
        ru.caltero.general.presentation.view.AddIncidentView$$State.ShowIncidentTypesProgressCommand showIncidentTypesProgressCommand = new ru.caltero.general.presentation.view.AddIncidentView$$State.ShowIncidentTypesProgressCommand();
        // Recording happens before the no-view check, so a call made while no screen is attached
        // is still queued and reaches the next screen that attaches.
        viewCommands.beforeApply(showIncidentTypesProgressCommand);

        // With no attached view, returning here also skips afterApply; for one-shot strategies
        // that is what keeps the command waiting until a screen can receive it.
        if (hasNotView()) {
            return;
        }

        // Every attached view receives the same call directly, not through the command's apply
        // method.
        for(ru.caltero.general.presentation.view.AddIncidentView view : views) {
            view.showIncidentTypesProgress();
        }

        // afterApply lets the strategy act once the call has been delivered; for this strategy the
        // command simply stays queued for later replay.
        viewCommands.afterApply(showIncidentTypesProgressCommand);
    }


    @Override
    public void hideIncidentTypesProgress() {
        // Show and hide use different command classes, so each replaces only its own kind. Show,
        // hide, show leaves hide then show in the queue, and a replay ends with the progress
        // visible, matching the last call.
        ru.caltero.general.presentation.view.AddIncidentView$$State.HideIncidentTypesProgressCommand hideIncidentTypesProgressCommand = new ru.caltero.general.presentation.view.AddIncidentView$$State.HideIncidentTypesProgressCommand();
        viewCommands.beforeApply(hideIncidentTypesProgressCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.caltero.general.presentation.view.AddIncidentView view : views) {
            view.hideIncidentTypesProgress();
        }

        viewCommands.afterApply(hideIncidentTypesProgressCommand);
    }


    @Override
    public void setIncidentTypes(List<IncidentType> types) {
        // The command keeps the caller's list reference rather than a copy, so changes made to
        // that list after this call appear in any later replay.
        ru.caltero.general.presentation.view.AddIncidentView$$State.SetIncidentTypesCommand setIncidentTypesCommand = new ru.caltero.general.presentation.view.AddIncidentView$$State.SetIncidentTypesCommand(types);
        viewCommands.beforeApply(setIncidentTypesCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.caltero.general.presentation.view.AddIncidentView view : views) {
            view.setIncidentTypes(types);
        }

        viewCommands.afterApply(setIncidentTypesCommand);
    }


    @Override
    public void showNoIncidentTypesError() {
        // Each later call of this method replaces the queued one, but calls of other kinds do not,
        // so this error is shown again to screens that attach afterwards.
        ru.caltero.general.presentation.view.AddIncidentView$$State.ShowNoIncidentTypesErrorCommand showNoIncidentTypesErrorCommand = new ru.caltero.general.presentation.view.AddIncidentView$$State.ShowNoIncidentTypesErrorCommand();
        viewCommands.beforeApply(showNoIncidentTypesErrorCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.caltero.general.presentation.view.AddIncidentView view : views) {
            view.showNoIncidentTypesError();
        }

        viewCommands.afterApply(showNoIncidentTypesErrorCommand);
    }


    @Override
    public void showError(Throwable e) {
        // showError uses the one-shot strategy. If a view is attached, the command is removed
        // again in afterApply. If none is, the command waits in the queue and is removed after
        // being delivered to the first view that attaches, so a recreated screen does not show the
        // same error twice.
        ru.caltero.general.presentation.view.AddIncidentView$$State.ShowErrorCommand showErrorCommand = new ru.caltero.general.presentation.view.AddIncidentView$$State.ShowErrorCommand(e);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.caltero.general.presentation.view.AddIncidentView view : views) {
            view.showError(e);
        }

        viewCommands.afterApply(showErrorCommand);
    }


    @Override
    public void openPlaceChooser(Place selectedPlace) {
        // Opening the place chooser is a one-time action, so it is not replayed on reattach;
        // selectedPlace travels with the command in case no view is attached yet.
        ru.caltero.general.presentation.view.AddIncidentView$$State.OpenPlaceChooserCommand openPlaceChooserCommand = new ru.caltero.general.presentation.view.AddIncidentView$$State.OpenPlaceChooserCommand(selectedPlace);
        viewCommands.beforeApply(openPlaceChooserCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.caltero.general.presentation.view.AddIncidentView view : views) {
            view.openPlaceChooser(selectedPlace);
        }

        viewCommands.afterApply(openPlaceChooserCommand);
    }


    @Override
    public void setAddress(String address) {
        // Only the most recent address is kept: calling with one address and then another leaves
        // just the second command in the queue.
        ru.caltero.general.presentation.view.AddIncidentView$$State.SetAddressCommand setAddressCommand = new ru.caltero.general.presentation.view.AddIncidentView$$State.SetAddressCommand(address);
        viewCommands.beforeApply(setAddressCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.caltero.general.presentation.view.AddIncidentView view : views) {
            view.setAddress(address);
        }

        viewCommands.afterApply(setAddressCommand);
    }


    @Override
    public void showAttachMethodChooser(CharSequence[] modes) {
        // The modes array is stored by reference in the command's providers field, so a replayed
        // chooser shows whatever the array holds at replay time.
        ru.caltero.general.presentation.view.AddIncidentView$$State.ShowAttachMethodChooserCommand showAttachMethodChooserCommand = new ru.caltero.general.presentation.view.AddIncidentView$$State.ShowAttachMethodChooserCommand(modes);
        viewCommands.beforeApply(showAttachMethodChooserCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.caltero.general.presentation.view.AddIncidentView view : views) {
            view.showAttachMethodChooser(modes);
        }

        viewCommands.afterApply(showAttachMethodChooserCommand);
    }


    @Override
    public void hideAttachMethodChooser() {
        // Because the hide command is a separate class from the show command, both may sit in the
        // queue, and their relative order decides whether a replay leaves the chooser open.
        ru.caltero.general.presentation.view.AddIncidentView$$State.HideAttachMethodChooserCommand hideAttachMethodChooserCommand = new ru.caltero.general.presentation.view.AddIncidentView$$State.HideAttachMethodChooserCommand();
        viewCommands.beforeApply(hideAttachMethodChooserCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.caltero.general.presentation.view.AddIncidentView view : views) {
            view.hideAttachMethodChooser();
        }

        viewCommands.afterApply(hideAttachMethodChooserCommand);
    }


    @Override
    public void takePhotoFromCamera() {
        // Launching the camera is one-shot, so a screen recreated afterwards does not start the
        // camera again.
        ru.caltero.general.presentation.view.AddIncidentView$$State.TakePhotoFromCameraCommand takePhotoFromCameraCommand = new ru.caltero.general.presentation.view.AddIncidentView$$State.TakePhotoFromCameraCommand();
        viewCommands.beforeApply(takePhotoFromCameraCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.caltero.general.presentation.view.AddIncidentView view : views) {
            view.takePhotoFromCamera();
        }

        viewCommands.afterApply(takePhotoFromCameraCommand);
    }


    @Override
    public void choosePhotoFromGallery() {
        // Gets the same one-shot handling as the camera action: it is delivered once and then
        // dropped from the queue.
        ru.caltero.general.presentation.view.AddIncidentView$$State.ChoosePhotoFromGalleryCommand choosePhotoFromGalleryCommand = new ru.caltero.general.presentation.view.AddIncidentView$$State.ChoosePhotoFromGalleryCommand();
        viewCommands.beforeApply(choosePhotoFromGalleryCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.caltero.general.presentation.view.AddIncidentView view : views) {
            view.choosePhotoFromGallery();
        }

        viewCommands.afterApply(choosePhotoFromGalleryCommand);
    }


    @Override
    public void addAttachment(Attachment attachment) {
        // addAttachment appends every call instead of replacing, because the screen builds its
        // attachment list one call at a time. Adding A, adding B, then removing A queues all
        // three, and a replay to a new screen performs them in that order, leaving only B.
        ru.caltero.general.presentation.view.AddIncidentView$$State.AddAttachmentCommand addAttachmentCommand = new ru.caltero.general.presentation.view.AddIncidentView$$State.AddAttachmentCommand(attachment);
        viewCommands.beforeApply(addAttachmentCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.caltero.general.presentation.view.AddIncidentView view : views) {
            view.addAttachment(attachment);
        }

        viewCommands.afterApply(addAttachmentCommand);
    }


    @Override
    public void showGalleryActivity() {
        // This is one-shot like the other navigation actions, so a screen that attaches later does
        // not reopen the gallery.
        ru.caltero.general.presentation.view.AddIncidentView$$State.ShowGalleryActivityCommand showGalleryActivityCommand = new ru.caltero.general.presentation.view.AddIncidentView$$State.ShowGalleryActivityCommand();
        viewCommands.beforeApply(showGalleryActivityCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.caltero.general.presentation.view.AddIncidentView view : views) {
            view.showGalleryActivity();
        }

        viewCommands.afterApply(showGalleryActivityCommand);
    }


    @Override
    public void removeAttachment(Attachment attachment) {
        // A removal is appended too, rather than deleting the matching add, so the queue grows
        // with every add and remove during the screen's life.
        ru.caltero.general.presentation.view.AddIncidentView$$State.RemoveAttachmentCommand removeAttachmentCommand = new ru.caltero.general.presentation.view.AddIncidentView$$State.RemoveAttachmentCommand(attachment);
        viewCommands.beforeApply(removeAttachmentCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.caltero.general.presentation.view.AddIncidentView view : views) {
            view.removeAttachment(attachment);
        }

        viewCommands.afterApply(removeAttachmentCommand);
    }


    @Override
    public void validationFailed(int errorMessageResId) {
        // errorMessageResId is passed through unchanged; the one-shot strategy means the
        // validation message appears once and is not replayed.
        ru.caltero.general.presentation.view.AddIncidentView$$State.ValidationFailedCommand validationFailedCommand = new ru.caltero.general.presentation.view.AddIncidentView$$State.ValidationFailedCommand(errorMessageResId);
        viewCommands.beforeApply(validationFailedCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.caltero.general.presentation.view.AddIncidentView view : views) {
            view.validationFailed(errorMessageResId);
        }

        viewCommands.afterApply(validationFailedCommand);
    }


    @Override
    public void showAttachmentError(Throwable attachmentError) {
        // This is kept separate from showError but handled the same one-shot way.
        ru.caltero.general.presentation.view.AddIncidentView$$State.ShowAttachmentErrorCommand showAttachmentErrorCommand = new ru.caltero.general.presentation.view.AddIncidentView$$State.ShowAttachmentErrorCommand(attachmentError);
        viewCommands.beforeApply(showAttachmentErrorCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.caltero.general.presentation.view.AddIncidentView view : views) {
            view.showAttachmentError(attachmentError);
        }

        viewCommands.afterApply(showAttachmentErrorCommand);
    }


    @Override
    public void startCreateIncident() {
        // Start, finish and success are three separate replace-previous commands. After start,
        // finish, success the queue holds one of each in that order; calling start again moves it
        // to the end, so a replay calls finish, success, start.
        ru.caltero.general.presentation.view.AddIncidentView$$State.StartCreateIncidentCommand startCreateIncidentCommand = new ru.caltero.general.presentation.view.AddIncidentView$$State.StartCreateIncidentCommand();
        viewCommands.beforeApply(startCreateIncidentCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.caltero.general.presentation.view.AddIncidentView view : views) {
            view.startCreateIncident();
        }

        viewCommands.afterApply(startCreateIncidentCommand);
    }


    @Override
    public void finishCreateIncident() {
        ru.caltero.general.presentation.view.AddIncidentView$$State.FinishCreateIncidentCommand finishCreateIncidentCommand = new ru.caltero.general.presentation.view.AddIncidentView$$State.FinishCreateIncidentCommand();
        viewCommands.beforeApply(finishCreateIncidentCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.caltero.general.presentation.view.AddIncidentView view : views) {
            view.finishCreateIncident();
        }

        viewCommands.afterApply(finishCreateIncidentCommand);
    }


    @Override
    public void successCreateIncident() {
        // Success stays queued after delivery, so a screen attaching later receives
        // successCreateIncident again as part of the replay.
        ru.caltero.general.presentation.view.AddIncidentView$$State.SuccessCreateIncidentCommand successCreateIncidentCommand = new ru.caltero.general.presentation.view.AddIncidentView$$State.SuccessCreateIncidentCommand();
        viewCommands.beforeApply(successCreateIncidentCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.caltero.general.presentation.view.AddIncidentView view : views) {
            view.successCreateIncident();
        }

        viewCommands.afterApply(successCreateIncidentCommand);
    }


    @Override
    public void showMaxAttachmentError() {
        // Although it reports an error, this command keeps the interface's default
        // replace-previous strategy, so unlike showError it is replayed to later screens.
        ru.caltero.general.presentation.view.AddIncidentView$$State.ShowMaxAttachmentErrorCommand showMaxAttachmentErrorCommand = new ru.caltero.general.presentation.view.AddIncidentView$$State.ShowMaxAttachmentErrorCommand();
        viewCommands.beforeApply(showMaxAttachmentErrorCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.caltero.general.presentation.view.AddIncidentView view : views) {
            view.showMaxAttachmentError();
        }

        viewCommands.afterApply(showMaxAttachmentErrorCommand);
    }


    /**
     * Each command class below stores its call's arguments and repeats the call in apply. The
     * string passed to super is the command's tag, and the class passed with it is the strategy
     * the queue applies.
     */
    public class ShowIncidentTypesProgressCommand extends ViewCommand<ru.caltero.general.presentation.view.AddIncidentView> {
        ShowIncidentTypesProgressCommand() {
            super("showIncidentTypesProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.AddIncidentView mvpView) {
            mvpView.showIncidentTypesProgress();
        }
    }

    public class HideIncidentTypesProgressCommand extends ViewCommand<ru.caltero.general.presentation.view.AddIncidentView> {
        HideIncidentTypesProgressCommand() {
            super("hideIncidentTypesProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.AddIncidentView mvpView) {
            mvpView.hideIncidentTypesProgress();
        }
    }

    /**
     * Holds the type list so that a screen attached after the list loaded can still be filled
     * through apply.
     */
    public class SetIncidentTypesCommand extends ViewCommand<ru.caltero.general.presentation.view.AddIncidentView> {
        public final List<IncidentType> types;
        SetIncidentTypesCommand(List<IncidentType> types) {
            super("setIncidentTypes", AddToEndSingleStrategy.class);
            this.types = types;
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.AddIncidentView mvpView) {
            mvpView.setIncidentTypes(types);
        }
    }

    public class ShowNoIncidentTypesErrorCommand extends ViewCommand<ru.caltero.general.presentation.view.AddIncidentView> {
        ShowNoIncidentTypesErrorCommand() {
            super("showNoIncidentTypesError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.AddIncidentView mvpView) {
            mvpView.showNoIncidentTypesError();
        }
    }

    /**
     * The Throwable is kept in a public final field and handed back unchanged to showError when
     * the queue replays this command.
     */
    public class ShowErrorCommand extends ViewCommand<ru.caltero.general.presentation.view.AddIncidentView> {
        public final Throwable throwable;
        ShowErrorCommand(Throwable throwable) {
            super("showError", OneExecutionStateStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.AddIncidentView mvpView) {
            mvpView.showError(throwable);
        }
    }

    /**
     * Carries the place that was selected when the chooser was requested, passed as is to
     * openPlaceChooser.
     */
    public class OpenPlaceChooserCommand extends ViewCommand<ru.caltero.general.presentation.view.AddIncidentView> {
        public final Place selectedPlace;
        OpenPlaceChooserCommand(Place selectedPlace) {
            super("openPlaceChooser", OneExecutionStateStrategy.class);
            this.selectedPlace = selectedPlace;
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.AddIncidentView mvpView) {
            mvpView.openPlaceChooser(selectedPlace);
        }
    }

    public class SetAddressCommand extends ViewCommand<ru.caltero.general.presentation.view.AddIncidentView> {
        public final String address;
        SetAddressCommand(String address) {
            super("setAddress", AddToEndSingleStrategy.class);
            this.address = address;
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.AddIncidentView mvpView) {
            mvpView.setAddress(address);
        }
    }

    /**
     * providers holds the array passed in as modes, unchanged, for showAttachMethodChooser.
     */
    public class ShowAttachMethodChooserCommand extends ViewCommand<ru.caltero.general.presentation.view.AddIncidentView> {
        public final CharSequence[] providers;
        ShowAttachMethodChooserCommand(CharSequence[] providers) {
            super("showAttachMethodChooser", AddToEndSingleStrategy.class);
            this.providers = providers;
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.AddIncidentView mvpView) {
            mvpView.showAttachMethodChooser(providers);
        }
    }

    public class HideAttachMethodChooserCommand extends ViewCommand<ru.caltero.general.presentation.view.AddIncidentView> {
        HideAttachMethodChooserCommand() {
            super("hideAttachMethodChooser", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.AddIncidentView mvpView) {
            mvpView.hideAttachMethodChooser();
        }
    }

    public class TakePhotoFromCameraCommand extends ViewCommand<ru.caltero.general.presentation.view.AddIncidentView> {
        TakePhotoFromCameraCommand() {
            super("takePhotoFromCamera", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.AddIncidentView mvpView) {
            mvpView.takePhotoFromCamera();
        }
    }

    public class ChoosePhotoFromGalleryCommand extends ViewCommand<ru.caltero.general.presentation.view.AddIncidentView> {
        ChoosePhotoFromGalleryCommand() {
            super("choosePhotoFromGallery", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.AddIncidentView mvpView) {
            mvpView.choosePhotoFromGallery();
        }
    }

    /**
     * Uses AddToEndStrategy, so every instance stays queued; two adds of the same attachment are
     * both replayed.
     */
    public class AddAttachmentCommand extends ViewCommand<ru.caltero.general.presentation.view.AddIncidentView> {
        public final Attachment data;
        AddAttachmentCommand(Attachment data) {
            super("addAttachment", AddToEndStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.AddIncidentView mvpView) {
            mvpView.addAttachment(data);
        }
    }

    public class ShowGalleryActivityCommand extends ViewCommand<ru.caltero.general.presentation.view.AddIncidentView> {
        ShowGalleryActivityCommand() {
            super("showGalleryActivity", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.AddIncidentView mvpView) {
            mvpView.showGalleryActivity();
        }
    }

    /**
     * Also uses AddToEndStrategy, so the removal is replayed in its place in the sequence, after
     * any add that came before it.
     */
    public class RemoveAttachmentCommand extends ViewCommand<ru.caltero.general.presentation.view.AddIncidentView> {
        public final Attachment data;
        RemoveAttachmentCommand(Attachment data) {
            super("removeAttachment", AddToEndStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.AddIncidentView mvpView) {
            mvpView.removeAttachment(data);
        }
    }

    /**
     * Stores the int resource id as given; apply passes it straight to validationFailed.
     */
    public class ValidationFailedCommand extends ViewCommand<ru.caltero.general.presentation.view.AddIncidentView> {
        public final int errorMessageResId;
        ValidationFailedCommand(int errorMessageResId) {
            super("validationFailed", OneExecutionStateStrategy.class);
            this.errorMessageResId = errorMessageResId;
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.AddIncidentView mvpView) {
            mvpView.validationFailed(errorMessageResId);
        }
    }

    public class ShowAttachmentErrorCommand extends ViewCommand<ru.caltero.general.presentation.view.AddIncidentView> {
        public final Throwable throwable;
        ShowAttachmentErrorCommand(Throwable throwable) {
            super("showAttachmentError", OneExecutionStateStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.AddIncidentView mvpView) {
            mvpView.showAttachmentError(throwable);
        }
    }

    /**
     * Replacing this command removes only an earlier StartCreateIncidentCommand, not the finish or
     * success commands.
     */
    public class StartCreateIncidentCommand extends ViewCommand<ru.caltero.general.presentation.view.AddIncidentView> {
        StartCreateIncidentCommand() {
            super("startCreateIncident", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.AddIncidentView mvpView) {
            mvpView.startCreateIncident();
        }
    }

    public class FinishCreateIncidentCommand extends ViewCommand<ru.caltero.general.presentation.view.AddIncidentView> {
        FinishCreateIncidentCommand() {
            super("finishCreateIncident", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.AddIncidentView mvpView) {
            mvpView.finishCreateIncident();
        }
    }

    public class SuccessCreateIncidentCommand extends ViewCommand<ru.caltero.general.presentation.view.AddIncidentView> {
        SuccessCreateIncidentCommand() {
            super("successCreateIncident", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.AddIncidentView mvpView) {
            mvpView.successCreateIncident();
        }
    }

    /**
     * Its strategy comes from the interface's type-level default, because the method carries no
     * annotation of its own.
     */
    public class ShowMaxAttachmentErrorCommand extends ViewCommand<ru.caltero.general.presentation.view.AddIncidentView> {
        ShowMaxAttachmentErrorCommand() {
            super("showMaxAttachmentError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ru.caltero.general.presentation.view.AddIncidentView mvpView) {
            mvpView.showMaxAttachmentError();
        }
    }
}
