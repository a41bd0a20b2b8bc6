/*
 * Lets the user change the account password through three inputs: old, new and confirmation. Every
 * edit in a field goes to ChangePasswordPresenter.validate. The presenter answers through the
 * ChangePasswordView callbacks, which set or clear the matching field error, switch the progress
 * state and show success or failure toasts. The save button sends all three current texts to the
 * presenter. The texts survive recreation through onSaveInstanceState and are put back in onCreate
 * before the listeners are added.
 */
package ru.caltero.general.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Locale;

import moxy.presenter.InjectPresenter;

import ru.caltero.general.R;
import ru.caltero.general.presentation.presenter.ChangePasswordPresenter;
import ru.caltero.general.presentation.view.ChangePasswordView;
import ru.caltero.general.ui.fragment.mock.PasswordReplaceApiManagerFragment;
import ru.caltero.general.ui.plugins.AnalyticsPlugin;
import ru.caltero.general.ui.plugins.base.CompositionPlugin;
import ru.caltero.general.ui.plugins.delegate.AnalyticScreen;
import ru.caltero.general.ui.view.Toolbar;

/**
 * Сменить пароль
 */
public class ChangePasswordActivity extends BaseActivity implements ChangePasswordView,
        AnalyticScreen {
    public static final String KEY_OLD_PASSWORD     = "ChangePasswordActivityKEY_OLD_PASSWORD";
    public static final String KEY_NEW_PASSWORD     = "ChangePasswordActivityKEY_NEW_PASSWORD";
    public static final String KEY_CONFIRM_PASSWORD = "ChangePasswordActivityKEY_CONFIRM_PASSWORD";
    @InjectPresenter
    ChangePasswordPresenter changePasswordPresenter;
    @BindView(R.id.toolbar)
    Toolbar                 toolbar;
    @BindView(R.id.activity_change_password_oldTextInput)
    TextInputLayout         oldTextInput;
    @BindView(R.id.activity_change_password_oldTextInputEdit)
    TextInputEditText       oldTextInputEdit;
    @BindView(R.id.activity_change_password_newTextInput)
    TextInputLayout         newTextInput;
    @BindView(R.id.activity_change_password_newTextInputEdit)
    TextInputEditText       newTextInputEdit;
    @BindView(R.id.activity_change_password_confirmTextInput)
    TextInputLayout         confirmTextInput;
    @BindView(R.id.activity_change_password_confirmTextInputEdit)
    TextInputEditText       confirmTextInputEdit;
    @BindView(R.id.activity_change_password_saveButton)
    Button                  saveButton;
    @BindView(R.id.activity_change_password_saveProgressBar)
    ProgressBar             saveProgressBar;
    private static final String TAG = ChangePasswordActivity.class.getSimpleName();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_change_password);

        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.change_password_title));
        // getSupportActionBar is non-null here because the toolbar was installed on the line
        // above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The text is restored before addListener runs, so putting back the saved values does not
        // start validation for them.
        if (savedInstanceState != null) {
            setText(savedInstanceState.getString(KEY_NEW_PASSWORD, ""), newTextInput);
            setText(savedInstanceState.getString(KEY_OLD_PASSWORD, ""), oldTextInput);
            setText(savedInstanceState.getString(KEY_CONFIRM_PASSWORD, ""), confirmTextInput);
        }

        addListener(oldTextInput, ChangePasswordPresenter.Field.OLD);
        addListener(newTextInput, ChangePasswordPresenter.Field.NEW);
        addListener(confirmTextInput, ChangePasswordPresenter.Field.CONFIRM);

        // For one manufacturer, matched case-insensitively against Build.MANUFACTURER, the hint
        // colour of each inner edit text is made transparent and each hint is set again to its
        // current value.
        if (Build.MANUFACTURER.toUpperCase(Locale.US).contains("MEIZU")) {
            oldTextInputEdit.setHintTextColor(Color.TRANSPARENT);
            oldTextInputEdit.setHint(oldTextInputEdit.getHint());

            newTextInputEdit.setHintTextColor(Color.TRANSPARENT);
            newTextInputEdit.setHint(newTextInputEdit.getHint());

            confirmTextInputEdit.setHintTextColor(Color.TRANSPARENT);
            confirmTextInputEdit.setHint(confirmTextInputEdit.getHint());
        }
    }

    /**
     * Only afterTextChanged does any work, so validate receives the whole new text of the field
     * once per edit, tagged with the field it belongs to.
     */
    private void addListener(
            TextInputLayout textInput,
            ChangePasswordPresenter.Field field
    ) {
        textInput.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(
                    CharSequence s,
                    int start,
                    int count,
                    int after
            ) {

            }

            @Override
            public void onTextChanged(
                    CharSequence s,
                    int start,
                    int before,
                    int count
            ) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changePasswordPresenter.validate(field, s.toString());
            }
        });
    }

    @Override
    protected void initPlugins(@NonNull CompositionPlugin plugin) {
        super.initPlugins(plugin);
        plugin.attach(new AnalyticsPlugin(this));
    }

    /**
     * The parameter takes the text for any of the three fields, not only the old password. Nothing
     * happens if the layout has no EditText.
     */
    private void setText(
            String oldPassword,
            TextInputLayout textInputLayout
    ) {
        EditText editText = textInputLayout.getEditText();
        if (editText != null) {
            editText.setText(oldPassword);
        }
    }

    /**
     * Stores the current text of all three fields under the KEY_ constants that onCreate reads
     * back.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_OLD_PASSWORD, getText(oldTextInput));
        outState.putString(KEY_NEW_PASSWORD, getText(newTextInput));
        outState.putString(KEY_CONFIRM_PASSWORD, getText(confirmTextInput));
    }

    @Override
    public void successReplacePassword() {
        Toast.makeText(this, R.string.msg_success_change_password, Toast.LENGTH_LONG)
             .show();
    }

    @OnClick(R.id.activity_change_password_saveButton)
    public void onUserClickSave() {
        // The texts are passed in the order old, new, confirm.
        changePasswordPresenter.userClickChangePassword(
                getText(oldTextInput),
                getText(newTextInput),
                getText(confirmTextInput)
        );
    }

    /**
     * Returns an empty string rather than null when a layout has no EditText, so callers and the
     * saved-state bundle always get a non-null string.
     */
    public String getText(TextInputLayout textInputLayout) {
        EditText editText = textInputLayout.getEditText();
        if (editText == null) {
            return "";
        }
        return editText.getText().toString();
    }

    /**
     * Reverses showReplacePasswordProgress. The inputs are enabled again, the button comes back,
     * and the spinner becomes INVISIBLE, so it keeps its space in the layout.
     */
    @Override
    public void hideReplacePasswordProgress() {
        oldTextInput.setEnabled(true);
        newTextInput.setEnabled(true);
        confirmTextInput.setEnabled(true);
        saveButton.setVisibility(View.VISIBLE);
        saveProgressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showReplacePasswordProgress() {
        // While a save is running, the inputs are disabled and the button is hidden, so the user
        // cannot edit the fields or start a second save.
        oldTextInput.setEnabled(false);
        newTextInput.setEnabled(false);
        confirmTextInput.setEnabled(false);
        saveButton.setVisibility(View.INVISIBLE);
        saveProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorReplacePassword(Throwable error) {
        Toast.makeText(this, error.getLocalizedMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showFieldError(
            ChangePasswordPresenter.Field field,
            @StringRes int errorResId
    ) {
        // Maps the presenter's field value to its layout through getTextInputLayout and shows the
        // resolved string resource as that layout's error.
        getTextInputLayout(field).setError(getString(errorResId));
    }

    /**
     * Returns null for any field value that the switch does not list.
     */
    private TextInputLayout getTextInputLayout(ChangePasswordPresenter.Field field) {
        TextInputLayout textInputLayout = null;
        switch (field) {
            case OLD:
                textInputLayout = oldTextInput;
                break;
            case NEW:
                textInputLayout = newTextInput;
                break;
            case CONFIRM:
                textInputLayout = confirmTextInput;
                break;
        }
        return textInputLayout;
    }

    @Override
    public void hideFieldError(ChangePasswordPresenter.Field field) {
        // Setting the error to null clears the message, and setErrorEnabled(false) also removes
        // the space the layout kept for the error.
        getTextInputLayout(field).setError(null);
        getTextInputLayout(field).setErrorEnabled(false);

    }

    @Override
    protected Fragment getApiManagerFragment() {
        // Returns a new PasswordReplaceApiManagerFragment on each call, through BaseActivity's
        // getApiManagerFragment hook.
        return new PasswordReplaceApiManagerFragment();
    }

    @Override
    public String getScreenName() {
        // A fixed Russian screen name, returned for the AnalyticScreen interface.
        return "Экран смены пароля";
    }
}
