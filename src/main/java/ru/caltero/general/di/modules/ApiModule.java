/*
 * Binds each network API in two forms: a real one created by the shared Retrofit instance, and a
 * Mock class built with no dependencies. It also binds ApiProvider from the stored preferences.
 * Including RetrofitModule and PrefsModule brings the Retrofit and SibecoPrefs bindings into any
 * component that installs this module, so those parameters resolve without listing the modules
 * again. Every binding is a singleton, so each proxy and mock is made once per singleton
 * component.
 */
package ru.caltero.general.di.modules;

import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

import ru.caltero.general.app.SibecoPrefs;
import ru.caltero.general.presentation.model.network.ApiProvider;
import ru.caltero.general.presentation.model.network.MockAccountsApi;
import ru.caltero.general.presentation.model.network.MockAddressApi;
import ru.caltero.general.presentation.model.network.MockAuthApi;
import ru.caltero.general.presentation.model.network.MockFeedbackApi;
import ru.caltero.general.presentation.model.network.MockJWTAuthApi;
import ru.caltero.general.presentation.model.network.MockMetersApi;
import ru.caltero.general.presentation.model.network.MockNewsApi;
import ru.caltero.general.presentation.model.network.MockPayApi;
import ru.caltero.general.presentation.model.network.MockPswApi;
import ru.caltero.general.presentation.model.network.MockPublicControlApi;
import ru.caltero.general.presentation.model.network.MockReceiptApi;
import ru.caltero.general.presentation.model.network.MockUserApi;
import ru.caltero.general.presentation.model.network.MockVersionApi;
import ru.caltero.general.presentation.model.network.api.AccountsApi;
import ru.caltero.general.presentation.model.network.api.AddressApi;
import ru.caltero.general.presentation.model.network.api.AuthApi;
import ru.caltero.general.presentation.model.network.api.FeedbackApi;
import ru.caltero.general.presentation.model.network.api.JWTAuthApi;
import ru.caltero.general.presentation.model.network.api.MetersApi;
import ru.caltero.general.presentation.model.network.api.NewsApi;
import ru.caltero.general.presentation.model.network.api.PayApi;
import ru.caltero.general.presentation.model.network.api.PswApi;
import ru.caltero.general.presentation.model.network.api.PublicControlApi;
import ru.caltero.general.presentation.model.network.api.ReceiptApi;
import ru.caltero.general.presentation.model.network.api.UserApi;
import ru.caltero.general.presentation.model.network.api.VersionApi;

@dagger.Module(includes = {RetrofitModule.class, PrefsModule.class})
public class ApiModule {
    @Provides
    @Singleton
    ApiProvider provideApiProvider(SibecoPrefs sibecoPrefs) {
        return new ApiProvider(sibecoPrefs);
    }

    @Provides
    @Singleton
    UserApi provideUserApi(Retrofit builder) {
        return builder.create(UserApi.class);
    }

    @Provides
    @Singleton
    MockUserApi provideMockUserApi() {
        return new MockUserApi();
    }

    @Provides
    @Singleton
    FeedbackApi provideFeedbackApi(Retrofit builder) {
        return builder.create(FeedbackApi.class);
    }

    @Provides
    @Singleton
    MockFeedbackApi provideMockFeedbackApi() {
        return new MockFeedbackApi();
    }

    @Provides
    @Singleton
    PublicControlApi providePublicControlApi(Retrofit builder) {
        return builder.create(PublicControlApi.class);
    }

    @Provides
    @Singleton
    MockPublicControlApi provideMockPublicControlApi() {
        return new MockPublicControlApi();
    }

    @Provides
    @Singleton
    MetersApi provideMetersApi(Retrofit builder) {
        return builder.create(MetersApi.class);
    }


    @Provides
    @Singleton
    MockMetersApi provideMockMetersApi() {
        return new MockMetersApi();
    }

    @Provides
    @Singleton
    NewsApi provideNewsApi(Retrofit builder) {
        return builder.create(NewsApi.class);
    }

    @Provides
    @Singleton
    MockNewsApi provideMockNewsApi() {
        return new MockNewsApi();
    }

    @Provides
    @Singleton
    ReceiptApi provideReceiptApi(Retrofit builder) {
        return builder.create(ReceiptApi.class);
    }

    @Provides
    @Singleton
    MockReceiptApi provideMockReceiptApi() {
        return new MockReceiptApi();
    }

    @Provides
    @Singleton
    AuthApi provideAuthApi(Retrofit builder) {
        return builder.create(AuthApi.class);
    }

    @Provides
    @Singleton
    MockAuthApi provideMockAuthApi() {
        return new MockAuthApi();
    }

    @Provides
    @Singleton
    JWTAuthApi provideJWTAuthApi(Retrofit builder) {
        return builder.create(JWTAuthApi.class);
    }

    @Provides
    @Singleton
    MockJWTAuthApi provideMockJWTAuthApi() {
        return new MockJWTAuthApi();
    }

    @Provides
    @Singleton
    AccountsApi provideAccountsApi(Retrofit builder) {
        return builder.create(AccountsApi.class);
    }

    @Provides
    @Singleton
    MockAccountsApi provideMockAccountsApi() {
        return new MockAccountsApi();
    }

    @Provides
    @Singleton
    AddressApi provideAddressApi(Retrofit builder) {
        return builder.create(AddressApi.class);
    }

    @Provides
    @Singleton
    MockAddressApi provideMockAddressApi() {
        return new MockAddressApi();
    }

    @Provides
    @Singleton
    PayApi providePayApi(Retrofit builder) {
        return builder.create(PayApi.class);
    }

    @Provides
    @Singleton
    MockPayApi provideMockPayApi() {
        return new MockPayApi();
    }

    @Provides
    @Singleton
    PswApi providePswApi(Retrofit builder) {
        return builder.create(PswApi.class);
    }

    @Provides
    @Singleton
    MockPswApi provideMockPswApi() {
        return new MockPswApi();
    }

    @Provides
    @Singleton
    VersionApi provideVersionApi(Retrofit builder) {
        // Same shape as the other real APIs: a new endpoint interface needs a Retrofit-built
        // binding here, plus a no-argument mock binding if a mock exists.
        return builder.create(VersionApi.class);
    }

    @Provides
    @Singleton
    MockVersionApi provideMockVersionApi() {
        return new MockVersionApi();
    }
}
