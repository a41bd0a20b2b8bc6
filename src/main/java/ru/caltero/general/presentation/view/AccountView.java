/*
 * Lists the calls a presenter makes on the account details screen, from loading progress and
 * failure to account and RassrochkaInfo data.
 */
package ru.caltero.general.presentation.view;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.model.network.data.RassrochkaInfoResponse;
import ru.caltero.general.presentation.view.statestrategy.SingleExecuteStrategy;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface AccountView extends MvpView {

    void showAccount(Account account);

    void showProgress();

    void hideProgress();

    void failedLoadAccount();

    /**
     * Overrides the interface-wide AddToEndSingleStrategy for this one method.
     */
    @StateStrategyType(SingleExecuteStrategy.class)
    void showError(Throwable t);

    void setRassrochkaInfo(RassrochkaInfoResponse.RassrochkaInfo rassrochkaInfo);
}
