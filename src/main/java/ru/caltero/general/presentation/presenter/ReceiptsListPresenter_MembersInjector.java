/*
 * Fills both injected fields of ReceiptsListPresenter, the receipts repository and the date
 * provider, from Providers given at construction. injectMembers asks each Provider for a value and
 * writes it through the matching static helper: repository first, then date provider. Either
 * static helper can also be called alone to set one field on an instance.
 */
package ru.caltero.general.presentation.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.caltero.general.presentation.model.ReceiptsListDateProvider;
import ru.caltero.general.presentation.repository.ReceiptsRepository;

public final class ReceiptsListPresenter_MembersInjector
    implements MembersInjector<ReceiptsListPresenter> {
  private final Provider<ReceiptsRepository> receiptsRepositoryProvider;

  /**
   * Named after the presenter field it fills, which is why its helper is
   * injectMReceiptsListDateProvider.
   */
  private final Provider<ReceiptsListDateProvider> mReceiptsListDateProvider;

  public ReceiptsListPresenter_MembersInjector(
      Provider<ReceiptsRepository> receiptsRepositoryProvider,
      Provider<ReceiptsListDateProvider> mReceiptsListDateProvider) {
    this.receiptsRepositoryProvider = receiptsRepositoryProvider;
    this.mReceiptsListDateProvider = mReceiptsListDateProvider;
  }

  public static MembersInjector<ReceiptsListPresenter> create(
      Provider<ReceiptsRepository> receiptsRepositoryProvider,
      Provider<ReceiptsListDateProvider> mReceiptsListDateProvider) {
    return new ReceiptsListPresenter_MembersInjector(
        receiptsRepositoryProvider, mReceiptsListDateProvider);
  }

  @Override
  public void injectMembers(ReceiptsListPresenter instance) {
    // Each call sets its field independently, so the order does not change the result.
    injectReceiptsRepository(instance, receiptsRepositoryProvider.get());
    injectMReceiptsListDateProvider(instance, mReceiptsListDateProvider.get());
  }

  public static void injectReceiptsRepository(ReceiptsListPresenter instance,
      ReceiptsRepository receiptsRepository) {
    instance.receiptsRepository = receiptsRepository;
  }

  /**
   * Writes directly to the package-private field, which is why this class sits in the presenter's
   * package.
   */
  public static void injectMReceiptsListDateProvider(ReceiptsListPresenter instance,
      ReceiptsListDateProvider mReceiptsListDateProvider) {
    instance.mReceiptsListDateProvider = mReceiptsListDateProvider;
  }
}
