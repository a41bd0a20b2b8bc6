/*
 * Declares the calls for a paged news list, covering loading, pagination, empty-state and
 * read-status updates; AddToEndSingleStrategy applies to every call except showError.
 */
package ru.caltero.general.presentation.view;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.caltero.general.presentation.model.data.News;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface NewsView extends MvpView {
	void startLoadingData();
	void finishLoadingData();
	void setData(List<News> items);
	void startPagination();
	void endPagination();
	void addData(List<News> items);

	/**
	 * showError is marked OneExecutionStateStrategy, so the error is dropped from the queue once
	 * delivered.
	 */
	@StateStrategyType(OneExecutionStateStrategy.class)
	void showError(Throwable throwable);

	void toggleEmptyView(boolean hasData);

	void updateNewsReadStatus(News news);
	void updateOptionsMenu();
}
