/*
 * Supplies a UserApi to Dagger by taking a Retrofit from the held provider and passing it to
 * ApiModule.provideUserApi. Nothing is cached here, so each get call fetches Retrofit again and
 * asks the module again.
 */
package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.caltero.general.presentation.model.network.api.UserApi;

public final class ApiModule_ProvideUserApiFactory implements Factory<UserApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitBuilderProvider;

  public ApiModule_ProvideUserApiFactory(
      ApiModule module, Provider<Retrofit> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public UserApi get() {
    // Retrofit is resolved on every call, so whether instances are shared depends on how that
    // binding is scoped, not on this factory.
    return provideUserApi(module, retrofitBuilderProvider.get());
  }

  public static ApiModule_ProvideUserApiFactory create(
      ApiModule module, Provider<Retrofit> retrofitBuilderProvider) {
    return new ApiModule_ProvideUserApiFactory(module, retrofitBuilderProvider);
  }

  public static UserApi provideUserApi(ApiModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so no
    // caller receives a null UserApi.
    return Preconditions.checkNotNullFromProvides(instance.provideUserApi(retrofit));
  }
}
