/*
 * Fills the ApiManagerFragment's ApiProvider field from a Provider, fetching a new value on every
 * injection.
 */
package ru.caltero.general.ui.fragment.mock;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.caltero.general.presentation.model.network.ApiProvider;

public final class ApiManagerFragment_MembersInjector implements MembersInjector<ApiManagerFragment> {
  private final Provider<ApiProvider> mApiProvider;

  public ApiManagerFragment_MembersInjector(Provider<ApiProvider> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<ApiManagerFragment> create(Provider<ApiProvider> mApiProvider) {
    return new ApiManagerFragment_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(ApiManagerFragment instance) {
    // Calls get() on each injection, so the Provider decides whether instances are shared.
    injectMApiProvider(instance, mApiProvider.get());
  }

  /**
   * Writes the field directly, which is why it must stay non-private in the fragment.
   */
  public static void injectMApiProvider(ApiManagerFragment instance, ApiProvider mApiProvider) {
    instance.mApiProvider = mApiProvider;
  }
}
