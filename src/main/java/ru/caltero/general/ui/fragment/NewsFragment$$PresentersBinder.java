/*
 * Registers NewsFragment's single presenter field with Moxy. The framework reads the list from
 * getPresenterFields, calls providePresenter to create a NewsListPresenter, and then calls bind to
 * store it in the fragment's newsListPresenter field.
 */
package ru.caltero.general.ui.fragment;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.caltero.general.presentation.presenter.NewsListPresenter;

public class NewsFragment$$PresentersBinder extends PresenterBinder<NewsFragment> {

    public class NewsListPresenterBinder extends PresenterField<NewsFragment> {
        public NewsListPresenterBinder() {
            super("newsListPresenter", null, NewsListPresenter.class);
        }

        @Override
        public void bind(NewsFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter for this same field always returns a
            // NewsListPresenter.
            target.newsListPresenter = ((NewsListPresenter) presenter);
        }

        @Override
        public MvpPresenter<?> providePresenter(NewsFragment target) {
            return new NewsListPresenter();
        }
    }

    @Override
    public List<PresenterField<? super NewsFragment>> getPresenterFields() {
        // The capacity of 1 matches the one presenter field that NewsFragment declares.
        List<PresenterField<? super NewsFragment>> binders = new ArrayList<>(1);
        binders.add(new NewsListPresenterBinder());
        return binders;
    }
}
