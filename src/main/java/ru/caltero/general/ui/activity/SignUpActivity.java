/*
 * Shows the registration form and passes user actions to SignUpPresenter, which calls back through
 * the SignUpView methods to toggle progress, report an error or open account confirmation.
 * onCreate binds the views, builds the Field-to-FieldView map through prepareFields, installs
 * listeners that report each edited field to the presenter, and takes the site choice either from
 * the intent extra or from the presenter after recreation. Pressing sign up runs startValidation,
 * which builds a Form from the widgets and the presenter's site code. onResume attaches the
 * spinner listener, whose first callback is not taken as a user's choice.
 */
package ru.caltero.general.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.f2prateek.dart.InjectExtra;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Locale;
import java.util.Map;

import moxy.presenter.InjectPresenter;

import ru.caltero.general.R;
import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.presenter.SignUpPresenter;
import ru.caltero.general.presentation.presenter.ValidationPresenter;
import ru.caltero.general.presentation.view.SignUpView;
import ru.caltero.general.presentation.view.ValidationView;
import ru.caltero.general.ui.adapter.SiteSpinnerAdapter;
import ru.caltero.general.ui.fragment.mock.SignUpApiManagerFragment;
import ru.caltero.general.ui.plugins.AnalyticsPlugin;
import ru.caltero.general.ui.plugins.base.CompositionPlugin;
import ru.caltero.general.ui.plugins.delegate.AnalyticScreen;
import ru.caltero.general.ui.view.AfterChangedWatcher;
import ru.caltero.general.ui.view.Toolbar;
import ru.caltero.general.util.validation.logic.Form;
import ru.caltero.general.util.validation.ui.CheckBoxFieldView;
import ru.caltero.general.util.validation.ui.FieldView;
import ru.caltero.general.util.validation.ui.SpinnerFieldView;
import ru.caltero.general.util.validation.ui.TextInputFieldView;
import ru.tinkoff.decoro.MaskDescriptor;
import ru.tinkoff.decoro.slots.PredefinedSlots;
import ru.tinkoff.decoro.watchers.DescriptorFormatWatcher;

public class SignUpActivity extends ValidationActivity implements SignUpView, AnalyticScreen {
    public static final String TAG = "SignUpActivity";
    public static final String SITE_CODE = "siteCode";

    /**
     * The presenter framework assigns this field and keeps the selected site across recreation,
     * which is why the site is read back from the presenter and not from the spinner.
     */
    @InjectPresenter
    SignUpPresenter mSignUpPresenter;

    @BindView(R.id.activity_sign_up_toolbar)
    Toolbar mToolbar;

    @BindView(R.id.activity_sign_up_scroll_view)
    ScrollView mScrollView;

    @BindView(R.id.activity_sign_up_spinner_site)
    Spinner mSiteSpinner;

    @BindView(R.id.activity_sign_up_text_input_phone)
    TextInputLayout mPhoneTextInput;

    @BindView(R.id.activity_sign_up_text_input_edit_phone)
    TextInputEditText mPhoneTextInputEdit;

    @BindView(R.id.activity_sign_up_text_input_first_name)
    TextInputLayout mFirstNameTextInput;

    @BindView(R.id.activity_sign_up_text_input_edit_first_name)
    TextInputEditText mFirstNameTextInputEdit;

    @BindView(R.id.activity_sign_up_text_input_second_name)
    TextInputLayout mSecondNameTextInput;

    @BindView(R.id.activity_sign_up_text_input_edit_second_name)
    TextInputEditText mSecondNameTextInputEdit;

    @BindView(R.id.activity_sign_up_text_input_password)
    TextInputLayout mPasswordTextInput;

    @BindView(R.id.activity_sign_up_text_input_edit_password)
    TextInputEditText mPasswordTextInputEdit;

    @BindView(R.id.activity_sign_up_text_input_password_confirm)
    TextInputLayout mPasswordConfirmTextInput;

