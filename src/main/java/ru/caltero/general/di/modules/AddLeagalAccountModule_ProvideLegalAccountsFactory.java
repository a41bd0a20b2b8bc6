/*
 * Adapts AddLeagalAccountModule to the Factory interface: each get() calls the module's
 * provideLegalAccounts and returns that list. The factory keeps no cache. If the module was built
 * with a null list, get() throws NullPointerException rather than returning null.
 */
package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import ru.caltero.general.presentation.model.data.LegalAccount;

public final class AddLeagalAccountModule_ProvideLegalAccountsFactory implements Factory<List<LegalAccount>> {
  private final AddLeagalAccountModule module;

  public AddLeagalAccountModule_ProvideLegalAccountsFactory(AddLeagalAccountModule module) {
    this.module = module;
  }

  @Override
  public List<LegalAccount> get() {
    return provideLegalAccounts(module);
  }

  public static AddLeagalAccountModule_ProvideLegalAccountsFactory create(AddLeagalAccountModule module) {
    return new AddLeagalAccountModule_ProvideLegalAccountsFactory(module);
  }

  public static List<LegalAccount> provideLegalAccounts(AddLeagalAccountModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLegalAccounts());
  }
}
