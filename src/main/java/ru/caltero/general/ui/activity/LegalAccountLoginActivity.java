/*
 * Form screen where the user enters a login and password for a legal-entity account. The continue
 * button passes both texts to AddLegalAccountLoginPresenter, which reports back through the
 * AddLegalAccountLoginView callbacks. These set field errors, lock the inputs and show progress
 * through a start/finish pair, and on success open LegalAccountListActivity. A separate
 * InfoPresenter opens and closes an explanatory dialog through InfoView; the dialog reference is
 * kept so it can be dismissed on request.
 */
package ru.caltero.general.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Locale;

import moxy.presenter.InjectPresenter;

import ru.caltero.general.R;
import ru.caltero.general.presentation.presenter.AddLegalAccountLoginPresenter;
import ru.caltero.general.presentation.presenter.InfoPresenter;
import ru.caltero.general.presentation.view.AddLegalAccountLoginView;
import ru.caltero.general.presentation.view.InfoView;
import ru.caltero.general.ui.plugins.AnalyticsPlugin;
import ru.caltero.general.ui.plugins.BackPressedToolbarPlugin;
import ru.caltero.general.ui.plugins.ProgressViewPlugin;
import ru.caltero.general.ui.plugins.ToastErrorPlugin;
import ru.caltero.general.ui.plugins.base.CompositionPlugin;
import ru.caltero.general.ui.plugins.delegate.AnalyticScreen;

public class LegalAccountLoginActivity
    extends BaseActivity
    implements
    AddLegalAccountLoginView,
    AnalyticScreen,
    InfoView {

    @InjectPresenter
    AddLegalAccountLoginPresenter presenter;

    @BindView(R.id.activity_legal_account_login_loginTextInputLayout)
    TextInputLayout loginTextInputLayout;
    @BindView(R.id.activity_legal_account_login_passwordTextInputLayout)
    TextInputLayout passwordTextInputLayout;
    @BindView(R.id.activity_legal_account_login_loginEditText)
    TextInputEditText loginEditText;
    @BindView(R.id.activity_legal_account_login_passwordEditText)
    TextInputEditText passwordEditText;
    @BindView(R.id.activity_legal_account_login_headerTextView)
    TextView headerTextView;
    @BindView(R.id.activity_legal_account_login_infoImageView)
    ImageView infoImageView;

    @InjectPresenter
    InfoPresenter infoPresenter;

    private ToastErrorPlugin errorPlugin;
    private ProgressViewPlugin progressViewPlugin;

    /**
     * Non-null only while a dialog made by showInfoDialog is held; hideInfoDialog dismisses it and
     * sets the field back to null.
     */
    private AlertDialog infoDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legal_account_login);

        // The header is set from code right after setContentView, which relies on the bound views
        // being ready at this point.
        headerTextView.setText(getString(R.string.add_legal_account_header));

        // The info icon only reports the tap; the dialog appears only when InfoPresenter calls
        // showInfoDialog.
        infoImageView.setOnClickListener(view -> infoPresenter.userClickOnInfoButton());

        // Locale.US keeps the upper-casing independent of the device language, so the check
        // matches any capitalisation of the manufacturer name; for example "Meizu" becomes
        // "MEIZU".
        if (Build.MANUFACTURER.toUpperCase(Locale.US).contains("MEIZU")) {
            // On matching devices the edit text's own hint is drawn transparent and the same hint
            // is set again; other manufacturers keep the default.
            loginEditText.setHintTextColor(Color.TRANSPARENT);
            loginEditText.setHint(loginEditText.getHint());

            passwordEditText.setHintTextColor(Color.TRANSPARENT);
            passwordEditText.setHint(passwordEditText.getHint());
        }
    }

    @Override
    protected void initPlugins(CompositionPlugin plugins) {
        super.initPlugins(plugins);
        plugins.attach(progressViewPlugin =
            new ProgressViewPlugin(
                R.id.activity_legal_account_login_addProgressBar,
                R.id.activity_legal_account_login_addButton
            )
        );

        plugins.attach(errorPlugin = new ToastErrorPlugin(this));

        BackPressedToolbarPlugin backPressedToolbarPlugin = new BackPressedToolbarPlugin(this);
        backPressedToolbarPlugin.setTitle(getString(R.string.add_legal_account_label));
        plugins.attach(backPressedToolbarPlugin);

        // The analytics plugin receives this activity, which implements AnalyticScreen and so
        // supplies getScreenName.
        plugins.attach(new AnalyticsPlugin(this));
    }

    @OnClick(R.id.activity_legal_account_login_addButton)
    public void onContinueClick() {
        // The raw texts are sent without trimming or checks; validation is left to the presenter,
        // which can answer with incorrectLogin or incorrectPassword.
        presenter.login(loginEditText.getText().toString(), passwordEditText.getText().toString());
    }

    @Override
    public void incorrectLogin() {
        // Both field errors use the same "field is required" message.
        loginTextInputLayout.setError(getString(R.string.field_is_required));
    }

    @Override
    public void incorrectPassword() {
        passwordTextInputLayout.setError(getString(R.string.field_is_required));
    }

    @Override
    public void clearLoginErrors() {
        // Setting an empty error and then turning error mode off removes both the message and the
        // space reserved for it.
        loginTextInputLayout.setError("");
        loginTextInputLayout.setErrorEnabled(false);
        passwordTextInputLayout.setError("");
        passwordTextInputLayout.setErrorEnabled(false);
    }

    @Override
    public void startLogin() {
        // The inputs are locked while the request runs so the values cannot change; finishLogin
        // unlocks them and hides the progress indicator.
        loginTextInputLayout.setEnabled(false);
        passwordTextInputLayout.setEnabled(false);
        progressViewPlugin.showProgress();
    }

    @Override
    public void finishLogin() {
        loginTextInputLayout.setEnabled(true);
        passwordTextInputLayout.setEnabled(true);
        progressViewPlugin.hideProgress();
    }

    @Override
    public void successLogin() {
        // This screen is not finished here, so going back from the account list returns to it.
        startActivity(new Intent(LegalAccountLoginActivity.this, LegalAccountListActivity.class));
    }

    @Override
    public void failedLogin(Throwable e) {
        // getLocalizedMessage returns null when the throwable carries no message, and that null is
        // passed to showError unchanged.
        errorPlugin.showError(e.getLocalizedMessage());
    }

    @Override
    public void showInfoDialog() {
        // The positive button and any other dismissal both report to InfoPresenter, so the
        // presenter learns of a close however it happened.
        infoDialog = new AlertDialog.Builder(getContext(), R.style.AppTheme_Dialog)
            .setMessage(R.string.add_legal_infoDialogMessage)
            .setPositiveButton(R.string.sign_in_infoDialogPositive, (d, i) -> infoPresenter.userCloseInfoDialog())
            .setOnDismissListener(d -> infoPresenter.userCloseInfoDialog())
            .show();
    }

    @Override
    public void hideInfoDialog() {
        // The null check makes the call do nothing if no dialog was shown yet or one was already
        // hidden.
        if (infoDialog != null) {
            infoDialog.dismiss();
            infoDialog = null;
        }
    }

    @Override
    public String getScreenName() {
        return "Экран добавления счета ЮЛ";
    }
}
