/*
 * Connects ProfileChangeActivity's @BindView fields and @OnClick methods to the inflated views.
 * The constructor looks up every view by id and stores it in the matching activity field, failing
 * at once if a required view is absent or of the wrong type. The save, change-password and PIN
 * buttons also get click listeners that call saveButton, onChangePasswordClick and onPinClick.
 * Those three views are kept here so unbind can detach the listeners. unbind clears every field
 * and listener and may run only once per instance.
 */
package ru.caltero.general.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.caltero.general.R;
import ru.caltero.general.ui.view.Toolbar;

public class ProfileChangeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value means the bindings are already
   * cleared.
   */
  private ProfileChangeActivity target;

  /**
   * This field and the next two hold the save, change-password and PIN buttons, so unbind can
   * remove their click listeners.
   */
  private View view7f09010f;

  private View view7f09010d;

  private View view7f09010e;

  public ProfileChangeActivity_ViewBinding(ProfileChangeActivity target) {
    // Binds against the activity window's decor view, so the layout must already be set. The
    // activity calls ButterKnife.bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ProfileChangeActivity_ViewBinding(final ProfileChangeActivity target, View source) {
    this.target = target;

    View view;
    // A lookup throws IllegalStateException naming the field when the id is missing, and a failed
    // cast throws the same exception. The quoted text only feeds that message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.activity_profile_change_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTextInputLayoutName = Utils.findRequiredViewAsType(source, R.id.activity_profile_change_text_input_layout_name, "field 'mTextInputLayoutName'", TextInputLayout.class);
    target.mTextInputEditName = Utils.findRequiredViewAsType(source, R.id.activity_profile_change_text_input_edit_name, "field 'mTextInputEditName'", TextInputEditText.class);
    target.mTextInputLayoutPatronymic = Utils.findRequiredViewAsType(source, R.id.activity_profile_change_text_input_layout_patronymic, "field 'mTextInputLayoutPatronymic'", TextInputLayout.class);
    target.mTextInputEditPatronymic = Utils.findRequiredViewAsType(source, R.id.activity_profile_change_text_input_edit_patronymic, "field 'mTextInputEditPatronymic'", TextInputEditText.class);
    target.mRadioGroupSex = Utils.findRequiredViewAsType(source, R.id.activity_profile_change_radio_group_sex, "field 'mRadioGroupSex'", RadioGroup.class);
    target.mRadioButtonMan = Utils.findRequiredViewAsType(source, R.id.activity_profile_change_radio_button_man, "field 'mRadioButtonMan'", RadioButton.class);
    target.mRadioButtonWoman = Utils.findRequiredViewAsType(source, R.id.activity_profile_change_radio_button_woman, "field 'mRadioButtonWoman'", RadioButton.class);
    target.mTextInputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.activity_profile_change_text_input_layout_email, "field 'mTextInputLayoutEmail'", TextInputLayout.class);
    target.mTextInputEditEmail = Utils.findRequiredViewAsType(source, R.id.activity_profile_change_text_input_edit_email, "field 'mTextInputEditEmail'", TextInputEditText.class);
    target.mTextInputLayoutPhone = Utils.findRequiredViewAsType(source, R.id.activity_profile_change_text_input_layout_phone, "field 'mTextInputLayoutPhone'", TextInputLayout.class);
    target.mTextInputEditPhone = Utils.findRequiredViewAsType(source, R.id.activity_profile_change_text_input_edit_phone, "field 'mTextInputEditPhone'", TextInputEditText.class);
    target.mTermsLabelTextView = Utils.findRequiredViewAsType(source, R.id.activity_profile_text_view_terms_label, "field 'mTermsLabelTextView'", TextView.class);
    // Clickable views are looked up with findRequiredView and then cast separately, because the
    // same view also gets a listener and is saved for unbind.
    view = Utils.findRequiredView(source, R.id.activity_profile_change_button_save, "field 'mButtonSave' and method 'saveButton'");
    target.mButtonSave = Utils.castView(view, R.id.activity_profile_change_button_save, "field 'mButtonSave'", Button.class);
    view7f09010f = view;
    // DebouncingOnClickListener ignores further clicks until the first one has been handled, so a
    // quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveButton();
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.activity_profile_change_progress_bar_save, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.activity_profile_change_button_change_password, "field 'mButtonChangePassword' and method 'onChangePasswordClick'");
    target.mButtonChangePassword = Utils.castView(view, R.id.activity_profile_change_button_change_password, "field 'mButtonChangePassword'", Button.class);
    view7f09010d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePasswordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_profile_change_button_pin, "field 'mButtonPin' and method 'onPinClick'");
    target.mButtonPin = Utils.castView(view, R.id.activity_profile_change_button_pin, "field 'mButtonPin'", Button.class);
    view7f09010e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPinClick();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileChangeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so this binding no longer keeps the activity
    // reachable.
    this.target = null;

    target.mToolbar = null;
    target.mTextInputLayoutName = null;
    target.mTextInputEditName = null;
    target.mTextInputLayoutPatronymic = null;
    target.mTextInputEditPatronymic = null;
    target.mRadioGroupSex = null;
    target.mRadioButtonMan = null;
    target.mRadioButtonWoman = null;
    target.mTextInputLayoutEmail = null;
    target.mTextInputEditEmail = null;
    target.mTextInputLayoutPhone = null;
    target.mTextInputEditPhone = null;
    target.mTermsLabelTextView = null;
    target.mButtonSave = null;
    target.mProgressBar = null;
    target.mButtonChangePassword = null;
    target.mButtonPin = null;

    // Listeners are removed from the saved views, since the activity fields pointing at them have
    // just been cleared.
    view7f09010f.setOnClickListener(null);
    view7f09010f = null;
    view7f09010d.setOnClickListener(null);
    view7f09010d = null;
    view7f09010e.setOnClickListener(null);
    view7f09010e = null;
  }
}
