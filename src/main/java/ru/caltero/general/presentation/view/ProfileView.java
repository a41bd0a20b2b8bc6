/*
 * Declares the profile screen's calls for showing a user, showing loading progress and failure,
 * and showing a notification message.
 */
package ru.caltero.general.presentation.view;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.caltero.general.presentation.model.data.User;
import ru.caltero.general.presentation.model.network.data.AbonentNotificationResponseData;

/**
 * The type-level annotation applies add-to-end-single to every method here, because none of them
 * declares its own.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface ProfileView extends MvpView {

    void showUser(User user);

    void startLoadingUser();

    void finishLoadingUser();

    void userLoadingFail(Throwable error);

    void showMessage(AbonentNotificationResponseData message);

}
