/*
 * Exposes RepositoriesModule.provideFeedbackRepository through the Factory interface. The module
 * and four Providers are stored at construction; get() pulls the API provider, preferences, date
 * formatter and feedback storage and passes them to the static provideFeedbackRepository, which
 * invokes the module method and rejects a null result. Nothing is cached, so each get() runs the
 * module method again.
 */
package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.caltero.general.app.SibecoPrefs;
import ru.caltero.general.presentation.model.formatter.DateStringFormatter;
import ru.caltero.general.presentation.model.network.ApiProvider;
import ru.caltero.general.presentation.repository.FeedbackRepository;
import ru.caltero.general.presentation.storage.FeedbackStorage;

public final class RepositoriesModule_ProvideFeedbackRepositoryFactory implements Factory<FeedbackRepository> {
  private final RepositoriesModule module;

  private final Provider<ApiProvider> apiProvider;

  private final Provider<SibecoPrefs> sibecoPrefsProvider;

  private final Provider<DateStringFormatter> dateStringFormatterProvider;

  private final Provider<FeedbackStorage> feedbackStorageProvider;

  public RepositoriesModule_ProvideFeedbackRepositoryFactory(
      RepositoriesModule module,
      Provider<ApiProvider> apiProvider,
      Provider<SibecoPrefs> sibecoPrefsProvider,
      Provider<DateStringFormatter> dateStringFormatterProvider,
      Provider<FeedbackStorage> feedbackStorageProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.sibecoPrefsProvider = sibecoPrefsProvider;
    this.dateStringFormatterProvider = dateStringFormatterProvider;
    this.feedbackStorageProvider = feedbackStorageProvider;
  }

  @Override
  public FeedbackRepository get() {
    // Each dependency is resolved at call time, so a change in what the Providers return affects
    // only later calls.
    return provideFeedbackRepository(module, apiProvider.get(), sibecoPrefsProvider.get(), dateStringFormatterProvider.get(), feedbackStorageProvider.get());
  }

  public static RepositoriesModule_ProvideFeedbackRepositoryFactory create(
      RepositoriesModule module,
      Provider<ApiProvider> apiProvider,
      Provider<SibecoPrefs> sibecoPrefsProvider,
      Provider<DateStringFormatter> dateStringFormatterProvider,
      Provider<FeedbackStorage> feedbackStorageProvider) {
    return new RepositoriesModule_ProvideFeedbackRepositoryFactory(module, apiProvider, sibecoPrefsProvider, dateStringFormatterProvider, feedbackStorageProvider);
  }

  /**
   * Usable without an instance, for callers that already hold resolved dependencies rather than
   * Providers.
   */
  public static FeedbackRepository provideFeedbackRepository(
      RepositoriesModule module,
      ApiProvider apiProvider,
      SibecoPrefs sibecoPrefs,
      DateStringFormatter dateStringFormatter,
      FeedbackStorage feedbackStorage) {
    // Throws NullPointerException if the module returns null instead of a repository.
    return Preconditions.checkNotNullFromProvides(module.provideFeedbackRepository(apiProvider, sibecoPrefs, dateStringFormatter, feedbackStorage));
  }
}
