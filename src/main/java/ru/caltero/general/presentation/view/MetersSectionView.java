/*
 * Declares the calls a presenter makes on the meters section screen: the account loading cycle,
 * its result or failure, and the no-meters message.
 */
package ru.caltero.general.presentation.view;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.caltero.general.presentation.model.data.Account;

/**
 * One type-level AddToEndSingleStrategy covers all six methods, since none declares its own
 * strategy.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface MetersSectionView extends MvpView {
    void startLoadAccounts();

    void finishLoadAccounts();

    void showAccounts(List<Account> accounts);

    void failedLoadAccounts();

    void hideNoMetersMessage();

    void showNoMetersMessage(String message);
}
