/*
 * Fills AddressFieldPresenter's mAddressRepository field. injectMembers asks the provider for a
 * repository and passes it to the static setter, which writes the field directly, so the field
 * must stay non-private and in this package.
 */
package ru.caltero.general.presentation.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.caltero.general.presentation.repository.AddressRepository;

public final class AddressFieldPresenter_MembersInjector
    implements MembersInjector<AddressFieldPresenter> {
  /**
   * Queried on each injectMembers call rather than once at construction.
   */
  private final Provider<AddressRepository> mAddressRepositoryProvider;

  public AddressFieldPresenter_MembersInjector(
      Provider<AddressRepository> mAddressRepositoryProvider) {
    this.mAddressRepositoryProvider = mAddressRepositoryProvider;
  }

  public static MembersInjector<AddressFieldPresenter> create(
      Provider<AddressRepository> mAddressRepositoryProvider) {
    return new AddressFieldPresenter_MembersInjector(mAddressRepositoryProvider);
  }

  @Override
  public void injectMembers(AddressFieldPresenter instance) {
    injectMAddressRepository(instance, mAddressRepositoryProvider.get());
  }

  public static void injectMAddressRepository(
      AddressFieldPresenter instance, AddressRepository mAddressRepository) {
    instance.mAddressRepository = mAddressRepository;
  }
}
