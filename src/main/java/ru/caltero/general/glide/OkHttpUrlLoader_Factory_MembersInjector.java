/*
 * Dagger members injector for OkHttpUrlLoader.Factory. injectMembers asks the provider for a
 * client on each call and stores it in the package-visible client field. The static injectClient
 * makes the same assignment for a component that already holds a client.
 */
package ru.caltero.general.glide;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OkHttpUrlLoader_Factory_MembersInjector
    implements MembersInjector<OkHttpUrlLoader.Factory> {
  private final Provider<OkHttpClient> clientProvider;

  public OkHttpUrlLoader_Factory_MembersInjector(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static MembersInjector<OkHttpUrlLoader.Factory> create(
      Provider<OkHttpClient> clientProvider) {
    return new OkHttpUrlLoader_Factory_MembersInjector(clientProvider);
  }

  @Override
  public void injectMembers(OkHttpUrlLoader.Factory instance) {
    injectClient(instance, clientProvider.get());
  }

  public static void injectClient(OkHttpUrlLoader.Factory instance, OkHttpClient client) {
    instance.client = client;
  }
}
