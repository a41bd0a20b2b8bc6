/*
 * Shows attachment previews in a RecyclerView and lets each one be removed. The adapter owns its
 * attachment list: addAttachment and removeAttachment change it and send the matching insert or
 * remove notification. Each row loads its image from the attachment's URI with Glide. The remove
 * button only reports the attachment to the listener passed to the constructor; the list itself
 * changes only when removeAttachment is called.
 */
package ru.caltero.general.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import ru.caltero.general.R;
import ru.caltero.general.presentation.model.data.Attachment;

public class AttachmentsAdapter extends RecyclerView.Adapter<AttachmentsAdapter.Holder> {

    /**
     * Owned by the adapter and changed only through addAttachment and removeAttachment.
     */
    private List<Attachment> attachments = new ArrayList<>();

    private OnRemoveClickListener onRemoveClickListener;

    public interface OnRemoveClickListener {

        void onClick(Attachment attachment);
    }

    public AttachmentsAdapter(OnRemoveClickListener onRemoveClickListener) {

        this.onRemoveClickListener = onRemoveClickListener;
    }

    @Override
    public AttachmentsAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new Holder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_add_message_attachment, parent, false));
    }

    @Override
    public void onBindViewHolder(AttachmentsAdapter.Holder holder, int position) {

        holder.bind(attachments.get(position));
    }

    @Override
    public int getItemCount() {

        return attachments.size();
    }

    public void addAttachment(Attachment attachment) {

        attachments.add(attachment);
        // The new item is last, so its position is size minus one. With three items already
        // present, it becomes position 3.
        notifyItemInserted(attachments.size() - 1);
    }

    public void removeAttachment(Attachment attachment) {

        // indexOf compares with equals and returns only the first match.
        final int index = attachments.indexOf(attachment);

        // An attachment that is not in the list gives -1 and is ignored without any notification.
        if (index >= 0) {

            attachments.remove(index);
            notifyItemRemoved(index);
        }
    }

    /**
     * An inner class so that bind can reach the adapter's remove listener.
     */
    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_add_message_attachment_attachmentImageView) ImageView attachmentImageView;
        @BindView(R.id.item_add_message_attachment_removeButton) ImageButton removeButton;

        Holder(View itemView) {

            super(itemView);

            // The views are bound once per holder and reused across later bind calls.
            ButterKnife.bind(this, itemView);
        }

        public void bind(Attachment attachment) {

            // Images are centre-cropped and shown without a fade-in animation.
            Glide.with(itemView.getContext()).load(attachment.getUri()).dontAnimate().centerCrop().into(attachmentImageView);

            // Only reports the click; the attachment leaves the list only if the listener calls
            // removeAttachment.
            removeButton.setOnClickListener(v -> onRemoveClickListener.onClick(attachment));
        }
    }
}
