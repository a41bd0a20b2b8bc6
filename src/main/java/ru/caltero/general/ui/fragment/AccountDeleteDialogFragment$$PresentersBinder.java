/*
 * Moxy presenter binder for AccountDeleteDialogFragment. getPresenterFields returns a list with a
 * single PresenterField. That field's providePresenter builds a new AccountDeletePresenter, and
 * its bind casts the presenter it is given into the fragment's mDeletePresenter.
 */
package ru.caltero.general.ui.fragment;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.caltero.general.presentation.presenter.AccountDeletePresenter;

public class AccountDeleteDialogFragment$$PresentersBinder extends PresenterBinder<AccountDeleteDialogFragment> {

    @Override
    public List<PresenterField<? super AccountDeleteDialogFragment>> getPresenterFields() {
        List<PresenterField<? super AccountDeleteDialogFragment>> presenters = new ArrayList<>(1);

        presenters.add(new MDeletePresenterBinder());

        return presenters;
    }

    public class MDeletePresenterBinder extends PresenterField<AccountDeleteDialogFragment> {

        public MDeletePresenterBinder() {
            // Identifies the binding by the field name and the presenter class; the middle
            // argument is null.
            super("mDeletePresenter", null, AccountDeletePresenter.class);
        }

        @Override
        public void bind(AccountDeleteDialogFragment target, MvpPresenter presenter) {
            // The cast relies on the presenter being the AccountDeletePresenter type this field
            // declares.
            target.mDeletePresenter = (AccountDeletePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AccountDeleteDialogFragment target) {
            // Builds the presenter directly, unlike the rename binder, which calls a
            // @ProvidePresenter method on the fragment.
            return new AccountDeletePresenter();
        }
    }
}
