/*
 * Lists the screens a deep-link handler can open, some taking an id. The class-level
 * SingleStateStrategy applies to every method, so only the newest request is kept for replay.
 */
package ru.caltero.general.presentation.view;

import moxy.MvpView;
import moxy.viewstate.strategy.SingleStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

@StateStrategyType(value = SingleStateStrategy.class)
public interface DeepLinkingView extends MvpView {
    void showAccountDetailScreen(String id);

    void showNewsDetailScreen(Long id);

    void showSignInActivity();

    void showNotificationsScreen();

    void showReceiptsScreen();

    void showMetersAccountScreen(String id);

    void showHomeScreen();

    void showPublicControlDetailScreen(String id);

    void showFeedbackDetailScreen(String id);
}
