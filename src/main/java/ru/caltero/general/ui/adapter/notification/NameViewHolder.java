/*
 * Shows a section header row, using the wrapper's name as the text of the root view.
 */
package ru.caltero.general.ui.adapter.notification;

import android.view.View;
import android.widget.TextView;

import ru.caltero.general.ui.adapter.BaseRecyclerAdapter;

public class NameViewHolder extends BaseRecyclerAdapter.ViewHolder<NotificationWrapper> {
    public NameViewHolder(View rootView, BaseRecyclerAdapter<?, ?> adapter) {
        super(rootView, adapter);
    }

    /**
     * The root view itself must be a TextView, or the cast throws ClassCastException.
     */
    @Override
    public void fillView(NotificationWrapper object, int position) {
        ((TextView) mRootView).setText(object.name);
    }
}
