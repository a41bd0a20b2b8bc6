/*
 * Supplies a ReceiptsListDateProvider by calling
 * RepositoriesModule.provideReceiptsListDateProvider, which takes no other dependencies. get
 * delegates to the static helper, which throws rather than passing on a null result.
 */
package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.caltero.general.presentation.model.ReceiptsListDateProvider;

public final class RepositoriesModule_ProvideReceiptsListDateProviderFactory implements Factory<ReceiptsListDateProvider> {
  private final RepositoriesModule module;

  public RepositoriesModule_ProvideReceiptsListDateProviderFactory(RepositoriesModule module) {
    this.module = module;
  }

  @Override
  public ReceiptsListDateProvider get() {
    return provideReceiptsListDateProvider(module);
  }

  public static RepositoriesModule_ProvideReceiptsListDateProviderFactory create(
      RepositoriesModule module) {
    return new RepositoriesModule_ProvideReceiptsListDateProviderFactory(module);
  }

  public static ReceiptsListDateProvider provideReceiptsListDateProvider(RepositoriesModule instance) {
    // A null result from the module method becomes an immediate exception here instead of a later
    // failure in a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideReceiptsListDateProvider());
  }
}
