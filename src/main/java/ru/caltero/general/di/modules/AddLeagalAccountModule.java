/*
 * Hands the graph a list of legal accounts fixed when the module is built; the provider returns
 * the same list reference it was given, without copying.
 */
package ru.caltero.general.di.modules;

import dagger.Provides;

import java.util.List;

import ru.caltero.general.di.scope.AddLegalAccountScope;
import ru.caltero.general.presentation.model.data.LegalAccount;

@dagger.Module
public class AddLeagalAccountModule {
    List<LegalAccount> legalAccounts;

    public AddLeagalAccountModule(List<LegalAccount> accounts) {
        legalAccounts = accounts;
    }

    @AddLegalAccountScope
    @Provides
    List<LegalAccount> provideLegalAccounts() {
        return legalAccounts;
    }
}
