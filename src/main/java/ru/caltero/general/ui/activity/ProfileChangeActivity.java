/*
 * Profile editing screen that shows a user's name, patronymic, sex, email and phone and relays
 * every edit to SaveUserPresenter. The presenter drives the screen through the SaveUserView
 * callbacks: showUser fills the fields, the button, progress, error and dialog methods change
 * widgets, and closeScreen finishes the activity. Typing reaches the presenter through one
 * FieldTextWatcher per text field, registered in setText and remembered in containsWatcher so a
 * later setText can detach it first. Save, change-password and PIN clicks are refused with a toast
 * in demo mode, and back and the toolbar home arrow both go to the presenter.
 */
package ru.caltero.general.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import moxy.presenter.InjectPresenter;

import ru.caltero.general.R;
import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.data.User;
import ru.caltero.general.presentation.presenter.SaveUserPresenter;
import ru.caltero.general.presentation.presenter.SaveUserPresenter.Field;
import ru.caltero.general.presentation.view.SaveUserView;
import ru.caltero.general.ui.fragment.mock.SaveUserApiManagerFragment;
import ru.caltero.general.ui.plugins.AnalyticsPlugin;
import ru.caltero.general.ui.plugins.base.CompositionPlugin;
import ru.caltero.general.ui.plugins.delegate.AnalyticScreen;
import ru.caltero.general.ui.view.Toolbar;
import ru.tinkoff.decoro.MaskDescriptor;
import ru.tinkoff.decoro.slots.PredefinedSlots;
import ru.tinkoff.decoro.watchers.DescriptorFormatWatcher;

public class ProfileChangeActivity extends BaseActivity implements SaveUserView, AnalyticScreen {