    @BindView(R.id.activity_sign_up_text_input_edit_password_confirm)
    TextInputEditText mPasswordConfirmTextInputEdit;

    @BindView(R.id.activity_sign_up_check_box_terms_agree)
    CheckBox mTermsAgreeCheckBox;

    @BindView(R.id.activity_sign_up_text_view_terms_agree_label)
    TextView mTermsAgreeLabelTextView;

    @BindView(R.id.activity_sign_up_progress_container)
    FrameLayout mProgressContainer;

    @BindView(R.id.activity_sign_up_button_sign_up)
    Button mSignUpButton;

    @BindView(R.id.activity_sign_up_progress_sign_up)
    ProgressBar mSignUpProgress;

    /**
     * The adapter is built from the app's site names; selectSite and the spinner listener both map
     * between names and positions through it.
     */
    private SiteSpinnerAdapter mSiteAdapter;

    @InjectExtra(SITE_CODE)
    String mSiteCode;

    /**
     * Set to false by the first spinner callback and never set back, so only the first
     * onItemSelected in the activity's life is skipped as a site choice.
     */
    boolean sitePromptNotSet = true;

    /**
     * Created on the thread that builds the activity, so the delayed "+" insertion runs there as
     * well.
     */
    Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        // Views must be bound before any of the setup below, since each step touches a bound
        // field.
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        setTitle(R.string.sign_up_title);
        // Enables the up arrow; getSupportActionBar is non-null here because the toolbar was set
        // just before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mSiteAdapter = new SiteSpinnerAdapter(this, SibecoApp.getSiteNames());
        mSiteAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSiteSpinner.setAdapter(mSiteAdapter);
        mSiteSpinner.setPrompt(getString(R.string.sign_in_select_site));

