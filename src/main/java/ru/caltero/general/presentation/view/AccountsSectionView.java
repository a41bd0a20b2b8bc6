/*
 * Declares what a presenter can tell an accounts section screen. By the interface-wide annotation,
 * the latest call of each method is kept for later replay. Back, account details and payment start
 * are marked skip, so they reach only attached screens and are never stored.
 */
package ru.caltero.general.presentation.view;

import java.util.Set;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.caltero.general.presentation.model.data.Account;

@StateStrategyType(value = AddToEndSingleStrategy.class)
public interface AccountsSectionView extends MvpView{
    void startAccountsSelection();
    void finishAccountsSelection();
    @StateStrategyType(value = SkipStrategy.class)
    void pressBack();
    void setCheckedAccounts(Set<Account> checkedAccounts, double totalAmount);
    @StateStrategyType(value = SkipStrategy.class)
    void showAccountDetails(Account account);
    @StateStrategyType(value = SkipStrategy.class)
    void startPayment();
}
