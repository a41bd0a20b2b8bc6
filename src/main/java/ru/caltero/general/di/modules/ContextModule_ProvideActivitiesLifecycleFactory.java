/*
 * Supplies an ActivitiesLifecycle to Dagger by delegating each get call to
 * ContextModule.provideActivitiesLifecycle. The factory holds no state beyond the module
 * reference.
 */
package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.caltero.general.app.ActivitiesLifecycle;

public final class ContextModule_ProvideActivitiesLifecycleFactory implements Factory<ActivitiesLifecycle> {
  private final ContextModule module;

  public ContextModule_ProvideActivitiesLifecycleFactory(ContextModule module) {
    this.module = module;
  }

  @Override
  public ActivitiesLifecycle get() {
    // The module is asked on every call. Whether the same instance comes back depends on the
    // module and its scope.
    return provideActivitiesLifecycle(module);
  }

  public static ContextModule_ProvideActivitiesLifecycleFactory create(ContextModule module) {
    return new ContextModule_ProvideActivitiesLifecycleFactory(module);
  }

  public static ActivitiesLifecycle provideActivitiesLifecycle(ContextModule instance) {
    // Rejects a null result with a NullPointerException, so injected values are never null.
    return Preconditions.checkNotNullFromProvides(instance.provideActivitiesLifecycle());
  }
}
