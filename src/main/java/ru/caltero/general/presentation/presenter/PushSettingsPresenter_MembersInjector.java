/*
 * Fills the pushSettingsInteractor field of a PushSettingsPresenter. Each injectMembers call asks
 * the Provider given at construction for a value and assigns it to the package-private field.
 */
package ru.caltero.general.presentation.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.caltero.general.presentation.interactor.PushSettingsInteractor;

public final class PushSettingsPresenter_MembersInjector
    implements MembersInjector<PushSettingsPresenter> {
  private final Provider<PushSettingsInteractor> pushSettingsInteractorProvider;

  public PushSettingsPresenter_MembersInjector(
      Provider<PushSettingsInteractor> pushSettingsInteractorProvider) {
    this.pushSettingsInteractorProvider = pushSettingsInteractorProvider;
  }

  public static MembersInjector<PushSettingsPresenter> create(
      Provider<PushSettingsInteractor> pushSettingsInteractorProvider) {
    return new PushSettingsPresenter_MembersInjector(pushSettingsInteractorProvider);
  }

  @Override
  public void injectMembers(PushSettingsPresenter instance) {
    // Calls get once per injection. Whether the interactor is shared depends on how the Provider
    // is bound.
    injectPushSettingsInteractor(instance, pushSettingsInteractorProvider.get());
  }

  public static void injectPushSettingsInteractor(PushSettingsPresenter instance,
      PushSettingsInteractor pushSettingsInteractor) {
    instance.pushSettingsInteractor = pushSettingsInteractor;
  }
}
