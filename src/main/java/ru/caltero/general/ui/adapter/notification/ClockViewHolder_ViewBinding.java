/*
 * Binds the single time TextView of a ClockViewHolder by id and clears it on unbind.
 */
package ru.caltero.general.ui.adapter.notification;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.caltero.general.R;

public class ClockViewHolder_ViewBinding implements Unbinder {
  private ClockViewHolder target;

  public ClockViewHolder_ViewBinding(ClockViewHolder target, View source) {
    this.target = target;

    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.item_notification_settings_clock_timeTextView, "field 'timeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ClockViewHolder target = this.target;
    // Unbind can run once; a second call throws because the target reference is gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTextView = null;
  }
}
