/*
 * Tells Moxy how to create and inject the AccountPresenter of an
 * AccountsMeterAdapter.AccountHolder. Its single field descriptor builds the presenter by calling
 * the holder's provideAccountPresenter, and binds it by assigning the holder's mAccountPresenter
 * field.
 */
package ru.caltero.general.ui.adapter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.caltero.general.presentation.presenter.AccountPresenter;

public class AccountsMeterAdapter$AccountHolder$$PresentersBinder extends PresenterBinder<AccountsMeterAdapter.AccountHolder> {

    @Override
    public List<PresenterField<? super AccountsMeterAdapter.AccountHolder>> getPresenterFields() {
        // One entry, for the holder's only injected presenter.
        List<PresenterField<? super AccountsMeterAdapter.AccountHolder>> list = new ArrayList<>(1);
        list.add(new MAccountPresenterBinder());
        return list;
    }

    /**
     * Binds mAccountPresenter, created by the @ProvidePresenter method
     */
    public class MAccountPresenterBinder extends PresenterField<AccountsMeterAdapter.AccountHolder> {

        public MAccountPresenterBinder() {
            // The tag matches the holder field name, and the class is the presenter type expected
            // for that field.
            super("mAccountPresenter", null, AccountPresenter.class);
        }

        @Override
        public void bind(AccountsMeterAdapter.AccountHolder target, MvpPresenter presenter) {
            target.mAccountPresenter = (AccountPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AccountsMeterAdapter.AccountHolder delegated) {
            // The holder builds the presenter from its account's code, so setAccount must have
            // stored an account before this runs.
            return delegated.provideAccountPresenter();
        }
    }
}
