/*
 * Connects the profile layout's views to UserInfoFragment's fields and routes clicks on its three
 * buttons to the fragment's handler methods. For each button the constructor looks up the view
 * once, keeps it in a field, casts it for the fragment and installs a debouncing click listener.
 * unbind clears the fragment's fields, removes those listeners and drops the stored views, and it
 * throws if it is called twice.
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

public class UserInfoFragment_ViewBinding implements Unbinder {
  private UserInfoFragment target;

  /**
   * The three stored views are the profile-settings, logout and push-settings buttons, in that
   * order; they are kept so unbind can remove their listeners.
   */
  private View view935;

  private View view931;

  private View view940;

  /**
   * Every lookup throws IllegalStateException if its id is missing, and castView throws if the
   * found view is not a Button.
   */
  public UserInfoFragment_ViewBinding(final UserInfoFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_user_info_swipe_to_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mTextViewName = Utils.findRequiredViewAsType(source, R.id.fragment_user_info_text_view_name, "field 'mTextViewName'", TextView.class);
    target.mTextViewPhone = Utils.findRequiredViewAsType(source, R.id.fragment_user_info_text_view_phone, "field 'mTextViewPhone'", TextView.class);
    target.mTextViewEmail = Utils.findRequiredViewAsType(source, R.id.fragment_user_info_text_view_email, "field 'mTextViewEmail'", TextView.class);
    // The description names both the field and the method, so an error message points at both uses
    // of this view.
    view935 = Utils.findRequiredView(source, R.id.fragment_user_info_button_profile_settings, "field 'mButtonProfileSettings' and method 'userClickOnChangeButton'");
    target.mButtonProfileSettings = Utils.castView(view935, R.id.fragment_user_info_button_profile_settings, "field 'mButtonProfileSettings'", Button.class);
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // fast double tap calls userClickOnChangeButton only once.
    view935.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userClickOnChangeButton();
      }
    });
    // Same pattern for the logout button, routed to userClickLogout.
    view931 = Utils.findRequiredView(source, R.id.fragment_user_info_button_logout, "field 'mButtonLogout' and method 'userClickLogout'");
    target.mButtonLogout = Utils.castView(view931, R.id.fragment_user_info_button_logout, "field 'mButtonLogout'", Button.class);
    view931.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userClickLogout();
      }
    });
    // Same pattern for the push-settings button, routed to userClickPushSettings.
    view940 = Utils.findRequiredView(source, R.id.fragment_user_info_pushSettingsButton, "field 'pushSettingsButton' and method 'userClickPushSettings'");
    target.pushSettingsButton = Utils.castView(view940, R.id.fragment_user_info_pushSettingsButton, "field 'pushSettingsButton'", Button.class);
    view940.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userClickPushSettings();
      }
    });
    // The progress bar has no click handler, so only its field is set.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.fragment_user_info_progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    UserInfoFragment target = this.target;
    // Guards against a second unbind, after which target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mTextViewName = null;
    target.mTextViewPhone = null;
    target.mTextViewEmail = null;
    target.mButtonProfileSettings = null;
    target.mButtonLogout = null;
    target.pushSettingsButton = null;
    target.mProgressBar = null;

    // Removing the listeners releases the anonymous classes, which hold the final target parameter
    // and so keep the fragment reachable.
    view935.setOnClickListener(null);
    view935 = null;
    view931.setOnClickListener(null);
    view931 = null;
    view940.setOnClickListener(null);
    view940 = null;
  }
}
