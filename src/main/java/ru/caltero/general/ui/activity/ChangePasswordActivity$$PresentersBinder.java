/*
 * Tells Moxy how to create the presenter for ChangePasswordActivity and put it into the activity.
 * The inner field binder names the target field, builds a new ChangePasswordPresenter when asked,
 * and assigns it through bind. getPresenterFields returns this binder followed by the fields
 * declared for BaseActivity.
 */
package ru.caltero.general.ui.activity;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.caltero.general.presentation.presenter.ChangePasswordPresenter;

public class ChangePasswordActivity$$PresentersBinder extends PresenterBinder<ChangePasswordActivity> {

    public class ChangePasswordPresenterBinder extends PresenterField<ChangePasswordActivity> {

        public ChangePasswordPresenterBinder() {
            super("changePasswordPresenter", null, ChangePasswordPresenter.class);
        }

        @Override
        public void bind(ChangePasswordActivity target, MvpPresenter presenter) {
            // The cast expects the presenter that providePresenter created for this field.
            target.changePasswordPresenter = (ChangePasswordPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ChangePasswordActivity delegated) {
            return new ChangePasswordPresenter();
        }
    }

    public ChangePasswordActivity$$PresentersBinder() {}

    @Override
    public List<PresenterField<? super ChangePasswordActivity>> getPresenterFields() {
        // The capacity of 1 is only a starting size, and addAll grows the list for the base class
        // fields.
        List<PresenterField<? super ChangePasswordActivity>> list = new ArrayList<PresenterField<? super ChangePasswordActivity>>(1);
        list.add(new ChangePasswordPresenterBinder());
        // Moxy 2.2.2 reads only the nearest binder, so BaseActivity's presenters are listed here too.
        list.addAll(new BaseActivity$$PresentersBinder().getPresenterFields());

        return list;
    }
}
