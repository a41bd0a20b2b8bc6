/*
 * Confirmation dialog for deleting the current account, driven by AccountDeletePresenter through
 * the AccountDeleteView callbacks. Once onViewCreated has bound the views, Delete calls the
 * presenter's onDelete. The presenter then reports progress through startDeleting and
 * finishDeleting, and the outcome through successDeleting or failedDeleting. showAccount puts the
 * account name into the label. On success the whole host activity is finished, not only the
 * dialog.
 */
package ru.caltero.general.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import moxy.presenter.InjectPresenter;

import ru.caltero.general.R;
import ru.caltero.general.presentation.common.MvpDialogFragment;
import ru.caltero.general.presentation.model.analytic.AnalyticHelper;
import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.presenter.AccountDeletePresenter;
import ru.caltero.general.presentation.view.AccountDeleteView;

public class AccountDeleteDialogFragment extends MvpDialogFragment implements AccountDeleteView {

  @BindView(R.id.fragment_account_delete_text_view_label)
  TextView mLabelTextView;
  @BindView(R.id.fragment_account_delete_text_view_error)
  TextView mErrorTextView;

  @BindView(R.id.fragment_account_delete_button_delete)
  Button mDeleteButton;
  @BindView(R.id.fragment_account_delete_button_cancel)
  Button mCancelButton;

  @BindView(R.id.fragment_account_delete_progress_bar)
  ProgressBar mDeleteProgressBar;

  @InjectPresenter
  AccountDeletePresenter mDeletePresenter;

  public static AccountDeleteDialogFragment getInstance() {
    // The bundle carries no data; the account name reaches the dialog only through showAccount.
    Bundle args = new Bundle();
    AccountDeleteDialogFragment fragment = new AccountDeleteDialogFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Style 0 is DialogFragment.STYLE_NORMAL, so the look comes entirely from the AppTheme_Dialog
    // theme.
    setStyle(0, R.style.AppTheme_Dialog);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    getDialog().setTitle(R.string.app_name);
    return inflater.inflate(R.layout.fragment_account_delete, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Binding must come before the listeners below, since they read the bound fields.
    ButterKnife.bind(this, view);
    mDeleteButton.setOnClickListener(view1 -> mDeletePresenter.onDelete());
    mCancelButton.setOnClickListener(view1 -> getDialog().dismiss());
  }

  @Override
  public void startDeleting() {
    mErrorTextView.setVisibility(View.GONE);
    // INVISIBLE rather than GONE keeps the button's space, so the layout does not jump while the
    // progress bar shows.
    mDeleteButton.setVisibility(View.INVISIBLE);
    mDeleteProgressBar.setVisibility(View.VISIBLE);
  }

  @Override
  public void finishDeleting() {
    mDeleteButton.setVisibility(View.VISIBLE);
    mDeleteProgressBar.setVisibility(View.GONE);
  }

  @Override
  public void successDeleting() {
    AnalyticHelper.trackEvent("Счет", "Действие \"Удалить счет\"");
    // Ends the hosting activity rather than only dismissing the dialog; getActivity() must be
    // non-null at this point.
    getActivity().finish();
  }

  @Override
  public void failedDeleting(String message) {
    // The error view was hidden by startDeleting and is shown again only here.
    mErrorTextView.setVisibility(View.VISIBLE);
    mErrorTextView.setText(message);
  }

  @Override
  public void showAccount(Account account) {
    mLabelTextView.setText(getString(R.string.account_delete_label, account.getName()));
  }

  @Override
  public void closeScreen() {
    // Unlike dismiss, which throws once the host's state has been saved, this lets the presenter
    // close the dialog at any time.
    dismissAllowingStateLoss();
  }
}
