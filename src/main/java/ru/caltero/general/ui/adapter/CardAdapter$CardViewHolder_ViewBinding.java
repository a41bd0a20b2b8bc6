/*
 * Binds the name, default-marker and bank-logo views of a CardViewHolder from its item layout by
 * id and clears them again on unbind. Each lookup throws, naming the field, when the view is
 * missing or has the wrong type.
 */
package ru.caltero.general.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.caltero.general.R;

public class CardAdapter$CardViewHolder_ViewBinding implements Unbinder {
  private CardAdapter.CardViewHolder target;

  public CardAdapter$CardViewHolder_ViewBinding(CardAdapter.CardViewHolder target, View source) {
    this.target = target;

    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.item_card_nameTextView, "field 'nameTextView'", TextView.class);
    target.defaultTextView = Utils.findRequiredViewAsType(source, R.id.item_card_defaultTextView, "field 'defaultTextView'", TextView.class);
    target.bankLogoImageView = Utils.findRequiredViewAsType(source, R.id.item_card_bankLogoImageView, "field 'bankLogoImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    CardAdapter.CardViewHolder target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.defaultTextView = null;
    target.bankLogoImageView = null;
  }
}
