/*
 * Binds the image view and remove button of an AttachmentsAdapter.Holder row to its fields with
 * ButterKnife, and nulls them again on unbind, which may run only once.
 */
package ru.caltero.general.ui.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.caltero.general.R;

public class AttachmentsAdapter$Holder_ViewBinding implements Unbinder {
    private AttachmentsAdapter.Holder target;

    @UiThread
    public AttachmentsAdapter$Holder_ViewBinding(AttachmentsAdapter.Holder target, View source) {
        this.target = target;

        // Throws an exception naming the field if the id is absent from the layout or the view has
        // a different type.
        target.attachmentImageView = Utils.findRequiredViewAsType(source, R.id.item_add_message_attachment_attachmentImageView, "field 'attachmentImageView'", ImageView.class);
        target.removeButton = Utils.findRequiredViewAsType(source, R.id.item_add_message_attachment_removeButton, "field 'removeButton'", ImageButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AttachmentsAdapter.Holder target = this.target;
        // A second unbind is an error, detected by target already being null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.attachmentImageView = null;
        target.removeButton = null;
    }
}
