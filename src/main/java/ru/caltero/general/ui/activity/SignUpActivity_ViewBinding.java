/*
 * Finds each widget of SignUpActivity's layout by id and stores it in the matching field, and
 * clears all those fields again on unbind.
 */
package ru.caltero.general.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.caltero.general.R;
import ru.caltero.general.ui.view.Toolbar;

public class SignUpActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private SignUpActivity target;

    public SignUpActivity_ViewBinding(SignUpActivity target) {
        // With only the activity given, views are searched from the window's decor view, which
        // covers the whole content hierarchy set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public SignUpActivity_ViewBinding(SignUpActivity target, View source) {
        // The target is kept so unbind can later clear the same fields.
        this.target = target;

        // Each lookup fails at once if the id is absent or the view is of another class, naming
        // the field in its message, so a missing widget fails here rather than at first use.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.activity_sign_up_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.activity_sign_up_scroll_view, "field 'mScrollView'", ScrollView.class);
        target.mSiteSpinner = Utils.findRequiredViewAsType(source, R.id.activity_sign_up_spinner_site, "field 'mSiteSpinner'", Spinner.class);
        target.mPhoneTextInput = Utils.findRequiredViewAsType(source, R.id.activity_sign_up_text_input_phone, "field 'mPhoneTextInput'", TextInputLayout.class);
        // The layouts and their inner edit texts are bound separately; the activity uses the edit
        // texts directly to change hint colors.
        target.mPhoneTextInputEdit = Utils.findRequiredViewAsType(source, R.id.activity_sign_up_text_input_edit_phone, "field 'mPhoneTextInputEdit'", TextInputEditText.class);
        target.mFirstNameTextInput = Utils.findRequiredViewAsType(source, R.id.activity_sign_up_text_input_first_name, "field 'mFirstNameTextInput'", TextInputLayout.class);
        target.mFirstNameTextInputEdit = Utils.findRequiredViewAsType(source, R.id.activity_sign_up_text_input_edit_first_name, "field 'mFirstNameTextInputEdit'", TextInputEditText.class);
        target.mSecondNameTextInput = Utils.findRequiredViewAsType(source, R.id.activity_sign_up_text_input_second_name, "field 'mSecondNameTextInput'", TextInputLayout.class);
        target.mSecondNameTextInputEdit = Utils.findRequiredViewAsType(source, R.id.activity_sign_up_text_input_edit_second_name, "field 'mSecondNameTextInputEdit'", TextInputEditText.class);
        target.mPasswordTextInput = Utils.findRequiredViewAsType(source, R.id.activity_sign_up_text_input_password, "field 'mPasswordTextInput'", TextInputLayout.class);
        target.mPasswordTextInputEdit = Utils.findRequiredViewAsType(source, R.id.activity_sign_up_text_input_edit_password, "field 'mPasswordTextInputEdit'", TextInputEditText.class);
        target.mPasswordConfirmTextInput = Utils.findRequiredViewAsType(source, R.id.activity_sign_up_text_input_password_confirm, "field 'mPasswordConfirmTextInput'", TextInputLayout.class);
        target.mPasswordConfirmTextInputEdit = Utils.findRequiredViewAsType(source, R.id.activity_sign_up_text_input_edit_password_confirm, "field 'mPasswordConfirmTextInputEdit'", TextInputEditText.class);
        target.mTermsAgreeCheckBox = Utils.findRequiredViewAsType(source, R.id.activity_sign_up_check_box_terms_agree, "field 'mTermsAgreeCheckBox'", CheckBox.class);
        target.mTermsAgreeLabelTextView = Utils.findRequiredViewAsType(source, R.id.activity_sign_up_text_view_terms_agree_label, "field 'mTermsAgreeLabelTextView'", TextView.class);
        target.mProgressContainer = Utils.findRequiredViewAsType(source, R.id.activity_sign_up_progress_container, "field 'mProgressContainer'", FrameLayout.class);
        target.mSignUpButton = Utils.findRequiredViewAsType(source, R.id.activity_sign_up_button_sign_up, "field 'mSignUpButton'", Button.class);
        target.mSignUpProgress = Utils.findRequiredViewAsType(source, R.id.activity_sign_up_progress_sign_up, "field 'mSignUpProgress'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local and the field cleared before the views are, so any later
        // unbind call hits the check below.
        SignUpActivity target = this.target;
        // Calling unbind twice is an error, not a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, so the activity no longer holds any
        // of these views.
        target.mToolbar = null;
        target.mScrollView = null;
        target.mSiteSpinner = null;
        target.mPhoneTextInput = null;
        target.mPhoneTextInputEdit = null;
        target.mFirstNameTextInput = null;
        target.mFirstNameTextInputEdit = null;
        target.mSecondNameTextInput = null;
        target.mSecondNameTextInputEdit = null;
        target.mPasswordTextInput = null;
        target.mPasswordTextInputEdit = null;
        target.mPasswordConfirmTextInput = null;
        target.mPasswordConfirmTextInputEdit = null;
        target.mTermsAgreeCheckBox = null;
        target.mTermsAgreeLabelTextView = null;
        target.mProgressContainer = null;
        target.mSignUpButton = null;
        target.mSignUpProgress = null;
    }
}
