/*
 * Supplies the presenter bindings for AccountsSectionFragment. getPresenterFields returns one
 * PresenterField per presenter. Each entry creates a new presenter and writes it into the matching
 * package-private fragment field. The tag string passed to each base constructor is that field's
 * name.
 */
package ru.caltero.general.ui.fragment;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.caltero.general.presentation.presenter.AccountsPresenter;
import ru.caltero.general.presentation.presenter.AddNewAccountPresenter;
import ru.caltero.general.presentation.presenter.ChooseCardPresenter;

public class AccountsSectionFragment$$PresentersBinder extends PresenterBinder<AccountsSectionFragment> {
    @Override
    public List<PresenterField<? super AccountsSectionFragment>> getPresenterFields() {
        // The initial capacity of 3 matches the three entries added below, and a new list is built
        // on every call. The order is card choice, then add-account, then accounts.
        List<PresenterField<? super AccountsSectionFragment>> list = new ArrayList<>( 3 );
        list.add( new ChooseCardPresenterBinder() );
        list.add( new AddNewAccountPresenterBinder() );
        list.add( new MAccountsPresenterBinder() );
        return list;
    }

    public class ChooseCardPresenterBinder extends PresenterField<AccountsSectionFragment> {
        public ChooseCardPresenterBinder() {
            // Passes the fragment field's name and the presenter class up to PresenterField. The
            // second argument is null in all three entries.
            super( "chooseCardPresenter", null, ChooseCardPresenter.class );
        }

        @Override
        public void bind(AccountsSectionFragment target, MvpPresenter presenter) {
            // The cast expects the presenter built by providePresenter below. A presenter of any
            // other type would throw ClassCastException here.
            target.chooseCardPresenter = (ChooseCardPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AccountsSectionFragment delegateTarget) {
            // Ignores delegateTarget and builds the presenter with no arguments, so nothing from
            // the fragment reaches its constructor.
            return new ChooseCardPresenter();
        }
    }

    public class AddNewAccountPresenterBinder extends PresenterField<AccountsSectionFragment> {
        public AddNewAccountPresenterBinder() {
            super( "addNewAccountPresenter", null, AddNewAccountPresenter.class );
        }

        @Override
        public void bind(AccountsSectionFragment target, MvpPresenter presenter) {
            // Writes straight into the fragment field, which is why that field cannot be private.
            target.addNewAccountPresenter = (AddNewAccountPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AccountsSectionFragment delegateTarget) {
            return new AddNewAccountPresenter();
        }
    }

    public class MAccountsPresenterBinder extends PresenterField<AccountsSectionFragment> {
        public MAccountsPresenterBinder() {
            super( "mAccountsPresenter", null, AccountsPresenter.class );
        }

        @Override
        public void bind(AccountsSectionFragment target, MvpPresenter presenter) {
            // The tag says mAccountsPresenter, so the tag, the field and this assignment must be
            // renamed together.
            target.mAccountsPresenter = (AccountsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AccountsSectionFragment delegateTarget) {
            return new AccountsPresenter();
        }
    }
}
