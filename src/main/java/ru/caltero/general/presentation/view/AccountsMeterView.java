/*
 * Extends AccountsView with one call that shows counters for a given account.
 */
package ru.caltero.general.presentation.view;

import ru.caltero.general.presentation.model.data.Account;

public interface AccountsMeterView extends AccountsView {

    void showCountersForAccount(Account account);
}
