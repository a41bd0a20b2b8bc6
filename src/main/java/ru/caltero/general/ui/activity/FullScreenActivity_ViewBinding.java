/*
 * Fills FullScreenActivity's imageView and toolbar fields from the view tree and clears them again
 * on unbind. The one-argument constructor searches the window's decor view, and each lookup fails
 * if the id is absent or the view is of another type.
 */
package ru.caltero.general.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.caltero.general.R;
import ru.caltero.general.ui.view.Toolbar;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public class FullScreenActivity_ViewBinding implements Unbinder {
  private FullScreenActivity target;

  @UiThread
  public FullScreenActivity_ViewBinding(FullScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FullScreenActivity_ViewBinding(FullScreenActivity target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.activity_full_screen_urlImageView, "field 'imageView'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullScreenActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.toolbar = null;
  }
}
