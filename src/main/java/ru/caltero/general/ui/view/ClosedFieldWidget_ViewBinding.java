/*
 * Assigns ClosedFieldWidget's two text view fields from views found by id, and clears them again
 * on unbind. The one-argument constructor searches the widget itself, so its layout must be
 * inflated first. A missing view or one of the wrong type throws, with the field named in the
 * message.
 */
package ru.caltero.general.ui.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.caltero.general.R;

public class ClosedFieldWidget_ViewBinding implements Unbinder {
  private ClosedFieldWidget target;

  @UiThread
  public ClosedFieldWidget_ViewBinding(ClosedFieldWidget target) {
    this(target, target);
  }

  @UiThread
  public ClosedFieldWidget_ViewBinding(ClosedFieldWidget target, View source) {
    // Kept so that unbind knows whose fields to clear.
    this.target = target;

    target.mLabelTextView = Utils.findRequiredViewAsType(source, R.id.view_address_field_text_view_label, "field 'mLabelTextView'", TextView.class);
    target.mValueTextView = Utils.findRequiredViewAsType(source, R.id.view_address_field_text_view_value, "field 'mValueTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClosedFieldWidget target = this.target;
    // Unbinding works once. The first call clears the target, so a repeat throws instead of
    // touching released fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLabelTextView = null;
    target.mValueTextView = null;
  }
}
