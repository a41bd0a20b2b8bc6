/*
 * Tells Moxy how to create and inject the single presenter of UserLegalCardFragment. Moxy reads
 * the field list, calls providePresenter to obtain the presenter, and passes it to bind for
 * assignment into the fragment.
 */
package ru.caltero.general.ui.fragment;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.caltero.general.presentation.presenter.CardListSettingsPresenter;

public class UserLegalCardFragment$$PresentersBinder extends PresenterBinder<UserLegalCardFragment> {

    public class CardListSettingsPresenterBinder extends PresenterField<UserLegalCardFragment> {
        public CardListSettingsPresenterBinder() {
            // The tag equals the name of the field that bind assigns.
            super("cardListSettingsPresenter", null, CardListSettingsPresenter.class);
        }

        @Override
        public void bind(UserLegalCardFragment target, MvpPresenter presenter) {
            // The cast matches providePresenter, which returns the fragment's
            // CardListSettingsPresenter.
            target.cardListSettingsPresenter = (CardListSettingsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(UserLegalCardFragment target) {
            // The fragment's own factory method applies the LEGAL client type.
            return target.provideCardListSettingsPresenter();
        }
    }

    @Override
    public List<PresenterField<? super UserLegalCardFragment>> getPresenterFields() {
        List<PresenterField<? super UserLegalCardFragment>> presenters = new ArrayList<>(1);
        presenters.add(new CardListSettingsPresenterBinder());
        return presenters;
    }
}
