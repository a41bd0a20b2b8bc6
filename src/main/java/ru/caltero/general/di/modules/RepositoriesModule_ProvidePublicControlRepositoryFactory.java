/*
 * Supplies a PublicControlRepository on request by taking an ApiProvider, SibecoPrefs,
 * DateStringFormatter and IncidentStorage from their providers and handing them to
 * RepositoriesModule.providePublicControlRepository. The static create method wires the module and
 * the four providers into a factory. Each get call then resolves every provider again, so whether
 * instances are shared is decided by the providers passed in, not by this class. The static helper
 * can also be called directly with ready-made arguments, and it throws instead of returning null
 * when the module method yields null.
 */
package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.caltero.general.app.SibecoPrefs;
import ru.caltero.general.presentation.model.formatter.DateStringFormatter;
import ru.caltero.general.presentation.model.network.ApiProvider;
import ru.caltero.general.presentation.repository.PublicControlRepository;
import ru.caltero.general.presentation.storage.IncidentStorage;

public final class RepositoriesModule_ProvidePublicControlRepositoryFactory implements Factory<PublicControlRepository> {
  /**
   * The module instance that actually builds the repository; every get call goes through this same
   * module object.
   */
  private final RepositoriesModule module;

  private final Provider<ApiProvider> apiProvider;

  private final Provider<SibecoPrefs> sibecoPrefsProvider;

  private final Provider<DateStringFormatter> dateStringFormatterProvider;

  private final Provider<IncidentStorage> storageProvider;

  public RepositoriesModule_ProvidePublicControlRepositoryFactory(RepositoriesModule module,
      Provider<ApiProvider> apiProvider, Provider<SibecoPrefs> sibecoPrefsProvider,
      Provider<DateStringFormatter> dateStringFormatterProvider,
      Provider<IncidentStorage> storageProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.sibecoPrefsProvider = sibecoPrefsProvider;
    this.dateStringFormatterProvider = dateStringFormatterProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public PublicControlRepository get() {
    // Providers are resolved in parameter order (api, prefs, formatter, storage) and are asked
    // again on every call.
    return providePublicControlRepository(module, apiProvider.get(), sibecoPrefsProvider.get(), dateStringFormatterProvider.get(), storageProvider.get());
  }

  public static RepositoriesModule_ProvidePublicControlRepositoryFactory create(
      RepositoriesModule module, Provider<ApiProvider> apiProvider,
      Provider<SibecoPrefs> sibecoPrefsProvider,
      Provider<DateStringFormatter> dateStringFormatterProvider,
      Provider<IncidentStorage> storageProvider) {
    return new RepositoriesModule_ProvidePublicControlRepositoryFactory(module, apiProvider, sibecoPrefsProvider, dateStringFormatterProvider, storageProvider);
  }

  public static PublicControlRepository providePublicControlRepository(RepositoriesModule instance,
      ApiProvider apiProvider, SibecoPrefs sibecoPrefs,
      DateStringFormatter dateStringFormatter, IncidentStorage storage) {
    return Preconditions.checkNotNullFromProvides(instance.providePublicControlRepository(apiProvider, sibecoPrefs, dateStringFormatter, storage));
  }
}
