/*
 * Shows the signed-in user's name, phone and email, and offers buttons to edit the profile, open
 * push and card settings, share the app link and log out. ProfilePresenter drives loading through
 * startLoadingUser, showUser, finishLoadingUser and userLoadingFail, which switch the progress
 * bar, text views and buttons; swipe-to-refresh calls loadUser again. LogoutPresenter reports
 * logoutSuccess, which restarts the app on the sign-in screen in a fresh task. On each start the
 * fragment asks the profile presenter for a message, and showMessage builds a dialog whose buttons
 * can log out, copy text or turn off a flag in prefs that setButtonsEnable checks whenever it
 * enables buttons.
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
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
import ru.caltero.general.ui.activity.CardsSettingsActivity;
import ru.caltero.general.ui.activity.ProfileChangeActivity;
import ru.caltero.general.ui.activity.PushSettingsActivity;
import ru.caltero.general.ui.activity.SignInActivity;
import ru.caltero.general.ui.plugins.AnalyticsPlugin;
import ru.caltero.general.ui.plugins.base.CompositionPlugin;
import ru.caltero.general.ui.plugins.delegate.AnalyticScreen;
import ru.caltero.general.ui.view.Toolbar;

public class UserInfoSectionFragment extends SectionFragment implements ProfileView, LogoutView, AnalyticScreen {

    /**
     * Filled in through UserInfoSectionFragment$$PresentersBinder, whose providePresenter creates
     * a new ProfilePresenter.
     */
    @InjectPresenter
    ProfilePresenter mProfilePresenter;

    @InjectPresenter
    LogoutPresenter logoutPresenter;

    @BindView(R.id.fragment_user_info_section_toolbar)
    Toolbar mToolbar;

    @BindView(R.id.fragment_user_info_swipe_to_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.fragment_user_info_text_view_name)
    TextView mTextViewName;

    @BindView(R.id.fragment_user_info_text_view_phone)
    TextView mTextViewPhone;

    @BindView(R.id.fragment_user_info_text_view_email)
    TextView mTextViewEmail;

    @BindView(R.id.fragment_user_info_button_profile_settings)
    Button mButtonChange;

    @BindView(R.id.fragment_user_info_button_logout)
    Button mButtonLogout;

    @BindView(R.id.fragment_user_info_pushSettingsButton)
    Button pushSettingsButton;

    @BindView(R.id.fragment_user_info_cardsSettingsButton)
    Button cardsSettingsButton;

    @BindView(R.id.fragment_user_info_shareButton)
    Button mButtonShare;

    @BindView(R.id.fragment_user_info_progress_bar)
    ProgressBar mProgressBar;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_user_info, container, false);
        // Fills every @BindView field and wires the @OnClick handlers, so it must run before
        // onViewCreated touches mToolbar or the buttons.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        getActivity().setTitle(R.string.profile_section_title);

        // Applies the stored button flag before any load finishes. When buttons are inactive, the
        // change, push and cards buttons end up disabled while logout and share stay enabled; when
        // buttons are active, nothing changes.
        deactivateButtonsIfNeed();

        // Pull-to-refresh starts a new load; the refresh spinner is stopped again in
        // finishLoadingUser.
        mSwipeRefreshLayout.setOnRefreshListener(mProfilePresenter::loadUser);
    }

    @OnClick(R.id.fragment_user_info_button_profile_settings)
    void userClickOnChangeButton() {
        startActivity(new Intent(getContext(), ProfileChangeActivity.class));
    }

    @OnClick(R.id.fragment_user_info_button_logout)
    void userClickLogout() {
        logoutPresenter.logout();
    }

    @OnClick(R.id.fragment_user_info_pushSettingsButton)
    void userClickPushSettings() {
        startActivity(new Intent(getContext(), PushSettingsActivity.class));
    }

    @OnClick(R.id.fragment_user_info_cardsSettingsButton)
    void userClickCardsSettings() {
        startActivity(new Intent(getContext(), CardsSettingsActivity.class));
    }

    @OnClick(R.id.fragment_user_info_shareButton)
    void userClickButtonShare() {
        final Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, getContext().getResources().getString(R.string.app_url));
        intent.setType("text/plain");
        // Sends the app_url string as plain text through a system chooser that has no title.
        startActivity(Intent.createChooser(intent, null));
    }

    @Override
    public void showUser(User user) {
        // Each value is shown or hidden on its own, so a user without an email simply has no email
        // line.
        updateTextView(user.getFullName(), mTextViewName);
        updateTextView(user.getPhone(), mTextViewPhone);
        updateTextView(user.getEmail(), mTextViewEmail);
    }

    private void updateTextView(String text, TextView textView) {
        // TextUtils.isEmpty is true for both null and "", so a missing value hides the view
        // instead of leaving a blank line.
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void startLoadingUser() {
        mProgressBar.setVisibility(View.VISIBLE);
        setButtonsEnable(false);
        // INVISIBLE rather than GONE keeps the space of the text views in the layout while the
        // progress bar shows.
        setContentVisibility(View.INVISIBLE);
    }

    private void setContentVisibility(int visibilityState) {
        mTextViewName.setVisibility(visibilityState);
        mTextViewPhone.setVisibility(visibilityState);
        mTextViewEmail.setVisibility(visibilityState);
    }

    private void setButtonsEnable(boolean enable) {
        // Only enabling consults the prefs flag, and disabling always turns off all five buttons.
        // For example, if finishLoadingUser runs while the flag is inactive, change, push and
        // cards stay disabled, and logout and share become enabled.
        if (enable && !SibecoApp.getAppComponent().getSibecoPrefs().isButtonsActive()) {
            mButtonChange.setEnabled(false);
            pushSettingsButton.setEnabled(false);
            cardsSettingsButton.setEnabled(false);
            mButtonLogout.setEnabled(true);
            mButtonShare.setEnabled(true);
        } else {
            mButtonChange.setEnabled(enable);
            mButtonLogout.setEnabled(enable);
            mButtonShare.setEnabled(enable);
            pushSettingsButton.setEnabled(enable);
            cardsSettingsButton.setEnabled(enable);
        }
    }

    @Override
    public void finishLoadingUser() {
        // Needed when the load was started by a swipe; without it the refresh spinner keeps
        // turning.
        mSwipeRefreshLayout.setRefreshing(false);
        mProgressBar.setVisibility(View.GONE);
        setButtonsEnable(true);
        setContentVisibility(View.VISIBLE);
    }

    @Override
    public void userLoadingFail(Throwable throwable) {
        // Passing false skips the prefs check, so every button, logout included, is disabled after
        // a failure.
        setButtonsEnable(false);
        setContentVisibility(View.INVISIBLE);
        Toast.makeText(getContext(), throwable.getLocalizedMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void logoutSuccess() {
        final Intent intent = new Intent(getContext(), SignInActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // CLEAR_TASK only takes effect together with NEW_TASK; the pair empties the back stack, so
        // Back cannot return to the profile after logout.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected void initPlugins(CompositionPlugin plugin) {
        super.initPlugins(plugin);

        // The plugin receives this fragment as an AnalyticScreen, which exposes getScreenName.
        plugin.attach(new AnalyticsPlugin(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, and the presenter decides whether showMessage gets called.
        mProfilePresenter.showMessageIfNeed();
    }

    @Override
    public void showMessage(AbonentNotificationResponseData messageData) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AppTheme_Dialog);
        builder.setTitle(messageData.Title).setMessage(messageData.Description);
        // AlertDialog.Builder has one neutral and one positive slot, so if several buttons map to
        // the same slot, the last one in the list replaces the earlier ones. For example, LOGOUT
        // followed by COPY_TEXT leaves only the copy button.
        for(AbonentNotificationButtonResponse buttonResponse: messageData.Buttons){
            ButtonAction action = buttonResponse.getAction();
            String title = buttonResponse.getTitle();
            switch (action){
                case NOTHING:
                    builder.setNeutralButton(title,null);
                    break;
                case LOGOUT:
                    builder.setPositiveButton(title,(dialog, which) -> {
                        // Clears the stored prefs first and then rebuilds the app component, so
                        // the sign-in screen starts from an empty state.
                        SibecoApp.getAppComponent().getSibecoPrefs().clear();
                        SibecoApp.recreateAppComponent();
                        Intent intent = SignInActivity.getIntent(getContext());
                        getContext().startActivity(intent);
                    });
                    break;
                case DEACTIVATE_BUTTONS:
                    builder.setPositiveButton(title,(dialog, which) -> {
                        SibecoApp.getAppComponent().getSibecoPrefs().deactivateButtons();
                        // Re-applies the new flag at once, so the change, push and cards buttons
                        // are disabled without waiting for the next load.
                        deactivateButtonsIfNeed();
                    });
                    break;
                case COPY_TEXT:
                    builder.setPositiveButton(title,(dialog, which) -> {
                        ClipboardManager clipboard = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        // The clip holds the button title itself, not the dialog description.
                        ClipData clip = ClipData.newPlainText("caltero_email", title);
                        clipboard.setPrimaryClip(clip);
                    });
                    break;
                // Any other action adds no button to the dialog.
                default:
                    break;
            }
        }
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void deactivateButtonsIfNeed(){
        // When buttons are active nothing is done, and the buttons keep whatever state loading
        // gave them.
        if(SibecoApp.getAppComponent().getSibecoPrefs().isButtonsActive())
            return;
        setButtonsEnable(true);
    }

    @Override
    public String getScreenName() {
        // A fixed label that identifies this screen to the analytics plugin.
        return "Экран профиля";
    }
}
