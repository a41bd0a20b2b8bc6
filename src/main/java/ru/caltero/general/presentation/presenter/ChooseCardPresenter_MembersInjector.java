/*
 * Fills ChooseCardPresenter's injected basket repository and preferences fields from Dagger
 * providers. injectMembers takes one value from each provider per call and assigns it through the
 * static inject methods, which write the package-visible fields directly; create and the
 * constructor only store the providers.
 */
package ru.caltero.general.presentation.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.caltero.general.app.SibecoPrefs;
import ru.caltero.general.presentation.repository.BasketRepository;

public final class ChooseCardPresenter_MembersInjector implements MembersInjector<ChooseCardPresenter> {
  private final Provider<BasketRepository> basketRepositoryProvider;

  private final Provider<SibecoPrefs> sibecoPrefsProvider;

  public ChooseCardPresenter_MembersInjector(
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<SibecoPrefs> sibecoPrefsProvider) {
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.sibecoPrefsProvider = sibecoPrefsProvider;
  }

  public static MembersInjector<ChooseCardPresenter> create(
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<SibecoPrefs> sibecoPrefsProvider) {
    return new ChooseCardPresenter_MembersInjector(basketRepositoryProvider, sibecoPrefsProvider);
  }

  @Override
  public void injectMembers(ChooseCardPresenter instance) {
    // Each call asks the providers again, so whether instances are shared depends on how the
    // providers are scoped.
    injectBasketRepository(instance, basketRepositoryProvider.get());
    injectSibecoPrefs(instance, sibecoPrefsProvider.get());
  }

  public static void injectBasketRepository(
      ChooseCardPresenter instance, BasketRepository basketRepository) {
    instance.basketRepository = basketRepository;
  }

  public static void injectSibecoPrefs(ChooseCardPresenter instance, SibecoPrefs sibecoPrefs) {
    instance.sibecoPrefs = sibecoPrefs;
  }
}
