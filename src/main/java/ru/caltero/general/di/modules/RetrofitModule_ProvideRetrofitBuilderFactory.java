/*
 * Supplies the Retrofit.Builder assembled by RetrofitModule.provideRetrofitBuilder from an
 * OkHttpClient, a Converter.Factory and a CallAdapter.Factory. get resolves the three providers
 * each time and delegates to the static helper, which throws on null. The resulting builder is
 * what provideRetrofit completes with the base URL, so every Retrofit built from it shares this
 * client and these factories.
 */
package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class RetrofitModule_ProvideRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final RetrofitModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  private final Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  public RetrofitModule_ProvideRetrofitBuilderFactory(RetrofitModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // The client, converter and call adapter are resolved in that order on every call, matching
    // the module method's parameters.
    return provideRetrofitBuilder(module, okHttpClientProvider.get(), converterFactoryProvider.get(), callAdapterFactoryProvider.get());
  }

  public static RetrofitModule_ProvideRetrofitBuilderFactory create(RetrofitModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider) {
    return new RetrofitModule_ProvideRetrofitBuilderFactory(module, okHttpClientProvider, converterFactoryProvider, callAdapterFactoryProvider);
  }

  public static Retrofit.Builder provideRetrofitBuilder(RetrofitModule instance,
      OkHttpClient okHttpClient, Converter.Factory converterFactory,
      CallAdapter.Factory callAdapterFactory) {
    // The module always returns a new builder, so this null check only guards against future
    // changes to that method.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitBuilder(okHttpClient, converterFactory, callAdapterFactory));
  }
}
