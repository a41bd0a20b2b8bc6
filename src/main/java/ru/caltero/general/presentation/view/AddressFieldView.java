/*
 * Lists the calls a presenter makes on an address field: marking a value fetch as loading or
 * finished, showing the fetched fields or an error, reporting a selected field and setting the
 * search text.
 */
package ru.caltero.general.presentation.view;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.caltero.general.presentation.model.data.Address;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface AddressFieldView extends MvpView {
    void startValuesLoading();
    void finishValuesLoading();
    void showValues(List<Address.Field> fields);
    void showError(Throwable error);
    void onItemSelected(Address.Field field);
    void setSearchText(String searchText);
}
