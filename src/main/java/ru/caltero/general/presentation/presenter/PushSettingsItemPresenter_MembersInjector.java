/*
 * Fills the pushSettingsInteractor field of a PushSettingsItemPresenter. Each injectMembers call
 * asks the Provider given at construction for a value and writes it straight into the
 * package-private field; create and the constructor build the same injector.
 */
package ru.caltero.general.presentation.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.caltero.general.presentation.interactor.PushSettingsInteractor;

public final class PushSettingsItemPresenter_MembersInjector
    implements MembersInjector<PushSettingsItemPresenter> {
  private final Provider<PushSettingsInteractor> pushSettingsInteractorProvider;

  public PushSettingsItemPresenter_MembersInjector(
      Provider<PushSettingsInteractor> pushSettingsInteractorProvider) {
    this.pushSettingsInteractorProvider = pushSettingsInteractorProvider;
  }

  public static MembersInjector<PushSettingsItemPresenter> create(
      Provider<PushSettingsInteractor> pushSettingsInteractorProvider) {
    return new PushSettingsItemPresenter_MembersInjector(pushSettingsInteractorProvider);
  }

  @Override
  public void injectMembers(PushSettingsItemPresenter instance) {
    // Calls get once per injection. Whether repeated calls return the same interactor depends on
    // how the Provider is bound.
    injectPushSettingsInteractor(instance, pushSettingsInteractorProvider.get());
  }

  /**
   * Static, so a field can be set on an instance from a ready interactor without any Provider.
   */
  public static void injectPushSettingsInteractor(PushSettingsItemPresenter instance,
      PushSettingsInteractor pushSettingsInteractor) {
    instance.pushSettingsInteractor = pushSettingsInteractor;
  }
}
