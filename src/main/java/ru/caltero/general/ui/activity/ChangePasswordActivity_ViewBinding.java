/*
 * Connects ChangePasswordActivity's bound views and its save-button click, and undoes both. The
 * constructor looks up each id in the given root, which is the window decor view by default. A
 * lookup throws an exception naming the field if the view is missing or of another type. The save
 * button is looked up once, cast into saveButton, kept in a field and given a debouncing listener
 * that calls onUserClickSave. unbind may run only once; it nulls every field on the activity and
 * detaches that listener.
 */
package ru.caltero.general.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.caltero.general.R;
import ru.caltero.general.ui.view.Toolbar;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same button it was attached to.
   */
  private View view7f0900b0;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.oldTextInput = Utils.findRequiredViewAsType(source, R.id.activity_change_password_oldTextInput, "field 'oldTextInput'", TextInputLayout.class);
    target.oldTextInputEdit = Utils.findRequiredViewAsType(source, R.id.activity_change_password_oldTextInputEdit, "field 'oldTextInputEdit'", TextInputEditText.class);
    target.newTextInput = Utils.findRequiredViewAsType(source, R.id.activity_change_password_newTextInput, "field 'newTextInput'", TextInputLayout.class);
    target.newTextInputEdit = Utils.findRequiredViewAsType(source, R.id.activity_change_password_newTextInputEdit, "field 'newTextInputEdit'", TextInputEditText.class);
    target.confirmTextInput = Utils.findRequiredViewAsType(source, R.id.activity_change_password_confirmTextInput, "field 'confirmTextInput'", TextInputLayout.class);
    target.confirmTextInputEdit = Utils.findRequiredViewAsType(source, R.id.activity_change_password_confirmTextInputEdit, "field 'confirmTextInputEdit'", TextInputEditText.class);
    // The description names both the field and the click method, so an error for a missing view
    // mentions both uses.
    view = Utils.findRequiredView(source, R.id.activity_change_password_saveButton, "field 'saveButton' and method 'onUserClickSave'");
    target.saveButton = Utils.castView(view, R.id.activity_change_password_saveButton, "field 'saveButton'", Button.class);
    view7f0900b0 = view;
    // DebouncingOnClickListener ignores clicks that come in rapid succession, so a quick double
    // tap on save calls onUserClickSave only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserClickSave();
      }
    });
    target.saveProgressBar = Utils.findRequiredViewAsType(source, R.id.activity_change_password_saveProgressBar, "field 'saveProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.oldTextInput = null;
    target.oldTextInputEdit = null;
    target.newTextInput = null;
    target.newTextInputEdit = null;
    target.confirmTextInput = null;
    target.confirmTextInputEdit = null;
    target.saveButton = null;
    target.saveProgressBar = null;

    // Removing the listener stops clicks from reaching an activity whose bound fields are now
    // null.
    view7f0900b0.setOnClickListener(null);
    view7f0900b0 = null;
  }
}
