/*
 * Declares the calls the user-editing screen accepts: per-field validation marks, save progress,
 * the user data, the save button, a dialog, and the results of saving.
 */
package ru.caltero.general.presentation.view;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.caltero.general.presentation.model.data.User;
import ru.caltero.general.presentation.presenter.SaveUserPresenter;
import ru.caltero.general.presentation.view.statestrategy.SingleExecuteStrategy;

/**
 * Methods without their own annotation use AddToEndSingleStrategy.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface SaveUserView extends MvpView {

    void incorrectFieldValue(SaveUserPresenter.Field field, int err);

    void correctFieldValue(SaveUserPresenter.Field field);

    void showSaveUserProgress();

    void hideSaveUserProgress();

    /**
     * successSave, showSaveUserError and closeScreen switch to the project's SingleExecuteStrategy
     * instead.
     */
    @StateStrategyType(SingleExecuteStrategy.class)
    void successSave();

    @StateStrategyType(SingleExecuteStrategy.class)
    void showSaveUserError(Throwable ex);

    void showUser(User user);

    void enableSaveButton();

    void disableSaveButton();

    void showSaveUserDialog();

    void hideSaveUserDialog();

    @StateStrategyType(SingleExecuteStrategy.class)
    void closeScreen();

}
