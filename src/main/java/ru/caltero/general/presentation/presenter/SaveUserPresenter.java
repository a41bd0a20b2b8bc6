package ru.caltero.general.presentation.presenter;

import android.text.TextUtils;
import android.util.Patterns;

import javax.inject.Inject;

import moxy.InjectViewState;
import moxy.MvpPresenter;

import ru.caltero.general.R;
import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.app.SibecoPrefs;
import ru.caltero.general.presentation.model.data.User;
import ru.caltero.general.presentation.repository.UserRepository;
import ru.caltero.general.presentation.view.SaveUserView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Edits a copy of the current user. Each edit is checked at once, the save button is enabled only
 * while the copy differs from the saved user, and leaving with unsaved changes asks first.
 */
@InjectViewState
public class SaveUserPresenter extends MvpPresenter<SaveUserView> {

    public enum Field {
        NAME,
        PATRONYMIC,
        EMAIL,
        PHONE
    }

    @Inject
    UserRepository mUserRepository;
    @Inject
    SibecoPrefs sibecoPrefs;

    /**
     * The user as last loaded or saved, and the copy the form edits. The repository's cached user
     * is never changed here.
     */
    private User mUser;
    private User mChangedUser;

    public SaveUserPresenter() {
        SibecoApp.getAppComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        getViewState().disableSaveButton();
        mUserRepository.loadUser(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    mUser = withEmptyFields(user);
                    mChangedUser = mUser.clone();
                    getViewState().showUser(mChangedUser);
                }, e -> getViewState().showSaveUserError(e));
    }

    public void updateField(Field field, String value) {
        switch (field) {
            case NAME:
                mChangedUser.setName(value);
                break;
            case PATRONYMIC:
                mChangedUser.setPatronymic(value);
                break;
            case EMAIL:
                mChangedUser.setEmail(value);
                break;
            case PHONE:
                mChangedUser.setPhone(value);
                break;
        }
        validate(field, value);
        updateSaveButton();
    }

    public void setSex(User.Sex sex) {
        mChangedUser.setSex(sex);
        updateSaveButton();
    }

    public void saveUser() {
        save(false);
    }

    public void userClickBack() {
        if (isChanged()) {
            getViewState().showSaveUserDialog();
        } else {
            getViewState().closeScreen();
        }
    }

    public void userClickSaveButton() {
        getViewState().hideSaveUserDialog();
        save(true);
    }

    public void userClickDontSaveButton() {
        getViewState().hideSaveUserDialog();
        getViewState().closeScreen();
    }

    /**
     * Nothing is sent while a field is invalid; every field is marked first.
     */
    private void save(boolean closeAfterSave) {
        boolean valid = validate(Field.NAME, mChangedUser.getName());
        valid &= validate(Field.PATRONYMIC, mChangedUser.getPatronymic());
        valid &= validate(Field.EMAIL, mChangedUser.getEmail());
        valid &= validate(Field.PHONE, mChangedUser.getPhone());
        if (!valid) return;

        User userToSave = mChangedUser.clone();
        getViewState().showSaveUserProgress();
        mUserRepository.saveUser(userToSave)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(saved -> {
                    mUser = userToSave;
                    getViewState().hideSaveUserProgress();
                    getViewState().successSave();
                    updateSaveButton();
                    if (closeAfterSave) getViewState().closeScreen();
                }, e -> {
                    getViewState().hideSaveUserProgress();
                    getViewState().showSaveUserError(e);
                });
    }

    /**
     * Name and phone are required; an e-mail, when given, must look like one.
     */
    private boolean validate(Field field, String value) {
        int error = 0;
        switch (field) {
            case NAME:
                if (TextUtils.isEmpty(value == null ? null : value.trim())) error = R.string.field_is_required;
                break;
            case EMAIL:
                if (!TextUtils.isEmpty(value) && !Patterns.EMAIL_ADDRESS.matcher(value.trim()).matches())
                    error = R.string.profile_change_email_error;
                break;
            case PHONE:
                error = ValidationPresenter.phoneError(value);
                break;
        }
        if (error == 0) {
            getViewState().correctFieldValue(field);
        } else {
            getViewState().incorrectFieldValue(field, error);
        }
        return error == 0;
    }

    /**
     * A copy in which a missing name, patronymic or e-mail is empty, as the form reads it back, so
     * an empty field and a missing value count alike.
     */
    private static User withEmptyFields(User user) {
        User copy = user.clone();
        if (copy.getName() == null) copy.setName("");
        if (copy.getPatronymic() == null) copy.setPatronymic("");
        if (copy.getEmail() == null) copy.setEmail("");
        return copy;
    }

    private boolean isChanged() {
        return mUser != null && !mUser.isSameUser(mChangedUser);
    }

    private void updateSaveButton() {
        if (isChanged()) {
            getViewState().enableSaveButton();
        } else {
            getViewState().disableSaveButton();
        }
    }
}
