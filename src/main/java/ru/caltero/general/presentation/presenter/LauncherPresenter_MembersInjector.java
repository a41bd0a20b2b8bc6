/*
 * Dagger members injector for LauncherPresenter. It holds one Provider for each injected field.
 * injectMembers asks each Provider for a value once per call and writes it straight into the
 * matching package-private field, in this order: prefs, API provider, version service, JWT
 * repository. The static inject methods each set one field and can be used on their own, and
 * create is a factory that does the same as the constructor. Whether a fresh object or a shared
 * one is supplied depends on each Provider.
 */
package ru.caltero.general.presentation.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.caltero.general.app.SibecoPrefs;
import ru.caltero.general.presentation.model.network.ApiProvider;
import ru.caltero.general.presentation.repository.JWTAuthRepository;
import ru.caltero.general.presentation.service.VersionService;

public final class LauncherPresenter_MembersInjector implements MembersInjector<LauncherPresenter> {
  /**
   * The providers are only stored here. They are asked for values when injectMembers runs, not at
   * construction.
   */
  private final Provider<SibecoPrefs> mPrefsProvider;

  private final Provider<ApiProvider> mApiProvider;

  private final Provider<VersionService> mVersionServiceProvider;

  private final Provider<JWTAuthRepository> jwtAuthRepositoryProvider;

  public LauncherPresenter_MembersInjector(Provider<SibecoPrefs> mPrefsProvider,
      Provider<ApiProvider> mApiProvider, Provider<VersionService> mVersionServiceProvider,
      Provider<JWTAuthRepository> jwtAuthRepositoryProvider) {
    this.mPrefsProvider = mPrefsProvider;
    this.mApiProvider = mApiProvider;
    this.mVersionServiceProvider = mVersionServiceProvider;
    this.jwtAuthRepositoryProvider = jwtAuthRepositoryProvider;
  }

  public static MembersInjector<LauncherPresenter> create(Provider<SibecoPrefs> mPrefsProvider,
      Provider<ApiProvider> mApiProvider, Provider<VersionService> mVersionServiceProvider,
      Provider<JWTAuthRepository> jwtAuthRepositoryProvider) {
    return new LauncherPresenter_MembersInjector(mPrefsProvider, mApiProvider, mVersionServiceProvider, jwtAuthRepositoryProvider);
  }

  @Override
  public void injectMembers(LauncherPresenter instance) {
    // Writing the fields directly needs the presenter fields to be non-private and in this same
    // package.
    injectMPrefs(instance, mPrefsProvider.get());
    injectMApiProvider(instance, mApiProvider.get());
    injectMVersionService(instance, mVersionServiceProvider.get());
    injectJwtAuthRepository(instance, jwtAuthRepositoryProvider.get());
  }

  public static void injectMPrefs(LauncherPresenter instance, SibecoPrefs mPrefs) {
    instance.mPrefs = mPrefs;
  }

  public static void injectMApiProvider(LauncherPresenter instance, ApiProvider mApiProvider) {
    instance.mApiProvider = mApiProvider;
  }

  public static void injectMVersionService(LauncherPresenter instance,
      VersionService mVersionService) {
    instance.mVersionService = mVersionService;
  }

  public static void injectJwtAuthRepository(LauncherPresenter instance,
      JWTAuthRepository jwtAuthRepository) {
    instance.jwtAuthRepository = jwtAuthRepository;
  }
}
