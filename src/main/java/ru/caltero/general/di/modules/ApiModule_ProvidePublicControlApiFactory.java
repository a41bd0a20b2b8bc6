/*
 * Supplies PublicControlApi to Dagger's object graph. get() takes a Retrofit from the provider and
 * passes it to ApiModule.providePublicControlApi. create wraps the module and provider in a
 * factory, while the static providePublicControlApi makes the same call for callers that already
 * hold both.
 */
package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.caltero.general.presentation.model.network.api.PublicControlApi;

public final class ApiModule_ProvidePublicControlApiFactory implements Factory<PublicControlApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitBuilderProvider;

  public ApiModule_ProvidePublicControlApiFactory(ApiModule module, Provider<Retrofit> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public PublicControlApi get() {
    // The provider is asked again on every get(), so its scope decides whether each API shares one
    // Retrofit.
    return providePublicControlApi(module, retrofitBuilderProvider.get());
  }

  public static ApiModule_ProvidePublicControlApiFactory create(ApiModule module, Provider<Retrofit> retrofitBuilderProvider) {
    return new ApiModule_ProvidePublicControlApiFactory(module, retrofitBuilderProvider);
  }

  public static PublicControlApi providePublicControlApi(ApiModule instance, Retrofit builder) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a null
    // API never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.providePublicControlApi(builder));
  }
}
