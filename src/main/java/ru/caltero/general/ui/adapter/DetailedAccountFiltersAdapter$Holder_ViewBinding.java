/*
 * Binds a filter row's check image and name text to a DetailedAccountFiltersAdapter Holder. unbind
 * releases these references and the target.
 */
package ru.caltero.general.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.caltero.general.R;

public final class DetailedAccountFiltersAdapter$Holder_ViewBinding implements Unbinder {
  private DetailedAccountFiltersAdapter.Holder target;

  public DetailedAccountFiltersAdapter$Holder_ViewBinding(DetailedAccountFiltersAdapter.Holder target,
      View source) {
    this.target = target;

    // If the id is missing or the view is not of the given type, the lookup throws, and the
    // message names the field.
    target.checkedImageView = Utils.findRequiredViewAsType(source, R.id.item_detailed_account_filter_image_view_checked, "field 'checkedImageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.item_detailed_account_filter_text_view_name, "field 'nameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailedAccountFiltersAdapter.Holder target = this.target;
    // Calling unbind a second time throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkedImageView = null;
    target.nameTextView = null;
  }
}
