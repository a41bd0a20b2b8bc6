/*
 * Writes a UserRepository and a VersionService, each taken from its own Provider, into
 * ProfilePresenter's package-visible fields.
 */
package ru.caltero.general.presentation.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.caltero.general.presentation.repository.UserRepository;
import ru.caltero.general.presentation.service.VersionService;

public final class ProfilePresenter_MembersInjector implements MembersInjector<ProfilePresenter> {
  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<VersionService> mVersionServiceProvider;

  public ProfilePresenter_MembersInjector(Provider<UserRepository> mUserRepositoryProvider,
      Provider<VersionService> mVersionServiceProvider) {
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mVersionServiceProvider = mVersionServiceProvider;
  }

  public static MembersInjector<ProfilePresenter> create(Provider<UserRepository> mUserRepositoryProvider,
      Provider<VersionService> mVersionServiceProvider) {
    return new ProfilePresenter_MembersInjector(mUserRepositoryProvider, mVersionServiceProvider);
  }

  @Override
  public void injectMembers(ProfilePresenter instance) {
    // The repository is filled before the version service; if the second provider throws, only the
    // repository field has been set.
    injectMUserRepository(instance, mUserRepositoryProvider.get());
    injectMVersionService(instance, mVersionServiceProvider.get());
  }

  /**
   * Public static setters allow setting a single field without building the injector; values are
   * stored unchecked, nulls included.
   */
  public static void injectMUserRepository(ProfilePresenter instance, UserRepository mUserRepository) {
    instance.mUserRepository = mUserRepository;
  }

  public static void injectMVersionService(ProfilePresenter instance, VersionService mVersionService) {
    instance.mVersionService = mVersionService;
  }
}
