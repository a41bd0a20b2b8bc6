/*
 * Declares what a push-settings item screen exposes to its presenter. The interface-level
 * annotation gives every method AddToEndSingleStrategy, except showError and showSuccessMessage,
 * which switch to SingleExecuteStrategy.
 */
package ru.caltero.general.presentation.view;

import java.util.Date;
import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.caltero.general.presentation.model.data.Subscribe;
import ru.caltero.general.presentation.view.statestrategy.SingleExecuteStrategy;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface PushSettingsItemView extends MvpView {
    void showSubscribes(List<Subscribe> subscribes, Date beginDate, Date endDate);
    void showOnTimeDialog(Date date);
    void hideOnTimeDialog();
    void changeSubscribeStatus(Subscribe subscribe, boolean active);
    void changeEndDate(Date date);
    void changeBeginDate(Date date);
    /**
     * The method-level annotation overrides the interface default for this one method only.
     */
    @StateStrategyType(SingleExecuteStrategy.class)
    void showError(Throwable error);
    void showTotalProgress();
    void hideTotalProgress();
    @StateStrategyType(SingleExecuteStrategy.class)
    void showSuccessMessage();
}
