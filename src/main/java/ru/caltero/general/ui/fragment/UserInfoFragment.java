/*
 * Displays the signed-in user's name, phone and email, reloads them on pull-down, and offers
 * buttons to edit the profile, change push settings and log out. ProfilePresenter drives loading
 * through startLoadingUser, then showUser and finishLoadingUser, or userLoadingFail.
 * LogoutPresenter answers through logoutSuccess. On every start the profile presenter may call
 * showMessage, whose buttons can log out, copy text, or set a preference flag that
 * deactivateButtonsIfNeed reads to disable the edit and push buttons.
 */
package ru.caltero.general.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import moxy.presenter.InjectPresenter;

import ru.caltero.general.R;
import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.data.User;
import ru.caltero.general.presentation.model.network.data.AbonentNotificationButtonResponse;
import ru.caltero.general.presentation.model.network.data.AbonentNotificationResponseData;
import ru.caltero.general.presentation.model.network.data.ButtonAction;
import ru.caltero.general.presentation.presenter.LogoutPresenter;
import ru.caltero.general.presentation.presenter.ProfilePresenter;
import ru.caltero.general.presentation.view.LogoutView;
import ru.caltero.general.presentation.view.ProfileView;
import ru.caltero.general.ui.activity.ProfileChangeActivity;
import ru.caltero.general.ui.activity.PushSettingsActivity;
import ru.caltero.general.ui.activity.SignInActivity;
import ru.caltero.general.ui.plugins.AnalyticsPlugin;
import ru.caltero.general.ui.plugins.base.CompositionPlugin;
import ru.caltero.general.ui.plugins.delegate.AnalyticScreen;

public class UserInfoFragment extends BaseFragment implements ProfileView, LogoutView, AnalyticScreen
{
	@InjectPresenter
    LogoutPresenter logoutPresenter;

    @InjectPresenter
    ProfilePresenter mProfilePresenter;

	@BindView (R.id.fragment_user_info_pushSettingsButton)
	Button pushSettingsButton;

    @BindView (R.id.fragment_user_info_swipe_to_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

	@BindView (R.id.fragment_user_info_text_view_name)
	TextView mTextViewName;

	@BindView (R.id.fragment_user_info_text_view_phone)
	TextView mTextViewPhone;

	@BindView (R.id.fragment_user_info_text_view_email)
	TextView mTextViewEmail;

	@BindView (R.id.fragment_user_info_button_profile_settings)
	Button mButtonProfileSettings;

	@BindView (R.id.fragment_user_info_button_logout)
	Button mButtonLogout;

	@BindView (R.id.fragment_user_info_progress_bar)
	ProgressBar mProgressBar;

	@Override
	public View onCreateView (@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		View v = inflater.inflate (R.layout.fragment_user_info, container, false);
		ButterKnife.bind (this, v);
		return v;
	}

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A pull-down reuses loadUser; finishLoadingUser turns the refresh spinner off.
        mSwipeRefreshLayout.setOnRefreshListener(mProfilePresenter::loadUser);
    }

    @OnClick (R.id.fragment_user_info_button_profile_settings)
	void userClickOnChangeButton ()
	{
		startActivity (new Intent (getContext (), ProfileChangeActivity.class));
	}

	@OnClick (R.id.fragment_user_info_button_logout)
	void userClickLogout ()
	{
		logoutPresenter.logout ();
	}

	@OnClick (R.id.fragment_user_info_pushSettingsButton)
	void userClickPushSettings ()
	{
		startActivity (new Intent (getContext (), PushSettingsActivity.class));
	}

	@Override
	public void showUser (User user)
	{
		// Each field is hidden when its value is null or empty, so a user without an email shows
		// only the name and phone.
		updateTextView (user.getFullName (), mTextViewName);
		updateTextView (user.getPhone (), mTextViewPhone);
		updateTextView (user.getEmail (), mTextViewEmail);
	}

	/**
	 * Despite its name, the second parameter is whichever view the caller passes, not only the
	 * name view.
	 */
	private void updateTextView (String text, TextView mTextViewName)
	{
		if (TextUtils.isEmpty (text))
			mTextViewName.setVisibility (View.GONE);
		else
		{
			mTextViewName.setText (text);
			mTextViewName.setVisibility (View.VISIBLE);
		}
	}

	@Override
	public void startLoadingUser ()
	{
		mProgressBar.setVisibility (View.VISIBLE);
		// While the progress bar shows, all three buttons are disabled and the texts are hidden.
		setButtonsEnable (false);
		setContentVisibility (View.INVISIBLE);
	}

