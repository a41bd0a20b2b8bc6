/*
 * Copies SignInActivity's ten view fields out of the inflated layout and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, so it can only find the
 * views after setContentView has run.
 */
package ru.caltero.general.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import ru.caltero.general.R;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  public SignInActivity_ViewBinding(SignInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignInActivity_ViewBinding(SignInActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted field name goes into that error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.activity_sign_in_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSiteSpinner = Utils.findRequiredViewAsType(source, R.id.activity_sign_in_spinner_site, "field 'mSiteSpinner'", Spinner.class);
    target.mLoginTextInput = Utils.findRequiredViewAsType(source, R.id.activity_sign_in_text_input_login, "field 'mLoginTextInput'", TextInputLayout.class);
    target.mLoginEditText = Utils.findRequiredViewAsType(source, R.id.activity_sign_in_edit_text_login, "field 'mLoginEditText'", EditText.class);
    target.mPasswordTextInput = Utils.findRequiredViewAsType(source, R.id.activity_sign_in_text_input_password, "field 'mPasswordTextInput'", TextInputLayout.class);
    target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.activity_sign_in_edit_text_password, "field 'mPasswordEditText'", EditText.class);
    target.mSignInButton = Utils.findRequiredViewAsType(source, R.id.activity_sign_in_button_sign_in, "field 'mSignInButton'", Button.class);
    target.mSignInProgress = Utils.findRequiredViewAsType(source, R.id.activity_sign_in_progress_sign_in, "field 'mSignInProgress'", ProgressBar.class);
    target.mSignUpButton = Utils.findRequiredViewAsType(source, R.id.activity_sign_in_button_sign_up, "field 'mSignUpButton'", Button.class);
    target.mPasswordRecoveryButton = Utils.findRequiredViewAsType(source, R.id.activity_sign_in_button_password_recovery, "field 'mPasswordRecoveryButton'", Button.class);
  }

  @Override
  public void unbind() {
    SignInActivity target = this.target;
    // Unbinding works once: target is cleared first, so a second call throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards every bound field of the activity is null, so any code reading them after unbind
    // gets a NullPointerException.
    target.mToolbar = null;
    target.mSiteSpinner = null;
    target.mLoginTextInput = null;
    target.mLoginEditText = null;
    target.mPasswordTextInput = null;
    target.mPasswordEditText = null;
    target.mSignInButton = null;
    target.mSignInProgress = null;
    target.mSignUpButton = null;
    target.mPasswordRecoveryButton = null;
  }
}
