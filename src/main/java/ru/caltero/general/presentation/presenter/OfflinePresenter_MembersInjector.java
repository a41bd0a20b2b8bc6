/*
 * Dagger members injector for OfflinePresenter. create wraps an OfflineEmitter provider, and
 * injectMembers takes a value from it and stores it in the presenter's field through the static
 * helper.
 */
package ru.caltero.general.presentation.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.caltero.general.presentation.offline.OfflineEmitter;

public final class OfflinePresenter_MembersInjector implements MembersInjector<OfflinePresenter> {
  private final Provider<OfflineEmitter> offlineEmitterProvider;

  public OfflinePresenter_MembersInjector(Provider<OfflineEmitter> offlineEmitterProvider) {
    this.offlineEmitterProvider = offlineEmitterProvider;
  }

  public static MembersInjector<OfflinePresenter> create(
      Provider<OfflineEmitter> offlineEmitterProvider) {
    return new OfflinePresenter_MembersInjector(offlineEmitterProvider);
  }

  @Override
  public void injectMembers(OfflinePresenter instance) {
    injectOfflineEmitter(instance, offlineEmitterProvider.get());
  }

  /**
   * Writes the package-private field directly, so this class has to share the presenter's package.
   */
  public static void injectOfflineEmitter(OfflinePresenter instance,
      OfflineEmitter offlineEmitter) {
    instance.offlineEmitter = offlineEmitter;
  }
}
