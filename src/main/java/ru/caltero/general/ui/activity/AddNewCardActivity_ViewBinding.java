/*
 * Finds the WebView in the activity's view tree and stores it in AddNewCardActivity.webView. It
 * fails if the id is missing or the view has another type. unbind clears the field and throws if
 * it is called a second time.
 */
package ru.caltero.general.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.caltero.general.R;

public class AddNewCardActivity_ViewBinding implements Unbinder {
  private AddNewCardActivity target;

  public AddNewCardActivity_ViewBinding(AddNewCardActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddNewCardActivity_ViewBinding(AddNewCardActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.activity_add_new_card_webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    AddNewCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
