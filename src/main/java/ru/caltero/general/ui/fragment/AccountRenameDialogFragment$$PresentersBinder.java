/*
 * Moxy presenter binder for AccountRenameDialogFragment. getPresenterFields lists its one
 * PresenterField. That field gets its presenter from the fragment's provideRenamePresenter and
 * casts it into mRenamePresenter.
 */
package ru.caltero.general.ui.fragment;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.caltero.general.presentation.presenter.AccountRenamePresenter;

public class AccountRenameDialogFragment$$PresentersBinder extends PresenterBinder<AccountRenameDialogFragment> {

    @Override
    public List<PresenterField<? super AccountRenameDialogFragment>> getPresenterFields() {
        List<PresenterField<? super AccountRenameDialogFragment>> presenters = new ArrayList<>(1);

        presenters.add(new MRenamePresenterBinder());

        return presenters;
    }

    public class MRenamePresenterBinder extends PresenterField<AccountRenameDialogFragment> {

        public MRenamePresenterBinder() {
            // Identifies the binding by the field name and the presenter class; the middle
            // argument is null.
            super("mRenamePresenter", null, AccountRenamePresenter.class);
        }

        @Override
        public void bind(AccountRenameDialogFragment target, MvpPresenter presenter) {
            // The cast relies on the provider returning an AccountRenamePresenter, which
            // provideRenamePresenter's return type ensures.
            target.mRenamePresenter = (AccountRenamePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AccountRenameDialogFragment target) {
            // Delegates creation to the fragment, so changing how the presenter is built only
            // needs an edit in provideRenamePresenter.
            return target.provideRenamePresenter();
        }
    }
}
