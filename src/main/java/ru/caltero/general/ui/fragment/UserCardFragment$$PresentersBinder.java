/*
 * Tells the Moxy presenter machinery how to create and attach the card-list fragment's one
 * presenter. getPresenterFields returns a single field descriptor. That descriptor's
 * providePresenter asks the fragment's own factory method for an instance, and its bind stores the
 * presenter Moxy hands back into the fragment's package-visible field.
 */
package ru.caltero.general.ui.fragment;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.caltero.general.presentation.presenter.CardListSettingsPresenter;

public class UserCardFragment$$PresentersBinder extends PresenterBinder<UserCardFragment> {

    public class CardListSettingsPresenterBinder extends PresenterField<UserCardFragment> {
        public CardListSettingsPresenterBinder() {
            super("cardListSettingsPresenter", null, CardListSettingsPresenter.class);
        }

        @Override
        public void bind(UserCardFragment target, MvpPresenter presenter) {
            // The cast is checked only at run time; a presenter of any other type would throw
            // ClassCastException here.
            target.cardListSettingsPresenter = (CardListSettingsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(UserCardFragment target) {
            return target.provideCardListSettingsPresenter();
        }
    }

    @Override
    public List<PresenterField<? super UserCardFragment>> getPresenterFields() {
        // Capacity 1 matches the single presenter slot the fragment declares.
        List<PresenterField<? super UserCardFragment>> presenters = new ArrayList<>(1);
        presenters.add(new CardListSettingsPresenterBinder());
        return presenters;
    }
}
