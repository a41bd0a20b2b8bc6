/*
 * Dialog for renaming the current account, driven by AccountRenamePresenter, which is created
 * through the @ProvidePresenter method. The presenter fills the edit text via showAccount. Every
 * edit asks the presenter to hide the error, and Save sends the current text to rename. The
 * presenter answers with startRenaming and finishRenaming, then successRenaming or failedRenaming;
 * a failure shows its message on the TextInputLayout. A plugin limits the name to 50 characters.
 */
package ru.caltero.general.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import ru.caltero.general.R;
import ru.caltero.general.presentation.common.MvpDialogFragment;
import ru.caltero.general.presentation.model.analytic.AnalyticHelper;
import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.presenter.AccountRenamePresenter;
import ru.caltero.general.presentation.view.AccountRenameView;
import ru.caltero.general.ui.plugins.EditTextLengthPlugin;
import ru.caltero.general.ui.plugins.base.CompositionPlugin;

public class AccountRenameDialogFragment extends MvpDialogFragment implements AccountRenameView {

  public static final String ARG_ACCOUNT = "argAccount";

  @BindView(R.id.fragment_account_rename_text_input)
  TextInputLayout mNameTextInput;
  @BindView(R.id.fragment_account_rename_edit_text)
  EditText mNameEditText;

  @BindView(R.id.fragment_account_rename_button_save)
  Button mSaveButton;
  @BindView(R.id.fragment_account_rename_button_cancel)
  Button mCancelButton;

  @BindView(R.id.fragment_account_rename_progress_bar)
  ProgressBar mRenameProgressBar;

  @InjectPresenter
  AccountRenamePresenter mRenamePresenter;

  @ProvidePresenter
  AccountRenamePresenter provideRenamePresenter() {
    return new AccountRenamePresenter();
  }

  public static AccountRenameDialogFragment getInstance() {
    // The bundle is left empty; the account arrives through showAccount, not through arguments.
    Bundle args = new Bundle();
    AccountRenameDialogFragment fragment = new AccountRenameDialogFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(0, R.style.AppTheme_Dialog);
  }

  @Override
  protected void initPlugins(CompositionPlugin compositionPlugin) {
    super.initPlugins(compositionPlugin);
    // Name length check: limit 50 on the rename edit text, with msgErrorAccountNameMaxLength as
    // its message. The superclass plugins are attached first.
    compositionPlugin.attach(new EditTextLengthPlugin(
        R.id.fragment_account_rename_edit_text,
        50,
        R.string.msgErrorAccountNameMaxLength
    ));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    getDialog().setTitle(R.string.app_name);
    return inflater.inflate(R.layout.fragment_account_rename, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ButterKnife.bind(this, view);
    // Fires for programmatic changes too, so showAccount's setText also asks the presenter to hide
    // any error.
    mNameEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // ничего не делаем
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // ничего не делаем
      }

      @Override
      public void afterTextChanged(Editable s) {
        mRenamePresenter.userRequestHideNameError();
      }
    });
    // Sends the text exactly as typed, with no trimming done here.
    mSaveButton.setOnClickListener(view1 -> mRenamePresenter.rename(mNameEditText.getText().toString()));
    mCancelButton.setOnClickListener(view1 -> getDialog().dismiss());
  }

  @Override
  public void startRenaming() {
    // INVISIBLE keeps the button's space while the progress bar takes its turn.
    mSaveButton.setVisibility(View.INVISIBLE);
    mRenameProgressBar.setVisibility(View.VISIBLE);
  }

  @Override
  public void finishRenaming() {
    mSaveButton.setVisibility(View.VISIBLE);
    mRenameProgressBar.setVisibility(View.GONE);
  }

  @Override
  public void successRenaming() {
    AnalyticHelper.trackEvent("Счет", "Действие \"Переименовать счет\"");
    // Only the dialog closes here, whereas a successful delete finishes the whole activity.
    getDialog().dismiss();
  }

  @Override
  public void failedRenaming(String message) {
    // The error area is switched on before the message is set on the TextInputLayout.
    mNameTextInput.setErrorEnabled(true);
    mNameTextInput.setError(message);
  }

  @Override
  public void showAccount(Account account) {
    mNameEditText.setText(account.getName());
    // Puts the cursor after the last character; a 7-character name gives selection index 7.
    mNameEditText.setSelection(account.getName().length());
  }

  @Override
  public void hideRenamingError() {
    // Disabling the error also removes the space the error message took, not only its text.
    mNameTextInput.setErrorEnabled(false);
    mNameTextInput.setError(null);
  }

  @Override
  public void closeScreen() {
    // Safe to call after the host has saved its state, where dismiss would throw.
    dismissAllowingStateLoss();
  }
}
