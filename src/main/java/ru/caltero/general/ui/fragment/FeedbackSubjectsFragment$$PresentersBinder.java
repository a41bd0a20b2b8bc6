/*
 * Tells the Moxy framework about the fragment's single presenter field. getPresenterFields returns
 * one descriptor. Its providePresenter builds a fresh FeedbackSubjectsPresenter, and its bind
 * stores the presenter it is given into the fragment's newsListPresenter field.
 */
package ru.caltero.general.ui.fragment;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.caltero.general.presentation.presenter.FeedbackSubjectsPresenter;

public class FeedbackSubjectsFragment$$PresentersBinder extends PresenterBinder<FeedbackSubjectsFragment> {

    @Override
    public List<PresenterField<? super FeedbackSubjectsFragment>> getPresenterFields() {
        List<PresenterField<? super FeedbackSubjectsFragment>> presenters = new ArrayList<>(1);
        presenters.add(new NewsListPresenterBinder());
        return presenters;
    }

    public class NewsListPresenterBinder extends PresenterField<FeedbackSubjectsFragment> {
        public NewsListPresenterBinder() {
            super("newsListPresenter", null, FeedbackSubjectsPresenter.class);
        }

        /**
         * The presenter arrives untyped and is cast, so it must be the FeedbackSubjectsPresenter
         * that providePresenter supplies.
         */
        @Override
        public void bind(FeedbackSubjectsFragment target, MvpPresenter presenter) {
            target.newsListPresenter = (FeedbackSubjectsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FeedbackSubjectsFragment target) {
            return new FeedbackSubjectsPresenter();
        }
    }

}
