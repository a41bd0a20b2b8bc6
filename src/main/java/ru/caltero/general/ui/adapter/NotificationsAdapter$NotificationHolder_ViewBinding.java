/*
 * Finds the content, date and icon views of a notification row by id and stores them in a
 * NotificationsAdapter.NotificationHolder. unbind later clears those fields.
 */
package ru.caltero.general.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.caltero.general.R;

public class NotificationsAdapter$NotificationHolder_ViewBinding implements Unbinder {
  private NotificationsAdapter.NotificationHolder target;

  public NotificationsAdapter$NotificationHolder_ViewBinding(NotificationsAdapter.NotificationHolder target, View source) {
    this.target = target;

    // The field named titleTextView is bound to the content text view, not to a title.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.item_notifications_contentTextView, "field 'titleTextView'", TextView.class);
    target.dateTimeTextView = Utils.findRequiredViewAsType(source, R.id.item_notifications_dateTimeTextView, "field 'dateTimeTextView'", TextView.class);
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.item_notifications_iconImageView, "field 'iconImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    NotificationsAdapter.NotificationHolder target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.dateTimeTextView = null;
    target.iconImageView = null;
  }
}
