/*
 * Supplies AuthApiManagerFragment with an ApiProvider through Dagger member injection. The
 * Provider is kept at construction, and each injectMembers call pulls a value from it and passes
 * it to the shared ApiManagerFragment_MembersInjector helper.
 */
package ru.caltero.general.ui.fragment.mock;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.caltero.general.presentation.model.network.ApiProvider;

public final class AuthApiManagerFragment_MembersInjector implements MembersInjector<AuthApiManagerFragment> {
  private final Provider<ApiProvider> mApiProvider;

  public AuthApiManagerFragment_MembersInjector(
      Provider<ApiProvider> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<AuthApiManagerFragment> create(
      Provider<ApiProvider> mApiProvider) {
    return new AuthApiManagerFragment_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(AuthApiManagerFragment instance) {
    // get() runs on every injection, so whether fragments share one ApiProvider depends on the
    // Provider's scope.
    ApiManagerFragment_MembersInjector.injectMApiProvider(instance, mApiProvider.get());
  }
}
