/*
 * Declares the calls a card-choosing presenter makes on its screen. The type-level annotation puts
 * every method on AddToEndSingleStrategy unless it names its own, as showLoadingCardsError and
 * addNewCard do with SingleExecuteStrategy.
 */
package ru.caltero.general.presentation.view;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.caltero.general.presentation.model.data.CardInfo;
import ru.caltero.general.presentation.view.statestrategy.SingleExecuteStrategy;

@StateStrategyType(value = AddToEndSingleStrategy.class)
public interface ChooseCardView extends MvpView {

    void showLoadingCardsProgress();

    @StateStrategyType(value = SingleExecuteStrategy.class)
    void showLoadingCardsError(Throwable error);

    void hideLoadingCardsProgress();

    void cardListEmpty();

    void showDefaultCard(CardInfo info, String bankName);

    @StateStrategyType(value = SingleExecuteStrategy.class)
    void addNewCard();

    void showChooseCardDialog(CardInfo infoSel, List<CardInfo> infoList);

    void dismissChooseCardDialog();

    void showDemoWarning();
}
