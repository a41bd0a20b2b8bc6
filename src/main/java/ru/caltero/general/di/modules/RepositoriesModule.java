/*
 * Declares, for Dagger, how each repository of the app is built from the network API provider, the
 * app preferences and per-feature storages or formatters. Each @Provides method takes its
 * dependencies as parameters, which Dagger resolves from this module's bindings, from the included
 * modules and from the rest of the component, then passes them straight to the repository
 * constructor. @Singleton scoping makes Dagger call each method at most once per component, so
 * every consumer in that component shares one instance. The methods keep no state of their own and
 * can be called in any order.
 */
package ru.caltero.general.di.modules;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import ru.caltero.general.app.SibecoPrefs;
import ru.caltero.general.presentation.model.ReceiptsListDateProvider;
import ru.caltero.general.presentation.model.formatter.DateStringFormatter;
import ru.caltero.general.presentation.model.formatter.DecimalFormatter;
import ru.caltero.general.presentation.model.network.ApiProvider;
import ru.caltero.general.presentation.model.provider.ResourceProvider;
import ru.caltero.general.presentation.repository.AccountsRepository;
import ru.caltero.general.presentation.repository.AddressRepository;
import ru.caltero.general.presentation.repository.BasketRepository;
import ru.caltero.general.presentation.repository.FeedbackRepository;
import ru.caltero.general.presentation.repository.JWTAuthRepository;
import ru.caltero.general.presentation.repository.MeterRepository;
import ru.caltero.general.presentation.repository.NewsRepository;
import ru.caltero.general.presentation.repository.PasswordRepository;
import ru.caltero.general.presentation.repository.PayRepository;
import ru.caltero.general.presentation.repository.PublicControlRepository;
import ru.caltero.general.presentation.repository.ReceiptsRepository;
import ru.caltero.general.presentation.repository.UserRepository;
import ru.caltero.general.presentation.storage.AccountStorage;
import ru.caltero.general.presentation.storage.CardInfoStorage;
import ru.caltero.general.presentation.storage.FeedbackStorage;
import ru.caltero.general.presentation.storage.IncidentStorage;
import ru.caltero.general.presentation.storage.MeterStorage;
import ru.caltero.general.presentation.storage.NewsStorage;
import ru.caltero.general.presentation.storage.NotificationStorage;
import ru.caltero.general.presentation.storage.SubscribeStorage;
import ru.caltero.general.presentation.storage.UserStorage;

/**
 * ApiProvider and SibecoPrefs, which most methods below need, are bound by these included modules;
 * dropping either leaves those parameters unsatisfied and the graph fails to build.
 */
@Module(includes = {
        ApiModule.class,
        PrefsModule.class // Указываем от каких других модулей зависит модуль RepositoriesModule.
})
public class RepositoriesModule {

    // The JWT repository needs only the API provider, so it does not depend on preferences or
    // storage.
    @Singleton
    @Provides
    JWTAuthRepository provideJWTAuthRepository(ApiProvider apiProvider) {
        return new JWTAuthRepository(apiProvider);
    }

    // Accounts combine remote calls, stored preferences and a local account storage, all passed in
    // the same order the parameters are declared.
    @Singleton
    @Provides
    AccountsRepository provideAccountsRepository(ApiProvider apiProvider, SibecoPrefs prefs, AccountStorage accountStorage) {
        return new AccountsRepository(apiProvider, prefs, accountStorage);
    }

    @Singleton
    @Provides
    AddressRepository provideAddressRepository(ApiProvider apiProvider) {
        return new AddressRepository(apiProvider);
    }

    // The @Named string must match, character for character, the name under which a
    // DateStringFormatter is bound, otherwise Dagger reports a missing binding when the graph is
    // built.
    @Singleton
    @Provides
    FeedbackRepository provideFeedbackRepository(ApiProvider apiProvider, SibecoPrefs prefs, @Named("FormatterModuleKEY_PAGINATION_FORMAT") DateStringFormatter formatter, FeedbackStorage storage) {
        return new FeedbackRepository(apiProvider, prefs, formatter, storage);
    }

    // Shares the same named pagination formatter as the feedback repository but pairs it with the
    // incident storage.
    @Singleton
    @Provides
    PublicControlRepository providePublicControlRepository(ApiProvider apiProvider, SibecoPrefs prefs, @Named("FormatterModuleKEY_PAGINATION_FORMAT") DateStringFormatter formatter, IncidentStorage storage) {
        return new PublicControlRepository(apiProvider, prefs, formatter, storage);
    }

    @Singleton
    @Provides
    NewsRepository provideNewsRepository(ApiProvider apiProvider, SibecoPrefs prefs, NewsStorage newsStorage) {
        return new NewsRepository(apiProvider, prefs, newsStorage);
    }

    // Receipts need no local storage, only the API and preferences.
    @Singleton
    @Provides
    ReceiptsRepository provideReceiptsRepository(ApiProvider apiProvider, SibecoPrefs prefs) {
        return new ReceiptsRepository(apiProvider, prefs);
    }

    // Takes no dependencies and is public, so it can also be called directly outside the graph;
    // the scope still limits Dagger to one instance per component.
    @Singleton
    @Provides
    public ReceiptsListDateProvider provideReceiptsListDateProvider() {
        return new ReceiptsListDateProvider();
    }


    // The user repository is the only one here wired to three storages: notifications, user data
    // and subscriptions.
    @Singleton
    @Provides
    UserRepository provideUserRepository(ApiProvider apiProvider, SibecoPrefs prefs, NotificationStorage notificationStorage, UserStorage userStorage, SubscribeStorage subscribeStorage) {
        return new UserRepository(
                apiProvider,
                prefs,
                notificationStorage,
                userStorage,
                subscribeStorage
        );
    }

    // Note the constructor takes preferences before the API provider, the reverse of this method's
    // parameters; the two types differ, so swapping them would not compile.
    @Singleton
    @Provides
    MeterRepository provideMeterRepository(ApiProvider apiProvider, SibecoPrefs prefs, MeterStorage meterStorage) {

        return new MeterRepository(prefs, apiProvider, meterStorage);
    }

    // Same reversed order as the meter repository: preferences first, then the API provider.
    @Singleton
    @Provides
    PasswordRepository providePasswordRepository(ApiProvider apiProvider, SibecoPrefs prefs) {
        return new PasswordRepository(prefs, apiProvider);
    }

    // Preferences first again, with the card info storage last.
    @Singleton
    @Provides
    PayRepository providePayRepository(ApiProvider apiProvider, SibecoPrefs prefs, CardInfoStorage cardInfoStorage) {
        return new PayRepository(prefs, apiProvider, cardInfoStorage);
    }

    // Besides API and preferences, the basket repository receives a resource provider and a
    // decimal formatter.
    @Singleton
    @Provides
    BasketRepository provideBasketRepository(ApiProvider apiProvider, SibecoPrefs prefs, ResourceProvider resourceProvider, DecimalFormatter decimalFormatter){
        return new BasketRepository(apiProvider, prefs, resourceProvider, decimalFormatter);
    }

}
