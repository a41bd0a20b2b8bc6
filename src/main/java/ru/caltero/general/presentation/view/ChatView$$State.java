/*
 * Sits between a presenter and any attached ChatView instances, acting as a ChatView itself. Each
 * call builds a command holding its arguments and lets the command's strategy update the shared
 * viewCommands queue through beforeApply. It then forwards the call to every attached view and
 * lets the strategy react through afterApply once the views have run it. Each command class
 * carries the method name as its tag, plus a strategy class. Its apply method repeats the call on
 * one given view, and that is how queued commands reach a view that attaches later.
 */
package ru.caltero.general.presentation.view;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.caltero.general.presentation.model.data.Attachment;
import ru.caltero.general.presentation.model.data.Chat;
import ru.caltero.general.presentation.model.data.ChatMessage;

/**
 * Records every ChatView call in viewCommands, so the presenter can call it while no view is
 * attached. Views attached now get the call at once; a view attaching later receives the queued
 * commands.
 */
public class ChatView$$State extends MvpViewState<ru.caltero.general.presentation.view.ChatView> implements ChatView {

    /**
     * beforeApply runs before the view check, so the command is queued whichever branch follows.
     * With AddToEndStrategy it is simply appended, so each call adds one more entry. For example,
     * start, finish, start leaves three commands, and a view attaching later replays all three in
     * that order.
     */
    @Override
    public void startLoadingData() {
        StartLoadingDataCommand startLoadingDataCommand = new StartLoadingDataCommand();
        viewCommands.beforeApply(startLoadingDataCommand);

        // With no view attached the method returns here and skips afterApply. The queued command
        // waits to be applied when a view attaches.
        if (hasNotView()) return;

        for (ChatView view : views) {
            view.startLoadingData();
        }

        // Reached only after every attached view has run the call. If a view throws, this line is
        // skipped for that call.
        viewCommands.afterApply(startLoadingDataCommand);
    }

    @Override
    public void finishLoadingData() {
        FinishLoadingDataCommand finishLoadingDataCommand = new FinishLoadingDataCommand();
        viewCommands.beforeApply(finishLoadingDataCommand);

        if (hasNotView()) return;

        for (ChatView view : views) {
            view.finishLoadingData();
        }

        viewCommands.afterApply(finishLoadingDataCommand);
    }

    /**
     * The command keeps the same list object that was passed, not a copy. Changes made to the list
     * after this call are therefore seen when the command is replayed on a view that attaches
     * later.
     */
    @Override
    public void setData(List<ChatMessage> data) {
        SetDataCommand setDataCommand = new SetDataCommand(data);
        viewCommands.beforeApply(setDataCommand);

        if (hasNotView()) return;

        for (ChatView view : views) {
            view.setData(data);
        }

        viewCommands.afterApply(setDataCommand);
    }

    /**
     * Appended like the other AddToEndStrategy calls, so a later view replays every toggle in
     * order and ends on the flag from the last call.
     */
    @Override
    public void toggleEmptyView(boolean hasData) {
        ToggleEmptyViewCommand toggleEmptyViewCommand = new ToggleEmptyViewCommand(hasData);
        viewCommands.beforeApply(toggleEmptyViewCommand);

        if (hasNotView()) return;

        for (ChatView view : views) {
            view.toggleEmptyView(hasData);
        }

        viewCommands.afterApply(toggleEmptyViewCommand);
    }

    /**
     * Recorded with OneExecutionStateStrategy. beforeApply queues the command and afterApply
     * removes it, so it runs once on the views attached now. If no view is attached, the early
     * return leaves it queued, and it is shown once to the next view that attaches.
     */
    @Override
    public void showSendMessageError(Throwable throwable) {
        ShowSendMessageErrorCommand showSendMessageErrorCommand = new ShowSendMessageErrorCommand(throwable);
        viewCommands.beforeApply(showSendMessageErrorCommand);

        if (hasNotView()) return;

        for (ChatView view : views) {
            view.showSendMessageError(throwable);
        }

        // This afterApply is what takes the error out of the queue, so a view attaching afterwards
        // does not show it again.
        viewCommands.afterApply(showSendMessageErrorCommand);
    }

