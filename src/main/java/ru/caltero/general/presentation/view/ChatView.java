/*
 * Declares the calls a chat presenter makes on its screen: loading, message sending, errors, the
 * attach chooser and attachments. Methods without an annotation are recorded with AddToEndStrategy
 * in ChatView$$State. The annotated ones name their strategy here.
 */
package ru.caltero.general.presentation.view;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.caltero.general.presentation.model.data.Attachment;
import ru.caltero.general.presentation.model.data.Chat;
import ru.caltero.general.presentation.model.data.ChatMessage;

public interface ChatView extends MvpView {

    void startLoadingData();

    void finishLoadingData();

    void setData(List<ChatMessage> data);

    void toggleEmptyView(boolean hasData);

    /**
     * The error, camera, gallery and gallery-activity methods use OneExecutionStateStrategy, so
     * each call reaches a view once and is not replayed later.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showSendMessageError(Throwable throwable);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showError(Throwable throwable);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showAttachmentError(Throwable throwable);

    void startSendMessage();

    void finishSendMessage();

    void showAttachMethodChooser(CharSequence[] providers);

    void hideAttachMethodChooser();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void takePhotoFromCamera();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void choosePhotoFromGallery();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showGalleryActivity();

    /**
     * These two name AddToEndStrategy explicitly, the same strategy the unannotated methods get.
     */
    @StateStrategyType(AddToEndStrategy.class)
    void addAttachment(Attachment attachment);

    @StateStrategyType(AddToEndStrategy.class)
    void removeAttachment(Attachment attachment);

    void setChat(Chat chat);

    /**
     * Having no annotation, this error method is recorded with AddToEndStrategy and replayed,
     * unlike the others.
     */
    void showMaxAttachmentError();
}