	private void setContentVisibility (int visibility)
	{
		mTextViewName.setVisibility (visibility);
		mTextViewPhone.setVisibility (visibility);
		mTextViewEmail.setVisibility (visibility);
	}

	private void setButtonsEnable (boolean enable)
	{
		mButtonProfileSettings.setEnabled (enable);
		mButtonLogout.setEnabled (enable);
		pushSettingsButton.setEnabled (enable);
	}

	@Override
	public void finishLoadingUser ()
	{
        mSwipeRefreshLayout.setRefreshing(false);
		mProgressBar.setVisibility (View.GONE);
		// All buttons are enabled first, and only then may deactivateButtonsIfNeed disable the
		// profile and push buttons again; logout always stays enabled. Reversing these two calls
		// would undo the preference flag.
		setButtonsEnable (true);
		deactivateButtonsIfNeed ();
		setContentVisibility (View.VISIBLE);
	}

	@Override
	public void userLoadingFail (Throwable e)
	{
		// After a failure every button, logout included, stays disabled and the texts stay hidden;
		// the progress bar's visibility is left as it was.
		setButtonsEnable (false);
		setContentVisibility (View.INVISIBLE);
		Toast.makeText (getContext (), e.getLocalizedMessage (), Toast.LENGTH_LONG).show ();
	}

	@Override
	public void logoutSuccess ()
	{
		Intent i = new Intent (getContext (), SignInActivity.class);
		// CLEAR_TASK only takes effect together with NEW_TASK; the existing task is cleared, so
		// Back cannot return to this screen.
		i.addFlags (Intent.FLAG_ACTIVITY_CLEAR_TASK);
		i.addFlags (Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity (i);
	}

	@Override
	protected void initPlugins (CompositionPlugin plugin)
	{
		super.initPlugins (plugin);
		plugin.attach (new AnalyticsPlugin (this));
	}

	@Override
	public void onStart ()
	{
		super.onStart ();
        // Runs on every start, so the presenter decides again each time whether a message should
        // appear.
        mProfilePresenter.showMessageIfNeed();
	}

    @Override
    public void showMessage(AbonentNotificationResponseData abonentNotificationResponse) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext(), R.style.AppTheme_Dialog);
        alertDialog.setTitle(abonentNotificationResponse.Title).setMessage(abonentNotificationResponse.Description);

        // Each button response adds a dialog button. LOGOUT, DEACTIVATE_BUTTONS and COPY_TEXT all
        // set the positive slot, so if more than one is present the later one replaces the
        // earlier; NOTHING sets the neutral slot with no action.
        for (AbonentNotificationButtonResponse button : abonentNotificationResponse.Buttons) {
            ButtonAction action = button.getAction();
            String text = button.getTitle();
            switch (action) {
                case LOGOUT:
                    alertDialog.setPositiveButton(text, (dialog, which) -> {
                        // Preferences are cleared and the app component is rebuilt before the
                        // sign-in screen opens, so that screen sees the reset state.
                        SibecoApp.getAppComponent().getSibecoPrefs().clear();
                        SibecoApp.recreateAppComponent();
                        Intent intent = SignInActivity.getIntent(getContext());
                        getContext().startActivity(intent);
                    });
                    break;
                case DEACTIVATE_BUTTONS:
                    alertDialog.setPositiveButton(text, (dialog, which) -> {
                        // The flag is saved first and then applied at once, so the buttons are
                        // disabled now and again after every later load.
                        SibecoApp.getAppComponent().getSibecoPrefs().deactivateButtons();
                        deactivateButtonsIfNeed();
                    });
                    break;
                case COPY_TEXT:
                    alertDialog.setPositiveButton(text, (dialog, which) -> {
                        ClipboardManager clipboard = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        // Copies the button's own title text, not the dialog's description.
                        ClipData clip = ClipData.newPlainText("caltero_email", text);
                        clipboard.setPrimaryClip(clip);
                    });
                    break;
                case NOTHING:
                    alertDialog.setNeutralButton(text, null);
                    break;
            }
        }

        AlertDialog dialog = alertDialog.create();
        dialog.show();
    }

    private void deactivateButtonsIfNeed() {
        // Returns early when the flag says the buttons are active. Otherwise only the push and
        // profile buttons are disabled; logout is never touched.
        boolean isButtonsActive = SibecoApp.getAppComponent().getSibecoPrefs().isButtonsActive();
        if (isButtonsActive) return;
        pushSettingsButton.setEnabled(false);
        mButtonProfileSettings.setEnabled(false);
    }

    @Override
	public String getScreenName ()
	{
		// The fixed name that the AnalyticsPlugin attached in initPlugins reads through
		// AnalyticScreen.
		return "Экран профиля";
	}
}
