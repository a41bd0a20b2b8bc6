/*
 * Sets PlacePresenter's package-visible locationProvider field from a Provider, which is why that
 * field cannot be private.
 */
package ru.caltero.general.presentation.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

public final class PlacePresenter_MembersInjector implements MembersInjector<PlacePresenter> {
  private final Provider<ReactiveLocationProvider> locationProviderProvider;

  public PlacePresenter_MembersInjector(Provider<ReactiveLocationProvider> locationProviderProvider) {
    this.locationProviderProvider = locationProviderProvider;
  }

  public static MembersInjector<PlacePresenter> create(Provider<ReactiveLocationProvider> locationProviderProvider) {
    return new PlacePresenter_MembersInjector(locationProviderProvider);
  }

  @Override
  public void injectMembers(PlacePresenter instance) {
    // Asks the provider for an instance on each injection; whether that instance is new or shared
    // depends on the provider's scope.
    injectLocationProvider(instance, locationProviderProvider.get());
  }

  public static void injectLocationProvider(PlacePresenter instance, ReactiveLocationProvider locationProvider) {
    instance.locationProvider = locationProvider;
  }
}
