/*
 * Dagger members injector that fills the four repository fields of the feedback-form presenter. It
 * holds one Provider per field, fetches a value from each when injectMembers runs, and assigns it
 * through a static helper. The helpers write to the package-private fields directly, which works
 * because they sit in the same package as the presenter. The presenter's constructor uses the
 * address, accounts and feedback repositories right after injection, so injection must finish
 * before they are used.
 */
package ru.caltero.general.presentation.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.caltero.general.presentation.repository.AccountsRepository;
import ru.caltero.general.presentation.repository.AddressRepository;
import ru.caltero.general.presentation.repository.FeedbackRepository;
import ru.caltero.general.presentation.repository.PublicControlRepository;

public final class AddFeedbackPresenter_MembersInjector implements MembersInjector<AddFeedbackPresenter> {
    private final Provider<PublicControlRepository> publicControlRepositoryProvider;
    private final Provider<AddressRepository> addressRepositoryProvider;
    private final Provider<AccountsRepository> accountsRepositoryProvider;
    private final Provider<FeedbackRepository> feedbackRepositoryProvider;

    public AddFeedbackPresenter_MembersInjector(Provider<PublicControlRepository> publicControlRepositoryProvider,
                                                Provider<AddressRepository> addressRepositoryProvider,
                                                Provider<AccountsRepository> accountsRepositoryProvider,
                                                Provider<FeedbackRepository> feedbackRepositoryProvider) {
        this.publicControlRepositoryProvider = publicControlRepositoryProvider;
        this.addressRepositoryProvider = addressRepositoryProvider;
        this.accountsRepositoryProvider = accountsRepositoryProvider;
        this.feedbackRepositoryProvider = feedbackRepositoryProvider;
    }

    /**
     * A static factory with the same provider order as the constructor: public control, address,
     * accounts, feedback.
     */
    public static MembersInjector<AddFeedbackPresenter> create(Provider<PublicControlRepository> publicControlRepositoryProvider,
                                                               Provider<AddressRepository> addressRepositoryProvider,
                                                               Provider<AccountsRepository> accountsRepositoryProvider,
                                                               Provider<FeedbackRepository> feedbackRepositoryProvider) {
        return new AddFeedbackPresenter_MembersInjector(publicControlRepositoryProvider,
                addressRepositoryProvider,
                accountsRepositoryProvider,
                feedbackRepositoryProvider);
    }

    @Override
    public void injectMembers(AddFeedbackPresenter instance) {
        // Each provider is asked for a value once per injected instance, in field order. Whether
        // that value is shared or new depends on the provider's binding.
        injectPublicControlRepository(instance, publicControlRepositoryProvider.get());
        injectAddressRepository(instance, addressRepositoryProvider.get());
        injectAccountsRepository(instance, accountsRepositoryProvider.get());
        injectFeedbackRepository(instance, feedbackRepositoryProvider.get());
    }

    /**
     * These helpers let other generated code set a single field without the full injector;
     * whatever value is passed is stored as is.
     */
    public static void injectPublicControlRepository(AddFeedbackPresenter instance, PublicControlRepository publicControlRepository) {
        instance.publicControlRepository = publicControlRepository;
    }

    public static void injectAddressRepository(AddFeedbackPresenter instance, AddressRepository addressRepository) {
        instance.addressRepository = addressRepository;
    }

    public static void injectAccountsRepository(AddFeedbackPresenter instance, AccountsRepository accountsRepository) {
        instance.accountsRepository = accountsRepository;
    }

    public static void injectFeedbackRepository(AddFeedbackPresenter instance, FeedbackRepository feedbackRepository) {
        instance.feedbackRepository = feedbackRepository;
    }
}
