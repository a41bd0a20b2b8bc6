/*
 * Binds the confirmation screen's nine views into AccountConfirmationActivity fields and clears
 * them on unbind. The constructor looks each one up by id under a root view, throwing if an id is
 * missing or the view has another class. Unbind nulls the same fields and may run only once.
 */
package ru.caltero.general.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.caltero.general.R;
import ru.caltero.general.ui.view.Toolbar;

public class AccountConfirmationActivity_ViewBinding implements Unbinder {
  private AccountConfirmationActivity target;

  @UiThread
  public AccountConfirmationActivity_ViewBinding(AccountConfirmationActivity target) {
    // With only the activity given, the window's decor view is the search root, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountConfirmationActivity_ViewBinding(AccountConfirmationActivity target,
      View source) {
    this.target = target;

    // The quoted text names the field in the error thrown when the lookup fails.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.activity_account_confirmation_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCodeEditText = Utils.findRequiredViewAsType(source, R.id.activity_account_confirmation_edit_text_code, "field 'mCodeEditText'", EditText.class);
    target.mConfirmProgressContainer = Utils.findRequiredViewAsType(source, R.id.activity_account_confirmation_container_confirm_progress, "field 'mConfirmProgressContainer'", FrameLayout.class);
    target.mConfirmProgress = Utils.findRequiredViewAsType(source, R.id.activity_account_confirmation_progress_confirm, "field 'mConfirmProgress'", ProgressBar.class);
    target.mConfirmStatusTextView = Utils.findRequiredViewAsType(source, R.id.activity_account_confirmation_text_view_confirm_status, "field 'mConfirmStatusTextView'", TextView.class);
    target.mConfirmButton = Utils.findRequiredViewAsType(source, R.id.activity_account_confirmation_button_confirm, "field 'mConfirmButton'", Button.class);
    target.mResendCodeProgressContainer = Utils.findRequiredViewAsType(source, R.id.activity_account_confirmation_container_resend_code_progress, "field 'mResendCodeProgressContainer'", FrameLayout.class);
    target.mResendCodeProgress = Utils.findRequiredViewAsType(source, R.id.activity_account_confirmation_progress_resend_code, "field 'mResendCodeProgress'", ProgressBar.class);
    target.mResendCodeButton = Utils.findRequiredViewAsType(source, R.id.activity_account_confirmation_button_resend_code, "field 'mResendCodeButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountConfirmationActivity target = this.target;
    // A second unbind finds the target already cleared and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so both lists must change together when a
    // view is added.
    target.mToolbar = null;
    target.mCodeEditText = null;
    target.mConfirmProgressContainer = null;
    target.mConfirmProgress = null;
    target.mConfirmStatusTextView = null;
    target.mConfirmButton = null;
    target.mResendCodeProgressContainer = null;
    target.mResendCodeProgress = null;
    target.mResendCodeButton = null;
  }
}