        // Both password fields get a password input type and a masking transformation, so the
        // typed characters stay hidden.
        mPasswordTextInput.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mPasswordTextInput.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());

        mPasswordConfirmTextInput.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mPasswordConfirmTextInput.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());

        // Tapping the label toggles the checkbox as a tap on the box itself would, and this fires
        // the checked-change listener set further down.
        mTermsAgreeLabelTextView.setOnClickListener(v -> mTermsAgreeCheckBox.performClick());
        // The label text is HTML, and LinkMovementMethod makes any links in it clickable.
        mTermsAgreeLabelTextView.setText(Html.fromHtml(getString(R.string.sign_up_terms_agree_label)));
        mTermsAgreeLabelTextView.setMovementMethod(LinkMovementMethod.getInstance());

        mSignUpButton.setOnClickListener(view -> {
            startValidation();
        });

        // Runs after binding because the FieldView wrappers hold the bound widgets, and before the
        // listeners below, which can prompt the presenter to mark fields valid or invalid through
        // that map.
        prepareFields();

        /** Phone field configuring */
        DescriptorFormatWatcher phoneWatcher = new DescriptorFormatWatcher(MaskDescriptor.ofSlots(PredefinedSlots.RUS_PHONE_NUMBER));
        // Applies the Russian phone number mask so the typed digits are formatted as the user
        // types.
        phoneWatcher.installOn(mPhoneTextInput.getEditText());
        // Fires on both gaining and losing focus; whenever the field is empty a "+" is put in 150
        // ms later, leaving the mask time to attach first.
        mPhoneTextInput.getEditText().setOnFocusChangeListener((v, hasFocus) -> {
            if (mPhoneTextInput.getEditText().getText().length() == 0) {
                mHandler.postDelayed(() -> mPhoneTextInput.getEditText().setText("+"), 150);
            }
        });

        // Each text field reports its own Field to the presenter once it holds text.
        mPhoneTextInput.getEditText().addTextChangedListener(new UserEditFieldListener(Field.PHONE));

        mFirstNameTextInput.getEditText().addTextChangedListener(new UserEditFieldListener(Field.FIRST_NAME));
        mSecondNameTextInput.getEditText().addTextChangedListener(new UserEditFieldListener(Field.SECOND_NAME));
        mPasswordTextInput.getEditText().addTextChangedListener(new UserEditFieldListener(Field.PASSWORD));
        mPasswordConfirmTextInput.getEditText().addTextChangedListener(new UserEditFieldListener(Field.PASSWORD_CONFIRM));

        // The terms checkbox reports any change, checked or unchecked.
        mTermsAgreeCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> getPresenter().userEditField(Field.TERMS_AGREE));

        // The injector rejects a null extra, so this branch covers an extra that is present but
        // empty, and a recreated activity, whose presenter keeps the chosen site. A non-empty code
        // is resolved to a name, handed to the presenter and preselected in the spinner.
        if (savedInstanceState != null || TextUtils.isEmpty(mSiteCode))
            mSignUpPresenter.restoreSpinner();
        else {
            // The site code from the intent is turned into a display name; the presenter stores
            // both and the spinner is moved to that name.
            String siteName = SibecoApp.getSiteName(mSiteCode);
            mSignUpPresenter.onSiteSelected(siteName, mSiteCode);
            selectSite(siteName);
        }
        // On devices whose manufacturer contains MEIZU, compared in upper case with Locale.US so
        // the device locale cannot change the match, each edit text's own hint is drawn in color
        // 0, fully transparent, while its hint text is kept.
        if (Build.MANUFACTURER.toUpperCase(Locale.US).contains("MEIZU")) {
            mPhoneTextInputEdit.setHintTextColor(0);
            mPhoneTextInputEdit.setHint(mPhoneTextInputEdit.getHint());
            mFirstNameTextInputEdit.setHintTextColor(0);
            mFirstNameTextInputEdit.setHint(mFirstNameTextInputEdit.getHint());
            mSecondNameTextInputEdit.setHintTextColor(0);
            mSecondNameTextInputEdit.setHint(mSecondNameTextInputEdit.getHint());
            mPasswordTextInputEdit.setHintTextColor(0);
            mPasswordTextInputEdit.setHint(mPasswordTextInputEdit.getHint());
            mPasswordConfirmTextInputEdit.setHintTextColor(0);
            mPasswordConfirmTextInputEdit.setHint(mPasswordConfirmTextInputEdit.getHint());
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new listener replaces the old one on each resume; since sitePromptNotSet is already
        // false after the first callback, later resumes report every selection.
        mSiteSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!sitePromptNotSet) {
                    // Both the name and its code are passed so the presenter can later supply the
                    // code to collectValidationInputFields.
                    mSignUpPresenter.onSiteSelected((String) parent.getItemAtPosition(position), SibecoApp.getSiteCode((String) parent.getItemAtPosition(position)));
                    mSiteAdapter.setSelected(true);
                }
                sitePromptNotSet = false;
                // Reported even on the skipped first callback.
                mSignUpPresenter.userEditField(Field.SITE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * siteCode must not be null, because the injector throws when the extra comes back null; an
     * empty string is accepted and makes onCreate fall back to restoreSpinner.
     */
    public static Intent getIntent(Context context, String siteCode) {
        Intent intent = new Intent(context, SignUpActivity.class);
        intent.putExtra(SITE_CODE, siteCode);
        return intent;
    }

    @Override
    protected void initPlugins(CompositionPlugin compositionPlugin) {
        super.initPlugins(compositionPlugin);
        // Attaches analytics on top of whatever the base class attaches, using this activity as
        // the AnalyticScreen.
        compositionPlugin.attach(new AnalyticsPlugin(this));
    }

    @Override
    protected Fragment getApiManagerFragment() {
        return new SignUpApiManagerFragment();
    }

    @Override
    public void startSignUp() {
        // INVISIBLE, not GONE, keeps the button's space in the layout while the progress bar
        // shows.
        mSignUpProgress.setVisibility(View.VISIBLE);
        mSignUpButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void finishSignUp() {
        // Undoes startSignUp.
        mSignUpProgress.setVisibility(View.INVISIBLE);
        mSignUpButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void signUpSuccess(boolean needConfirmation) {
        // The next screen is told whether confirmation is needed, and finish removes this form
        // from the back stack.
        startActivity(AccountConfirmationActivity.getIntent(this, needConfirmation));
        finish();
    }


    @Override
    public void signUpError(Throwable e) {
        int duration = Toast.LENGTH_LONG;

        // Shows the exception's message as a long toast.
        Toast toast = Toast.makeText(this, e.getMessage(), duration);
        toast.show();
    }

    @Override
    public ValidationPresenter<? extends ValidationView> getPresenter() {
        // The base class reaches the presenter only through this method.
        return mSignUpPresenter;
    }

    @Override
    protected ScrollView getScrollContainerForFields() {
        return mScrollView;
    }

    @Override
    protected void initValidationViewFieldsMap(Map<Field, FieldView> mViewFields) {
        // Every Field the presenter may mark or scroll to needs an entry here, since the base
        // class looks each one up in this map.
        mViewFields.put(Field.SITE, new SpinnerFieldView(mSiteSpinner));
        mViewFields.put(Field.PHONE, new TextInputFieldView(mPhoneTextInput));
        mViewFields.put(Field.FIRST_NAME, new TextInputFieldView(mFirstNameTextInput));
        mViewFields.put(Field.SECOND_NAME, new TextInputFieldView(mSecondNameTextInput));
        mViewFields.put(Field.PASSWORD, new TextInputFieldView(mPasswordTextInput));
        mViewFields.put(Field.PASSWORD_CONFIRM, new TextInputFieldView(mPasswordConfirmTextInput));
        mViewFields.put(Field.TERMS_AGREE, new CheckBoxFieldView(mTermsAgreeCheckBox));
    }

    @Override
    protected Form collectValidationInputFields() {
        // The site value comes from the presenter's stored code, the text fields from their
        // current text, and the terms field from the checkbox state.
        return Form.builder()
                .site(new Form.Field<>(Field.SITE, mSignUpPresenter.getSiteCode()))
                .phone(new Form.Field<>(Field.PHONE, mPhoneTextInput.getEditText().getText().toString()))
                .firstName(new Form.Field<>(Field.FIRST_NAME, mFirstNameTextInput.getEditText().getText().toString()))
                .secondName(new Form.Field<>(Field.SECOND_NAME, mSecondNameTextInput.getEditText().getText().toString()))
                .password(new Form.Field<>(Field.PASSWORD, mPasswordTextInput.getEditText().getText().toString()))
                .passwordConfirm(new Form.Field<>(Field.PASSWORD_CONFIRM, mPasswordConfirmTextInput.getEditText().getText().toString()))
                .termsAgree(new Form.Field<>(Field.TERMS_AGREE, mTermsAgreeCheckBox.isChecked()))
                .build();
    }

    @Override
    public void selectSite(String siteName) {
        // A negative position means the name is not in the adapter, and the selection is then left
        // as it is.
        int position = mSiteAdapter.getPosition(siteName);
        if (position >= 0)
            mSiteSpinner.postDelayed(() -> mSiteSpinner.setSelection(position), 25);
    }

    @Override
    public String getScreenName() {
        // Returned as this screen's name through AnalyticScreen.
        return "Регистрация";
    }

    /**
     * Reports a field edit only when the field holds text, so clearing a field to empty does not
     * reach the presenter.
     */
    private class UserEditFieldListener extends AfterChangedWatcher {
        private Field mField;

        private UserEditFieldListener(Field field) {
            mField = field;
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s != null && s.length() > 0)
                getPresenter().userEditField(mField);
        }
    }
}
