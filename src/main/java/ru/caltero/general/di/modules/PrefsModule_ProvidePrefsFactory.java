/*
 * Supplies SibecoPrefs by combining a Context and a Gson instance. It stores the module and one
 * provider for each dependency. On get() it resolves the Context first, then Gson, and passes both
 * to PrefsModule.providePrefs. The static helper lets callers pass values they already hold.
 */
package ru.caltero.general.di.modules;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.caltero.general.app.SibecoPrefs;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PrefsModule_ProvidePrefsFactory implements Factory<SibecoPrefs> {
  private final PrefsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public PrefsModule_ProvidePrefsFactory(PrefsModule module, Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SibecoPrefs get() {
    // Both dependencies are resolved on every call; the factory keeps no SibecoPrefs between
    // calls.
    return providePrefs(module, contextProvider.get(), gsonProvider.get());
  }

  public static PrefsModule_ProvidePrefsFactory create(PrefsModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new PrefsModule_ProvidePrefsFactory(module, contextProvider, gsonProvider);
  }

  public static SibecoPrefs providePrefs(PrefsModule instance, Context context, Gson gson) {
    // Throws if the module returns null for these arguments.
    return Preconditions.checkNotNullFromProvides(instance.providePrefs(context, gson));
  }
}
