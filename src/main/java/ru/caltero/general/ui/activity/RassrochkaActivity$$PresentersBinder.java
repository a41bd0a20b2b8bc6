/*
 * Tells the presenter framework which presenters the activity needs and how to create and attach
 * them. The nested field descriptor builds a fresh installment presenter and stores it in the
 * activity's package-visible field. The list handed back to the framework combines that descriptor
 * with the base activity's presenter fields.
 */
package ru.caltero.general.ui.activity;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.caltero.general.presentation.presenter.RassrochkaPresenter;

public class RassrochkaActivity$$PresentersBinder extends PresenterBinder<RassrochkaActivity> {

    public class MRassrochkaPresenterBinder extends PresenterField<RassrochkaActivity> {
        public MRassrochkaPresenterBinder() {
            super("mRassrochkaPresenter", null, RassrochkaPresenter.class);
        }

        @Override
        public void bind(RassrochkaActivity target, MvpPresenter presenter) {
            target.mRassrochkaPresenter = (RassrochkaPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RassrochkaActivity delegated) {
            // Builds a new presenter with no arguments; bind then casts whatever instance the
            // framework supplies back to this type before storing it.
            return new RassrochkaPresenter();
        }
    }

    @Override
    public List<PresenterField<? super RassrochkaActivity>> getPresenterFields() {
        List<PresenterField<? super RassrochkaActivity>> list = new ArrayList<>(1);
        list.add(new MRassrochkaPresenterBinder());
        // Moxy 2.2.2 reads only the nearest binder, so BaseActivity's presenters are listed here too.
        list.addAll(new BaseActivity$$PresentersBinder().getPresenterFields());

        return list;
    }
}
