/*
 * Fills LauncherActivity's seven view fields from the layout and clears them on unbind. The
 * one-argument constructor uses the window's decor view as the search root, so it must run after
 * setContentView. Each findRequiredViewAsType call fails when the id is absent or the view is not
 * of the stated type, and the quoted field name goes into that error.
 */
package ru.caltero.general.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.caltero.general.R;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public class LauncherActivity_ViewBinding implements Unbinder {
  private LauncherActivity target;

  @UiThread
  public LauncherActivity_ViewBinding(LauncherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    this.target = target;

    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.activity_launcher_viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.activity_launcher_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.errorField = Utils.findRequiredViewAsType(source, R.id.activity_launcher_error_field, "field 'errorField'", TextView.class);
    target.refreshButton = Utils.findRequiredViewAsType(source, R.id.activity_launcher_refresh_button, "field 'refreshButton'", Button.class);
    target.progressBarD = Utils.findRequiredViewAsType(source, R.id.activity_launcher_progress_bar_d, "field 'progressBarD'", ProgressBar.class);
    target.errorFieldD = Utils.findRequiredViewAsType(source, R.id.activity_launcher_error_field_d, "field 'errorFieldD'", TextView.class);
    target.refreshButtonD = Utils.findRequiredViewAsType(source, R.id.activity_launcher_refresh_button_d, "field 'refreshButtonD'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LauncherActivity target = this.target;
    // A second unbind finds target null and throws, so bindings are released only once; clearing
    // target first stops this object from holding the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field, including the D variants, is null until bound again.
    target.viewFlipper = null;
    target.progressBar = null;
    target.errorField = null;
    target.refreshButton = null;
    target.progressBarD = null;
    target.errorFieldD = null;
    target.refreshButtonD = null;
  }
}
