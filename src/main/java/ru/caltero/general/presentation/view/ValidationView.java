/*
 * Declares field-level validation callbacks and the enum naming each input they refer to. Methods
 * default to AddToEndStrategy, except scrollToField.
 */
package ru.caltero.general.presentation.view;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

@StateStrategyType(AddToEndStrategy.class)
public interface ValidationView extends MvpView {

    void setValid(Field field);

    void setInvalid(Field field, int errorResId);

    /**
     * Not stored, so only views attached at call time scroll.
     */
    @StateStrategyType(SkipStrategy.class)
    void scrollToField(Field topInvalidField);

    enum Field {
        SITE,
        LOGIN,
        PHONE,
        FIRST_NAME,
        SECOND_NAME,
        CURRENT_PASSWORD,
        PASSWORD,
        PASSWORD_CONFIRM,
        TERMS_AGREE
    }
}
