/*
 * Declares the calls a presenter makes on the card list settings screen, which the
 * CardListSettingsView$$State class records and forwards. AddToEndSingleStrategy applies to every
 * method except the three error methods, which are annotated with SingleExecuteStrategy.
 */
package ru.caltero.general.presentation.view;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.caltero.general.presentation.model.data.CardInfo;
import ru.caltero.general.presentation.view.statestrategy.SingleExecuteStrategy;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface CardListSettingsView extends MvpView {

	void showLoadingCardProgress();
	void showCards(List<CardInfo> cards);
	void hideRootProgress();
	@StateStrategyType(SingleExecuteStrategy.class) void showCardsLoadError(Throwable err);
	void invalidateList();
	void reloadData();

	void cardSuccessRemoved(CardInfo card);
	@StateStrategyType(SingleExecuteStrategy.class) void showCardRemoveError(Throwable err);
	void dismissDialog();

	void showCardInfoDialog(CardInfo card);
	void restoreCardInfo(CardInfo card, int index);

	@StateStrategyType(SingleExecuteStrategy.class) void showDefaultCardError(Throwable err);

	void showEmptyView();
	void showList();
}
