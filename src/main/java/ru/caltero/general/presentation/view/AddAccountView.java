/*
 * Declares the add-account screen's view calls: address entry, account id loading, the add flow,
 * per-field errors and focus. The interface-level AddToEndSingleStrategy applies to every method
 * without its own annotation, so those calls are kept for replay. The three methods annotated with
 * SkipStrategy override it and reach only views attached when they are called.
 */
package ru.caltero.general.presentation.view;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.caltero.general.presentation.model.data.Address;
import ru.caltero.general.presentation.presenter.AddAccountPresenter;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface AddAccountView extends MvpView {

    void setAddress(Address address);

    void setAddressFieldEnabled(boolean city, boolean street, boolean house, boolean flat);

    void startAccountIdsLoading();

    void finishAccountIdsLoading();

    void showAccountIds(List<String> accountIds);

    void accountIdsLoadingError(Throwable throwable);

    void showAddButton();

    void startAccountAdding();

    void finishAccountAdding();

    void accountAddingSuccess();

    @StateStrategyType(SkipStrategy.class)
    void accountAddingFailed(Throwable throwable);

    void selectAccount(String account);

    void hideAccountsView();

    void hideAddAccountsView();

    /**
     * Overloaded by the int-only showError below; both skip the queue, so neither error is
     * replayed to a restored view.
     */
    @StateStrategyType(value = SkipStrategy.class)
    void showError(AddAccountPresenter.FieldType fieldType, int error);

    void hideError(AddAccountPresenter.FieldType fieldType);

    void focusTo(AddAccountPresenter.FieldType fieldType);

    @StateStrategyType(value = SkipStrategy.class)
    void showError(int error);
}
