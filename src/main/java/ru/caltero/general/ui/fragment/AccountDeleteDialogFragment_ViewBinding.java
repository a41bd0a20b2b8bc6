/*
 * Butter Knife view binding that looks up the five views of AccountDeleteDialogFragment in the
 * inflated layout and assigns them to its package-visible fields. unbind nulls those fields again.
 */
package ru.caltero.general.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.caltero.general.R;

public class AccountDeleteDialogFragment_ViewBinding implements Unbinder {
  private AccountDeleteDialogFragment target;

  public AccountDeleteDialogFragment_ViewBinding(AccountDeleteDialogFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if its id is missing or the view has another class, naming the
    // field in the error.
    target.mLabelTextView = Utils.findRequiredViewAsType(source, R.id.fragment_account_delete_text_view_label, "field 'mLabelTextView'", TextView.class);
    target.mErrorTextView = Utils.findRequiredViewAsType(source, R.id.fragment_account_delete_text_view_error, "field 'mErrorTextView'", TextView.class);

    target.mDeleteButton = Utils.findRequiredViewAsType(source, R.id.fragment_account_delete_button_delete, "field 'mDeleteButton'", Button.class);
    target.mCancelButton = Utils.findRequiredViewAsType(source, R.id.fragment_account_delete_button_cancel, "field 'mCancelButton'", Button.class);

    target.mDeleteProgressBar = Utils.findRequiredViewAsType(source, R.id.fragment_account_delete_progress_bar, "field 'mDeleteProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AccountDeleteDialogFragment target = this.target;
    // A repeated unbind throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding the destroyed views.
    target.mLabelTextView = null;
    target.mErrorTextView = null;

    target.mDeleteButton = null;
    target.mCancelButton = null;

    target.mDeleteProgressBar = null;
  }
}
