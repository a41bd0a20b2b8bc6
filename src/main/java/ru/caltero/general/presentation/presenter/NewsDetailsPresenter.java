/*
 * Shows one news item. The constructor injects and then immediately loads the item by id, toggling
 * a loading indicator around the request and asking BadgeUpdateService to refresh badges once the
 * item arrives.
 */
package ru.caltero.general.presentation.presenter;

import javax.inject.Inject;

import moxy.MvpPresenter;

import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.repository.NewsRepository;
import ru.caltero.general.presentation.service.BadgeUpdateService;
import ru.caltero.general.presentation.view.NewsDetailsView;
import ru.caltero.general.util.Utils;

public class NewsDetailsPresenter extends MvpPresenter<NewsDetailsView> {
	@Inject
	NewsRepository newsRepository;

	@Inject
	BadgeUpdateService badgeUpdateService;

	public NewsDetailsPresenter(Long newsId) {
		SibecoApp.getAppComponent().inject(this);
		// The Long id is unboxed for loadNews, so a null id throws.
		loadNews(newsId);
	}

	private void loadNews(long newsId) {
		getViewState().showNewsDetailLoading();
		// The badge refresh sits in doOnNext, ahead of Utils.applySchedulers in the chain, and
		// runs only for a successfully loaded item.
		newsRepository.loadNewsDetail(newsId)
				.doOnNext(news -> badgeUpdateService.requestUpdateBadges())
				.compose(Utils.applySchedulers())
				.subscribe(news -> {
					getViewState().hideNewsDetailLoading();
					getViewState().showNews(news);
				}, throwable -> {
					getViewState().hideNewsDetailLoading();
					getViewState().newsDetailLoadingFail(throwable);
				});
	}

}
