/*
 * Wraps ApiModule.provideAccountsApi as a Factory. get() reads the current Retrofit from its
 * provider, asks the module for the AccountsApi proxy and throws NullPointerException if the
 * module returns null. Nothing is cached, so each get() creates a fresh proxy unless the caller
 * memoizes it.
 */
package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.caltero.general.presentation.model.network.api.AccountsApi;

public final class ApiModule_ProvideAccountsApiFactory implements Factory<AccountsApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitBuilderProvider;

  public ApiModule_ProvideAccountsApiFactory(ApiModule module, Provider<Retrofit> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public AccountsApi get() {
    return provideAccountsApi(module, retrofitBuilderProvider.get());
  }

  public static ApiModule_ProvideAccountsApiFactory create(ApiModule module, Provider<Retrofit> retrofitBuilderProvider) {
    return new ApiModule_ProvideAccountsApiFactory(module, retrofitBuilderProvider);
  }

  /**
   * Static entry point used by get(); the null check applies equally to direct callers.
   */
  public static AccountsApi provideAccountsApi(ApiModule instance, Retrofit builder) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountsApi(builder));
  }
}
