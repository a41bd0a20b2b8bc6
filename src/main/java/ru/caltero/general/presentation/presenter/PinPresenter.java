/*
 * Checks a PIN in a single step: the PIN entered for CURRENT is compared with the one stored in
 * prefs.
 */
package ru.caltero.general.presentation.presenter;

import ru.caltero.general.presentation.view.PinView;

public class PinPresenter extends BasePinPresenter<PinPresenter.Type, PinView> {

    public enum Type {CURRENT};

    public PinPresenter() {
        super(Type.class);
    }

    @Override
    protected Type getFirstType() {
        return Type.CURRENT;
    }

    @Override
    protected void validatePins() {
        // The string forms must match exactly; a mismatch shows an error, otherwise the PIN is
        // reported correct.
        if (!getPinByType(Type.CURRENT).toString().equals(getSibecoPrefs().getPin())) {
            getViewState().showPinError();
        } else {
            getViewState().pinCorrect();
        }
    }
}
