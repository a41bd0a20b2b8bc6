/*
 * Tells Moxy which presenter fields LegalAccountListActivity has and how to fill them.
 * getPresenterFields returns the activity's own LegalAccountListPresenter field first, then
 * whatever BaseActivity's binder reports. The inner binder builds a presenter on request and
 * assigns it to the activity's field.
 */
package ru.caltero.general.ui.activity;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.caltero.general.presentation.presenter.LegalAccountListPresenter;

public class LegalAccountListActivity$$PresentersBinder extends PresenterBinder<LegalAccountListActivity> {

    @Override
    public List<PresenterField<? super LegalAccountListActivity>> getPresenterFields() {
        // The capacity of 1 covers only this activity's own field; the list grows when
        // BaseActivity's fields are appended below.
        List<PresenterField<? super LegalAccountListActivity>> presenters = new ArrayList<PresenterField<? super LegalAccountListActivity>>(1);

        presenters.add(new LegalAccountListPresenterBinder());


        // Moxy 2.2.2 reads only the nearest binder, so BaseActivity's presenters are listed here too.

        presenters.addAll(new BaseActivity$$PresentersBinder().getPresenterFields());

        return presenters;
    }

    /**
     * Bind presenter LegalAccountListPresenter to field LegalAccountListActivity.legalAccountListPresenter
     */
    public class LegalAccountListPresenterBinder extends PresenterField<LegalAccountListActivity> {

        public LegalAccountListPresenterBinder() {
            super("legalAccountListPresenter", null, LegalAccountListPresenter.class);
        }

        @Override
        public void bind(LegalAccountListActivity target, MvpPresenter presenter) {
            target.legalAccountListPresenter = (LegalAccountListPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(LegalAccountListActivity target) {
            // Called when Moxy has no presenter stored for this tag; a presenter kept across a
            // configuration change is passed to bind instead.
            return new LegalAccountListPresenter();
        }
    }
}
