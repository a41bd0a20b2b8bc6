package ru.caltero.general.presentation.presenter;

import android.text.TextUtils;

import java.util.regex.Pattern;

import moxy.MvpPresenter;

import ru.caltero.general.R;
import ru.caltero.general.presentation.view.ValidationView;
import ru.caltero.general.presentation.view.ValidationView.Field;
import ru.caltero.general.util.validation.logic.Form;

/**
 * Checks a Form field by field. Each field is marked valid or invalid on the view, the view
 * scrolls to the first invalid one, and only a fully valid form reaches onValidationSuccess.
 */
public abstract class ValidationPresenter<V extends ValidationView> extends MvpPresenter<V> {

    /**
     * The form the phone mask gives, for example "+7 (912) 345-67-89".
     */
    private static final Pattern PHONE_PATTERN = Pattern.compile("\\+7 \\(\\d{3}\\) \\d{3}-\\d{2}-\\d{2}");

    static final int MIN_PASSWORD_LENGTH = 4;

    /**
     * An edit clears the field's error; the field is checked again at the next submit.
     */
    public void userEditField(Field field) {
        getViewState().setValid(field);
    }

    /**
     * Every field of the form is checked, so all errors show at once. Fields are visited in the
     * Field order, so the first invalid one is the topmost on the screen.
     */
    public void userStartValidation(Form form) {
        Field firstInvalid = null;
        for (Field field : Field.values()) {
            Form.Field formField = form.getField(field);
            if (formField == null) continue;
            int errorResId = validate(field, formField.getValue(), form);
            if (errorResId == 0) {
                getViewState().setValid(field);
            } else {
                getViewState().setInvalid(field, errorResId);
                if (firstInvalid == null) firstInvalid = field;
            }
        }
        if (firstInvalid != null) {
            getViewState().scrollToField(firstInvalid);
        } else {
            onValidationSuccess(form);
        }
    }

    /**
     * Returns the error string id for the value, or 0 when it is valid.
     */
    protected int validate(Field field, Object value, Form form) {
        switch (field) {
            case SITE:
                return TextUtils.isEmpty((String) value) ? R.string.sign_in_select_site : 0;
            case PHONE:
                return phoneError((String) value);
            case SECOND_NAME:
                return 0;
            case TERMS_AGREE:
                return Boolean.TRUE.equals(value) ? 0 : R.string.validation_terms_agree_required;
            case PASSWORD:
                if (TextUtils.isEmpty((String) value)) return R.string.field_is_required;
                return ((String) value).length() < MIN_PASSWORD_LENGTH ? R.string.password_min_lenght_error : 0;
            case PASSWORD_CONFIRM:
                if (TextUtils.isEmpty((String) value)) return R.string.field_is_required;
                Form.Field password = form.getPassword();
                return password != null && value.equals(password.getValue()) ? 0 : R.string.validation_passwords_not_match;
            default:
                return value == null || ((String) value).trim().isEmpty() ? R.string.field_is_required : 0;
        }
    }

    /**
     * Returns 0 for a full masked phone. A value with no digits beyond the mask's "+7" counts as
     * empty.
     */
    static int phoneError(String phone) {
        String digits = phone == null ? "" : phone.replaceAll("\\D", "");
        if (digits.isEmpty() || digits.equals("7")) return R.string.field_is_required;
        return PHONE_PATTERN.matcher(phone).matches() ? 0 : R.string.error_invalid_phone;
    }

    protected abstract void onValidationSuccess(Form form);
}
