/*
 * Supplies the OkHttpClient built by RetrofitModule.provideOkHttpClient from a Context, an
 * HttpLoggingInterceptor and an AuthorizationInterceptor. create stores the module and three
 * providers. get resolves all three on each call and passes them to the static helper, which
 * rejects a null client. Because the module method creates a new builder each time it runs,
 * sharing one client depends on this factory being wrapped by a caching provider.
 */
package ru.caltero.general.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import ru.caltero.general.presentation.model.network.AuthorizationInterceptor;

public final class RetrofitModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final RetrofitModule module;

  private final Provider<Context> contextProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<AuthorizationInterceptor> authorizationInterceptorProvider;

  public RetrofitModule_ProvideOkHttpClientFactory(RetrofitModule module,
      Provider<Context> contextProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<AuthorizationInterceptor> authorizationInterceptorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.authorizationInterceptorProvider = authorizationInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Provider order (context, logging, authorization) mirrors the module method's parameters; the
    // module adds authorization before logging.
    return provideOkHttpClient(module, contextProvider.get(), httpLoggingInterceptorProvider.get(), authorizationInterceptorProvider.get());
  }

  public static RetrofitModule_ProvideOkHttpClientFactory create(RetrofitModule module,
      Provider<Context> contextProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<AuthorizationInterceptor> authorizationInterceptorProvider) {
    return new RetrofitModule_ProvideOkHttpClientFactory(module, contextProvider, httpLoggingInterceptorProvider, authorizationInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(RetrofitModule instance, Context context,
      HttpLoggingInterceptor httpLoggingInterceptor,
      AuthorizationInterceptor authorizationInterceptor) {
    // The module method stores its builder in the module's field, so each call replaces the one
    // kept there.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(context, httpLoggingInterceptor, authorizationInterceptor));
  }
}
