/*
 * Drives a chat screen: it loads a chat's messages through a subclass-supplied ChatInteractor,
 * pushes them to the view, and sends new messages with any attachments the user has picked.
 * Loading first subscribes to the interactor's message stream and then triggers a load, so results
 * reach the view through updateList rather than through the load call's own callback. The
 * attachments list is shared state: the chooser callbacks fill it, sendMessage reads it, and a
 * successful send empties it while telling the view to drop each item. The stream subscription is
 * kept so that a repeated refresh or onDestroy can cancel it.
 */
package ru.caltero.general.presentation.presenter;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import moxy.MvpPresenter;

import ru.caltero.general.R;
import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.interactor.ChatInteractor;
import ru.caltero.general.presentation.model.data.Attachment;
import ru.caltero.general.presentation.model.data.Chat;
import ru.caltero.general.presentation.model.data.ChatMessage;
import ru.caltero.general.presentation.view.ChatView;
import ru.caltero.general.ui.plugins.delegate.AttachmentBehavior;
import ru.caltero.general.util.Utils;

import rx.Subscription;

public abstract class ChatPresenter extends MvpPresenter<ChatView> implements AttachmentBehavior {

    /**
     * Subclasses pick the interactor; loadMessages and sendMessage call this each time rather than
     * caching the result.
     */
    protected abstract ChatInteractor provideChatInteractor();

    private List<Attachment> attachments = new ArrayList<>();

    /**
     * Held so that a repeated load or onDestroy can cancel the message stream.
     */
    private Subscription loadMessagesSubscription;

    public void onRefresh() {
        getViewState().startLoadingData();
        loadMessages();
    }

    private void loadMessages() {
        // Cancels the previous stream subscription first, so two refreshes never leave two
        // subscribers each calling updateList.
        if (loadMessagesSubscription != null && !loadMessagesSubscription.isUnsubscribed()) {
            loadMessagesSubscription.unsubscribe();
        }

        loadMessagesSubscription = provideChatInteractor()
                .observeListMessages()
                .compose(Utils.applySchedulers())
                .subscribe(this::updateList, this::showError);

        // Both callbacks are empty: the loaded chat reaches the view only through the stream
        // subscribed above.
        provideChatInteractor().loadMessages()
                .compose(Utils.applySchedulers())
                .subscribe(chat -> {
                }, e -> {
                });
    }

    private void showError(Throwable e) {
        getViewState().finishLoadingData();
        getViewState().showError(e);
    }

    @Override
    public void showAttachError(Throwable throwable) {
        getViewState().showAttachmentError(throwable);
    }

    /**
     * Stops the loading indicator, hands the whole chat to the view, then shows the messages or an
     * empty list; toggleEmptyView gets true only when at least one message exists, so a null or
     * zero-size list passes false.
     */
    private void updateList(Chat chat) {
        getViewState().finishLoadingData();

        List<ChatMessage> messages = chat.getMessages();

        getViewState().setChat(chat);

        boolean hasData = true;

        if (messages == null || messages.size() == 0) {
            hasData = false;
            getViewState().setData(Collections.emptyList());
        } else {
            getViewState().setData(chat.getMessages());
        }

        getViewState().toggleEmptyView(hasData);
    }

    public void sendMessage(String message) {
        // Rejects a send only when the text is null or zero length and no attachment is pending;
        // text alone or an attachment alone is enough.
        if (TextUtils.isEmpty(message) && attachments.isEmpty()) {
            Context context = SibecoApp.getAppComponent().getContext();
            getViewState().showSendMessageError(new IllegalStateException(context.getString(R.string.feedback_message_is_required)));
            return;
        }

        getViewState().startSendMessage();
        provideChatInteractor().sendMessage(message, attachments)
                .compose(Utils.applySchedulers())
                .subscribe(chat -> {
                    getViewState().finishSendMessage();

                    // Each sent attachment is removed through the iterator, so the list can be
                    // emptied while looping without a ConcurrentModificationException, and the
                    // view drops each one as well.
                    Iterator<Attachment> iterator = attachments.iterator();

                    while (iterator.hasNext()) {
                        Attachment attachment = iterator.next();
                        onRemoveAttachmentClick(attachment, iterator);
                    }

                }, e -> {
                    e.printStackTrace();
                    getViewState().finishSendMessage();
                    getViewState().showSendMessageError(e);
                });
    }

    /**
     * Used during iteration: removing through the iterator keeps the loop in sendMessage valid,
     * which attachments.remove would not.
     */
    private void onRemoveAttachmentClick(Attachment attachment, Iterator<Attachment> iterator) {
        iterator.remove();
        getViewState().removeAttachment(attachment);
    }

    /*Attachment*/

    @Override
    public void onAttachFileClick(Context context) {
        int maxAttachCount;

        // Feedback presenters allow up to 10 attachments and all other chats 3; once the limit is
        // reached the chooser is not shown.
        if (this instanceof FeedbackPresenter) {
            maxAttachCount = 10;
        } else {
            maxAttachCount = 3;
        }

        if (attachments.size() >= maxAttachCount) {
            getViewState().showMaxAttachmentError();
            return;
        }

        // The order of these two options fixes the positions onProviderSelected expects: 0 opens
        // the camera, 1 the gallery.
        getViewState().showAttachMethodChooser(new CharSequence[]{
                context.getString(R.string.take_photo_using_camera),
                context.getString(R.string.take_photo_using_gallery)
        });
    }

    @Override
    public void onProviderSelected(int position) {
        getViewState().hideAttachMethodChooser();
        // Any other position only hides the chooser.
        switch (position) {
            case 0:
                getViewState().takePhotoFromCamera();
                break;
            case 1:
                getViewState().choosePhotoFromGallery();
                break;
        }
    }

    @Override
    public void onDismissAttachMethodChooser() {
        getViewState().hideAttachMethodChooser();
    }

    /**
     * The count limit is checked in onAttachFileClick, not here.
     */
    @Override
    public void userChooseImage(Attachment attachment) {
        attachments.add(attachment);
    }

    @Override
    public void userChooseImages(ArrayList<Attachment> attachments) {
        this.attachments.addAll(attachments);
    }

    @Override
    public void onRemoveAttachmentClick(Attachment attachment) {
        attachments.remove(attachment);
        getViewState().removeAttachment(attachment);
    }

    @Override
    public void showGalleryActivity() {
        getViewState().showGalleryActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the message stream so updates stop reaching the view state once the presenter is
        // destroyed.
        if (loadMessagesSubscription != null && !loadMessagesSubscription.isUnsubscribed()) {
            loadMessagesSubscription.unsubscribe();
        }
    }
}
