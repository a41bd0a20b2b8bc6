/*
 * Butter Knife view binding that finds the five views of AccountRenameDialogFragment in the
 * inflated layout and assigns them to the fragment's package-visible fields. unbind sets each of
 * them back to null.
 */
package ru.caltero.general.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import ru.caltero.general.R;

public class AccountRenameDialogFragment_ViewBinding implements Unbinder {
  private AccountRenameDialogFragment target;

  public AccountRenameDialogFragment_ViewBinding(AccountRenameDialogFragment target, View source) {
    this.target = target;

    // The TextInputLayout and the edit text it wraps are looked up separately by their own ids.
    // Each lookup fails at once if its view is missing or of another class.
    target.mNameTextInput = Utils.findRequiredViewAsType(source, R.id.fragment_account_rename_text_input, "field 'mNameTextInput'", TextInputLayout.class);
    target.mNameEditText = Utils.findRequiredViewAsType(source, R.id.fragment_account_rename_edit_text, "field 'mNameEditText'", EditText.class);

    target.mSaveButton = Utils.findRequiredViewAsType(source, R.id.fragment_account_rename_button_save, "field 'mSaveButton'", Button.class);
    target.mCancelButton = Utils.findRequiredViewAsType(source, R.id.fragment_account_rename_button_cancel, "field 'mCancelButton'", Button.class);

    target.mRenameProgressBar = Utils.findRequiredViewAsType(source, R.id.fragment_account_rename_progress_bar, "field 'mRenameProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AccountRenameDialogFragment target = this.target;
    // A second unbind throws rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later call trips the check above.
    this.target = null;

    // Nulling the fields releases the fragment's hold on the destroyed view hierarchy.
    target.mNameTextInput = null;
    target.mNameEditText = null;

    target.mSaveButton = null;
    target.mCancelButton = null;

    target.mRenameProgressBar = null;
  }
}
