/*
 * Connects the four views of the card-list layout to UserCardFragment's fields and disconnects
 * them on unbind. The constructor looks up each id in the inflated view and fails if one is
 * missing or has the wrong type. unbind clears the fields and may run only once.
 */
package ru.caltero.general.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.caltero.general.R;

public class UserCardFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  private UserCardFragment target;

  public UserCardFragment_ViewBinding(UserCardFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent or the view is
    // of another class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_cards_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_cards_swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.fragment_cards_emptyTextView, "field 'emptyTextView'", TextView.class);
    target.warningTextView = Utils.findRequiredViewAsType(source, R.id.fragment_warning_text_view, "field 'warningTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    UserCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.emptyTextView = null;
    target.warningTextView = null;
  }
}
