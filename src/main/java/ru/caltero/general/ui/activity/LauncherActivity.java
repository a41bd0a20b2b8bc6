/*
 * Start screen that lets LauncherPresenter decide where the user goes. After version verification,
 * the presenter calls one of the LauncherView methods to open sign-in, PIN entry or the home
 * screen, ask for an update, or show an error with a retry button. A "u" string extra received
 * here is forwarded to whichever of those screens comes next. A ViewFlipper switches between a
 * debug page and a splash page, and the update dialog is kept in a field so that cancel, update
 * and destroy can dismiss it.
 */
package ru.caltero.general.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import moxy.presenter.InjectPresenter;

import ru.caltero.general.R;
import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.presenter.LauncherPresenter;
import ru.caltero.general.presentation.view.LauncherView;

public class LauncherActivity extends BaseActivity implements LauncherView {

    private static final String TAG = "LauncherActivity";

    @InjectPresenter
    LauncherPresenter mLauncherPresenter;

    @BindView(R.id.activity_launcher_viewFlipper)
    ViewFlipper viewFlipper;

    @BindView(R.id.activity_launcher_progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.activity_launcher_error_field)
    TextView errorField;

    @BindView(R.id.activity_launcher_refresh_button)
    Button refreshButton;

    @BindView(R.id.activity_launcher_progress_bar_d)
    ProgressBar progressBarD;

    @BindView(R.id.activity_launcher_error_field_d)
    TextView errorFieldD;

    @BindView(R.id.activity_launcher_refresh_button_d)
    Button refreshButtonD;

    // debug
    private TextView mTimerTextView;
    private Switch mMockSwitch;

    /**
     * Aliases set in onCreate to the progress bar, error field and refresh button without the D
     * suffix; every status method below works through these aliases.
     */
    ProgressBar mProgressBar;
    TextView mErrorField;
    Button mRefreshButton;

    /**
     * Non-null only while the update dialog is shown; cancelUpdate and doUpdate act only when it
     * is set, so a repeated call does nothing.
     */
    private AlertDialog mUpdateDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_launcher);

        // debug
        mTimerTextView = (TextView) findViewById(R.id.activity_launcher_text_view_timer);
        // These debug views are looked up by id rather than bound, and are used by showTimer and
        // showIsMock.
        mMockSwitch = (Switch) findViewById(R.id.activity_launcher_toggle_mock);
        mProgressBar = progressBar;
        mErrorField = errorField;
        mRefreshButton = refreshButton;

        // The refresh button restarts version verification; startVersionVerification then disables
        // it until versionVerifyError enables it again.
        mRefreshButton.setOnClickListener(view -> {
            mLauncherPresenter.getVersionVerify();
        });

        mLauncherPresenter.pushwooshUpdated();

    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a shown dialog from outliving the activity window.
        if (mUpdateDialog != null) {
            mUpdateDialog.dismiss();
            mUpdateDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void showDebugView() {
        // Child 0 of the flipper is the debug page; child 1 is the splash page shown by
        // showSplash.
        viewFlipper.setDisplayedChild(0);
    }

    @Override
    public void userNotAuthorized() {

        mProgressBar.setVisibility(View.INVISIBLE);
        mErrorField.setVisibility(View.GONE);
        mRefreshButton.setVisibility(View.GONE);

        Intent intent = new Intent(this, SignInActivity.class);

        // Passes the "u" extra on to sign-in so the next screen receives it.
        if (getIntent().hasExtra("u")) {

            intent.putExtra("u", this.getIntent().getStringExtra("u"));

        }

        startActivity(intent);

    }

    @Override
    public void userHasPin() {

        mProgressBar.setVisibility(View.INVISIBLE);
        mErrorField.setVisibility(View.GONE);
        mRefreshButton.setVisibility(View.GONE);

        if (getIntent().hasExtra("u")) {

            // PIN entry is told to open HomeActivity afterwards, with the "u" value when it is
            // present.
            PinActivity.startActivity(this, HomeActivity.class, this.getIntent().getStringExtra("u"));

        } else {

            PinActivity.startActivity(this, HomeActivity.class);

        }

    }

    @Override
    public void userAuthorized() {

        mProgressBar.setVisibility(View.INVISIBLE);
        mErrorField.setVisibility(View.GONE);
        mRefreshButton.setVisibility(View.GONE);

        Intent intent = new Intent(this, HomeActivity.class);

        if (getIntent().hasExtra("u")) {

            intent.putExtra("u", this.getIntent().getStringExtra("u"));

        }

        startActivity(intent);

    }

    @Override
    public void startVersionVerification() {
        // Posted through runOnUiThread so the view changes run on the UI thread, whatever thread
        // calls this.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mProgressBar.setVisibility(View.VISIBLE);
                mErrorField.setVisibility(View.INVISIBLE);
                mRefreshButton.setEnabled(false);
            }
        });
    }

    @Override
    public void startGettingJWTTokens() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mProgressBar.setVisibility(View.VISIBLE);
                mErrorField.setVisibility(View.INVISIBLE);
                mRefreshButton.setEnabled(false);
            }
        });
    }

    @Override
    public void showOfflineMessage(Throwable error) {}

    @Override
    public void showPinActivity() {}

    @Override
    public void showTimer(Long timeLeft) {

        // timeLeft is formatted into the launcher_timer string resource.
        mTimerTextView.setText(getString(R.string.launcher_timer, timeLeft));

    }

    @Override
    public void showIsMock(boolean isMock) {

        // The check state is set before the listener is attached, so on the first call, restoring
        // isMock does not call toggleMockApi.
        mMockSwitch.setChecked(isMock);

        mMockSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {

            mLauncherPresenter.toggleMockApi(isChecked);

        });

    }

    @Override
    public void showSplash() {
        viewFlipper.setDisplayedChild(1);
    }

    @Override
    public void updateRequired() {

        mProgressBar.setVisibility(View.INVISIBLE);
        mErrorField.setVisibility(View.GONE);
        mRefreshButton.setVisibility(View.GONE);

        mUpdateDialog = new AlertDialog.Builder(getContext(), R.style.AppTheme_Dialog)
                .setMessage(R.string.update_required_message)
                .setNegativeButton(R.string.cancel, (dialog, which) -> mLauncherPresenter.userCancelUpdate())
                .setPositiveButton(R.string.update, (dialog, which) -> mLauncherPresenter.userAcceptUpdate())
                .show();

    }

    @Override
    public void versionVerifyError(Throwable error) {
        mProgressBar.setVisibility(View.INVISIBLE);
        mErrorField.setVisibility(View.VISIBLE);

        String errorMessage = error.getMessage();

        // Messages starting with "expected content type", in any letter case, are replaced by the
        // localized 404 text; for example "Expected content type application/json" becomes
        // msg_error_404. A null message is passed to setText unchanged.
        if (errorMessage != null && errorMessage.toLowerCase().startsWith("expected content type"))
            errorMessage = SibecoApp.getAppComponent().getContext().getString(R.string.msg_error_404);

        mErrorField.setText(errorMessage);

        mRefreshButton.setVisibility(View.VISIBLE);
        mRefreshButton.setEnabled(true);
    }

    @Override
    public void cancelUpdate() {

        if (mUpdateDialog != null) {
            mUpdateDialog.dismiss();
            mUpdateDialog = null;
            finish();
        }

    }

    @Override
    public void doUpdate() {

        if (mUpdateDialog != null) {
            mUpdateDialog.dismiss();
            mUpdateDialog = null;
            final String appPackageName = getPackageName();
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                // no store app installed, fall back to the web page
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
            finish();
        }

    }

}
