/*
 * Declares the calls a presenter can make on the legal-entity meter-flow screen, covering totals,
 * meter info, dates, saving and closing. The interface-level annotation makes
 * AddToEndSingleStrategy the default for every method, and the three methods annotated with
 * SingleExecuteStrategy override it; the command classes in MeterFlow4LegalEntityView$$State pass
 * the same strategy choices.
 */
package ru.caltero.general.presentation.view;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.caltero.general.presentation.model.data.LegalEntityMeterInfo;
import ru.caltero.general.presentation.model.data.Meter;
import ru.caltero.general.presentation.view.statestrategy.SingleExecuteStrategy;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface MeterFlow4LegalEntityView extends MvpView {
    void showTotal(String value);

    void showTotalProgress();

    void hideTotalProgress();

    void showTotalError(Throwable throwable);

    void disableSave();

    void showMeterInfoProgress();

    void hideMeterInfoProgress();

    void showMeterInfoError(Throwable throwable);

    void showStartDate(String date);

    void showEndDate(String date);

    void showSaveProgress();

    void hideSaveProgress();

    /**
     * Two overloads: one takes a ready message and the other a Throwable, and each gets its own
     * command class.
     */
    void showSaveError(String error);

    void showSaveError(Throwable throwable);

    @StateStrategyType(SingleExecuteStrategy.class)
    void showMeter(Meter meter, LegalEntityMeterInfo info);

    void finish();

    @StateStrategyType(SingleExecuteStrategy.class)
    void showStartDateDialog(String date, String min, String max);

    @StateStrategyType(SingleExecuteStrategy.class)
    void showEndDateDialog(String date, String min, String max);

    void onMeterSave(String channelId);
}
