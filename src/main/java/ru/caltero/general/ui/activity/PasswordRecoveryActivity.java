/*
 * Lets the user ask for a password reset: they pick a site in a spinner, enter a login and choose
 * email or phone delivery, and the button passes these to PasswordRecoveryPresenter. A site can
 * arrive preselected through the siteCode extra, which onCreate forwards to the presenter and
 * selectSite reflects in the spinner; later picks reach the presenter through the listener set in
 * onResume. The PasswordRecoveryView methods show validation messages, swap the button for a
 * progress bar while a request runs, and on success close the screen or otherwise show the error.
 */
package ru.caltero.general.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;

import moxy.presenter.InjectPresenter;

import ru.caltero.general.R;
import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.network.data.PasswordRecoveryResponse;
import ru.caltero.general.presentation.presenter.PasswordRecoveryPresenter;
import ru.caltero.general.presentation.view.PasswordRecoveryView;
import ru.caltero.general.ui.adapter.SiteSpinnerAdapter;
import ru.caltero.general.ui.fragment.mock.PasswordRecoveryApiManagerFragment;
import ru.caltero.general.ui.plugins.AnalyticsPlugin;
import ru.caltero.general.ui.plugins.base.CompositionPlugin;
import ru.caltero.general.ui.plugins.delegate.AnalyticScreen;
import ru.caltero.general.ui.view.HideErrorOnInputTextWatcher;

public class PasswordRecoveryActivity extends BaseActivity implements PasswordRecoveryView, AnalyticScreen {

    /**
     * Intent key; its literal must match the siteCode key the extra injector reads into mSiteCode.
     */
    public static final String SITE_CODE = "siteCode";
    public static final String TAG = "PasswordRecoveryActivity";

    @InjectPresenter
    PasswordRecoveryPresenter mPasswordRecoveryPresenter;

    @BindView(R.id.activity_password_recovery_toolbar)
    Toolbar mToolbar;

    @BindView(R.id.activity_password_recovery_spinner_site)
    Spinner mSiteSpinner;

    @BindView(R.id.activity_password_recovery_text_input_login)
    TextInputLayout mLoginTextInput;

    @BindView(R.id.activity_password_recovery_edit_text_login)
    EditText mLoginEditText;

    @BindView(R.id.activity_password_recovery_switch_receive_on_email)
    SwitchCompat mReceiveOnEmailSwitch;

    @BindView(R.id.activity_password_recovery_switch_receive_on_phone)
    SwitchCompat mReceiveOnPhoneSwitch;

    @BindView(R.id.activity_password_recovery_progress_container)
    ViewGroup mProgressContainer;

    @BindView(R.id.activity_password_recovery_button_recovery_password)
    Button mRecoverPasswordButton;

    @BindView(R.id.activity_password_recovery_progress_password_recovery)
    ProgressBar mPasswordRecoveryProgressBar;

    /**
     * Filled from the siteCode extra by the extra injector; onCreate treats null or empty as no
     * preselected site.
     */
    String mSiteCode;

    private SiteSpinnerAdapter mSiteAdapter;
    /**
     * True only until the first onItemSelected after creation, which is skipped; every later
     * callback reaches the presenter, including those from listeners set by later onResume calls.
     */
    boolean sitePromptNotSet = true;

    public static Intent getIntent(Context context, String siteCode) {
        Intent intent = new Intent(context, PasswordRecoveryActivity.class);
        intent.putExtra(PasswordRecoveryActivity.SITE_CODE, siteCode);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_recovery);

