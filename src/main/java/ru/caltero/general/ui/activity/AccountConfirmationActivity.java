/*
 * Runs the SMS code confirmation screen as a Moxy view. onCreate binds views and extras, hands the
 * need-to-request flag to the confirmation presenter, and wires text edits, the send key and both
 * buttons to it. The presenter then drives the screen through the view callbacks for confirm
 * progress, code errors, resend progress and success. A confirmed account opens the home screen on
 * a fresh task, while Back asks the logout presenter to log out before leaving.
 */
package ru.caltero.general.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;

import moxy.presenter.InjectPresenter;

import ru.caltero.general.R;
import ru.caltero.general.presentation.presenter.AccountConfirmationPresenter;
import ru.caltero.general.presentation.presenter.LogoutPresenter;
import ru.caltero.general.presentation.view.AccountConfirmationView;
import ru.caltero.general.presentation.view.LogoutView;
import ru.caltero.general.ui.fragment.mock.AccountConfirmationApiManagerFragment;
import ru.caltero.general.ui.plugins.AnalyticsPlugin;
import ru.caltero.general.ui.plugins.base.CompositionPlugin;
import ru.caltero.general.ui.plugins.delegate.AnalyticScreen;
import ru.caltero.general.ui.view.AfterChangedWatcher;
import ru.caltero.general.ui.view.Toolbar;

/**
 * Экран подтверждения по коду из смс
 */
public class AccountConfirmationActivity extends BaseActivity implements AccountConfirmationView, AnalyticScreen, LogoutView {
    /**
     * This key must match the string read in the extra injector, which throws when the extra is
     * missing.
     */
    public static final String EXTRA_NEED_TO_REQUEST_CODE = "extraNeedToRequestCode";
    public static final String TAG = "AccountConfirmationActivity";

    /**
     * Always sets the extra, so intents made here satisfy the required flag below.
     */
    public static Intent getIntent(Context context, boolean needToRequestCode) {
        Intent intent = new Intent(context, AccountConfirmationActivity.class);
        intent.putExtra(EXTRA_NEED_TO_REQUEST_CODE, needToRequestCode);
        return intent;
    }

    @InjectPresenter
    AccountConfirmationPresenter mAccountConfirmationPresenter;

    @BindView(R.id.activity_account_confirmation_toolbar) Toolbar mToolbar;
    @BindView(R.id.activity_account_confirmation_edit_text_code) EditText mCodeEditText;
    @BindView(R.id.activity_account_confirmation_button_confirm) Button mConfirmButton;
    @BindView(R.id.activity_account_confirmation_container_confirm_progress) FrameLayout mConfirmProgressContainer;
    @BindView(R.id.activity_account_confirmation_progress_confirm) ProgressBar mConfirmProgress;
    @BindView(R.id.activity_account_confirmation_text_view_confirm_status) TextView mConfirmStatusTextView;
    @BindView(R.id.activity_account_confirmation_button_resend_code) Button mResendCodeButton;
    @BindView(R.id.activity_account_confirmation_container_resend_code_progress) FrameLayout mResendCodeProgressContainer;
    @BindView(R.id.activity_account_confirmation_progress_resend_code) ProgressBar mResendCodeProgress;

    @InjectExtra(EXTRA_NEED_TO_REQUEST_CODE) boolean mNeedToRequestCode;

    @InjectPresenter
    LogoutPresenter logoutPresenter;

