/*
 * Supplies an OfflineEmitter through StorageModule.provideOfflineEmitter, which takes no
 * dependencies, so this factory holds only the module.
 */
package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.caltero.general.presentation.offline.OfflineEmitter;

public final class StorageModule_ProvideOfflineEmitterFactory implements Factory<OfflineEmitter> {
  private final StorageModule module;

  public StorageModule_ProvideOfflineEmitterFactory(StorageModule module) {
    this.module = module;
  }

  @Override
  public OfflineEmitter get() {
    return provideOfflineEmitter(module);
  }

  public static StorageModule_ProvideOfflineEmitterFactory create(StorageModule module) {
    return new StorageModule_ProvideOfflineEmitterFactory(module);
  }

  /**
   * Fails with NullPointerException if the module returns null; every call creates a new emitter,
   * since nothing is cached here.
   */
  public static OfflineEmitter provideOfflineEmitter(StorageModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideOfflineEmitter());
  }
}
