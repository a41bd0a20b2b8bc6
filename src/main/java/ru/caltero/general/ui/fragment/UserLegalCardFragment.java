package ru.caltero.general.ui.fragment;

import moxy.presenter.ProvidePresenter;

import ru.caltero.general.presentation.model.data.ClientType;
import ru.caltero.general.presentation.presenter.CardListSettingsPresenter;

/**
 * The legal-entity tab of the cards screen: the same list as UserCardFragment, for the cards of
 * ClientType.LEGAL.
 */
public class UserLegalCardFragment extends UserCardFragment {

    @Override
    @ProvidePresenter
    CardListSettingsPresenter provideCardListSettingsPresenter() {
        return new CardListSettingsPresenter(ClientType.LEGAL);
    }
}
