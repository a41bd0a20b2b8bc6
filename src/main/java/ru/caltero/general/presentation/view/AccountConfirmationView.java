/*
 * Lists the calls a presenter makes on the account confirmation screen, covering code confirmation
 * and code requests.
 */
package ru.caltero.general.presentation.view;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * Applies to every method below, since none has its own annotation.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface AccountConfirmationView extends MvpView {

    void startConfirmation();

    void finishConfirmation();

    void confirmationSuccess();

    void confirmationError(String message);

    void hideError();

    void codeError(int id);

    void accountConfirmed();

    void startRequestCode();

    void finishRequestCode();

    void requestCodeSuccess();

    void requestCodeError(String message);
}
