/*
 * Sets the Context and OkHttpClient fields of DownloadPresenter from two providers. injectMembers
 * takes one instance from each provider per call, context first, and assigns it directly; each
 * static setter assigns a single field.
 */
package ru.caltero.general.presentation.presenter;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DownloadPresenter_MembersInjector implements MembersInjector<DownloadPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> clientProvider;

  public DownloadPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<OkHttpClient> clientProvider) {
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
  }

  public static MembersInjector<DownloadPresenter> create(Provider<Context> contextProvider,
      Provider<OkHttpClient> clientProvider) {
    return new DownloadPresenter_MembersInjector(contextProvider, clientProvider);
  }

  @Override
  public void injectMembers(DownloadPresenter instance) {
    injectContext(instance, contextProvider.get());
    injectClient(instance, clientProvider.get());
  }

  /**
   * No null check is made, so a null passed here is stored as is.
   */
  public static void injectContext(DownloadPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectClient(DownloadPresenter instance, OkHttpClient client) {
    instance.client = client;
  }
}
