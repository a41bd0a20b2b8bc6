/*
 * Wraps ApiModule.provideAddressApi as a Factory. Each get() fetches Retrofit from the provider,
 * has the module create an AddressApi proxy from it and rejects a null result. The factory keeps
 * no instance, so single-instance behaviour comes only from a memoizing wrapper such as
 * DoubleCheck.
 */
package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.caltero.general.presentation.model.network.api.AddressApi;

public final class ApiModule_ProvideAddressApiFactory implements Factory<AddressApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitBuilderProvider;

  public ApiModule_ProvideAddressApiFactory(ApiModule module, Provider<Retrofit> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public AddressApi get() {
    return provideAddressApi(module, retrofitBuilderProvider.get());
  }

  public static ApiModule_ProvideAddressApiFactory create(ApiModule module, Provider<Retrofit> retrofitBuilderProvider) {
    return new ApiModule_ProvideAddressApiFactory(module, retrofitBuilderProvider);
  }

  /**
   * A caller that already holds the module and a Retrofit can call this directly and get the same
   * null check.
   */
  public static AddressApi provideAddressApi(ApiModule instance, Retrofit builder) {
    return Preconditions.checkNotNullFromProvides(instance.provideAddressApi(builder));
  }
}
