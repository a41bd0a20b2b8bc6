/*
 * Lists the calls for the news details screen. All of them use AddToEndSingleStrategy from the
 * interface annotation except newsDetailLoadingFail, which is marked for SingleExecuteStrategy.
 */
package ru.caltero.general.presentation.view;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.caltero.general.presentation.model.data.News;
import ru.caltero.general.presentation.view.statestrategy.SingleExecuteStrategy;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface NewsDetailsView extends MvpView {
	void showNews(News news);

	@StateStrategyType(SingleExecuteStrategy.class)
	void newsDetailLoadingFail(Throwable throwable);

	void hideNewsDetailLoading();

	void showNewsDetailLoading();
}
