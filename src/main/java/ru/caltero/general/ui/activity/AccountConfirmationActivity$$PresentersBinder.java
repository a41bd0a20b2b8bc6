/*
 * Lists for Moxy the presenter fields of the confirmation screen: one entry for the confirmation
 * presenter and one for the logout presenter, followed by those from BaseActivity. Each entry
 * names its field, creates a new presenter on request and writes the given presenter into the
 * activity field.
 */
package ru.caltero.general.ui.activity;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.caltero.general.presentation.presenter.AccountConfirmationPresenter;
import ru.caltero.general.presentation.presenter.LogoutPresenter;

public class AccountConfirmationActivity$$PresentersBinder extends PresenterBinder<AccountConfirmationActivity> {
    @Override
    public List<PresenterField<? super AccountConfirmationActivity>> getPresenterFields() {
        // Initial capacity is two, for this class's own entries; the list grows when the base
        // entries are added.
        List<PresenterField<? super AccountConfirmationActivity>> list = new ArrayList<>(2);

        PresenterField<AccountConfirmationActivity> field;
        field = new MAccountConfirmationPresenterBinder();
        list.add(field);

        field = new LogoutPresenterBinder();
        list.add(field);


        // Moxy 2.2.2 reads only the nearest binder, so BaseActivity's presenters are listed here too.

        list.addAll(new BaseActivity$$PresentersBinder().getPresenterFields());

        return list;
    }

    public class MAccountConfirmationPresenterBinder extends PresenterField<AccountConfirmationActivity> {
        public MAccountConfirmationPresenterBinder() {
            // The tag is the field name and the id is null; the class tells Moxy which presenter
            // type this field holds.
            super("mAccountConfirmationPresenter", null, AccountConfirmationPresenter.class);
        }

        @Override
        public void bind(AccountConfirmationActivity target, MvpPresenter presenter) {
            // Casts the given presenter to the field's type, so a presenter of another class would
            // throw ClassCastException.
            target.mAccountConfirmationPresenter = (AccountConfirmationPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AccountConfirmationActivity delegated) {
            // Builds a fresh presenter with no arguments; the activity passed in is not used.
            return new AccountConfirmationPresenter();
        }
    }

    public class LogoutPresenterBinder extends PresenterField<AccountConfirmationActivity> {
        public LogoutPresenterBinder() {
            super("logoutPresenter", null, LogoutPresenter.class);
        }

        @Override
        public void bind(AccountConfirmationActivity target, MvpPresenter presenter) {
            target.logoutPresenter = (LogoutPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AccountConfirmationActivity delegated) {
            return new LogoutPresenter();
        }
    }
}
