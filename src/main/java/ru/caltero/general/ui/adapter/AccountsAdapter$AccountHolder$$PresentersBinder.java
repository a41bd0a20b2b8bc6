/*
 * Tells the Moxy presenter machinery how to create and inject the AccountPresenter of an
 * AccountsAdapter.AccountHolder. getPresenterFields returns one field descriptor. Its
 * providePresenter asks the holder to build the presenter, and its bind stores the result in the
 * holder's mAccountPresenter field.
 */
package ru.caltero.general.ui.adapter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.caltero.general.presentation.presenter.AccountPresenter;

public class AccountsAdapter$AccountHolder$$PresentersBinder extends PresenterBinder<AccountsAdapter.AccountHolder> {

    @Override
    public List<PresenterField<? super AccountsAdapter.AccountHolder>> getPresenterFields() {
        // Capacity 1 matches the single presenter field this holder declares.
        List<PresenterField<? super AccountsAdapter.AccountHolder>> list = new ArrayList<>(1);
        list.add(new MAccountPresenterBinder());
        return list;
    }

    /**
     * Binds mAccountPresenter, created by the @ProvidePresenter method
     */
    public class MAccountPresenterBinder extends PresenterField<AccountsAdapter.AccountHolder> {

        public MAccountPresenterBinder() {
            // The tag names the holder field that receives the presenter, and the class tells Moxy
            // which presenter type belongs to it.
            super("mAccountPresenter", null, AccountPresenter.class);
        }

        @Override
        public void bind(AccountsAdapter.AccountHolder target, MvpPresenter presenter) {
            // The cast relies on the presenter class declared in the constructor above being
            // AccountPresenter.
            target.mAccountPresenter = (AccountPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AccountsAdapter.AccountHolder delegated) {
            // The holder builds the presenter from its current account's code, so an account must
            // already be set on the holder when this runs.
            return delegated.provideAccountPresenter();
        }
    }
}
