/*
 * Records each showBadge call with its badge type and count, then forwards it to every attached
 * BadgeUpdateView. It uses AddToEndStrategy, so every call is appended to the queue and kept.
 */
package ru.caltero.general.presentation.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

public class BadgeUpdateView$$State extends MvpViewState<BadgeUpdateView> implements BadgeUpdateView {

    @Override
    public void showBadge(BadgeType badgeType, int count) {
        ShowBadgeCommand command = new ShowBadgeCommand(badgeType, count);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (BadgeUpdateView view : views) {
            view.showBadge(badgeType, count);
        }

        viewCommands.afterApply(command);
    }

    public class ShowBadgeCommand extends ViewCommand<BadgeUpdateView> {
        public final BadgeType badgeType;
        public final int count;

        ShowBadgeCommand(BadgeType badgeType, int count) {
            // Because every call is appended, three MESSAGES updates with counts 1, 2 and 3 are
            // all replayed in order to a newly attached view. That view ends up showing 3.
            super("showBadge", AddToEndStrategy.class);
            this.badgeType = badgeType;
            this.count = count;
        }

        @Override
        public void apply(BadgeUpdateView mvpView) {
            mvpView.showBadge(badgeType, count);
        }
    }
}
