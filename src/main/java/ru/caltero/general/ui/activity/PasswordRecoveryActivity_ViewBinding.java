/*
 * Binds the nine PasswordRecoveryActivity view fields to their layout views by id and clears them
 * on unbind. The one-argument constructor searches the activity's decor view, so it has to run
 * after setContentView; the two-argument form can search any root view. unbind is single-use: it
 * drops the target first, then nulls each field, so a second call throws.
 */
package ru.caltero.general.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import ru.caltero.general.R;

public class PasswordRecoveryActivity_ViewBinding implements Unbinder {
  private PasswordRecoveryActivity target;

  public PasswordRecoveryActivity_ViewBinding(PasswordRecoveryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PasswordRecoveryActivity_ViewBinding(PasswordRecoveryActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing or the view has
    // another type, so a layout change shows up at bind time rather than as a later null.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.activity_password_recovery_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSiteSpinner = Utils.findRequiredViewAsType(source, R.id.activity_password_recovery_spinner_site, "field 'mSiteSpinner'", Spinner.class);
    target.mLoginTextInput = Utils.findRequiredViewAsType(source, R.id.activity_password_recovery_text_input_login, "field 'mLoginTextInput'", TextInputLayout.class);
    target.mLoginEditText = Utils.findRequiredViewAsType(source, R.id.activity_password_recovery_edit_text_login, "field 'mLoginEditText'", EditText.class);
    target.mReceiveOnEmailSwitch = Utils.findRequiredViewAsType(source, R.id.activity_password_recovery_switch_receive_on_email, "field 'mReceiveOnEmailSwitch'", SwitchCompat.class);
    target.mReceiveOnPhoneSwitch = Utils.findRequiredViewAsType(source, R.id.activity_password_recovery_switch_receive_on_phone, "field 'mReceiveOnPhoneSwitch'", SwitchCompat.class);
    // The progress container is typed only as ViewGroup, so any layout container in the XML
    // satisfies it.
    target.mProgressContainer = Utils.findRequiredViewAsType(source, R.id.activity_password_recovery_progress_container, "field 'mProgressContainer'", ViewGroup.class);
    target.mRecoverPasswordButton = Utils.findRequiredViewAsType(source, R.id.activity_password_recovery_button_recovery_password, "field 'mRecoverPasswordButton'", Button.class);
    target.mPasswordRecoveryProgressBar = Utils.findRequiredViewAsType(source, R.id.activity_password_recovery_progress_password_recovery, "field 'mPasswordRecoveryProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PasswordRecoveryActivity target = this.target;
    // Checked before clearing, so a repeated unbind is reported rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding the old view tree after unbind.
    target.mToolbar = null;
    target.mSiteSpinner = null;
    target.mLoginTextInput = null;
    target.mLoginEditText = null;
    target.mReceiveOnEmailSwitch = null;
    target.mReceiveOnPhoneSwitch = null;
    target.mProgressContainer = null;
    target.mRecoverPasswordButton = null;
    target.mPasswordRecoveryProgressBar = null;
  }
}
