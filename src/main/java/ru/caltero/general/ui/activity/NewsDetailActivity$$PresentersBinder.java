/*
 * Tells Moxy which presenter fields NewsDetailActivity has and how to fill them.
 * getPresenterFields returns this activity's newsDetailPresenter binder followed by BaseActivity's
 * fields, and each binder both builds its presenter and assigns it back into the activity.
 */
package ru.caltero.general.ui.activity;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.caltero.general.presentation.presenter.NewsDetailsPresenter;

public class NewsDetailActivity$$PresentersBinder extends PresenterBinder<NewsDetailActivity> {
    @Override
    public List<PresenterField<? super NewsDetailActivity>> getPresenterFields() {
        List<PresenterField<? super NewsDetailActivity>> presenters = new ArrayList<>(1);
        presenters.add(new NewsDetailPresenterBinder());
        // Moxy 2.2.2 reads only the nearest binder, so BaseActivity's presenters are listed here too.
        presenters.addAll(new BaseActivity$$PresentersBinder().getPresenterFields());

        return presenters;
    }

    public class NewsDetailPresenterBinder extends PresenterField<NewsDetailActivity> {

        public NewsDetailPresenterBinder() {
            // Registered under the field name as tag, with NewsDetailsPresenter as the presenter
            // class.
            super("newsDetailPresenter", null, NewsDetailsPresenter.class);
        }

        @Override
        public void bind(NewsDetailActivity target, MvpPresenter presenter) {
            // The cast requires that the presenter handed in is a NewsDetailsPresenter.
            target.newsDetailPresenter = (NewsDetailsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(NewsDetailActivity target) {
            // Goes through the activity's @ProvidePresenter method, so the intent extras are
            // injected into newsId before the presenter is built.
            return target.providePresenter();
        }
    }
}
