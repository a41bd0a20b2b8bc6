package ru.caltero.general.presentation.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.caltero.general.app.SibecoPrefs;
import ru.caltero.general.presentation.repository.UserRepository;

public final class SaveUserPresenter_MembersInjector implements MembersInjector<SaveUserPresenter> {
  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<SibecoPrefs> sibecoPrefsProvider;

  public SaveUserPresenter_MembersInjector(Provider<UserRepository> mUserRepositoryProvider,
      Provider<SibecoPrefs> sibecoPrefsProvider) {
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.sibecoPrefsProvider = sibecoPrefsProvider;
  }

  public static MembersInjector<SaveUserPresenter> create(Provider<UserRepository> mUserRepositoryProvider,
      Provider<SibecoPrefs> sibecoPrefsProvider) {
    return new SaveUserPresenter_MembersInjector(mUserRepositoryProvider, sibecoPrefsProvider);
  }

  @Override
  public void injectMembers(SaveUserPresenter instance) {
    injectMUserRepository(instance, mUserRepositoryProvider.get());
    injectSibecoPrefs(instance, sibecoPrefsProvider.get());
  }

  public static void injectMUserRepository(SaveUserPresenter instance, UserRepository mUserRepository) {
    instance.mUserRepository = mUserRepository;
  }

  public static void injectSibecoPrefs(SaveUserPresenter instance, SibecoPrefs sibecoPrefs) {
    instance.sibecoPrefs = sibecoPrefs;
  }
}