    /**
     * Handled once, like showSendMessageError, but under its own tag and command class.
     */
    @Override
    public void showError(Throwable throwable) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(throwable);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) return;

        for (ChatView view : views) {
            view.showError(throwable);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showAttachmentError(Throwable throwable) {
        ShowAttachmentErrorCommand showAttachmentErrorCommand = new ShowAttachmentErrorCommand(throwable);
        viewCommands.beforeApply(showAttachmentErrorCommand);

        if (hasNotView()) return;

        for (ChatView view : views) {
            view.showAttachmentError(throwable);
        }

        viewCommands.afterApply(showAttachmentErrorCommand);
    }

    /**
     * Start and finish of sending are both appended with AddToEndStrategy. A later view replays
     * them in call order and ends in whichever state the last call set.
     */
    @Override
    public void startSendMessage() {
        StartSendMessageCommand startSendMessageCommand = new StartSendMessageCommand();
        viewCommands.beforeApply(startSendMessageCommand);

        if (hasNotView()) return;

        for (ChatView view : views) {
            view.startSendMessage();
        }

        viewCommands.afterApply(startSendMessageCommand);
    }

    @Override
    public void finishSendMessage() {
        FinishSendMessageCommand finishSendMessageCommand = new FinishSendMessageCommand();
        viewCommands.beforeApply(finishSendMessageCommand);

        if (hasNotView()) return;

        for (ChatView view : views) {
            view.finishSendMessage();
        }

        viewCommands.afterApply(finishSendMessageCommand);
    }

    /**
     * Show and hide calls both stay queued, so a view attaching later replays the whole sequence.
     * The chooser is left open or closed according to the last of them.
     */
    @Override
    public void showAttachMethodChooser(CharSequence[] providers) {
        ShowAttachMethodChooserCommand showAttachMethodChooserCommand = new ShowAttachMethodChooserCommand(providers);
        viewCommands.beforeApply(showAttachMethodChooserCommand);

        if (hasNotView()) return;

        for (ChatView view : views) {
            view.showAttachMethodChooser(providers);
        }

        viewCommands.afterApply(showAttachMethodChooserCommand);
    }

    @Override
    public void hideAttachMethodChooser() {
        HideAttachMethodChooserCommand hideAttachMethodChooserCommand = new HideAttachMethodChooserCommand();
        viewCommands.beforeApply(hideAttachMethodChooserCommand);

        if (hasNotView()) return;

        for (ChatView view : views) {
            view.hideAttachMethodChooser();
        }

        viewCommands.afterApply(hideAttachMethodChooserCommand);
    }

    /**
     * One-time like the error methods. A view attaching later does not get takePhotoFromCamera
     * called on it again once an attached view has run it.
     */
    @Override
    public void takePhotoFromCamera() {
        TakePhotoFromCameraCommand takePhotoFromCameraCommand = new TakePhotoFromCameraCommand();
        viewCommands.beforeApply(takePhotoFromCameraCommand);

        if (hasNotView()) return;

        for (ChatView view : views) {
            view.takePhotoFromCamera();
        }

        viewCommands.afterApply(takePhotoFromCameraCommand);
    }

    @Override
    public void choosePhotoFromGallery() {
        ChoosePhotoFromGalleryCommand choosePhotoFromGalleryCommand = new ChoosePhotoFromGalleryCommand();
        viewCommands.beforeApply(choosePhotoFromGalleryCommand);

        if (hasNotView()) return;

        for (ChatView view : views) {
            view.choosePhotoFromGallery();
        }

        viewCommands.afterApply(choosePhotoFromGalleryCommand);
    }

    /**
     * Same one-time handling as the camera and gallery choosers. The call is dropped from the
     * queue after attached views run it.
     */
    @Override
    public void showGalleryActivity() {
        ShowGalleryActivityCommand showGalleryActivityCommand = new ShowGalleryActivityCommand();
        viewCommands.beforeApply(showGalleryActivityCommand);

        if (hasNotView()) return;

        for (ChatView view : views) {
            view.showGalleryActivity();
        }

        viewCommands.afterApply(showGalleryActivityCommand);
    }

    /**
     * Add and remove commands are both appended, so a new view replays every addition and removal
     * in the order the presenter made them.
     */
    @Override
    public void addAttachment(Attachment attachment) {
        AddAttachmentCommand addAttachmentCommand = new AddAttachmentCommand(attachment);
        viewCommands.beforeApply(addAttachmentCommand);

        if (hasNotView()) return;

        for (ChatView view : views) {
            view.addAttachment(attachment);
        }

        viewCommands.afterApply(addAttachmentCommand);
    }

    @Override
    public void removeAttachment(Attachment attachment) {
        RemoveAttachmentCommand removeAttachmentCommand = new RemoveAttachmentCommand(attachment);
        viewCommands.beforeApply(removeAttachmentCommand);

        if (hasNotView()) return;

        for (ChatView view : views) {
            view.removeAttachment(attachment);
        }

        viewCommands.afterApply(removeAttachmentCommand);
    }

    /**
     * Each call adds one more SetChatCommand. A view attaching later sets every chat in turn and
     * keeps the last one.
     */
    @Override
    public void setChat(Chat chat) {
        SetChatCommand setChatCommand = new SetChatCommand(chat);
        viewCommands.beforeApply(setChatCommand);

        if (hasNotView()) return;

        for (ChatView view : views) {
            view.setChat(chat);
        }

        viewCommands.afterApply(setChatCommand);
    }

    /**
     * Unlike the other error methods, this one uses AddToEndStrategy. It therefore stays in the
     * queue after it runs and is shown again to any view that attaches later.
     */
    @Override
    public void showMaxAttachmentError() {
        ShowMaxAttachmentErrorCommand showMaxAttachmentErrorCommand = new ShowMaxAttachmentErrorCommand();
        viewCommands.beforeApply(showMaxAttachmentErrorCommand);

        if (hasNotView()) return;

        for (ChatView view : views) {
            view.showMaxAttachmentError();
        }

        viewCommands.afterApply(showMaxAttachmentErrorCommand);
    }

    /**
     * Each command passes its method name as the tag and its strategy class to ViewCommand. The
     * strategy decides how beforeApply and afterApply change the queue for this command.
     */
    public class StartLoadingDataCommand extends ViewCommand<ChatView> {
        StartLoadingDataCommand() {
            super("startLoadingData", AddToEndStrategy.class);
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.startLoadingData();
        }
    }

    public class FinishLoadingDataCommand extends ViewCommand<ChatView> {
        FinishLoadingDataCommand() {
            super("finishLoadingData", AddToEndStrategy.class);
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.finishLoadingData();
        }
    }

    /**
     * The list is exposed as a public final field so strategies or callers can read what will be
     * replayed.
     */
    public class SetDataCommand extends ViewCommand<ChatView> {
        public final List<ChatMessage> data;

        SetDataCommand(List<ChatMessage> data) {
            super("setData", AddToEndStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.setData(data);
        }
    }

    /**
     * Keeps the flag exactly as given, so replay reproduces the same empty-view state.
     */
    public class ToggleEmptyViewCommand extends ViewCommand<ChatView> {
        public final boolean hasData;

        ToggleEmptyViewCommand(boolean hasData) {
            super("toggleEmptyView", AddToEndStrategy.class);
            this.hasData = hasData;
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.toggleEmptyView(hasData);
        }
    }

    /**
     * The tag and OneExecutionStateStrategy match the annotation on ChatView.showSendMessageError.
     */
    public class ShowSendMessageErrorCommand extends ViewCommand<ChatView> {
        public final Throwable throwable;

        ShowSendMessageErrorCommand(Throwable throwable) {
            super("showSendMessageError", OneExecutionStateStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.showSendMessageError(throwable);
        }
    }

    public class ShowErrorCommand extends ViewCommand<ChatView> {
        public final Throwable throwable;

        ShowErrorCommand(Throwable throwable) {
            super("showError", OneExecutionStateStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.showError(throwable);
        }
    }

    /**
     * The throwable is held only until afterApply removes the command from the queue.
     */
    public class ShowAttachmentErrorCommand extends ViewCommand<ChatView> {
        public final Throwable throwable;

        ShowAttachmentErrorCommand(Throwable throwable) {
            super("showAttachmentError", OneExecutionStateStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.showAttachmentError(throwable);
        }
    }

    /**
     * No arguments are needed, so replay just calls startSendMessage again.
     */
    public class StartSendMessageCommand extends ViewCommand<ChatView> {
        StartSendMessageCommand() {
            super("startSendMessage", AddToEndStrategy.class);
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.startSendMessage();
        }
    }

    public class FinishSendMessageCommand extends ViewCommand<ChatView> {
        FinishSendMessageCommand() {
            super("finishSendMessage", AddToEndStrategy.class);
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.finishSendMessage();
        }
    }

    /**
     * Holds the providers array itself, not a copy. Writes to its elements after the call show up
     * when the command is replayed.
     */
    public class ShowAttachMethodChooserCommand extends ViewCommand<ChatView> {
        public final CharSequence[] providers;

        ShowAttachMethodChooserCommand(CharSequence[] providers) {
            super("showAttachMethodChooser", AddToEndStrategy.class);
            this.providers = providers;
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.showAttachMethodChooser(providers);
        }
    }

    public class HideAttachMethodChooserCommand extends ViewCommand<ChatView> {
        HideAttachMethodChooserCommand() {
            super("hideAttachMethodChooser", AddToEndStrategy.class);
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.hideAttachMethodChooser();
        }
    }

    /**
     * One-time strategy, matching its annotation on ChatView.
     */
    public class TakePhotoFromCameraCommand extends ViewCommand<ChatView> {
        TakePhotoFromCameraCommand() {
            super("takePhotoFromCamera", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.takePhotoFromCamera();
        }
    }

    public class ChoosePhotoFromGalleryCommand extends ViewCommand<ChatView> {
        ChoosePhotoFromGalleryCommand() {
            super("choosePhotoFromGallery", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.choosePhotoFromGallery();
        }
    }

    public class ShowGalleryActivityCommand extends ViewCommand<ChatView> {
        ShowGalleryActivityCommand() {
            super("showGalleryActivity", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.showGalleryActivity();
        }
    }

    /**
     * The attachment is stored in a field named data and passed unchanged to addAttachment on
     * replay.
     */
    public class AddAttachmentCommand extends ViewCommand<ChatView> {
        public final Attachment data;

        AddAttachmentCommand(Attachment data) {
            super("addAttachment", AddToEndStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.addAttachment(data);
        }
    }

    /**
     * Like AddAttachmentCommand, it stores the attachment it was given under the name data.
     */
    public class RemoveAttachmentCommand extends ViewCommand<ChatView> {
        public final Attachment data;

        RemoveAttachmentCommand(Attachment data) {
            super("removeAttachment", AddToEndStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.removeAttachment(data);
        }
    }

    /**
     * Stores the chat object as passed, so replay shows its state as it is at replay time.
     */
    public class SetChatCommand extends ViewCommand<ChatView> {
        public final Chat chat;

        SetChatCommand(Chat chat) {
            super("setChat", AddToEndStrategy.class);
            this.chat = chat;
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.setChat(chat);
        }
    }

    /**
     * The only error command in this class that uses AddToEndStrategy rather than
     * OneExecutionStateStrategy.
     */
    public class ShowMaxAttachmentErrorCommand extends ViewCommand<ChatView> {
        ShowMaxAttachmentErrorCommand() {
            super("showMaxAttachmentError", AddToEndStrategy.class);
        }

        @Override
        public void apply(ChatView mvpView) {
            mvpView.showMaxAttachmentError();
        }
    }
}
