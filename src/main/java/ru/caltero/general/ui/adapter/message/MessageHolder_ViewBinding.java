/*
 * Wires the content, date and location text views of MessageHolder by id and releases them on
 * unbind. Each lookup fails if the id is absent or the view is not a TextView.
 */
package ru.caltero.general.ui.adapter.message;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.caltero.general.R;

public class MessageHolder_ViewBinding implements Unbinder {
    private MessageHolder target;

    public MessageHolder_ViewBinding(MessageHolder target, View source) {
        this.target = target;
        target.contentTextView = Utils.findRequiredViewAsType(source, R.id.item_message_contentTextView, "field 'contentTextView'", TextView.class);
        target.dateTextView = Utils.findRequiredViewAsType(source, R.id.item_message_dateTextView, "field 'dateTextView'", TextView.class);
        target.locationTextView = Utils.findRequiredViewAsType(source, R.id.item_message_locationTextView, "field 'locationTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        MessageHolder target = this.target;
        // Unbinding twice throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind the holder's view fields are null, so fillView must not run on it again.
        target.contentTextView = null;
        target.dateTextView = null;
        target.locationTextView = null;
    }
}
