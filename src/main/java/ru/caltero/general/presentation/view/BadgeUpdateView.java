/*
 * Lets a presenter set the count shown on one of two badge kinds.
 */
package ru.caltero.general.presentation.view;

import moxy.MvpView;

public interface BadgeUpdateView extends MvpView {

    public enum BadgeType {
        INFORMATION,
        MESSAGES
    }

    void showBadge(BadgeType badgeType, int count);

}
