/*
 * Shows the sign-in form and hands each user action to SignInPresenter, which answers through the
 * SignInView methods below. onCreate binds the views, fills the site spinner from SibecoApp's site
 * names, wires the buttons and only then asks the presenter to restore the spinner. onResume
 * installs the selection listener, which skips its first callback. The remaining methods set field
 * errors, swap the button for the progress bar while a request runs, and open the home,
 * confirmation, sign-up or recovery screens or report errors.
 */
package ru.caltero.general.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;

import moxy.presenter.InjectPresenter;

import ru.caltero.general.R;
import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.network.data.SignInResponse;
import ru.caltero.general.presentation.presenter.SignInPresenter;
import ru.caltero.general.presentation.view.SignInView;
import ru.caltero.general.ui.adapter.SiteSpinnerAdapter;
import ru.caltero.general.ui.fragment.mock.SignInApiManagerFragment;
import ru.caltero.general.ui.plugins.AnalyticsPlugin;
import ru.caltero.general.ui.plugins.base.CompositionPlugin;
import ru.caltero.general.ui.plugins.delegate.AnalyticScreen;
import ru.caltero.general.ui.view.HideErrorOnInputTextWatcher;

/**
 * Sign-in screen: site, login (phone) and password, with links to registration and password
 * recovery. A "u" extra is passed on to the home screen.
 */
public class SignInActivity extends BaseActivity implements SignInView, AnalyticScreen {

    public static final String TAG = "SignInActivity";

    /**
     * Filled by SignInActivity$$PresentersBinder, which assigns this field directly, so it cannot
     * be private.
     */
    @InjectPresenter
    SignInPresenter mSignInPresenter;

    @BindView(R.id.activity_sign_in_toolbar)
    Toolbar mToolbar;

    @BindView(R.id.activity_sign_in_spinner_site)
    Spinner mSiteSpinner;

    @BindView(R.id.activity_sign_in_text_input_login)
    TextInputLayout mLoginTextInput;

    @BindView(R.id.activity_sign_in_edit_text_login)
    EditText mLoginEditText;

    @BindView(R.id.activity_sign_in_text_input_password)
    TextInputLayout mPasswordTextInput;

    @BindView(R.id.activity_sign_in_edit_text_password)
    EditText mPasswordEditText;

    @BindView(R.id.activity_sign_in_button_sign_in)
    Button mSignInButton;

    @BindView(R.id.activity_sign_in_progress_sign_in)
    ProgressBar mSignInProgress;

    @BindView(R.id.activity_sign_in_button_sign_up)
    Button mSignUpButton;

    @BindView(R.id.activity_sign_in_button_password_recovery)
    Button mPasswordRecoveryButton;

    /**
     * Created in onCreate; selectSite and the spinner listener both use it, so they rely on
     * onCreate having run first.
     */
    private SiteSpinnerAdapter mSiteAdapter;

    /**
     * True until the spinner listener has run once; the first callback is skipped.
     */
    boolean sitePromptNotSet = true;

