/*
 * Binds the title TextView of a DefaultCardDialogAdapter.ViewHolder by id, throwing with the field
 * name when it is missing or of another type, and clears it on unbind.
 */
package ru.caltero.general.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.caltero.general.R;

public class DefaultCardDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DefaultCardDialogAdapter.ViewHolder target;

  public DefaultCardDialogAdapter$ViewHolder_ViewBinding(DefaultCardDialogAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.list_item_default_card_dialog_titleTextView, "field 'titleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DefaultCardDialogAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
  }
}