    /**
     * Order matters here. Views are bound after setContentView, and Dart.inject must run before
     * init, so that mNeedToRequestCode holds the extra rather than its default false.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_confirmation);
        ButterKnife.bind(this);
        Dart.inject(this);

        mAccountConfirmationPresenter.init(mNeedToRequestCode);

        setSupportActionBar(mToolbar);
        setTitle(R.string.account_confirmation_title);
        // getSupportActionBar returns the toolbar set just above, so it is not null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Every text change is forwarded, so the presenter sees each keystroke, including the
        // empty string after the field is cleared.
        mCodeEditText.addTextChangedListener(new AfterChangedWatcher(){
            @Override public void afterTextChanged(Editable s) {
                mAccountConfirmationPresenter.codeChanged(s.toString());
            }
        });

        // Only the IME send action is consumed; returning false for other actions leaves them to
        // the default handling.
        mCodeEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                mAccountConfirmationPresenter.sendCode(mCodeEditText.getText().toString());
                return true;
            }
            return false;
        });

        // The button and the keyboard send action take the same path with the current text.
        mConfirmButton.setOnClickListener(v -> mAccountConfirmationPresenter.sendCode(mCodeEditText.getText().toString()));
        mResendCodeButton.setOnClickListener(v -> mAccountConfirmationPresenter.requestCode());
    }
    @Override
    protected void initPlugins(CompositionPlugin compositionPlugin) {
        super.initPlugins(compositionPlugin);
        compositionPlugin.attach(new AnalyticsPlugin(this));
    }
    /**
     * The status text is made invisible rather than gone, so its space is kept while the request
     * runs; finishConfirmation reverses all three changes.
     */
    @Override
    public void startConfirmation() {
        mConfirmButton.setEnabled(false);
        mConfirmProgress.setVisibility(View.VISIBLE);
        mConfirmStatusTextView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void finishConfirmation() {
        mConfirmButton.setEnabled(true);
        mConfirmProgress.setVisibility(View.INVISIBLE);
        mConfirmStatusTextView.setVisibility(View.VISIBLE);
    }

    /**
     * After success, both the code field and the resend button stay disabled, and nothing in this
     * class enables them again.
     */
    @Override
    public void confirmationSuccess() {
        mCodeEditText.setEnabled(false);
        mConfirmStatusTextView.setText(R.string.account_confirmation_right_code);
        setCodeEditTextColor(R.color.account_confirm_code_right);
        mResendCodeButton.setEnabled(false);
    }

    @Override
    public void confirmationError(String message) {
        mConfirmStatusTextView.setText(message);
        setCodeEditTextColor(R.color.account_confirm_code_wrong);
    }

    /**
     * Resets the field and status colour to the neutral blue used before any result.
     */
    @Override
    public void hideError() {
        mConfirmProgress.setVisibility(View.INVISIBLE);
        mConfirmStatusTextView.setVisibility(View.INVISIBLE);
        setCodeEditTextColor(R.color.blue);
    }

    /**
     * Resolves the string resource and reuses the error path, so colour and text match other
     * confirmation errors.
     */
    @Override
    public void codeError(@StringRes int messageId) {
        confirmationError(getString(messageId));
    }

    @Override
    public void accountConfirmed() {
        Intent intent = HomeActivity.getIntent(this);
        // CLEAR_TASK together with NEW_TASK drops this screen and everything under it, so Back
        // from home cannot return to confirmation.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * mutate gives this field its own copy of the background state before tinting; without it, the
     * colour filter could spread to other views sharing the same drawable. SRC_ATOP paints the
     * colour over the drawable's opaque pixels only, and the text and status label get the same
     * colour.
     */
    private void setCodeEditTextColor(@ColorRes int colorRes) {
        int color = getResources().getColor(colorRes);
        Drawable drawable = mCodeEditText.getBackground().mutate();
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        mCodeEditText.setBackground(drawable);
        mCodeEditText.setTextColor(color);
        mConfirmStatusTextView.setTextColor(color);
    }

    /**
     * The resend button and its progress swap visibility; INVISIBLE keeps the button's space, so
     * the layout does not jump.
     */
    @Override
    public void startRequestCode() {
        mResendCodeProgress.setVisibility(View.VISIBLE);
        mResendCodeButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void finishRequestCode() {
        mResendCodeProgress.setVisibility(View.INVISIBLE);
        mResendCodeButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void requestCodeSuccess() {
        Toast.makeText(this, getString(R.string.request_code_success), Toast.LENGTH_LONG).show();
    }

    @Override
    public void requestCodeError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
    /**
     * Supplies this screen's API manager fragment to BaseActivity.
     */
    @Override
    protected Fragment getApiManagerFragment() {
        return new AccountConfirmationApiManagerFragment();
    }

    /**
     * Leaving by Back logs the user out first, then closes the screen as usual.
     */
    @Override
    public void onBackPressed() {
        logoutPresenter.logout();
        super.onBackPressed();
    }

    /**
     * Fixed Russian label returned as this screen's name for the analytics plugin attached above.
     */
    @Override
    public String getScreenName() {
        return "Подтверждение кода смс";
    }
    @Override
    public void logoutSuccess() {
        //пока пустая реализация, дополнительных действий не требуется
    }
}