    /**
     * Created and assigned by Moxy through ProfileChangeActivity$$PresentersBinder, not by this
     * class.
     */
    @InjectPresenter
    SaveUserPresenter mSaveUserPresenter;
    @BindView(R.id.activity_profile_change_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.activity_profile_change_text_input_layout_name)
    TextInputLayout mTextInputLayoutName;
    @BindView(R.id.activity_profile_change_text_input_edit_name)
    TextInputEditText mTextInputEditName;
    @BindView(R.id.activity_profile_change_text_input_layout_patronymic)
    TextInputLayout mTextInputLayoutPatronymic;
    @BindView(R.id.activity_profile_change_text_input_edit_patronymic)
    TextInputEditText mTextInputEditPatronymic;
    @BindView(R.id.activity_profile_change_radio_group_sex)
    RadioGroup mRadioGroupSex;
    @BindView(R.id.activity_profile_change_radio_button_man)
    RadioButton mRadioButtonMan;
    @BindView(R.id.activity_profile_change_radio_button_woman)
    RadioButton mRadioButtonWoman;
    @BindView(R.id.activity_profile_change_text_input_layout_email)
    TextInputLayout mTextInputLayoutEmail;
    @BindView(R.id.activity_profile_change_text_input_edit_email)
    TextInputEditText mTextInputEditEmail;
    @BindView(R.id.activity_profile_change_text_input_layout_phone)
    TextInputLayout mTextInputLayoutPhone;
    @BindView(R.id.activity_profile_change_text_input_edit_phone)
    TextInputEditText mTextInputEditPhone;
    @BindView(R.id.activity_profile_text_view_terms_label)
    TextView mTermsLabelTextView;
    @BindView(R.id.activity_profile_change_button_save)
    Button mButtonSave;
    @BindView(R.id.activity_profile_change_progress_bar_save)
    ProgressBar mProgressBar;
    @BindView(R.id.activity_profile_change_button_change_password)
    Button mButtonChangePassword;
    @BindView(R.id.activity_profile_change_button_pin)
    Button mButtonPin;
    /**
     * Built when the activity is constructed, so tasks posted to it run on the main thread.
     */
    private Handler mHandler = new Handler();
    private AlertDialog alertDialog;
    /**
     * Maps each text field to the watcher that setText last attached to it, so the next setText
     * for that field can detach it before writing new text.
     */
    private Map<Field, TextWatcher> containsWatcher = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_profile_change);
        // Must run after setContentView and before any bound field below is used, since it fills
        // the @BindView fields from the inflated layout.
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        setTitle(getString(R.string.profile_change_label));
        // Shows the home arrow, which onOptionsItemSelected routes to onBackPressed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Formats the phone field as a Russian phone number while the user types, using the decoro
        // mask watcher.
        final MaskDescriptor descriptor = MaskDescriptor.ofSlots(PredefinedSlots.RUS_PHONE_NUMBER);
        DescriptorFormatWatcher watcher = new DescriptorFormatWatcher(descriptor);
        watcher.installOn(mTextInputLayoutPhone.getEditText());

        // Runs on both gaining and losing focus, since the boolean is not checked. When the field
        // is empty, a "+" is written 150 ms later through mHandler, after the focus event has been
        // handled.
        mTextInputLayoutPhone.getEditText().setOnFocusChangeListener((view, b) -> {
            if (mTextInputLayoutPhone.getEditText().getText().length() == 0) {
                mHandler.postDelayed(() -> mTextInputLayoutPhone.getEditText().setText("+"), 150);
            }
        });

        // Pushes the chosen sex to the presenter. Any other checked id, including -1 when the
        // selection is cleared, is ignored.
        mRadioGroupSex.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.activity_profile_change_radio_button_man:
                    mSaveUserPresenter.setSex(User.Sex.MAN);
                    break;
                case R.id.activity_profile_change_radio_button_woman:
                    mSaveUserPresenter.setSex(User.Sex.WOMAN);
                    break;
            }
        });

        // fromHtml renders the markup in the string resource, and LinkMovementMethod makes any
        // links in it clickable.
        mTermsLabelTextView.setText(Html.fromHtml(getString(R.string.profile_terms_label)));
        mTermsLabelTextView.setMovementMethod(LinkMovementMethod.getInstance());

        // Meizu Fix
        if (Build.MANUFACTURER.toUpperCase(Locale.US).contains("MEIZU")) {
            // Each hint is drawn transparent on the edit text itself and then assigned again with
            // the same text.
            mTextInputEditName.setHintTextColor(Color.TRANSPARENT);
            mTextInputEditName.setHint(mTextInputEditName.getHint());
            mTextInputEditPatronymic.setHintTextColor(Color.TRANSPARENT);
            mTextInputEditPatronymic.setHint(mTextInputEditPatronymic.getHint());
            mTextInputEditEmail.setHintTextColor(Color.TRANSPARENT);
            mTextInputEditEmail.setHint(mTextInputEditEmail.getHint());
            mTextInputEditPhone.setHintTextColor(Color.TRANSPARENT);
            mTextInputEditPhone.setHint(mTextInputEditPhone.getHint());
        }
    }

    @Override
    protected void initPlugins(CompositionPlugin compositionPlugin) {
        super.initPlugins(compositionPlugin);
        // Registers analytics for this screen. The plugin receives this activity as its
        // AnalyticScreen, which supplies getScreenName.
        compositionPlugin.attach(new AnalyticsPlugin(this));
    }

    @OnClick(R.id.activity_profile_change_button_pin)
    void onPinClick() {
        // In demo mode the PIN screen is not opened, and a toast says the action is prohibited.
        if (SibecoApp.getAppComponent().getSibecoPrefs().isDemo()) {
            Toast.makeText(ProfileChangeActivity.this, R.string.demo_prohibited_action_warning, Toast.LENGTH_LONG).show();
        } else {
            startActivity(new Intent(ProfileChangeActivity.this, SettingsPinActivity.class));
        }
    }

    @OnClick(R.id.activity_profile_change_button_change_password)
    void onChangePasswordClick() {
        if (SibecoApp.getAppComponent().getSibecoPrefs().isDemo()) {
            Toast.makeText(ProfileChangeActivity.this, R.string.demo_prohibited_action_warning, Toast.LENGTH_LONG).show();
        } else {
            startActivity(new Intent(ProfileChangeActivity.this, ChangePasswordActivity.class));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home arrow goes through onBackPressed, so it gets the same presenter
                // handling as the back key.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showUser(User user) {
        setText(Field.NAME, user.getName());
        setText(Field.PATRONYMIC, user.getPatronymic());
        setText(Field.EMAIL, user.getEmail());
        setText(Field.PHONE, user.getPhone());

        switch (user.getSex()) {
            case MAN:
                mRadioButtonMan.setChecked(true);
                break;
            case WOMAN:
                mRadioButtonWoman.setChecked(true);
                break;
        }
    }

    @Override
    public void enableSaveButton() {
        mButtonSave.setEnabled(true);
    }

    @Override
    public void disableSaveButton() {
        mButtonSave.setEnabled(false);
    }

    @Override
    public void showSaveUserDialog() {
        // A new dialog is built and stored on each call, replacing the reference to any earlier
        // one. Save calls userClickSaveButton and No calls userClickDontSaveButton on the
        // presenter.
        alertDialog = new AlertDialog.Builder(this, R.style.AppTheme_Dialog)
                .setMessage(R.string.profile_saveChanges)
                .setPositiveButton(R.string.action_save, (dialog, which) -> mSaveUserPresenter.userClickSaveButton())
                .setNegativeButton(R.string.no, (dialog, which) -> mSaveUserPresenter.userClickDontSaveButton())
                .show();
    }

    @Override
    public void hideSaveUserDialog() {
        // alertDialog stays null until showSaveUserDialog has run at least once.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses an open dialog so it is not left attached to the window of a destroyed
        // activity.
        hideSaveUserDialog();
    }

    /**
     * Writes text into a field without it being echoed as a user edit. The old watcher is removed
     * first, the value is sent to the presenter once explicitly, and only then is a new watcher
     * attached and recorded. Example: showUser with a null phone clears the field and sends an
     * empty string for PHONE.
     */
    private void setText(Field field, String text) {
        EditText editText = getTextInput(field).getEditText();
        // getEditText returns null when the layout holds no edit text, and in that case the field
        // is skipped.
        if (editText == null) {
            return;
        }
        if (containsWatcher.containsKey(field)) {
            editText.removeTextChangedListener(containsWatcher.get(field));
        }

        if (TextUtils.isEmpty(text)) {
            editText.setText("");
        }

        editText.setText(text);
        // Reads the text back from the view rather than using the argument, so a null becomes an
        // empty string and the phone value is what the mask watcher left after formatting.
        mSaveUserPresenter.updateField(field, editText.getText().toString());
        FieldTextWatcher watcher = new FieldTextWatcher(mSaveUserPresenter, field);
        containsWatcher.put(field, watcher);
        editText.addTextChangedListener(watcher);
    }

    @Override
    public void incorrectFieldValue(Field field, int stringId) {
        TextInputLayout textInput = getTextInput(field);
        // Switches the floating hint to the error style and shows the message of the given string
        // resource under the field.
        textInput.setHintTextAppearance(R.style.TextAppearance_App_TextInputLayout_Error);
        textInput.setError(getString(stringId));
    }

    @Override
    public void correctFieldValue(Field field) {
        TextInputLayout textInput = getTextInput(field);
        textInput.setHintTextAppearance(R.style.TextAppearance_App_TextInputLayout);
        // setError(null) removes the message shown by incorrectFieldValue.
        textInput.setError(null);
    }

    @Override
    public void showSaveUserProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the button's space in the layout, so nothing shifts
        // while saving.
        mButtonSave.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideSaveUserProgress() {
        mProgressBar.setVisibility(View.INVISIBLE);
        mButtonSave.setVisibility(View.VISIBLE);
    }

    @Override
    public void successSave() {
        Toast.makeText(this, R.string.profile_change_success, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showSaveUserError(Throwable error) {
        // The error text comes from the throwable itself, not from a string resource.
        Toast.makeText(this, error.getLocalizedMessage(), Toast.LENGTH_LONG).show();
    }

    private TextInputLayout getTextInput(Field field) {
        // Maps a Field to its input layout. Any other Field constant ends in
        // IllegalArgumentException.
        switch (field) {
            case NAME:
                return mTextInputLayoutName;
            case PATRONYMIC:
                return mTextInputLayoutPatronymic;
            case EMAIL:
                return mTextInputLayoutEmail;
            case PHONE:
                return mTextInputLayoutPhone;
        }
        throw new IllegalArgumentException("Incorrect field " + field.name());
    }

    @OnClick(R.id.activity_profile_change_button_save)
    public void saveButton() {
        if (SibecoApp.getAppComponent().getSibecoPrefs().isDemo()) {
            Toast.makeText(ProfileChangeActivity.this, R.string.demo_prohibited_action_warning, Toast.LENGTH_LONG).show();
        } else {
            // Outside demo mode the save is handed to the presenter, and this method changes no
            // widgets itself.
            mSaveUserPresenter.saveUser();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        containsWatcher.clear();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key does not finish the activity here. Closing is left
        // to the presenter, which can call closeScreen or showSaveUserDialog.
        mSaveUserPresenter.userClickBack();
    }

    @Override
    protected Fragment getApiManagerFragment() {
        // A new fragment instance is returned on every call.
        return new SaveUserApiManagerFragment();
    }

    /**
     * Static, so it holds only the presenter and the field and no reference to the activity.
     */
    private static class FieldTextWatcher implements TextWatcher {

        private SaveUserPresenter saveUserPresenter;
        private Field field;

        public FieldTextWatcher(final SaveUserPresenter saveUserPresenter, final Field field) {
            this.saveUserPresenter = saveUserPresenter;
            this.field = field;
        }

        @Override
        public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

        }

        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            // Sends the field's whole current text on every change, not just the changed part.
            saveUserPresenter.updateField(field, s.toString());
        }

        @Override
        public void afterTextChanged(final Editable s) {
        }
    }

    @Override
    public String getScreenName() {
        // Fixed screen name, returned through AnalyticScreen to the plugin attached in
        // initPlugins.
        return "Экран смены данных профиля";
    }

}
