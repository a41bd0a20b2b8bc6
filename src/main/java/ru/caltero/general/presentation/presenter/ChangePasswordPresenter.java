/*
 * Validates and submits a password change. A submit checks all three fields, showing or clearing
 * an error on each, and calls the repository only if none failed. From the first submit on,
 * validate(Field, String) rechecks single fields as the user types.
 */
package ru.caltero.general.presentation.presenter;

import android.text.TextUtils;

import javax.inject.Inject;

import moxy.MvpPresenter;

import ru.caltero.general.R;
import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.repository.PasswordRepository;
import ru.caltero.general.presentation.view.ChangePasswordView;
import ru.caltero.general.util.Utils;

public class ChangePasswordPresenter extends MvpPresenter<ChangePasswordView> {

    public enum Field {
        OLD,
        NEW,
        CONFIRM
    }

    @Inject
    PasswordRepository passwordRepository;

    /**
     * False until the first submit, so live checks don't flag fields the user hasn't tried to send
     * yet.
     */
    boolean validated;

    public ChangePasswordPresenter() {
        SibecoApp.getAppComponent().inject(this);
    }

    public void userClickChangePassword(String oldPassword, String newPassword, String confirmPassword) {
        validated = true;
        // validate returns true when some field has an error, so this stops the request.
        if (validate(oldPassword, newPassword, confirmPassword)) return;

        getViewState().showReplacePasswordProgress();
        passwordRepository.replacePassword(oldPassword, newPassword, confirmPassword)
                .compose(Utils.applySchedulers())
                .subscribe(response -> {
                    getViewState().hideReplacePasswordProgress();
                    getViewState().successReplacePassword();
                }, throwable -> {
                    getViewState().hideReplacePasswordProgress();
                    getViewState().showErrorReplacePassword(throwable);
                });
    }

    private boolean validate(String oldPassword, String newPassword, String confirmPassword) {
        boolean hasError = false;

        // Every field is visited even after an error, so each one shows its own message.
        for (Field field : Field.values()) {
            switch (field) {
                case OLD:
                    if (validateResult(field, oldPassword)) hasError = true;
                    break;
                case NEW:
                    if (validateResult(field, newPassword)) hasError = true;
                    break;
                case CONFIRM:
                    if (validateResult(field, confirmPassword)) hasError = true;
                    break;
            }
        }

        return hasError;
    }

    /**
     * Returns true on error. An empty value gets the required message for any field; NEW and
     * CONFIRM also need at least 4 characters, e.g. "abc" fails and "abcd" passes. OLD is only
     * checked for emptiness.
     */
    private boolean validateResult(Field field, String value) {
        if (TextUtils.isEmpty(value)) {
            getViewState().showFieldError(field, R.string.field_is_required);
            return true;
        } else {
            getViewState().hideFieldError(field);
        }

        switch (field) {
            case NEW:
            case CONFIRM:
                if (value.length() < 4) {
                   getViewState().showFieldError(field, R.string.password_min_lenght_error);
                   return true;
                } else {
                    getViewState().hideFieldError(field);
                }
                break;
        }

        return false;
    }

    /**
     * Does nothing before the first submit.
     */
    public void validate(Field field, String value) {
        if (validated)
            validateResult(field, value);
    }
}
