/*
 * Exposes DetailedAccountModule's stored Account to Dagger. Each get call returns whatever the
 * module's account field holds, through provideAccount.
 */
package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.caltero.general.presentation.model.data.Account;

public final class DetailedAccountModule_ProvideAccountFactory implements Factory<Account> {
  private final DetailedAccountModule module;

  public DetailedAccountModule_ProvideAccountFactory(DetailedAccountModule module) {
    this.module = module;
  }

  @Override
  public Account get() {
    return provideAccount(module);
  }

  public static DetailedAccountModule_ProvideAccountFactory create(DetailedAccountModule module) {
    return new DetailedAccountModule_ProvideAccountFactory(module);
  }

  public static Account provideAccount(DetailedAccountModule instance) {
    // A null Account passed to the module fails here with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAccount());
  }
}
