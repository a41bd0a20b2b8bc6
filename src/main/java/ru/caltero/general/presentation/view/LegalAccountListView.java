package ru.caltero.general.presentation.view;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.caltero.general.presentation.model.data.LegalAccount;

/**
 * Every method here keeps only its latest call in the view state. A reattached view gets the last
 * list, the last error and the last add result replayed once each, including success and failure
 * notices already shown.
 */
@StateStrategyType(value = AddToEndSingleStrategy.class)
public interface LegalAccountListView extends MvpView {

    // Отображение списка юридических лиц.
    void showLegalAccountList(List<LegalAccount> legalAccounts);

    // Отображение ошибки. Компонент недоступен.
    void componentError();

    // Переключение на пустое представление
    void toggleToEmptyView();

    // Окончание процесса добавления юридического лица.
    void finishAddingAccount();

    // Оповестить об успешном добавлении юридического лица.
    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void successAddingAccount();

    // Ошибка при добавлении юридического лица.
    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void failedAddingAccount(Throwable throwable);

    void startAddingAccount();

    void legalAccountsEmpty();

}
