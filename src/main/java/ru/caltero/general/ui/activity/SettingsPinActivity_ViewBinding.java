/*
 * Connects SettingsPinActivity's five view fields to views in a layout and later clears them. The
 * two-argument constructor looks up each id in the given view. findRequiredViewAsType fails if a
 * view is missing or is not of the expected type. unbind nulls the fields and the stored target,
 * so a second call throws IllegalStateException.
 */
package ru.caltero.general.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.caltero.general.R;
import ru.caltero.general.ui.view.KeyboardView;
import ru.caltero.general.ui.view.PinAddView;
import ru.caltero.general.ui.view.Toolbar;

public class SettingsPinActivity_ViewBinding implements Unbinder {
  private SettingsPinActivity target;

  public SettingsPinActivity_ViewBinding(SettingsPinActivity target) {
    // Searches the window's decor view, so setContentView must already have run when this binding
    // is built.
    this(target, target.getWindow().getDecorView());
  }

  public SettingsPinActivity_ViewBinding(SettingsPinActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.activity_settings_pin_toolBar, "field 'toolBar'", Toolbar.class);
    target.oldPinAddView = Utils.findRequiredViewAsType(source, R.id.activity_settings_pin_oldPinAddView, "field 'oldPinAddView'", PinAddView.class);
    target.newPinAddView = Utils.findRequiredViewAsType(source, R.id.activity_settings_pin_newPinAddView, "field 'newPinAddView'", PinAddView.class);
    target.confirmAddView = Utils.findRequiredViewAsType(source, R.id.activity_settings_pin_confirmAddView, "field 'confirmAddView'", PinAddView.class);
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.activity_settings_pin_keyboardView, "field 'keyboardView'", KeyboardView.class);
  }

  @Override
  public void unbind() {
    SettingsPinActivity target = this.target;
    // A null target means unbind already ran; it is cleared before the fields so any repeat call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.oldPinAddView = null;
    target.newPinAddView = null;
    target.confirmAddView = null;
    target.keyboardView = null;
  }
}