        ButterKnife.bind(this);
        // setSupportActionBar has to run first, or getSupportActionBar returns null two lines
        // below.
        setSupportActionBar(mToolbar);
        setTitle(R.string.password_recovery_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Each tap sends the current login text and both switch states to the presenter, with no
        // checks done here.
        this.mRecoverPasswordButton.setOnClickListener(v -> {
            mPasswordRecoveryPresenter.recoverPassword(mLoginEditText.getText().toString(),
                    mReceiveOnEmailSwitch.isChecked(), mReceiveOnPhoneSwitch.isChecked());
        });

        // The watcher gets the same TextInputLayout that loginRequired puts its error on.
        this.mLoginEditText.addTextChangedListener(new HideErrorOnInputTextWatcher(mLoginTextInput));

        // The spinner lists SibecoApp's site names; picks are mapped back to codes with
        // SibecoApp.getSiteCode.
        this.mSiteAdapter = new SiteSpinnerAdapter(this, SibecoApp.getSiteNames());
        this.mSiteAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.mSiteSpinner.setAdapter(this.mSiteAdapter);
        this.mSiteSpinner.setPrompt(getString(R.string.sign_in_select_site));

        // Without a site code, or when the activity is recreated, the presenter restores its own
        // spinner state. Otherwise the site is passed to the presenter here directly, because the
        // spinner listener skips its first callback.
        if (savedInstanceState != null || TextUtils.isEmpty(mSiteCode)) {
            this.mPasswordRecoveryPresenter.restoreSpinner();
        } else {
            // Example: a siteCode extra is turned into its display name, the presenter receives
            // the name and code pair, and selectSite moves the spinner to that name's position.
            String siteName = SibecoApp.getSiteName(mSiteCode);
            this.mPasswordRecoveryPresenter.onSiteSelected(siteName, mSiteCode);
            selectSite(siteName);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A fresh listener replaces the previous one on every resume.
        this.mSiteSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Example: the first callback after creation only clears the flag; a later pick at
                // position 2 sends the name at position 2 and the code looked up from that name.
                if (!sitePromptNotSet) {
                    mPasswordRecoveryPresenter.onSiteSelected((String) adapterView.getItemAtPosition(i), SibecoApp.getSiteCode((String) adapterView.getItemAtPosition(i)));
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
        // Base plugins first, then analytics with this activity.
        super.initPlugins(compositionPlugin);
        compositionPlugin.attach(new AnalyticsPlugin(this));
    }

    @Override
    public void siteRequired() {
        Toast.makeText(this, R.string.sign_in_select_site, Toast.LENGTH_LONG).show();
    }

    @Override
    public void loginRequired() {
        this.mLoginTextInput.setError(getString(R.string.password_recovery_login_required));
    }

    @Override
    public void selectPathSend() {
        Toast.makeText(this, R.string.password_recovery_select_path_send, Toast.LENGTH_LONG).show();
    }

    @Override
    public void startPasswordRecovery() {
        this.mPasswordRecoveryProgressBar.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the button's space so the layout doesn't shift, and an invisible button
        // takes no taps while recovery runs; finishPasswordRecovery reverses both changes.
        this.mRecoverPasswordButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void finishPasswordRecovery() {
        this.mPasswordRecoveryProgressBar.setVisibility(View.INVISIBLE);
        this.mRecoverPasswordButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void passwordRecoverySuccess(PasswordRecoveryResponse response) {
        Toast.makeText(this, getString(R.string.password_recovery_success), Toast.LENGTH_LONG).show();
        // The screen closes right after the success toast.
        PasswordRecoveryActivity.this.finish();
    }

    @Override
    public void passwordRecoveryError(Throwable e) {
        // Shows the raw exception message; resetting the button and progress bar is left to
        // finishPasswordRecovery.
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    protected Fragment getApiManagerFragment() {
        return new PasswordRecoveryApiManagerFragment();
    }

    @Override
    public void selectSite(String siteName) {
        // A negative position leaves the spinner unchanged.
        int position = this.mSiteAdapter.getPosition(siteName);

        if (position >= 0)
            mSiteSpinner.postDelayed(() -> mSiteSpinner.setSelection(position), 25);
    }

    @Override
    public String getScreenName() {
        // Fixed Russian screen name returned for AnalyticScreen.
        return "Восстановление пароля";
    }
}