    /** Sign-in in a task of its own, as after a logout: nothing of the signed-out user's stays behind. */
    public static Intent getIntent(Context context) {
        return new Intent(context, SignInActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        // Must follow setContentView: the binding searches the window's decor view, and a view
        // missing from it makes the lookup throw.
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        setTitle(R.string.sign_in_title);

        mSiteAdapter = new SiteSpinnerAdapter(this, SibecoApp.getSiteNames());
        mSiteAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSiteSpinner.setAdapter(mSiteAdapter);
        mSiteSpinner.setPrompt(getString(R.string.sign_in_select_site));

        // Each watcher gets the layout whose error loginRequired or passwordRequired sets.
        mLoginEditText.addTextChangedListener(new HideErrorOnInputTextWatcher(mLoginTextInput));
        mPasswordEditText.addTextChangedListener(new HideErrorOnInputTextWatcher(mPasswordTextInput));

        // The raw, untrimmed text goes to the presenter, which decides whether the fields are
        // filled.
        mSignInButton.setOnClickListener(v -> mSignInPresenter.signIn(
                mLoginEditText.getText().toString(), mPasswordEditText.getText().toString()));
        // Both screens require the site code extra; "" leaves their site unselected.
        mSignUpButton.setOnClickListener(v ->
                startActivity(SignUpActivity.getIntent(this, mSignInPresenter.getSiteCode())));
        mPasswordRecoveryButton.setOnClickListener(v ->
                startActivity(PasswordRecoveryActivity.getIntent(this, mSignInPresenter.getSiteCode())));

        // Runs after the adapter is attached, so a selectSite call can already find the site's
        // position.
        mSignInPresenter.restoreSpinner();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is a field, not part of this listener, so only the first callback after
        // creation is skipped; a listener installed on a later resume reports every selection.
        mSiteSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (!sitePromptNotSet) {
                    String siteName = (String) adapterView.getItemAtPosition(i);
                    // The presenter gets both the shown name and the code SibecoApp maps it to;
                    // the adapter is then told a site has been chosen.
                    mSignInPresenter.onSiteSelected(siteName, SibecoApp.getSiteCode(siteName));
                    mSiteAdapter.setSelected(true);
                }
                sitePromptNotSet = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @Override
    protected void initPlugins(CompositionPlugin compositionPlugin) {
        super.initPlugins(compositionPlugin);
        // super runs first so BaseActivity's plugins stay attached; AnalyticsPlugin gets this
        // activity, which is also its AnalyticScreen.
        compositionPlugin.attach(new AnalyticsPlugin(this));
    }

    @Override
    protected Fragment getApiManagerFragment() {
        return new SignInApiManagerFragment();
    }

    @Override
    public void siteRequired() {
        // The prompt string from the spinner doubles as the toast text.
        Toast.makeText(this, R.string.sign_in_select_site, Toast.LENGTH_LONG).show();
    }

    @Override
    public void loginRequired() {
        mLoginTextInput.setError(getString(R.string.field_is_required));
    }

    @Override
    public void passwordRequired() {
        mPasswordTextInput.setError(getString(R.string.field_is_required));
    }

    @Override
    public void startSignIn() {
        mSignInProgress.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift while
        // the progress bar stands in its place.
        mSignInButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void finishSignIn() {
        mSignInProgress.setVisibility(View.INVISIBLE);
        mSignInButton.setVisibility(View.VISIBLE);
    }

    /**
     * The home screen replaces the whole task, so Back cannot return to sign-in.
     */
    @Override
    public void signInSuccess(SignInResponse signInResponse) {
        Intent intent = HomeActivity.getIntent(this);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        // getIntent() here is the Activity's own no-argument method returning the intent that
        // launched this screen, not the static factory above.
        if (getIntent().hasExtra("u")) {
            intent.putExtra("u", getIntent().getStringExtra("u"));
        }
        startActivity(intent);
        // Finishing this activity as well keeps it from being resumed later.
        finish();
    }

    /**
     * The account exists but is not confirmed, so the code screen asks the server to send one.
     */
    @Override
    public void confirmRequired(SignInResponse signInResponse) {
        // This activity is not finished here, so it stays below the confirmation screen.
        startActivity(AccountConfirmationActivity.getIntent(this, true));
    }

    @Override
    public void signInError(Throwable throwable) {
        Toast.makeText(this, throwable.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void signInErrorMultiline() {
        // A null listener on the positive button only dismisses the dialog.
        new AlertDialog.Builder(this, R.style.AppTheme_Dialog)
                .setMessage(R.string.sign_in_error_multiline)
                .setPositiveButton(R.string.sign_in_infoDialogPositive, null)
                .show();
    }

    @Override
    public void selectSite(String siteName) {
        // getPosition returns -1 for a name not in the adapter; then nothing is selected.
        int position = mSiteAdapter.getPosition(siteName);
        if (position >= 0)
            mSiteSpinner.postDelayed(() -> mSiteSpinner.setSelection(position), 25);
    }

    @Override
    public String getScreenName() {
        // The value returned to AnalyticScreen as this screen's name.
        return "Авторизация";
    }
}
