package ru.caltero.general.presentation.presenter;

import android.text.TextUtils;

import moxy.InjectViewState;

import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.view.SettingsPinView;

/**
 * Sets, changes or removes the PIN. With a PIN stored the old one is asked first; without one the
 * old field is hidden and entry starts at NEW.
 */
@InjectViewState
public class SettingsPinPresenter extends BasePinPresenter<SettingsPinPresenter.Type, SettingsPinView> {

    public enum Type {OLD, NEW, CONFIRM}

    public SettingsPinPresenter() {
        super(Type.class);
        SibecoApp.getAppComponent().inject(this);
        if (hasPin()) {
            getViewState().pinExist();
        } else {
            getViewState().hideOldPinView();
            getViewState().pinIsEmpty();
        }
    }

    /**
     * Runs from the base constructor, where the prefs are already set.
     */
    @Override
    protected Type getFirstType() {
        return hasPin() ? Type.OLD : Type.NEW;
    }

    @Override
    protected void validatePins() {
        if (hasPin() && !getPinByType(Type.OLD).toString().equals(getSibecoPrefs().getPin())) {
            getViewState().oldPinNotMatch();
        } else if (!getPinByType(Type.NEW).toString().equals(getPinByType(Type.CONFIRM).toString())) {
            getViewState().newPasswordNotMatch();
        } else {
            getSibecoPrefs().setPin(getPinByType(Type.NEW).toString());
            getViewState().pinSaved();
            getViewState().pinExist();
        }
    }

    public void removePin() {
        getSibecoPrefs().setPin("");
        getViewState().pinRemoved();
    }

    private boolean hasPin() {
        return !TextUtils.isEmpty(getSibecoPrefs().getPin());
    }
}
