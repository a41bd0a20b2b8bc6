/*
 * Fills DeepLinkingPresenter's injected context and preferences fields from Dagger providers.
 * injectMembers takes one value from each provider and writes it with the static inject methods,
 * which set the package-visible fields directly. The context must be in place before the
 * presenter's constructor reads its package name, which is why that constructor runs injection
 * first.
 */
package ru.caltero.general.presentation.presenter;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.caltero.general.app.SibecoPrefs;

public final class DeepLinkingPresenter_MembersInjector implements MembersInjector<DeepLinkingPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<SibecoPrefs> sibecoPrefsProvider;

  public DeepLinkingPresenter_MembersInjector(
      Provider<Context> contextProvider, Provider<SibecoPrefs> sibecoPrefsProvider) {
    this.contextProvider = contextProvider;
    this.sibecoPrefsProvider = sibecoPrefsProvider;
  }

  public static MembersInjector<DeepLinkingPresenter> create(
      Provider<Context> contextProvider, Provider<SibecoPrefs> sibecoPrefsProvider) {
    return new DeepLinkingPresenter_MembersInjector(contextProvider, sibecoPrefsProvider);
  }

  @Override
  public void injectMembers(DeepLinkingPresenter instance) {
    // Each call asks the providers again, so whether instances are shared depends on how the
    // providers are scoped.
    injectContext(instance, contextProvider.get());
    injectSibecoPrefs(instance, sibecoPrefsProvider.get());
  }

  public static void injectContext(DeepLinkingPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectSibecoPrefs(DeepLinkingPresenter instance, SibecoPrefs sibecoPrefs) {
    instance.sibecoPrefs = sibecoPrefs;
  }
}
