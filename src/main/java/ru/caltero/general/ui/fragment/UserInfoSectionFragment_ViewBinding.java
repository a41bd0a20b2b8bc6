/*
 * Connects the view fields of UserInfoSectionFragment to views in its inflated layout and routes
 * clicks on five buttons to the fragment's handler methods. The constructor looks up each view by
 * id and fails if a view is missing or has the wrong type. It keeps the five clickable views in
 * fields so that unbind can later remove their listeners and null out every field it filled in.
 * unbind may run only once, because it clears target and a second call throws.
 */
package ru.caltero.general.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.caltero.general.R;
import ru.caltero.general.ui.view.Toolbar;

public class UserInfoSectionFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; a null value marks the bindings as already cleared.
     */
    private UserInfoSectionFragment target;

    /**
     * Each of these fields holds one clickable button, kept only so that unbind can detach its
     * click listener.
     */
    private View view7f09020a;
    private View view7f090209;
    private View view7f09020e;
    private View view7f09020b;
    private View view7f090210;

    public UserInfoSectionFragment_ViewBinding(final UserInfoSectionFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with an error that names the given field if the id is missing or
        // the view is not a Toolbar.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.fragment_user_info_section_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_user_info_swipe_to_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mTextViewName = Utils.findRequiredViewAsType(source, R.id.fragment_user_info_text_view_name, "field 'mTextViewName'", TextView.class);
        target.mTextViewPhone = Utils.findRequiredViewAsType(source, R.id.fragment_user_info_text_view_phone, "field 'mTextViewPhone'", TextView.class);
        target.mTextViewEmail = Utils.findRequiredViewAsType(source, R.id.fragment_user_info_text_view_email, "field 'mTextViewEmail'", TextView.class);
        // The button is looked up as a plain View first, because the same object is stored for
        // unbinding, receives the listener and is cast separately into the Button field.
        view = Utils.findRequiredView(source, R.id.fragment_user_info_button_profile_settings, "field 'mButtonChange' and method 'userClickOnChangeButton'");
        target.mButtonChange = Utils.castView(view, R.id.fragment_user_info_button_profile_settings, "field 'mButtonChange'", Button.class);
        view7f09020a = view;
        // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap does not
        // start ProfileChangeActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.userClickOnChangeButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_user_info_button_logout, "field 'mButtonLogout' and method 'userClickLogout'");
        target.mButtonLogout = Utils.castView(view, R.id.fragment_user_info_button_logout, "field 'mButtonLogout'", Button.class);
        view7f090209 = view;
        // Logout follows the same debounce, so a double tap does not call logoutPresenter.logout
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.userClickLogout();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_user_info_pushSettingsButton, "field 'pushSettingsButton' and method 'userClickPushSettings'");
        target.pushSettingsButton = Utils.castView(view, R.id.fragment_user_info_pushSettingsButton, "field 'pushSettingsButton'", Button.class);
        view7f09020e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.userClickPushSettings();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_user_info_cardsSettingsButton, "field 'cardsSettingsButton' and method 'userClickCardsSettings'");
        target.cardsSettingsButton = Utils.castView(view, R.id.fragment_user_info_cardsSettingsButton, "field 'cardsSettingsButton'", Button.class);
        view7f09020b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.userClickCardsSettings();
            }
        });
        // The share button is bound last among the clickable views, with the same lookup, cast and
        // debounce steps.
        view = Utils.findRequiredView(source, R.id.fragment_user_info_shareButton, "field 'mButtonShare' and method 'userClickButtonShare'");
        target.mButtonShare = Utils.castView(view, R.id.fragment_user_info_shareButton, "field 'mButtonShare'", Button.class);
        view7f090210 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.userClickButtonShare();
            }
        });
        // The progress bar has no click handler, so it is only assigned and not kept in a view
        // field.
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.fragment_user_info_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        UserInfoSectionFragment target = this.target;
        // A second call to unbind throws instead of running on fields that are already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the field resets means any later unbind call fails at the check
        // above.
        this.target = null;

        target.mToolbar = null;
        target.mSwipeRefreshLayout = null;
        target.mTextViewName = null;
        target.mTextViewPhone = null;
        target.mTextViewEmail = null;
        target.mButtonChange = null;
        target.mButtonLogout = null;
        target.pushSettingsButton = null;
        target.cardsSettingsButton = null;
        target.mButtonShare = null;
        target.mProgressBar = null;

        // Removing the listeners drops the anonymous classes that reference the fragment, so the
        // views no longer keep it reachable.
        view7f09020a.setOnClickListener(null);
        view7f09020a = null;
        view7f090209.setOnClickListener(null);
        view7f090209 = null;
        view7f09020e.setOnClickListener(null);
        view7f09020e = null;
        view7f09020b.setOnClickListener(null);
        view7f09020b = null;
        view7f090210.setOnClickListener(null);
        view7f090210 = null;
    }
}
