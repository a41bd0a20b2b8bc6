/*
 * Declares the calls a presenter makes on the accounts list screen and adds them to the basket
 * payment calls inherited from BasketPayView. Moxy reads each method's strategy annotation, and
 * falls back to the interface-wide one, to decide how the generated view state keeps that call for
 * later views.
 */
package ru.caltero.general.presentation.view;

import java.util.List;
import java.util.Set;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.model.network.data.AbonentNotificationResponseData;
import ru.caltero.general.presentation.view.statestrategy.SingleExecuteStrategy;

@StateStrategyType(value = AddToEndSingleStrategy.class)
public interface AccountsView extends MvpView, BasketPayView {
    void startLoadAccounts();
    void finishLoadAccounts();
    void showAccounts(List<Account> accounts);
    void failedLoadAccounts();
    void setCheckedAccounts(Set<Account> checkedAccounts, double totalAmount,
                            Set<Account> checkedPlannedChargesAccounts,
                            double totalPlannedChargesMinusOverpay);
    void startAccountsSelection();
    void finishAccountsSelection();
    /**
     * Methods marked with SkipStrategy are never stored, so a call made while no screen is
     * attached is dropped.
     */
    @StateStrategyType(value = SkipStrategy.class)
    void moveAccount(int fromPosition, int toPosition);
    @StateStrategyType(value = SkipStrategy.class)
    void pressBack();
    @StateStrategyType(value = SkipStrategy.class)
    void showAccountDetails(Account account, String[] rasshrochkaData);
    /**
     * This uses the project's own strategy class instead of a Moxy built-in.
     */
    @StateStrategyType(value = SingleExecuteStrategy.class)
    void showEmailRequestMessage();
    @StateStrategyType(value = SingleExecuteStrategy.class)
    void goToProfile();
    void hideKrasnoyarskHeatingMsgDialog();
    void showDemoWarning();
    void showSberDisallowedForFnumMessage();
    void showMessage(AbonentNotificationResponseData abonentNotificationResponseData);
}
