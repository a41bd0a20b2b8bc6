/*
 * Flattens chat messages into a RecyclerView list in which each message's files come as separate
 * rows before the message itself. View types encode the row kind: plain messages use their type's
 * ordinal, file rows add FILES to it, and onCreateViewHolder decodes that number into a question
 * or answer layout for text or for files. File clicks from holders are forwarded to listeners set
 * on the adapter.
 */
package ru.caltero.general.ui.adapter.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ru.caltero.general.R;
import ru.caltero.general.presentation.model.data.ChatMessage;
import ru.caltero.general.presentation.model.data.File;
import ru.caltero.general.presentation.model.data.MessageType;
import ru.caltero.general.ui.adapter.BaseRecyclerAdapter;

public class MessagesAdapter extends BaseRecyclerAdapter<BaseRecyclerAdapter.ViewHolder<MessageWrapper>, MessageWrapper> {

    /**
     * Offset that keeps file view types past every message type. For example, with two message
     * types FILES is 2, so a file of the type with ordinal 1 gets view type 3.
     */
    public static final int FILES = MessageType.values().length;

    private String fileUrl;

    private FilesHolder.OnDownloadListener downloadListener;
    private FilesHolder.OnImageClickListener onImageClickListener;

    public MessagesAdapter(Context context, String fileUrl) {
        super(context);
        this.fileUrl = fileUrl;
    }

    @Override
    public ViewHolder<MessageWrapper> onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder<MessageWrapper> holder = null;

        // Only QUESTION and ANSWER have layouts here; any other value leaves holder null.
        if (viewType < MessageType.values().length) {
            final MessageType type = MessageType.values()[viewType];
            switch (type) {
                case QUESTION:
                    holder = new MessageHolder(LayoutInflater
                            .from(getContext())
                            .inflate(R.layout.item_question_message, parent, false), this);
                    break;
                case ANSWER:
                    holder = new MessageHolder(LayoutInflater
                            .from(getContext())
                            .inflate(R.layout.item_answer_message, parent, false), this);
                    break;
            }
        }

        if (viewType >= FILES && viewType < MessageType.values().length + FILES) {
            // Subtracting FILES recovers the ordinal: view type 3 gives 3 - 2 = 1 in the example
            // above.
            final MessageType type = MessageType.values()[viewType - FILES];

            switch (type) {
                case QUESTION:
                    holder = new FilesHolder(LayoutInflater
                            .from(getContext())
                            .inflate(R.layout.item_question_files, parent, false), this, fileUrl);
                    break;
                case ANSWER:
                    holder = new FilesHolder(LayoutInflater
                            .from(getContext())
                            .inflate(R.layout.item_answer_files, parent, false), this, fileUrl);
                    break;
            }

            ((FilesHolder) holder).setOnDownloadListener(f -> {
                // Reads downloadListener at click time, so a listener set after holders exist
                // still applies.
                if (downloadListener != null) downloadListener.onDownloadClick(f);
            });

            ((FilesHolder) holder).setOnImageClickListener(f -> {
                if (onImageClickListener != null) onImageClickListener.onImageClick(f);
            });
        }
        return holder;
    }


    @Override
    public int getItemViewType(int position) {

        MessageWrapper messageWrapper = getItem(position);

        ChatMessage message = messageWrapper.getMessage();
        // A message wrapper uses its type's ordinal and a file wrapper adds FILES to its type's
        // ordinal; -1 marks a wrapper with neither, for which no branch of onCreateViewHolder
        // builds a holder.
        if (message != null) {
            return message.getType().ordinal();
        } else if (messageWrapper.getFile() != null) {
            return FILES + messageWrapper.getMessageType().ordinal();
        } else return -1;
    }

    public void setCollection(List<ChatMessage> collection) {
        List<MessageWrapper> list = new ArrayList<>();

        // Expects a non-null list whose messages each return a non-null files list.
        for (ChatMessage message : collection) {

            for (File file : message.getFiles()) {
                MessageWrapper messageWrapper = new MessageWrapper(file, message.getType());
                list.add(messageWrapper);
            }

            MessageWrapper messageWrapper = new MessageWrapper(message);
            list.add(messageWrapper);
        }
        // The cast makes the call resolve to the Collection overload instead of recursing into
        // this List one.
        setCollection((Collection<? extends MessageWrapper>) list);
    }

    public void setDownloadListener(FilesHolder.OnDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public void setOnImageClickListener(FilesHolder.OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    /**
     * Linear search by file equality over the current rows; returns the index of the first match
     * or -1.
     */
    public int getItemPosition(File file) {
        int index = 0;
        for (MessageWrapper w : getCollections()) {
            if (w.isSame(file)) return index;
            index++;
        }
        return -1;
    }
}
