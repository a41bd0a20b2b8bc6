/*
 * Supplies SignInApiManagerFragment with an ApiProvider through Dagger member injection. The
 * Provider is kept at construction, and each injectMembers call pulls a value from it and passes
 * it to the shared ApiManagerFragment_MembersInjector helper.
 */
package ru.caltero.general.ui.fragment.mock;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.caltero.general.presentation.model.network.ApiProvider;

public final class SignInApiManagerFragment_MembersInjector implements MembersInjector<SignInApiManagerFragment> {
  private final Provider<ApiProvider> mApiProvider;

  public SignInApiManagerFragment_MembersInjector(
      Provider<ApiProvider> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<SignInApiManagerFragment> create(
      Provider<ApiProvider> mApiProvider) {
    return new SignInApiManagerFragment_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(SignInApiManagerFragment instance) {
    // get() runs on every injection, so whether fragments share one ApiProvider depends on the
    // Provider's scope.
    ApiManagerFragment_MembersInjector.injectMApiProvider(instance, mApiProvider.get());
  }
}
