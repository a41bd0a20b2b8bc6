/*
 * Declares the calls a presenter makes on the add-account screen: showing and hiding the
 * account-type choice dialog, and opening one of two account forms. The two screen calls override
 * the AddToEndSingleStrategy default with SingleExecuteStrategy.
 */
package ru.caltero.general.presentation.view;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.caltero.general.presentation.view.statestrategy.SingleExecuteStrategy;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface AddNewAccountView extends MvpView {

    void showChooseAccountTypeAlertDialog(int[] array);

    void hideChooseAlertDialog();

    @StateStrategyType(SingleExecuteStrategy.class)
    void showAddAccountPhysicalScreen();

    @StateStrategyType(SingleExecuteStrategy.class)
    void showAddAccountLegalScreen();

}
