/*
 * Exposes RepositoriesModule.provideBasketRepository through the Factory interface. The module and
 * four Providers are stored at construction; get() resolves the API provider, preferences,
 * resource provider and decimal formatter in that order, then delegates to the static
 * provideBasketRepository, which invokes the module method and throws if it returned null. The
 * class holds no repository instance, so any sharing of one basket repository comes from the scope
 * around this factory.
 */
package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.caltero.general.app.SibecoPrefs;
import ru.caltero.general.presentation.model.formatter.DecimalFormatter;
import ru.caltero.general.presentation.model.network.ApiProvider;
import ru.caltero.general.presentation.model.provider.ResourceProvider;
import ru.caltero.general.presentation.repository.BasketRepository;

public final class RepositoriesModule_ProvideBasketRepositoryFactory implements Factory<BasketRepository> {
  private final RepositoriesModule module;

  private final Provider<ApiProvider> apiProvider;

  private final Provider<SibecoPrefs> prefsProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Supplies the DecimalFormatter the module passes on to the basket repository.
   */
  private final Provider<DecimalFormatter> decimalFormatterProvider;

  public RepositoriesModule_ProvideBasketRepositoryFactory(
      RepositoriesModule module,
      Provider<ApiProvider> apiProvider,
      Provider<SibecoPrefs> prefsProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<DecimalFormatter> decimalFormatterProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
    this.resourceProvider = resourceProvider;
    this.decimalFormatterProvider = decimalFormatterProvider;
  }

  @Override
  public BasketRepository get() {
    // All four dependencies are fetched anew on every call, in parameter order.
    return provideBasketRepository(
        module, apiProvider.get(), prefsProvider.get(), resourceProvider.get(), decimalFormatterProvider.get());
  }

  /**
   * Equivalent to the constructor; exists so callers can build the factory through a static
   * method.
   */
  public static RepositoriesModule_ProvideBasketRepositoryFactory create(
      RepositoriesModule module,
      Provider<ApiProvider> apiProvider,
      Provider<SibecoPrefs> prefsProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<DecimalFormatter> decimalFormatterProvider) {
    return new RepositoriesModule_ProvideBasketRepositoryFactory(
        module, apiProvider, prefsProvider, resourceProvider, decimalFormatterProvider);
  }

  public static BasketRepository provideBasketRepository(
      RepositoriesModule module,
      ApiProvider apiProvider,
      SibecoPrefs prefs,
      ResourceProvider resourceProvider,
      DecimalFormatter decimalFormatter) {
    // Rejects a null basket repository with NullPointerException before it reaches any consumer.
    return Preconditions.checkNotNullFromProvides(
        module.provideBasketRepository(apiProvider, prefs, resourceProvider, decimalFormatter));
  }
}
