/*
 * Supplies ReceiptApi to Dagger's object graph. get() takes a Retrofit from the provider and
 * passes it to ApiModule.provideReceiptApi. The static provideReceiptApi does the same for a
 * caller that already holds the module and a Retrofit.
 */
package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.caltero.general.presentation.model.network.api.ReceiptApi;

public final class ApiModule_ProvideReceiptApiFactory implements Factory<ReceiptApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitBuilderProvider;

  public ApiModule_ProvideReceiptApiFactory(ApiModule module, Provider<Retrofit> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public ReceiptApi get() {
    // Each get() asks the provider again, so the provider's scope alone decides whether Retrofit
    // is shared.
    return provideReceiptApi(module, retrofitBuilderProvider.get());
  }

  public static ApiModule_ProvideReceiptApiFactory create(ApiModule module, Provider<Retrofit> retrofitBuilderProvider) {
    return new ApiModule_ProvideReceiptApiFactory(module, retrofitBuilderProvider);
  }

  public static ReceiptApi provideReceiptApi(ApiModule instance, Retrofit builder) {
    // A null from the module becomes a NullPointerException here instead of an injected null.
    return Preconditions.checkNotNullFromProvides(instance.provideReceiptApi(builder));
  }
}
