/*
 * Builds the app's object graph from thirteen modules. Context, Gson, preferences, OkHttp and
 * Retrofit are chained into the REST API interfaces, and the Realm configuration is chained into
 * the storages. APIs, preferences and storages then combine into repositories and services. The
 * Builder collects the modules, initialize links the provider factories once in dependency order,
 * and the AppComponent getters and inject methods then pull from those providers. Most providers
 * are wrapped in DoubleCheck, so each object is built on its first request and then shared by
 * every later getter and injection. plusDetailedAccountComponent opens a child scope that adds
 * per-account objects on top of these shared ones.
 */
package ru.caltero.general.di.component;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import java.util.Date;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

import ru.caltero.general.app.ActivitiesLifecycle;
import ru.caltero.general.app.RealmManager;
import ru.caltero.general.app.SibecoPrefs;
import ru.caltero.general.di.modules.AnalyticModule;
import ru.caltero.general.di.modules.AnalyticModule_ProvideAnalyticTrackerFactory;
import ru.caltero.general.di.modules.AnalyticModule_ProvideGoogleAnalyticTrackerFactory;
import ru.caltero.general.di.modules.ApiModule;
import ru.caltero.general.di.modules.ApiModule_ProvideAccountsApiFactory;
import ru.caltero.general.di.modules.ApiModule_ProvideAddressApiFactory;
import ru.caltero.general.di.modules.ApiModule_ProvideApiProviderFactory;
import ru.caltero.general.di.modules.ApiModule_ProvideAuthApiFactory;
import ru.caltero.general.di.modules.ApiModule_ProvideFeedbackApiFactory;
import ru.caltero.general.di.modules.ApiModule_ProvideJWTAuthApiFactory;
import ru.caltero.general.di.modules.ApiModule_ProvideMetersApiFactory;
import ru.caltero.general.di.modules.ApiModule_ProvideMockAccountsApiFactory;
import ru.caltero.general.di.modules.ApiModule_ProvideMockAddressApiFactory;
import ru.caltero.general.di.modules.ApiModule_ProvideMockAuthApiFactory;
import ru.caltero.general.di.modules.ApiModule_ProvideMockFeedbackApiFactory;
import ru.caltero.general.di.modules.ApiModule_ProvideMockJWTAuthApiFactory;
import ru.caltero.general.di.modules.ApiModule_ProvideMockMetersApiFactory;
import ru.caltero.general.di.modules.ApiModule_ProvideMockNewsApiFactory;
import ru.caltero.general.di.modules.ApiModule_ProvideMockPayApiFactory;
import ru.caltero.general.di.modules.ApiModule_ProvideMockPswApiFactory;
import ru.caltero.general.di.modules.ApiModule_ProvideMockPublicControlApiFactory;
import ru.caltero.general.di.modules.ApiModule_ProvideMockReceiptApiFactory;
import ru.caltero.general.di.modules.ApiModule_ProvideMockUserApiFactory;
import ru.caltero.general.di.modules.ApiModule_ProvideMockVersionApiFactory;
import ru.caltero.general.di.modules.ApiModule_ProvideNewsApiFactory;
import ru.caltero.general.di.modules.ApiModule_ProvidePayApiFactory;
import ru.caltero.general.di.modules.ApiModule_ProvidePswApiFactory;
import ru.caltero.general.di.modules.ApiModule_ProvidePublicControlApiFactory;
import ru.caltero.general.di.modules.ApiModule_ProvideReceiptApiFactory;
import ru.caltero.general.di.modules.ApiModule_ProvideUserApiFactory;
import ru.caltero.general.di.modules.ApiModule_ProvideVersionApiFactory;
import ru.caltero.general.di.modules.ContextModule;
import ru.caltero.general.di.modules.ContextModule_ProvideActivitiesLifecycleFactory;
import ru.caltero.general.di.modules.ContextModule_ProvideContextFactory;
import ru.caltero.general.di.modules.DetailedAccountModule;
import ru.caltero.general.di.modules.DetailedAccountModule_ProvideAccountFactory;
import ru.caltero.general.di.modules.DetailedAccountModule_ProvideDetailedAccountDateProviderFactory;
import ru.caltero.general.di.modules.DetailedAccountModule_ProvideDetailedProductsRepositoryFactory;
import ru.caltero.general.di.modules.DetailedAccountModule_ProvideProductsFilterRepositoryFactory;
import ru.caltero.general.di.modules.FormatterModule;
import ru.caltero.general.di.modules.FormatterModule_ProvideDateFormatterFactory;
import ru.caltero.general.di.modules.FormatterModule_ProvideDecimalFormatterFactory;
import ru.caltero.general.di.modules.FormatterModule_ProvideDigitsSlotFormatterFactory;
import ru.caltero.general.di.modules.FormatterModule_ProvideMonthYearFormatterFactory;
import ru.caltero.general.di.modules.FormatterModule_ProvidePaginationFormatterFactory;
import ru.caltero.general.di.modules.FormatterModule_ProvideStringPaginationFormatterFactory;
import ru.caltero.general.di.modules.FormatterModule_ProvideStringTimeFormatterFactory;
import ru.caltero.general.di.modules.FormatterModule_ProvideTimeDateStringFormatterFactory;
import ru.caltero.general.di.modules.FormatterModule_ProvideUtcTimeFormatterFactory;
import ru.caltero.general.di.modules.GsonModule;
import ru.caltero.general.di.modules.GsonModule_ProvideDateDeserializerFactory;
import ru.caltero.general.di.modules.GsonModule_ProvideDateSerializerFactory;
import ru.caltero.general.di.modules.GsonModule_ProvideGsonFactory;
import ru.caltero.general.di.modules.LocationModule;
import ru.caltero.general.di.modules.LocationModule_ProvideReactiveLocationProviderFactory;
import ru.caltero.general.di.modules.PrefsModule;
import ru.caltero.general.di.modules.PrefsModule_ProvidePrefsFactory;
import ru.caltero.general.di.modules.RealmModule;
import ru.caltero.general.di.modules.RealmModule_ProvideRealmConfigurationFactory;
import ru.caltero.general.di.modules.RealmModule_ProvideRealmManagerFactory;
import ru.caltero.general.di.modules.RepositoriesModule;
import ru.caltero.general.di.modules.RepositoriesModule_ProvideAccountsRepositoryFactory;
import ru.caltero.general.di.modules.RepositoriesModule_ProvideAddressRepositoryFactory;
import ru.caltero.general.di.modules.RepositoriesModule_ProvideBasketRepositoryFactory;
import ru.caltero.general.di.modules.RepositoriesModule_ProvideFeedbackRepositoryFactory;
import ru.caltero.general.di.modules.RepositoriesModule_ProvideJWTAuthRepositoryFactory;
import ru.caltero.general.di.modules.RepositoriesModule_ProvideMeterRepositoryFactory;
import ru.caltero.general.di.modules.RepositoriesModule_ProvideNewsRepositoryFactory;
import ru.caltero.general.di.modules.RepositoriesModule_ProvidePasswordRepositoryFactory;
import ru.caltero.general.di.modules.RepositoriesModule_ProvidePayRepositoryFactory;
import ru.caltero.general.di.modules.RepositoriesModule_ProvidePublicControlRepositoryFactory;
import ru.caltero.general.di.modules.RepositoriesModule_ProvideReceiptsListDateProviderFactory;
import ru.caltero.general.di.modules.RepositoriesModule_ProvideReceiptsRepositoryFactory;
import ru.caltero.general.di.modules.RepositoriesModule_ProvideUserRepositoryFactory;
import ru.caltero.general.di.modules.ResourceProviderModule;
import ru.caltero.general.di.modules.ResourceProviderModule_ProvideResourceProviderFactory;
import ru.caltero.general.di.modules.RetrofitModule;
import ru.caltero.general.di.modules.RetrofitModule_ProvideAuthorizationInterceptorFactory;
import ru.caltero.general.di.modules.RetrofitModule_ProvideCallAdapterFactoryFactory;
import ru.caltero.general.di.modules.RetrofitModule_ProvideConverterFactoryFactory;
import ru.caltero.general.di.modules.RetrofitModule_ProvideHttpLoggingInterceptorFactory;
import ru.caltero.general.di.modules.RetrofitModule_ProvideOkHttpClientFactory;
import ru.caltero.general.di.modules.RetrofitModule_ProvideRetrofitBuilderFactory;
import ru.caltero.general.di.modules.RetrofitModule_ProvideRetrofitFactory;
import ru.caltero.general.di.modules.ServicesModule;
import ru.caltero.general.di.modules.ServicesModule_ProvideAuthServiceFactory;
import ru.caltero.general.di.modules.ServicesModule_ProvideBadgeUpdateServiceFactory;
import ru.caltero.general.di.modules.ServicesModule_ProvideVersionServiceFactory;
import ru.caltero.general.di.modules.StorageModule;
import ru.caltero.general.di.modules.StorageModule_ProvideAccountStorageFactory;
import ru.caltero.general.di.modules.StorageModule_ProvideCardInfoStorageFactory;
import ru.caltero.general.di.modules.StorageModule_ProvideFeedbackStorageFactory;
import ru.caltero.general.di.modules.StorageModule_ProvideIncidentStorageFactory;
import ru.caltero.general.di.modules.StorageModule_ProvideMeterStorageFactory;
import ru.caltero.general.di.modules.StorageModule_ProvideNewsStorageFactory;
import ru.caltero.general.di.modules.StorageModule_ProvideNotificationStorageFactory;
import ru.caltero.general.di.modules.StorageModule_ProvideOfflineEmitterFactory;
import ru.caltero.general.di.modules.StorageModule_ProvideSubscribeStorageFactory;
import ru.caltero.general.di.modules.StorageModule_ProvideUserStorageFactory;
import ru.caltero.general.glide.OkHttpUrlLoader;
import ru.caltero.general.glide.OkHttpUrlLoader_Factory_MembersInjector;
import ru.caltero.general.presentation.interactor.AccountInteractor;
import ru.caltero.general.presentation.interactor.AccountInteractor_MembersInjector;
import ru.caltero.general.presentation.interactor.AccountRenameInteractor;
import ru.caltero.general.presentation.interactor.AccountRenameInteractor_MembersInjector;
import ru.caltero.general.presentation.interactor.AccountsInteractor;
import ru.caltero.general.presentation.interactor.AccountsInteractor_MembersInjector;
import ru.caltero.general.presentation.interactor.AddIncidentInteractor;
import ru.caltero.general.presentation.interactor.AddIncidentInteractor_MembersInjector;
import ru.caltero.general.presentation.interactor.BadgeUpdateInteractor;
import ru.caltero.general.presentation.interactor.BadgeUpdateInteractor_MembersInjector;
import ru.caltero.general.presentation.interactor.BasketPayInteractor;
import ru.caltero.general.presentation.interactor.BasketPayInteractor_MembersInjector;
import ru.caltero.general.presentation.interactor.CardListInteractor;
import ru.caltero.general.presentation.interactor.CardListInteractor_MembersInjector;
import ru.caltero.general.presentation.interactor.MetersSectionInteractor;
import ru.caltero.general.presentation.interactor.MetersSectionInteractor_MembersInjector;
import ru.caltero.general.presentation.interactor.PushSettingsInteractor;
import ru.caltero.general.presentation.interactor.PushSettingsInteractor_MembersInjector;
import ru.caltero.general.presentation.model.DetailedAccountDateProvider;
import ru.caltero.general.presentation.model.ReceiptsListDateProvider;
import ru.caltero.general.presentation.model.analytic.AnalyticTracker;
import ru.caltero.general.presentation.model.analytic.GoogleTracker;
import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.model.formatter.DateStringFormatter;
import ru.caltero.general.presentation.model.formatter.DecimalFormatter;
import ru.caltero.general.presentation.model.formatter.DetailPeriodFormatter;
import ru.caltero.general.presentation.model.formatter.DetailPeriodFormatter_Factory;
import ru.caltero.general.presentation.model.formatter.DigitsSlotFormatter;
import ru.caltero.general.presentation.model.formatter.StringDateFormatter;
import ru.caltero.general.presentation.model.formatter.TimeDateStringFormatter;
import ru.caltero.general.presentation.model.network.ApiProvider;
import ru.caltero.general.presentation.model.network.AuthorizationInterceptor;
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
import ru.caltero.general.presentation.model.provider.ResourceProvider;
import ru.caltero.general.presentation.offline.OfflineEmitter;
import ru.caltero.general.presentation.presenter.AccountConfirmationPresenter;
import ru.caltero.general.presentation.presenter.AccountConfirmationPresenter_MembersInjector;
import ru.caltero.general.presentation.presenter.AccountDeletePresenter;
import ru.caltero.general.presentation.presenter.AccountDeletePresenter_MembersInjector;
import ru.caltero.general.presentation.presenter.AccountPresenter;
import ru.caltero.general.presentation.presenter.AccountPresenter_MembersInjector;
import ru.caltero.general.presentation.presenter.AccountRenamePresenter;
import ru.caltero.general.presentation.presenter.AccountRenamePresenter_MembersInjector;
import ru.caltero.general.presentation.presenter.AccountsPresenter;
import ru.caltero.general.presentation.presenter.AccountsPresenter_MembersInjector;
import ru.caltero.general.presentation.presenter.ActivityStatePresenter;
import ru.caltero.general.presentation.presenter.ActivityStatePresenter_MembersInjector;
import ru.caltero.general.presentation.presenter.AddAccountPresenter;
import ru.caltero.general.presentation.presenter.AddAccountPresenter_MembersInjector;
import ru.caltero.general.presentation.presenter.AddCardPresenter;
import ru.caltero.general.presentation.presenter.AddCardPresenter_MembersInjector;
import ru.caltero.general.presentation.presenter.AddFeedbackPresenter;
import ru.caltero.general.presentation.presenter.AddFeedbackPresenter_MembersInjector;
import ru.caltero.general.presentation.presenter.AddIncidentPresenter;
import ru.caltero.general.presentation.presenter.AddIncidentPresenter_MembersInjector;
import ru.caltero.general.presentation.presenter.AddLegalAccountLoginPresenter;
import ru.caltero.general.presentation.presenter.AddLegalAccountLoginPresenter_MembersInjector;
import ru.caltero.general.presentation.presenter.AddressFieldPresenter;
import ru.caltero.general.presentation.presenter.AddressFieldPresenter_MembersInjector;
import ru.caltero.general.presentation.presenter.BasketPresenter;
import ru.caltero.general.presentation.presenter.BasketPresenter_MembersInjector;
import ru.caltero.general.presentation.presenter.ChangePasswordPresenter;
import ru.caltero.general.presentation.presenter.ChangePasswordPresenter_MembersInjector;
import ru.caltero.general.presentation.presenter.ChooseCardPresenter;
import ru.caltero.general.presentation.presenter.ChooseCardPresenter_MembersInjector;
import ru.caltero.general.presentation.presenter.DeepLinkingPresenter;
import ru.caltero.general.presentation.presenter.DeepLinkingPresenter_MembersInjector;
import ru.caltero.general.presentation.presenter.DetailedAccountPresenter;
import ru.caltero.general.presentation.presenter.DetailedAccountPresenter_MembersInjector;
import ru.caltero.general.presentation.presenter.DownloadPresenter;
import ru.caltero.general.presentation.presenter.DownloadPresenter_MembersInjector;
import ru.caltero.general.presentation.presenter.FeedbackSubjectsPresenter;
import ru.caltero.general.presentation.presenter.FeedbackSubjectsPresenter_MembersInjector;
import ru.caltero.general.presentation.presenter.LauncherPresenter;
import ru.caltero.general.presentation.presenter.LauncherPresenter_MembersInjector;
import ru.caltero.general.presentation.presenter.LogoutPresenter;
import ru.caltero.general.presentation.presenter.LogoutPresenter_MembersInjector;
import ru.caltero.general.presentation.presenter.MessageUpdatePresenter;
import ru.caltero.general.presentation.presenter.MessageUpdatePresenter_MembersInjector;
import ru.caltero.general.presentation.presenter.MeterFlow4LegalEntityPresenter;
import ru.caltero.general.presentation.presenter.MeterFlow4LegalEntityPresenter_MembersInjector;
import ru.caltero.general.presentation.presenter.MeterFlowPresenter;
import ru.caltero.general.presentation.presenter.MeterFlowPresenter_MembersInjector;
import ru.caltero.general.presentation.presenter.MetersPresenter;
import ru.caltero.general.presentation.presenter.MetersPresenter_MembersInjector;
import ru.caltero.general.presentation.presenter.NewsDetailsPresenter;
import ru.caltero.general.presentation.presenter.NewsDetailsPresenter_MembersInjector;
import ru.caltero.general.presentation.presenter.NewsListPresenter;
import ru.caltero.general.presentation.presenter.NewsListPresenter_MembersInjector;
import ru.caltero.general.presentation.presenter.NotificationsPresenter;
import ru.caltero.general.presentation.presenter.NotificationsPresenter_MembersInjector;
import ru.caltero.general.presentation.presenter.OfflinePresenter;
import ru.caltero.general.presentation.presenter.OfflinePresenter_MembersInjector;
import ru.caltero.general.presentation.presenter.PasswordRecoveryPresenter;
import ru.caltero.general.presentation.presenter.PasswordRecoveryPresenter_MembersInjector;
import ru.caltero.general.presentation.presenter.PlacePresenter;
import ru.caltero.general.presentation.presenter.PlacePresenter_MembersInjector;
import ru.caltero.general.presentation.presenter.ProductsFilterPresenter;
import ru.caltero.general.presentation.presenter.ProductsFilterPresenter_MembersInjector;
import ru.caltero.general.presentation.presenter.ProfilePresenter;
import ru.caltero.general.presentation.presenter.ProfilePresenter_MembersInjector;
import ru.caltero.general.presentation.presenter.PublicControlIncidentsPresenter;
import ru.caltero.general.presentation.presenter.PublicControlIncidentsPresenter_MembersInjector;
import ru.caltero.general.presentation.presenter.RassrochkaPresenter;
import ru.caltero.general.presentation.presenter.RassrochkaPresenter_MembersInjector;
import ru.caltero.general.presentation.presenter.ReceiptsListPresenter;
import ru.caltero.general.presentation.presenter.ReceiptsListPresenter_MembersInjector;
import ru.caltero.general.presentation.presenter.SaveUserPresenter;
import ru.caltero.general.presentation.presenter.SaveUserPresenter_MembersInjector;
import ru.caltero.general.presentation.presenter.SettingsPinPresenter;
import ru.caltero.general.presentation.presenter.SignInPresenter;
import ru.caltero.general.presentation.presenter.SignInPresenter_MembersInjector;
import ru.caltero.general.presentation.presenter.SignUpPresenter;
import ru.caltero.general.presentation.presenter.SignUpPresenter_MembersInjector;
import ru.caltero.general.presentation.repository.AccountsRepository;
import ru.caltero.general.presentation.repository.AddressRepository;
import ru.caltero.general.presentation.repository.BasketRepository;
import ru.caltero.general.presentation.repository.DetailedProductsRepository;
import ru.caltero.general.presentation.repository.FeedbackRepository;
import ru.caltero.general.presentation.repository.JWTAuthRepository;
import ru.caltero.general.presentation.repository.MeterRepository;
import ru.caltero.general.presentation.repository.NewsRepository;
import ru.caltero.general.presentation.repository.PasswordRepository;
import ru.caltero.general.presentation.repository.PayRepository;
import ru.caltero.general.presentation.repository.ProductsFilterRepository;
import ru.caltero.general.presentation.repository.PublicControlRepository;
import ru.caltero.general.presentation.repository.ReceiptsRepository;
import ru.caltero.general.presentation.repository.UserRepository;
import ru.caltero.general.presentation.service.AuthService;
import ru.caltero.general.presentation.service.BadgeUpdateService;
import ru.caltero.general.presentation.service.DetailedProductService;
import ru.caltero.general.presentation.service.DetailedProductService_Factory;
import ru.caltero.general.presentation.service.FilteredProductDetailProvider;
import ru.caltero.general.presentation.service.FilteredProductDetailProvider_Factory;
import ru.caltero.general.presentation.service.VersionService;
import ru.caltero.general.presentation.storage.AccountStorage;
import ru.caltero.general.presentation.storage.CardInfoStorage;
import ru.caltero.general.presentation.storage.FeedbackStorage;
import ru.caltero.general.presentation.storage.IncidentStorage;
import ru.caltero.general.presentation.storage.MeterStorage;
import ru.caltero.general.presentation.storage.NewsStorage;
import ru.caltero.general.presentation.storage.NotificationStorage;
import ru.caltero.general.presentation.storage.SubscribeStorage;
import ru.caltero.general.presentation.storage.UserStorage;
import ru.caltero.general.ui.adapter.DetailedAccountAdapter;
import ru.caltero.general.ui.adapter.DetailedAccountAdapter_ItemHolder_MembersInjector;
import ru.caltero.general.ui.adapter.FeedbackSubjectsAdapter;
import ru.caltero.general.ui.adapter.FeedbackSubjectsAdapter_MembersInjector;
import ru.caltero.general.ui.adapter.PublicControlIncidentsAdapter;
import ru.caltero.general.ui.adapter.PublicControlIncidentsAdapter_MembersInjector;
import ru.caltero.general.ui.adapter.message.MessageHolder;
import ru.caltero.general.ui.adapter.message.MessageHolder_MembersInjector;
import ru.caltero.general.ui.fragment.mock.ApiManagerFragment;
import ru.caltero.general.ui.fragment.mock.ApiManagerFragment_MembersInjector;
import ru.caltero.general.ui.fragment.mock.SignInApiManagerFragment;
import ru.caltero.general.ui.fragment.mock.SignUpApiManagerFragment;

/**
 * Implements AppComponent with one Provider field per binding. Those fields are written only by
 * initialize during construction and are read afterwards by the getters, the inject methods and
 * the inner DetailedAccountComponentImpl. Nothing is instantiated when the component is
 * constructed, because DoubleCheck defers each module call until the first get(). Creating the
 * component is therefore cheap, and the network and Realm objects appear only when something first
 * asks for them.
 */
@SuppressWarnings("ALL")
public final class DaggerAppComponent implements AppComponent {
    /**
     * Cached Context from ContextModule. The analytics trackers, the preferences, the OkHttp
     * client, the location provider and timeDateStringFormatter() all take it as input, so it is
     * linked first in initialize.
     */
    private Provider<Context> provideContextProvider;

    /**
     * ResourceProvider that the parent and the detailed-account child share. BasketRepository,
     * several interactors and AccountRenamePresenter all receive this one cached instance.
     */
    private Provider<ResourceProvider> provideResourceProvider;

    /**
     * Built from the cached context through its own factory. The Google tracker on the next field
     * is a separate binding with a separate cache, so the two trackers are distinct objects.
     */
    private Provider<AnalyticTracker> provideAnalyticTrackerProvider;

    private Provider<GoogleTracker> provideGoogleAnalyticTrackerProvider;

    /**
     * Cached lifecycle object, read by getActivitiesLifecycle() and by ActivityStatePresenter
     * injection.
     */
    private Provider<ActivitiesLifecycle> provideActivitiesLifecycleProvider;

    /**
     * Kept after construction, unlike the other twelve modules. The formatter getters,
     * timeDateStringFormatter() and some injectors call FormatterModule methods directly on each
     * request instead of through a cached provider.
     */
    private final FormatterModule formatterModule;

    /**
     * Logging interceptor, one of the two interceptors handed to the OkHttp client factory.
     */
    private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

    /**
     * The single OkHttpClient for the component. Retrofit, OkHttpUrlLoader.Factory and
     * DownloadPresenter all receive this instance, so they share its interceptors and
     * configuration.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * Date adapters for Gson. Both must be linked before provideGsonProvider, which captures them
     * when its factory is created.
     */
    private Provider<JsonDeserializer<Date>> provideDateDeserializerProvider;

    private Provider<JsonSerializer<Date>> provideDateSerializerProvider;

    /**
     * One Gson instance feeds both the preferences and the Retrofit converter factory, so dates in
     * stored preferences and in network bodies pass through the same adapters.
     */
    private Provider<Gson> provideGsonProvider;

    private Provider<Converter.Factory> provideConverterFactoryProvider;

    /**
     * Preferences built from the context and Gson. They feed the authorization interceptor,
     * ApiProvider, most repositories and services, and several presenters.
     */
    private Provider<SibecoPrefs> providePrefsProvider;

    /**
     * Interceptor built from the preferences. The OkHttp client factory receives it next to the
     * logging interceptor.
     */
    private Provider<AuthorizationInterceptor> provideAuthorizationInterceptorProvider;

    /**
     * Call adapter factory with no inputs. It is combined with the client and the converter
     * factory in the Retrofit builder.
     */
    private Provider<CallAdapter.Factory> provideCallAdapterFactoryProvider;

    /**
     * Each real API interface in these fields comes from the one shared Retrofit instance. Each
     * Mock counterpart is produced by ApiModule alone and has no network inputs.
     */
    private Provider<AuthApi> provideAuthApiProvider;

    /**
     * Retrofit built from the separately cached Retrofit.Builder binding. That builder is
     * assembled from the client, the converter factory and the call adapter factory.
     */
    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

    private Provider<MockAuthApi> provideMockAuthApiProvider;

    private Provider<JWTAuthApi> provideJWTAuthApiProvider;

    private Provider<MockJWTAuthApi> provideMockJWTAuthApiProvider;

    private Provider<AccountsApi> provideAccountsApiProvider;

    private Provider<MockAccountsApi> provideMockAccountsApiProvider;

    private Provider<MetersApi> provideMetersApiProvider;

    private Provider<UserApi> provideUserApiProvider;

    private Provider<MockUserApi> provideMockUserApiProvider;

    private Provider<MockMetersApi> provideMockMetersApiProvider;

    private Provider<FeedbackApi> provideFeedbackApiProvider;

    private Provider<MockFeedbackApi> provideMockFeedbackApiProvider;

    private Provider<PublicControlApi> providePublicControlApiProvider;

    private Provider<MockPublicControlApi> provideMockPublicControlApiProvider;

    private Provider<AddressApi> provideAddressApiProvider;

    private Provider<MockAddressApi> provideMockAddressApiProvider;

    private Provider<PayApi> providePayApiProvider;

    private Provider<MockPayApi> provideMockPayApiProvider;

    private Provider<PswApi> providePswApiProvider;

    private Provider<MockPswApi> provideMockPswApiProvider;

    private Provider<VersionApi> provideVersionApiProvider;

    private Provider<MockVersionApi> provideMockVersionApiProvider;

    /**
     * ApiProvider is built from the preferences only. Repositories and services receive it instead
     * of the individual API providers.
     */
    private Provider<ApiProvider> provideApiProvider;

    /**
     * Not wrapped in DoubleCheck, so nothing is cached here and every get() goes back to
     * FormatterModule. The feedback and public-control repository factories capture this provider
     * itself, not a formatter instance.
     */
    private Provider<DateStringFormatter> providePaginationFormatterProvider;

    /**
     * Manager built from the cached RealmConfiguration. Every storage field is built from this one
     * manager; the offline emitter is not.
     */
    private Provider<RealmManager> provideRealmManagerProvider;

    private Provider<RealmConfiguration> provideRealmConfigurationProvider;

    /**
     * Realm-backed feedback storage. FeedbackRepository captures it.
     */
    private Provider<FeedbackStorage> provideFeedbackStorageProvider;

    private Provider<FeedbackRepository> provideFeedbackRepositoryProvider;

    /**
     * Realm-backed incident storage, captured by PublicControlRepository.
     */
    private Provider<IncidentStorage> provideIncidentStorageProvider;

    private Provider<PublicControlRepository> providePublicControlRepositoryProvider;

    /**
     * Emitter from StorageModule with no inputs. offlineEmitter() and OfflinePresenter therefore
     * reach the same cached object.
     */
    private Provider<OfflineEmitter> provideOfflineEmitterProvider;

    private Provider<NewsApi> provideNewsApiProvider;

    private Provider<MockNewsApi> provideMockNewsApiProvider;

    private Provider<ReceiptApi> provideReceiptApiProvider;

    private Provider<MockReceiptApi> provideMockReceiptApiProvider;

    /**
     * Location provider built from the cached context. Only getReactiveLocationProvider() and
     * PlacePresenter injection read it.
     */
    private Provider<ReactiveLocationProvider> provideReactiveLocationProvider;

    /**
     * Meter storage shared by MeterRepository and, directly, by both meter-flow presenters.
     */
    private Provider<MeterStorage> provideMeterStorageProvider;

    private Provider<MeterRepository> provideMeterRepositoryProvider;

    private Provider<ReceiptsRepository> provideReceiptsRepositoryProvider;

    /**
     * Account storage shared by AccountsRepository and by both meter-flow presenters.
     */
    private Provider<AccountStorage> provideAccountStorageProvider;

    private Provider<AccountsRepository> provideAccountsRepositoryProvider;

    /**
     * AuthService built from ApiProvider and the preferences. The sign-in, sign-up,
     * password-recovery and account-confirmation presenters all receive this instance.
     */
    private Provider<AuthService> provideAuthServiceProvider;

    private Provider<CardInfoStorage> provideCardInfoStorageProvider;

    private Provider<PayRepository> providePayRepositoryProvider;

    /**
     * VersionService built from ApiProvider and the preferences. It is shared by the launcher,
     * accounts, profile and message-update presenters.
     */
    private Provider<VersionService> provideVersionServiceProvider;

    /**
     * JWT repository that needs only ApiProvider. It is injected into LauncherPresenter only.
     */
    private Provider<JWTAuthRepository> provideJWTAuthRepositoryProvider;

    private Provider<AddressRepository> provideAddressRepositoryProvider;

    /**
     * BasketRepository receives ApiProvider, the preferences, ResourceProvider and an uncached
     * decimal-formatter factory.
     */
    private Provider<BasketRepository> provideBasketRepositoryProvider;

    private Provider<NotificationStorage> provideNotificationStorageProvider;

    private Provider<UserStorage> provideUserStorageProvider;

    private Provider<SubscribeStorage> provideSubscribeStorageProvider;

    /**
     * UserRepository combines three Realm storages (notification, user and subscribe) with
     * ApiProvider and the preferences.
     */
    private Provider<UserRepository> provideUserRepositoryProvider;

    private Provider<NewsStorage> provideNewsStorageProvider;

    private Provider<NewsRepository> provideNewsRepositoryProvider;

    /**
     * Service assembled from the public-control, feedback and news repositories, so it holds the
     * same repository objects the presenters use.
     */
    private Provider<BadgeUpdateService> provideBadgeUpdateServiceProvider;

    /**
     * Date provider from RepositoriesModule with no inputs. It is injected into
     * ReceiptsListPresenter.
     */
    private Provider<ReceiptsListDateProvider> provideReceiptsListDateProvider;

    private Provider<PasswordRepository> providePasswordRepositoryProvider;

    /**
     * Bound through its own constructor factory rather than a module method. It lives on the
     * parent, so every detailed-account child shares one service.
     */
    private Provider<DetailedProductService> detailedProductServiceProvider;

    /**
     * Formatter with no inputs, cached on the parent. Each detailed-account child passes it to its
     * products repository and to DetailedAccountPresenter.
     */
    private Provider<DetailPeriodFormatter> detailPeriodFormatterProvider;

    /**
     * Private, so instances come only from Builder.build(), which hands over all thirteen modules
     * non-null. Only formatterModule is stored, because the other modules are used only by the
     * factories that initialize creates.
     */
    private DaggerAppComponent(ResourceProviderModule resourceProviderModuleParam, ContextModule contextModuleParam, AnalyticModule analyticModuleParam, ServicesModule servicesModuleParam, ApiModule apiModuleParam, RetrofitModule retrofitModuleParam, PrefsModule prefsModuleParam, GsonModule gsonModuleParam, RepositoriesModule repositoriesModuleParam, FormatterModule formatterModuleParam, RealmModule realmModuleParam, StorageModule storageModuleParam, LocationModule locationModuleParam) {
        this.formatterModule = formatterModuleParam;
        initialize(resourceProviderModuleParam, contextModuleParam, analyticModuleParam, servicesModuleParam, apiModuleParam, retrofitModuleParam, prefsModuleParam, gsonModuleParam, repositoriesModuleParam, formatterModuleParam, realmModuleParam, storageModuleParam, locationModuleParam);

    }

    /**
     * Entry point for construction. The returned Builder needs ResourceProviderModule and
     * ContextModule before build(), and can fall back on defaults for the rest.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Links every provider field in dependency order. Each create(...) call captures the value
     * that the provider fields it receives hold at that moment. A field must therefore be assigned
     * before any line that passes it on. Moving a line above its inputs would leave that factory
     * holding null, and it would fail on its first get(). No domain object is constructed here,
     * only the chain of factories.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ResourceProviderModule resourceProviderModuleParam, final ContextModule contextModuleParam, final AnalyticModule analyticModuleParam, final ServicesModule servicesModuleParam, final ApiModule apiModuleParam, final RetrofitModule retrofitModuleParam, final PrefsModule prefsModuleParam, final GsonModule gsonModuleParam, final RepositoriesModule repositoriesModuleParam, final FormatterModule formatterModuleParam, final RealmModule realmModuleParam, final StorageModule storageModuleParam, final LocationModule locationModuleParam) {

        // Context comes first because the trackers, the preferences, OkHttp and the location
        // provider all capture it.
        this.provideContextProvider = DoubleCheck.provider(ContextModule_ProvideContextFactory.create(contextModuleParam));
        this.provideAnalyticTrackerProvider = DoubleCheck.provider(AnalyticModule_ProvideAnalyticTrackerFactory.create(analyticModuleParam, provideContextProvider));
        this.provideGoogleAnalyticTrackerProvider = DoubleCheck.provider(AnalyticModule_ProvideGoogleAnalyticTrackerFactory.create(analyticModuleParam, provideContextProvider));
        // The lifecycle binding uses the module only, so its position here does not depend on
        // other fields.
        this.provideActivitiesLifecycleProvider = DoubleCheck.provider(ContextModule_ProvideActivitiesLifecycleFactory.create(contextModuleParam));
        this.provideResourceProvider = DoubleCheck.provider(ResourceProviderModule_ProvideResourceProviderFactory.create(resourceProviderModuleParam));
        this.provideHttpLoggingInterceptorProvider = DoubleCheck.provider(RetrofitModule_ProvideHttpLoggingInterceptorFactory.create(retrofitModuleParam));
        this.provideDateDeserializerProvider = DoubleCheck.provider(GsonModule_ProvideDateDeserializerFactory.create(gsonModuleParam));
        this.provideDateSerializerProvider = DoubleCheck.provider(GsonModule_ProvideDateSerializerFactory.create(gsonModuleParam));
        // Gson captures both date adapters, which are assigned on the two lines above.
        this.provideGsonProvider = DoubleCheck.provider(GsonModule_ProvideGsonFactory.create(gsonModuleParam, provideDateDeserializerProvider, provideDateSerializerProvider));
        // The preferences capture Gson, so they follow it. The authorization interceptor on the
        // next line captures the preferences in turn.
        this.providePrefsProvider = DoubleCheck.provider(PrefsModule_ProvidePrefsFactory.create(prefsModuleParam, provideContextProvider, provideGsonProvider));
        this.provideAuthorizationInterceptorProvider = DoubleCheck.provider(RetrofitModule_ProvideAuthorizationInterceptorFactory.create(retrofitModuleParam, providePrefsProvider));
        // OkHttp waits for the context and both interceptors. The logging interceptor was linked
        // earlier and the authorization interceptor just above.
        this.provideOkHttpClientProvider = DoubleCheck.provider(RetrofitModule_ProvideOkHttpClientFactory.create(retrofitModuleParam, provideContextProvider, provideHttpLoggingInterceptorProvider, provideAuthorizationInterceptorProvider));
        this.provideConverterFactoryProvider = DoubleCheck.provider(RetrofitModule_ProvideConverterFactoryFactory.create(retrofitModuleParam, provideGsonProvider));
        this.provideCallAdapterFactoryProvider = DoubleCheck.provider(RetrofitModule_ProvideCallAdapterFactoryFactory.create(retrofitModuleParam));
        // The builder combines client, converter and call adapter. Retrofit is then produced from
        // that builder, and every real API below captures Retrofit.
        this.provideRetrofitBuilderProvider = DoubleCheck.provider(RetrofitModule_ProvideRetrofitBuilderFactory.create(retrofitModuleParam, provideOkHttpClientProvider, provideConverterFactoryProvider, provideCallAdapterFactoryProvider));
        this.provideRetrofitProvider = DoubleCheck.provider(RetrofitModule_ProvideRetrofitFactory.create(retrofitModuleParam, provideRetrofitBuilderProvider));
        this.provideAuthApiProvider = DoubleCheck.provider(ApiModule_ProvideAuthApiFactory.create(apiModuleParam, provideRetrofitProvider));
        // Mock APIs take only the module, so requesting one never triggers construction of
        // Retrofit or OkHttp.
        this.provideMockAuthApiProvider = DoubleCheck.provider(ApiModule_ProvideMockAuthApiFactory.create(apiModuleParam));
        this.provideJWTAuthApiProvider = DoubleCheck.provider(ApiModule_ProvideJWTAuthApiFactory.create(apiModuleParam, provideRetrofitProvider));
        this.provideMockJWTAuthApiProvider = DoubleCheck.provider(ApiModule_ProvideMockJWTAuthApiFactory.create(apiModuleParam));
        this.provideAccountsApiProvider = DoubleCheck.provider(ApiModule_ProvideAccountsApiFactory.create(apiModuleParam, provideRetrofitProvider));
        this.provideMockAccountsApiProvider = DoubleCheck.provider(ApiModule_ProvideMockAccountsApiFactory.create(apiModuleParam));
        this.provideMetersApiProvider = DoubleCheck.provider(ApiModule_ProvideMetersApiFactory.create(apiModuleParam, provideRetrofitProvider));
        this.provideUserApiProvider = DoubleCheck.provider(ApiModule_ProvideUserApiFactory.create(apiModuleParam, provideRetrofitProvider));
        this.provideMockUserApiProvider = DoubleCheck.provider(ApiModule_ProvideMockUserApiFactory.create(apiModuleParam));
        this.provideMockMetersApiProvider = DoubleCheck.provider(ApiModule_ProvideMockMetersApiFactory.create(apiModuleParam));
        this.provideFeedbackApiProvider = DoubleCheck.provider(ApiModule_ProvideFeedbackApiFactory.create(apiModuleParam, provideRetrofitProvider));
        this.provideMockFeedbackApiProvider = DoubleCheck.provider(ApiModule_ProvideMockFeedbackApiFactory.create(apiModuleParam));
        this.providePublicControlApiProvider = DoubleCheck.provider(ApiModule_ProvidePublicControlApiFactory.create(apiModuleParam, provideRetrofitProvider));
        this.provideMockPublicControlApiProvider = DoubleCheck.provider(ApiModule_ProvideMockPublicControlApiFactory.create(apiModuleParam));
        this.provideAddressApiProvider = DoubleCheck.provider(ApiModule_ProvideAddressApiFactory.create(apiModuleParam, provideRetrofitProvider));
        this.provideMockAddressApiProvider = DoubleCheck.provider(ApiModule_ProvideMockAddressApiFactory.create(apiModuleParam));
        this.providePayApiProvider = DoubleCheck.provider(ApiModule_ProvidePayApiFactory.create(apiModuleParam, provideRetrofitProvider));
        this.provideMockPayApiProvider = DoubleCheck.provider(ApiModule_ProvideMockPayApiFactory.create(apiModuleParam));
        this.providePswApiProvider = DoubleCheck.provider(ApiModule_ProvidePswApiFactory.create(apiModuleParam, provideRetrofitProvider));
        this.provideMockPswApiProvider = DoubleCheck.provider(ApiModule_ProvideMockPswApiFactory.create(apiModuleParam));
        this.provideVersionApiProvider = DoubleCheck.provider(ApiModule_ProvideVersionApiFactory.create(apiModuleParam, provideRetrofitProvider));
        this.provideMockVersionApiProvider = DoubleCheck.provider(ApiModule_ProvideMockVersionApiFactory.create(apiModuleParam));
        // ApiProvider after the preferences. Most repositories and services below capture it.
        this.provideApiProvider = DoubleCheck.provider(ApiModule_ProvideApiProviderFactory.create(apiModuleParam, providePrefsProvider));
        // Left uncached on purpose of the wiring. Each get() asks FormatterModule again, unlike
        // the DoubleCheck fields around it.
        this.providePaginationFormatterProvider = FormatterModule_ProvidePaginationFormatterFactory.create(formatterModuleParam);
        // The configuration is linked before the manager that captures it. Each storage below
        // captures the manager.
        this.provideRealmConfigurationProvider = DoubleCheck.provider(RealmModule_ProvideRealmConfigurationFactory.create(realmModuleParam));
        this.provideRealmManagerProvider = DoubleCheck.provider(RealmModule_ProvideRealmManagerFactory.create(realmModuleParam, provideRealmConfigurationProvider));
        this.provideFeedbackStorageProvider = DoubleCheck.provider(StorageModule_ProvideFeedbackStorageFactory.create(storageModuleParam, provideRealmManagerProvider));
        // The feedback repository captures ApiProvider, the preferences, the uncached pagination
        // formatter and its storage, so all four must already be assigned.
        this.provideFeedbackRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvideFeedbackRepositoryFactory.create(repositoriesModuleParam, provideApiProvider, providePrefsProvider, providePaginationFormatterProvider, provideFeedbackStorageProvider));
        this.provideIncidentStorageProvider = DoubleCheck.provider(StorageModule_ProvideIncidentStorageFactory.create(storageModuleParam, provideRealmManagerProvider));
        // Same shape as the feedback repository, but with the incident storage. Both repositories
        // hold the same pagination formatter provider.
        this.providePublicControlRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvidePublicControlRepositoryFactory.create(repositoriesModuleParam, provideApiProvider, providePrefsProvider, providePaginationFormatterProvider, provideIncidentStorageProvider));
        this.provideOfflineEmitterProvider = DoubleCheck.provider(StorageModule_ProvideOfflineEmitterFactory.create(storageModuleParam));
        this.provideNewsApiProvider = DoubleCheck.provider(ApiModule_ProvideNewsApiFactory.create(apiModuleParam, provideRetrofitProvider));
        this.provideMockNewsApiProvider = DoubleCheck.provider(ApiModule_ProvideMockNewsApiFactory.create(apiModuleParam));
        this.provideReceiptApiProvider = DoubleCheck.provider(ApiModule_ProvideReceiptApiFactory.create(apiModuleParam, provideRetrofitProvider));
        this.provideMockReceiptApiProvider = DoubleCheck.provider(ApiModule_ProvideMockReceiptApiFactory.create(apiModuleParam));
        this.provideReactiveLocationProvider = DoubleCheck.provider(LocationModule_ProvideReactiveLocationProviderFactory.create(locationModuleParam, provideContextProvider));
        this.provideMeterStorageProvider = DoubleCheck.provider(StorageModule_ProvideMeterStorageFactory.create(storageModuleParam, provideRealmManagerProvider));
        // The meter repository captures the meter storage assigned on the line above.
        this.provideMeterRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvideMeterRepositoryFactory.create(repositoriesModuleParam, provideApiProvider, providePrefsProvider, provideMeterStorageProvider));
        this.provideReceiptsRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvideReceiptsRepositoryFactory.create(repositoriesModuleParam, provideApiProvider, providePrefsProvider));
        this.provideAccountStorageProvider = DoubleCheck.provider(StorageModule_ProvideAccountStorageFactory.create(storageModuleParam, provideRealmManagerProvider));
        this.provideAccountsRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvideAccountsRepositoryFactory.create(repositoriesModuleParam, provideApiProvider, providePrefsProvider, provideAccountStorageProvider));
        this.provideAuthServiceProvider = DoubleCheck.provider(ServicesModule_ProvideAuthServiceFactory.create(servicesModuleParam, provideApiProvider, providePrefsProvider));
        this.provideCardInfoStorageProvider = DoubleCheck.provider(StorageModule_ProvideCardInfoStorageFactory.create(storageModuleParam, provideRealmManagerProvider));
        this.providePayRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvidePayRepositoryFactory.create(repositoriesModuleParam, provideApiProvider, providePrefsProvider, provideCardInfoStorageProvider));
        this.provideVersionServiceProvider = DoubleCheck.provider(ServicesModule_ProvideVersionServiceFactory.create(servicesModuleParam, provideApiProvider, providePrefsProvider));
        this.provideJWTAuthRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvideJWTAuthRepositoryFactory.create(repositoriesModuleParam, provideApiProvider));
        this.provideAddressRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvideAddressRepositoryFactory.create(repositoriesModuleParam, provideApiProvider));
        // The decimal formatter factory is created inline and neither stored nor wrapped in
        // DoubleCheck. The repository therefore holds a provider that calls FormatterModule on
        // each get().
        this.provideBasketRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvideBasketRepositoryFactory.create(repositoriesModuleParam, provideApiProvider, providePrefsProvider, provideResourceProvider, FormatterModule_ProvideDecimalFormatterFactory.create(formatterModuleParam)));
        this.provideNotificationStorageProvider = DoubleCheck.provider(StorageModule_ProvideNotificationStorageFactory.create(storageModuleParam, provideRealmManagerProvider));
        this.provideUserStorageProvider = DoubleCheck.provider(StorageModule_ProvideUserStorageFactory.create(storageModuleParam, provideRealmManagerProvider));
        this.provideSubscribeStorageProvider = DoubleCheck.provider(StorageModule_ProvideSubscribeStorageFactory.create(storageModuleParam, provideRealmManagerProvider));
        // The user repository needs the three storages assigned on the three lines above, plus
        // ApiProvider and the preferences.
        this.provideUserRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvideUserRepositoryFactory.create(repositoriesModuleParam, provideApiProvider, providePrefsProvider, provideNotificationStorageProvider, provideUserStorageProvider, provideSubscribeStorageProvider));
        this.provideNewsStorageProvider = DoubleCheck.provider(StorageModule_ProvideNewsStorageFactory.create(storageModuleParam, provideRealmManagerProvider));
        this.provideNewsRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvideNewsRepositoryFactory.create(repositoriesModuleParam, provideApiProvider, providePrefsProvider, provideNewsStorageProvider));
        // This must follow the three repositories it captures. The news repository is assigned on
        // the line just above.
        this.provideBadgeUpdateServiceProvider = DoubleCheck.provider(ServicesModule_ProvideBadgeUpdateServiceFactory.create(servicesModuleParam, providePublicControlRepositoryProvider, provideFeedbackRepositoryProvider, provideNewsRepositoryProvider));
        this.provideReceiptsListDateProvider = DoubleCheck.provider(RepositoriesModule_ProvideReceiptsListDateProviderFactory.create(repositoriesModuleParam));
        this.providePasswordRepositoryProvider = DoubleCheck.provider(RepositoriesModule_ProvidePasswordRepositoryFactory.create(repositoriesModuleParam, provideApiProvider, providePrefsProvider));
        // Built from ApiProvider only. No parent getter reads it; it is consumed by the
        // detailed-account child through the filtered provider and the products repository.
        this.detailedProductServiceProvider = DoubleCheck.provider(DetailedProductService_Factory.create(provideApiProvider));
        this.detailPeriodFormatterProvider = DoubleCheck.provider(DetailPeriodFormatter_Factory.create());
    }

    /**
     * Not cached: each call invokes FormatterModule with the cached Context.
     * FeedbackSubjectsAdapter, PublicControlIncidentsAdapter and MessageHolder each receive
     * whatever the module returns at the moment they are injected.
     */
    private TimeDateStringFormatter timeDateStringFormatter() {
        return FormatterModule_ProvideTimeDateStringFormatterFactory.provideTimeDateStringFormatter(formatterModule, provideContextProvider.get());
    }

    /**
     * Returns the cached tracker. The first call anywhere builds it from the context.
     */
    @Override
    public AnalyticTracker analyticTracker() {
        return provideAnalyticTrackerProvider.get();
    }

    @Override
    public GoogleTracker googleAnalyticTracker() {
        return provideGoogleAnalyticTrackerProvider.get();
    }

    /**
     * Same ActivitiesLifecycle object that ActivityStatePresenter receives.
     */
    @Override
    public ActivitiesLifecycle getActivitiesLifecycle() {
        return provideActivitiesLifecycleProvider.get();
    }

    @Override
    public ResourceProvider resourceProvider() {
        return provideResourceProvider.get();
    }

    /**
     * Same Context instance that is fed into the other bindings.
     */
    @Override
    public Context getContext() {
        return provideContextProvider.get();
    }

    /**
     * The first call to any real API getter builds the network chain it needs (Gson, preferences,
     * both interceptors, OkHttp, the Retrofit builder and Retrofit) and caches each piece. Later
     * calls for other APIs reuse those pieces.
     */
    @Override
    public AuthApi getAuthApi() {
        return provideAuthApiProvider.get();
    }

    /**
     * Mock getters build only the mock object from ApiModule. No Retrofit or OkHttp is created by
     * the call.
     */
    @Override
    public MockAuthApi getMockAuthApi() {
        return provideMockAuthApiProvider.get();
    }

    @Override
    public JWTAuthApi getJWTAuthApi() {
        return provideJWTAuthApiProvider.get();
    }

    @Override
    public MockJWTAuthApi getMockJWTAuthApi() {
        return provideMockJWTAuthApiProvider.get();
    }

    @Override
    public AccountsApi getAccountsApi() {
        return provideAccountsApiProvider.get();
    }

    @Override
    public MockAccountsApi getMockAccountsApi() {
        return provideMockAccountsApiProvider.get();
    }

    @Override
    public MetersApi getMetersApi() {
        return provideMetersApiProvider.get();
    }

    @Override
    public UserApi getUserApi() {
        return provideUserApiProvider.get();
    }

    @Override
    public MockUserApi getMockUserApi() {
        return provideMockUserApiProvider.get();
    }

    @Override
    public MockMetersApi getMockMetersApi() {
        return provideMockMetersApiProvider.get();
    }

    @Override
    public FeedbackApi getFeedbackApi() {
        return provideFeedbackApiProvider.get();
    }

    @Override
    public MockFeedbackApi getMockFeedbackApi() {
        return provideMockFeedbackApiProvider.get();
    }

    @Override
    public PublicControlApi getPublicControlApi() {
        return providePublicControlApiProvider.get();
    }

    @Override
    public MockPublicControlApi getMockPublicControlApi() {
        return provideMockPublicControlApiProvider.get();
    }

    @Override
    public AddressApi getAddressApi() {
        return provideAddressApiProvider.get();
    }

    @Override
    public MockAddressApi getMockAddressApi() {
        return provideMockAddressApiProvider.get();
    }

    @Override
    public PayApi getPayApi() {
        return providePayApiProvider.get();
    }

    @Override
    public MockPayApi getMockPayApi() {
        return provideMockPayApiProvider.get();
    }

    /**
     * Same preferences object held by the authorization interceptor, ApiProvider, the repositories
     * and the services.
     */
    @Override
    public SibecoPrefs getSibecoPrefs() {
        return providePrefsProvider.get();
    }

    @Override
    public PswApi getPswApi() {
        return providePswApiProvider.get();
    }

    @Override
    public MockPswApi getMockPswApi() {
        return provideMockPswApiProvider.get();
    }

    @Override
    public VersionApi getVersionApi() {
        return provideVersionApiProvider.get();
    }

    @Override
    public MockVersionApi getMockVersionApi() {
        return provideMockVersionApiProvider.get();
    }

    /**
     * The first call also builds ApiProvider, the preferences, the Realm manager and the feedback
     * storage if they do not exist yet. Later calls return the one repository that presenters also
     * receive.
     */
    @Override
    public FeedbackRepository feedbackRepository() {
        return provideFeedbackRepositoryProvider.get();
    }

    @Override
    public PublicControlRepository publicControlRepository() {
        return providePublicControlRepositoryProvider.get();
    }

    /**
     * Same emitter instance that OfflinePresenter receives.
     */
    @Override
    public OfflineEmitter offlineEmitter() {
        return provideOfflineEmitterProvider.get();
    }

    /**
     * The formatter getters call FormatterModule directly on each request, with no caching in this
     * component. Whether two calls return the same object is decided by the module.
     */
    @Override
    public DateStringFormatter dayMonthFormatter() {
        return FormatterModule_ProvideDateFormatterFactory.provideDateFormatter(formatterModule);
    }

    @Override
    public DateStringFormatter monthYearFormatter() {
        return FormatterModule_ProvideMonthYearFormatterFactory.provideMonthYearFormatter(formatterModule);
    }

    @Override
    public DateStringFormatter timeFormatter() {
        return FormatterModule_ProvideUtcTimeFormatterFactory.provideUtcTimeFormatter(formatterModule);
    }

    @Override
    public StringDateFormatter stringTimeFormatter() {
        return FormatterModule_ProvideStringTimeFormatterFactory.provideStringTimeFormatter(formatterModule);
    }

    /**
     * Calls the module method directly rather than going through
     * providePaginationFormatterProvider. Both routes reach the same module method.
     */
    @Override
    public DateStringFormatter paginationFormatter() {
        return FormatterModule_ProvidePaginationFormatterFactory.providePaginationFormatter(formatterModule);
    }

    @Override
    public StringDateFormatter stringPaginationFormatter() {
        return FormatterModule_ProvideStringPaginationFormatterFactory.provideStringPaginationFormatter(formatterModule);
    }

    @Override
    public DigitsSlotFormatter digitsSlotFormatter() {
        return FormatterModule_ProvideDigitsSlotFormatterFactory.provideDigitsSlotFormatter(formatterModule);
    }

    /**
     * Same module method that BasketRepository's inline factory and BasketPayInteractor injection
     * use.
     */
    @Override
    public DecimalFormatter decimalFormatter() {
        return FormatterModule_ProvideDecimalFormatterFactory.provideDecimalFormatter(formatterModule);
    }

    @Override
    public NewsApi getNewsApi() {
        return provideNewsApiProvider.get();
    }

    @Override
    public MockNewsApi getMockNewsApi() {
        return provideMockNewsApiProvider.get();
    }

    @Override
    public ReceiptApi getReceiptApi() {
        return provideReceiptApiProvider.get();
    }

    @Override
    public MockReceiptApi getMockReceiptApi() {
        return provideMockReceiptApiProvider.get();
    }

    /**
     * The first call builds the location provider from the cached context.
     */
    @Override
    public ReactiveLocationProvider getReactiveLocationProvider() {
        return provideReactiveLocationProvider.get();
    }

    /**
     * The shared manager from which every storage binding was built.
     */
    @Override
    public RealmManager defaultRealmManager() {
        return provideRealmManagerProvider.get();
    }

    /**
     * The first call also builds the meter storage and the Realm manager if they are not cached
     * yet.
     */
    @Override
    public MeterRepository meterRepository() {
        return provideMeterRepositoryProvider.get();
    }

    @Override
    public ReceiptsRepository receiptsRepository() {
        return provideReceiptsRepositoryProvider.get();
    }

    @Override
    public AccountsRepository accountsRepository() {
        // Same AccountsRepository instance that the account interactors, several presenters and
        // the detailed-account child's AccountDeletePresenter receive.
        return provideAccountsRepositoryProvider.get();
    }

    /**
     * Opens a child scope for one account. A null module makes checkNotNull throw
     * NullPointerException before anything is built. Each call creates a new
     * DetailedAccountComponentImpl with its own cached Account and product providers, while parent
     * bindings stay shared. Calling it for accounts A and B gives two Account instances but one
     * DetailedProductService and one DetailPeriodFormatter.
     */
    @Override
    public DetailedAccountComponent plusDetailedAccountComponent(final DetailedAccountModule detailedAccountModule) {
        Preconditions.checkNotNull(detailedAccountModule);
        return new DetailedAccountComponentImpl(detailedAccountModule);
    }

    /**
     * Each private injectX method reads the cached dependencies from the parent providers and
     * writes them through the matching MembersInjector, then returns the instance. The public
     * inject(...) ignores that return value. Because the providers cache, injected objects receive
     * shared instances; SignInPresenter and SignUpPresenter, for example, hold the same
     * AuthService.
     */
    private SignInPresenter injectSignInPresenter(SignInPresenter instance) {
        SignInPresenter_MembersInjector.injectMAuthService(instance, provideAuthServiceProvider.get());
        return instance;
    }

    @Override
    public void inject(SignInPresenter interactor) {
        injectSignInPresenter(interactor);
    }

    /**
     * The SignIn and SignUp fragments are injected through the ApiManagerFragment injector, so all
     * three fragment types receive the same ApiProvider.
     */
    private SignInApiManagerFragment injectSignInApiManagerFragment(SignInApiManagerFragment instance) {
        ApiManagerFragment_MembersInjector.injectMApiProvider(instance, provideApiProvider.get());
        return instance;
    }

    @Override
    public void inject(SignInApiManagerFragment interactor) {
        injectSignInApiManagerFragment(interactor);
    }

    private PasswordRecoveryPresenter injectPasswordRecoveryPresenter(PasswordRecoveryPresenter instance) {
        PasswordRecoveryPresenter_MembersInjector.injectMAuthService(instance, provideAuthServiceProvider.get());
        return instance;
    }

    @Override
    public void inject(PasswordRecoveryPresenter interactor) {
        injectPasswordRecoveryPresenter(interactor);
    }

    /**
     * The card list interactor and AddCardPresenter share one PayRepository, which holds the
     * card-info storage.
     */
    private CardListInteractor injectCardListInteractor(CardListInteractor instance) {
        CardListInteractor_MembersInjector.injectPayRepository(instance, providePayRepositoryProvider.get());
        return instance;
    }

    @Override
    public void inject(CardListInteractor interactor) {
        injectCardListInteractor(interactor);
    }

    /**
     * Sets the preferences, ApiProvider and AuthService in that order. The AuthService was itself
     * built from those same preferences and that same ApiProvider.
     */
    private AccountConfirmationPresenter injectAccountConfirmationPresenter(AccountConfirmationPresenter instance) {
        AccountConfirmationPresenter_MembersInjector.injectMPrefs(instance, providePrefsProvider.get());
        AccountConfirmationPresenter_MembersInjector.injectMApiProvider(instance, provideApiProvider.get());
        AccountConfirmationPresenter_MembersInjector.injectMAuthService(instance, provideAuthServiceProvider.get());
        return instance;
    }

    @Override
    public void inject(AccountConfirmationPresenter interactor) {
        injectAccountConfirmationPresenter(interactor);
    }

    private SignUpApiManagerFragment injectSignUpApiManagerFragment(SignUpApiManagerFragment instance) {
        ApiManagerFragment_MembersInjector.injectMApiProvider(instance, provideApiProvider.get());
        return instance;
    }

    @Override
    public void inject(SignUpApiManagerFragment interactor) {
        injectSignUpApiManagerFragment(interactor);
    }

    /**
     * LauncherPresenter is the only consumer of the JWT repository. Its first injection creates
     * that repository, together with the version service, if they are not cached yet.
     */
    private LauncherPresenter injectLauncherPresenter(LauncherPresenter instance) {
        LauncherPresenter_MembersInjector.injectMPrefs(instance, providePrefsProvider.get());
        LauncherPresenter_MembersInjector.injectMApiProvider(instance, provideApiProvider.get());
        LauncherPresenter_MembersInjector.injectMVersionService(instance, provideVersionServiceProvider.get());
        LauncherPresenter_MembersInjector.injectJwtAuthRepository(instance, provideJWTAuthRepositoryProvider.get());
        return instance;
    }

    @Override
    public void inject(LauncherPresenter interactor) {
        injectLauncherPresenter(interactor);
    }

    /**
     * All three account interactors receive the same AccountsRepository, so they work against one
     * repository and one account storage.
     */
    private AccountInteractor injectAccountInteractor(AccountInteractor instance) {
        AccountInteractor_MembersInjector.injectMRepository(instance, provideAccountsRepositoryProvider.get());
        return instance;
    }

    @Override
    public void inject(AccountInteractor interactor) {
        injectAccountInteractor(interactor);
    }

    private AccountRenameInteractor injectAccountRenameInteractor(AccountRenameInteractor instance) {
        AccountRenameInteractor_MembersInjector.injectMRepository(instance, provideAccountsRepositoryProvider.get());
        return instance;
    }

    @Override
    public void inject(AccountRenameInteractor interactor) {
        injectAccountRenameInteractor(interactor);
    }

    private AccountsInteractor injectAccountsInteractor(AccountsInteractor instance) {
        AccountsInteractor_MembersInjector.injectMRepository(instance, provideAccountsRepositoryProvider.get());
        return instance;
    }

    @Override
    public void inject(AccountsInteractor interactor) {
        injectAccountsInteractor(interactor);
    }

    /**
     * AddressFieldPresenter, AddAccountPresenter and AddFeedbackPresenter share one
     * AddressRepository built from ApiProvider.
     */
    private AddressFieldPresenter injectAddressFieldPresenter(AddressFieldPresenter instance) {
        AddressFieldPresenter_MembersInjector.injectMAddressRepository(instance, provideAddressRepositoryProvider.get());
        return instance;
    }

    @Override
    public void inject(AddressFieldPresenter interactor) {
        injectAddressFieldPresenter(interactor);
    }

    private ApiManagerFragment injectApiManagerFragment(ApiManagerFragment instance) {
        ApiManagerFragment_MembersInjector.injectMApiProvider(instance, provideApiProvider.get());
        return instance;
    }

    @Override
    public void inject(ApiManagerFragment interactor) {
        injectApiManagerFragment(interactor);
    }

    /**
     * Gets the shared address and accounts repositories plus the preferences that those
     * repositories were built with.
     */
    private AddAccountPresenter injectAddAccountPresenter(AddAccountPresenter instance) {
        AddAccountPresenter_MembersInjector.injectMAddressRepository(instance, provideAddressRepositoryProvider.get());
        AddAccountPresenter_MembersInjector.injectMAccountsRepository(instance, provideAccountsRepositoryProvider.get());
        AddAccountPresenter_MembersInjector.injectSibecoPrefs(instance, providePrefsProvider.get());
        return instance;
    }

    @Override
    public void inject(AddAccountPresenter interactor) {
        injectAddAccountPresenter(interactor);
    }

    private MetersPresenter injectMetersPresenter(MetersPresenter instance) {
        MetersPresenter_MembersInjector.injectMMeterRepository(instance, provideMeterRepositoryProvider.get());
        return instance;
    }

    @Override
    public void inject(MetersPresenter interactor) {
        injectMetersPresenter(interactor);
    }

    /**
     * Besides MeterRepository, the presenter gets the very meter storage that the repository was
     * built with, plus the shared account storage. Access through the repository and direct access
     * both reach the same storage objects.
     */
    private MeterFlowPresenter injectMeterFlowPresenter(MeterFlowPresenter instance) {
        MeterFlowPresenter_MembersInjector.injectMMeterRepository(instance, provideMeterRepositoryProvider.get());
        MeterFlowPresenter_MembersInjector.injectMeterStorage(instance, provideMeterStorageProvider.get());
        MeterFlowPresenter_MembersInjector.injectAccountStorage(instance, provideAccountStorageProvider.get());
        return instance;
    }

    @Override
    public void inject(MeterFlowPresenter interactor) {
        injectMeterFlowPresenter(interactor);
    }

    /**
     * Wired identically to MeterFlowPresenter, with the same three shared objects.
     */
    private MeterFlow4LegalEntityPresenter injectMeterFlow4LegalEntityPresenter(MeterFlow4LegalEntityPresenter instance) {
        MeterFlow4LegalEntityPresenter_MembersInjector.injectMMeterRepository(instance, provideMeterRepositoryProvider.get());
        MeterFlow4LegalEntityPresenter_MembersInjector.injectMeterStorage(instance, provideMeterStorageProvider.get());
        MeterFlow4LegalEntityPresenter_MembersInjector.injectAccountStorage(instance, provideAccountStorageProvider.get());
        return instance;
    }

    @Override
    public void inject(MeterFlow4LegalEntityPresenter interactor) {
        injectMeterFlow4LegalEntityPresenter(interactor);
    }

    /**
     * Combines the accounts and meter repositories with the shared ResourceProvider.
     */
    private MetersSectionInteractor injectMetersSectionInteractor(MetersSectionInteractor instance) {
        MetersSectionInteractor_MembersInjector.injectAccountsRepository(instance, provideAccountsRepositoryProvider.get());
        MetersSectionInteractor_MembersInjector.injectMMeterRepository(instance, provideMeterRepositoryProvider.get());
        MetersSectionInteractor_MembersInjector.injectResourceProvider(instance, provideResourceProvider.get());
        return instance;
    }

    @Override
    public void inject(MetersSectionInteractor interactor) {
        injectMetersSectionInteractor(interactor);
    }

    /**
     * Injecting this presenter can build, on first use, the accounts, basket and user repositories
     * and the version service. That in turn builds the network stack and the Realm storages they
     * depend on.
     */
    private AccountsPresenter injectAccountsPresenter(AccountsPresenter instance) {
        AccountsPresenter_MembersInjector.injectMAccountsRepository(instance, provideAccountsRepositoryProvider.get());
        AccountsPresenter_MembersInjector.injectBasketRepository(instance, provideBasketRepositoryProvider.get());
        AccountsPresenter_MembersInjector.injectMUserRepository(instance, provideUserRepositoryProvider.get());
        AccountsPresenter_MembersInjector.injectMVersionService(instance, provideVersionServiceProvider.get());
        AccountsPresenter_MembersInjector.injectSibecoPrefs(instance, providePrefsProvider.get());
        return instance;
    }

    @Override
    public void inject(AccountsPresenter interactor) {
        injectAccountsPresenter(interactor);
    }

    /**
     * The news list and news details presenters share one NewsRepository and one
     * BadgeUpdateService. The badge service holds that same news repository.
     */
    private NewsListPresenter injectNewsListPresenter(NewsListPresenter instance) {
        NewsListPresenter_MembersInjector.injectNewsRepository(instance, provideNewsRepositoryProvider.get());
        NewsListPresenter_MembersInjector.injectBadgeUpdateService(instance, provideBadgeUpdateServiceProvider.get());
        return instance;
    }

    @Override
    public void inject(NewsListPresenter interactor) {
        injectNewsListPresenter(interactor);
    }

    /**
     * Gets the shared receipts repository and the cached receipts date provider.
     */
    private ReceiptsListPresenter injectReceiptsListPresenter(ReceiptsListPresenter instance) {
        ReceiptsListPresenter_MembersInjector.injectReceiptsRepository(instance, provideReceiptsRepositoryProvider.get());
        ReceiptsListPresenter_MembersInjector.injectMReceiptsListDateProvider(instance, provideReceiptsListDateProvider.get());
        return instance;
    }

    @Override
    public void inject(ReceiptsListPresenter interactor) {
        injectReceiptsListPresenter(interactor);
    }

    private NewsDetailsPresenter injectNewsDetailsPresenter(NewsDetailsPresenter instance) {
        NewsDetailsPresenter_MembersInjector.injectNewsRepository(instance, provideNewsRepositoryProvider.get());
        NewsDetailsPresenter_MembersInjector.injectBadgeUpdateService(instance, provideBadgeUpdateServiceProvider.get());
        return instance;
    }

    @Override
    public void inject(NewsDetailsPresenter interactor) {
        injectNewsDetailsPresenter(interactor);
    }

    /**
     * Gets the shared user repository and version service.
     */
    private ProfilePresenter injectProfilePresenter(ProfilePresenter instance) {
        ProfilePresenter_MembersInjector.injectMUserRepository(instance, provideUserRepositoryProvider.get());
        ProfilePresenter_MembersInjector.injectMVersionService(instance, provideVersionServiceProvider.get());
        return instance;
    }

    @Override
    public void inject(ProfilePresenter interactor) {
        injectProfilePresenter(interactor);
    }

    private SaveUserPresenter injectSaveUserPresenter(SaveUserPresenter instance) {
        SaveUserPresenter_MembersInjector.injectMUserRepository(instance, provideUserRepositoryProvider.get());
        SaveUserPresenter_MembersInjector.injectSibecoPrefs(instance, providePrefsProvider.get());
        return instance;
    }

    @Override
    public void inject(SaveUserPresenter interactor) {
        injectSaveUserPresenter(interactor);
    }

    /**
     * Gets the lifecycle object and the shared preferences.
     */
    private ActivityStatePresenter injectActivityStatePresenter(ActivityStatePresenter instance) {
        ActivityStatePresenter_MembersInjector.injectActivitiesLifecycle(instance, provideActivitiesLifecycleProvider.get());
        ActivityStatePresenter_MembersInjector.injectSibecoPrefs(instance, providePrefsProvider.get());
        return instance;
    }

    @Override
    public void inject(ActivityStatePresenter interactor) {
        injectActivityStatePresenter(interactor);
    }

    /**
     * LogoutPresenter receives the same UserRepository and BadgeUpdateService instances that other
     * presenters use.
     */
    private LogoutPresenter injectLogoutPresenter(LogoutPresenter instance) {
        LogoutPresenter_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
        LogoutPresenter_MembersInjector.injectBadgeUpdateService(instance, provideBadgeUpdateServiceProvider.get());
        return instance;
    }

    @Override
    public void inject(LogoutPresenter interactor) {
        injectLogoutPresenter(interactor);
    }

    /**
     * PasswordRepository is read only here; its first injection builds it from ApiProvider and the
     * preferences.
     */
    private ChangePasswordPresenter injectChangePasswordPresenter(ChangePasswordPresenter instance) {
        ChangePasswordPresenter_MembersInjector.injectPasswordRepository(instance, providePasswordRepositoryProvider.get());
        return instance;
    }

    @Override
    public void inject(ChangePasswordPresenter interactor) {
        injectChangePasswordPresenter(interactor);
    }

    /**
     * Gets the cached Context and the shared preferences.
     */
    private DeepLinkingPresenter injectDeepLinkingPresenter(DeepLinkingPresenter instance) {
        DeepLinkingPresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
        DeepLinkingPresenter_MembersInjector.injectSibecoPrefs(instance, providePrefsProvider.get());
        return instance;
    }

    @Override
    public void inject(DeepLinkingPresenter interactor) {
        injectDeepLinkingPresenter(interactor);
    }

    private PushSettingsInteractor injectPushSettingsInteractor(PushSettingsInteractor instance) {
        PushSettingsInteractor_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
        return instance;
    }

    @Override
    public void inject(PushSettingsInteractor interactor) {
        injectPushSettingsInteractor(interactor);
    }

    /**
     * Sets nothing, so the passed presenter is left exactly as it was.
     */
    @Override
    public void inject(SettingsPinPresenter interactor) {
    }

    /**
     * Sets nothing on the repository passed in; the cached BasketRepository binding is unaffected.
     */
    @Override
    public void inject(BasketRepository repository) {
    }

    private SignUpPresenter injectSignUpPresenter(SignUpPresenter instance) {
        SignUpPresenter_MembersInjector.injectMAuthService(instance, provideAuthServiceProvider.get());
        return instance;
    }

    @Override
    public void inject(SignUpPresenter interactor) {
        injectSignUpPresenter(interactor);
    }

    private AddCardPresenter injectAddCardPresenter(AddCardPresenter instance) {
        AddCardPresenter_MembersInjector.injectPayRepository(instance, providePayRepositoryProvider.get());
        return instance;
    }

    @Override
    public void inject(AddCardPresenter interactor) {
        injectAddCardPresenter(interactor);
    }

    /**
     * BasketPresenter, ChooseCardPresenter, AccountPresenter and BasketPayInteractor all receive
     * the one cached BasketRepository.
     */
    private BasketPresenter injectBasketPresenter(BasketPresenter instance) {
        BasketPresenter_MembersInjector.injectBasketRepository(instance, provideBasketRepositoryProvider.get());
        BasketPresenter_MembersInjector.injectMUserRepository(instance, provideUserRepositoryProvider.get());
        return instance;
    }

    @Override
    public void inject(BasketPresenter interactor) {
        injectBasketPresenter(interactor);
    }

    private ChooseCardPresenter injectChooseCardPresenter(ChooseCardPresenter instance) {
        ChooseCardPresenter_MembersInjector.injectBasketRepository(instance, provideBasketRepositoryProvider.get());
        ChooseCardPresenter_MembersInjector.injectSibecoPrefs(instance, providePrefsProvider.get());
        return instance;
    }

    @Override
    public void inject(ChooseCardPresenter interactor) {
        injectChooseCardPresenter(interactor);
    }

    /**
     * Reads the shared user repository, the same one PushSettingsInteractor and
     * RassrochkaPresenter get.
     */
    private NotificationsPresenter injectNotificationsPresenter(NotificationsPresenter instance) {
        NotificationsPresenter_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
        return instance;
    }

    @Override
    public void inject(NotificationsPresenter interactor) {
        injectNotificationsPresenter(interactor);
    }

    /**
     * Hands the shared OkHttpClient to OkHttpUrlLoader.Factory. Requests made with it use the same
     * interceptors and configuration as Retrofit.
     */
    private OkHttpUrlLoader.Factory injectFactory(OkHttpUrlLoader.Factory instance) {
        OkHttpUrlLoader_Factory_MembersInjector.injectClient(instance, provideOkHttpClientProvider.get());
        return instance;
    }

    @Override
    public void inject(OkHttpUrlLoader.Factory interactor) {
        injectFactory(interactor);
    }

    private AddLegalAccountLoginPresenter injectAddLegalAccountLoginPresenter(AddLegalAccountLoginPresenter instance) {
        AddLegalAccountLoginPresenter_MembersInjector.injectAccountsRepository(instance, provideAccountsRepositoryProvider.get());
        return instance;
    }

    @Override
    public void inject(AddLegalAccountLoginPresenter interactor) {
        injectAddLegalAccountLoginPresenter(interactor);
    }

    /**
     * FeedbackSubjectsPresenter receives the cached feedback repository that BadgeUpdateService
     * also holds.
     */
    private FeedbackSubjectsPresenter injectFeedbackSubjectsPresenter(FeedbackSubjectsPresenter instance) {
        FeedbackSubjectsPresenter_MembersInjector.injectRepository(instance, provideFeedbackRepositoryProvider.get());
        return instance;
    }

    @Override
    public void inject(FeedbackSubjectsPresenter interactor) {
        injectFeedbackSubjectsPresenter(interactor);
    }

    /**
     * Each adapter injection calls timeDateStringFormatter() afresh instead of reading a cached
     * value.
     */
    private FeedbackSubjectsAdapter injectFeedbackSubjectsAdapter(FeedbackSubjectsAdapter instance) {
        FeedbackSubjectsAdapter_MembersInjector.injectTimeDateStringFormatter(instance, timeDateStringFormatter());
        return instance;
    }

    @Override
    public void inject(FeedbackSubjectsAdapter interactor) {
        injectFeedbackSubjectsAdapter(interactor);
    }

    /**
     * Sets four repositories; each is the shared instance also held by other presenters and, for
     * public control and feedback, by the badge service.
     */
    private AddFeedbackPresenter injectAddFeedbackPresenter(AddFeedbackPresenter instance) {
        AddFeedbackPresenter_MembersInjector.injectPublicControlRepository(instance, providePublicControlRepositoryProvider.get());
        AddFeedbackPresenter_MembersInjector.injectAddressRepository(instance, provideAddressRepositoryProvider.get());
        AddFeedbackPresenter_MembersInjector.injectAccountsRepository(instance, provideAccountsRepositoryProvider.get());
        AddFeedbackPresenter_MembersInjector.injectFeedbackRepository(instance, provideFeedbackRepositoryProvider.get());
        return instance;
    }

    @Override
    public void inject(AddFeedbackPresenter interactor) {
        injectAddFeedbackPresenter(interactor);
    }

    /**
     * AddIncidentPresenter and AddIncidentInteractor share one PublicControlRepository.
     */
    private AddIncidentPresenter injectAddIncidentPresenter(AddIncidentPresenter instance) {
        AddIncidentPresenter_MembersInjector.injectPublicControlRepository(instance, providePublicControlRepositoryProvider.get());
        return instance;
    }

    @Override
    public void inject(AddIncidentPresenter interactor) {
        injectAddIncidentPresenter(interactor);
    }

    private PublicControlIncidentsPresenter injectPublicControlIncidentsPresenter(PublicControlIncidentsPresenter instance) {
        PublicControlIncidentsPresenter_MembersInjector.injectRepository(instance, providePublicControlRepositoryProvider.get());
        PublicControlIncidentsPresenter_MembersInjector.injectApi(instance, provideMockFeedbackApiProvider.get());
        return instance;
    }

    @Override
    public void inject(PublicControlIncidentsPresenter interactor) {
        injectPublicControlIncidentsPresenter(interactor);
    }

    private PublicControlIncidentsAdapter injectPublicControlIncidentsAdapter(PublicControlIncidentsAdapter instance) {
        PublicControlIncidentsAdapter_MembersInjector.injectTimeDateStringFormatter(instance, timeDateStringFormatter());
        return instance;
    }

    @Override
    public void inject(PublicControlIncidentsAdapter interactor) {
        injectPublicControlIncidentsAdapter(interactor);
    }

    /**
     * Same per-injection formatter call as the two adapters.
     */
    private MessageHolder injectMessageHolder(MessageHolder instance) {
        MessageHolder_MembersInjector.injectTimeDateStringFormatter(instance, timeDateStringFormatter());
        return instance;
    }

    @Override
    public void inject(MessageHolder interactor) {
        injectMessageHolder(interactor);
    }

    /**
     * Gets the cached Context and the same OkHttpClient that backs Retrofit.
     */
    private DownloadPresenter injectDownloadPresenter(DownloadPresenter instance) {
        DownloadPresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
        DownloadPresenter_MembersInjector.injectClient(instance, provideOkHttpClientProvider.get());
        return instance;
    }

    @Override
    public void inject(DownloadPresenter interactor) {
        injectDownloadPresenter(interactor);
    }

    /**
     * The first injection here creates the location provider from the context if
     * getReactiveLocationProvider() has not done so already.
     */
    private PlacePresenter injectPlacePresenter(PlacePresenter instance) {
        PlacePresenter_MembersInjector.injectLocationProvider(instance, provideReactiveLocationProvider.get());
        return instance;
    }

    @Override
    public void inject(PlacePresenter interactor) {
        injectPlacePresenter(interactor);
    }

    private AddIncidentInteractor injectAddIncidentInteractor(AddIncidentInteractor instance) {
        AddIncidentInteractor_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
        AddIncidentInteractor_MembersInjector.injectPublicControlRepository(instance, providePublicControlRepositoryProvider.get());
        return instance;
    }

    @Override
    public void inject(AddIncidentInteractor interactor) {
        injectAddIncidentInteractor(interactor);
    }

    /**
     * Gets the shared OfflineEmitter, so this presenter and offlineEmitter() callers observe one
     * emitter.
     */
    private OfflinePresenter injectOfflinePresenter(OfflinePresenter instance) {
        OfflinePresenter_MembersInjector.injectOfflineEmitter(instance, provideOfflineEmitterProvider.get());
        return instance;
    }

    @Override
    public void inject(OfflinePresenter interactor) {
        injectOfflinePresenter(interactor);
    }

    /**
     * Gets the public-control and feedback repositories plus the version service, all shared
     * instances.
     */
    private MessageUpdatePresenter injectMessageUpdatePresenter(MessageUpdatePresenter instance) {
        MessageUpdatePresenter_MembersInjector.injectPublicControlRepository(instance, providePublicControlRepositoryProvider.get());
        MessageUpdatePresenter_MembersInjector.injectFeedbackRepository(instance, provideFeedbackRepositoryProvider.get());
        MessageUpdatePresenter_MembersInjector.injectMVersionService(instance, provideVersionServiceProvider.get());
        return instance;
    }

    @Override
    public void inject(MessageUpdatePresenter interactor) {
        injectMessageUpdatePresenter(interactor);
    }

    /**
     * BadgeUpdateInteractor gets the same service as the news and logout presenters.
     */
    private BadgeUpdateInteractor injectBadgeUpdateInteractor(BadgeUpdateInteractor instance) {
        BadgeUpdateInteractor_MembersInjector.injectBadgeUpdateService(instance, provideBadgeUpdateServiceProvider.get());
        return instance;
    }

    @Override
    public void inject(BadgeUpdateInteractor interactor) {
        injectBadgeUpdateInteractor(interactor);
    }

    /**
     * The decimal formatter comes from FormatterModule at injection time and is not cached. The
     * basket repository and ResourceProvider are the shared instances.
     */
    private BasketPayInteractor injectBasketPayInteractor(BasketPayInteractor instance) {
        BasketPayInteractor_MembersInjector.injectBasketRepository(instance, provideBasketRepositoryProvider.get());
        BasketPayInteractor_MembersInjector.injectDecimalFormatter(instance, FormatterModule_ProvideDecimalFormatterFactory.provideDecimalFormatter(formatterModule));
        BasketPayInteractor_MembersInjector.injectResourceProvider(instance, provideResourceProvider.get());
        return instance;
    }

    @Override
    public void inject(BasketPayInteractor interactor) {
        injectBasketPayInteractor(interactor);
    }

    private AccountPresenter injectAccountPresenter(AccountPresenter instance) {
        AccountPresenter_MembersInjector.injectBasketRepository(instance, provideBasketRepositoryProvider.get());
        return instance;
    }

    @Override
    public void inject(AccountPresenter interactor) {
        injectAccountPresenter(interactor);
    }

    /**
     * The holder's date formatter comes from FormatterModule at each injection. Its
     * ResourceProvider is the shared one.
     */
    private DetailedAccountAdapter.ItemHolder injectItemHolder(DetailedAccountAdapter.ItemHolder instance) {
        DetailedAccountAdapter_ItemHolder_MembersInjector.injectDateStringFormatter(instance, FormatterModule_ProvideDateFormatterFactory.provideDateFormatter(formatterModule));
        DetailedAccountAdapter_ItemHolder_MembersInjector.injectResourceProvider(instance, provideResourceProvider.get());
        return instance;
    }

    @Override
    public void inject(DetailedAccountAdapter.ItemHolder interactor) {
        injectItemHolder(interactor);
    }

    /**
     * Gets only the shared UserRepository.
     */
    private RassrochkaPresenter injectRassrochkaPresenter(RassrochkaPresenter instance) {
        RassrochkaPresenter_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
        return instance;
    }

    @Override
    public void inject(RassrochkaPresenter interactor) {
        injectRassrochkaPresenter(interactor);
    }

    /**
     * Collects modules before construction. Each setter rejects null with NullPointerException and
     * returns this for chaining, and calling a setter twice keeps the last module. build() insists
     * on the ResourceProviderModule and ContextModule and default-constructs the other eleven when
     * unset.
     */
    public static final class Builder {
        /**
         * Required module; build() creates no default for this field or for contextModule.
         */
        private ResourceProviderModule resourceProviderModule;

        private ContextModule contextModule;

        /**
         * Optional modules from here on stay null until build() replaces a missing one with a new
         * default instance.
         */
        private AnalyticModule analyticModule;

        private ServicesModule servicesModule;

        private ApiModule apiModule;

        private RetrofitModule retrofitModule;

        private PrefsModule prefsModule;

        private GsonModule gsonModule;

        private RepositoriesModule repositoriesModule;

        private FormatterModule formatterModule;

        private RealmModule realmModule;

        private StorageModule storageModule;

        private LocationModule locationModule;

        /**
         * Private, so a Builder is obtained only through DaggerAppComponent.builder().
         */
        private Builder() {
        }

        /**
         * Stores the module after a null check, replacing any earlier value.
         */
        @SuppressWarnings("WeakerAccess")
        public Builder resourceProviderModule(ResourceProviderModule resourceProviderModule) {
            this.resourceProviderModule = Preconditions.checkNotNull(resourceProviderModule);
            return this;
        }

        @SuppressWarnings("WeakerAccess")
        public Builder contextModule(ContextModule contextModule) {
            this.contextModule = Preconditions.checkNotNull(contextModule);
            return this;
        }

        @SuppressWarnings("WeakerAccess")
        public Builder analyticModule(AnalyticModule analyticModule) {
            this.analyticModule = Preconditions.checkNotNull(analyticModule);
            return this;
        }

        @SuppressWarnings("WeakerAccess")
        public Builder servicesModule(ServicesModule servicesModule) {
            this.servicesModule = Preconditions.checkNotNull(servicesModule);
            return this;
        }

        @SuppressWarnings("WeakerAccess")
        public Builder apiModule(ApiModule apiModule) {
            this.apiModule = Preconditions.checkNotNull(apiModule);
            return this;
        }

        @SuppressWarnings("WeakerAccess")
        public Builder retrofitModule(RetrofitModule retrofitModule) {
            this.retrofitModule = Preconditions.checkNotNull(retrofitModule);
            return this;
        }

        @SuppressWarnings("WeakerAccess")
        public Builder prefsModule(PrefsModule prefsModule) {
            this.prefsModule = Preconditions.checkNotNull(prefsModule);
            return this;
        }

        @SuppressWarnings("WeakerAccess")
        public Builder gsonModule(GsonModule gsonModule) {
            this.gsonModule = Preconditions.checkNotNull(gsonModule);
            return this;
        }

        @SuppressWarnings("WeakerAccess")
        public Builder repositoriesModule(RepositoriesModule repositoriesModule) {
            this.repositoriesModule = Preconditions.checkNotNull(repositoriesModule);
            return this;
        }

        @SuppressWarnings("WeakerAccess")
        public Builder formatterModule(FormatterModule formatterModule) {
            this.formatterModule = Preconditions.checkNotNull(formatterModule);
            return this;
        }

        @SuppressWarnings("WeakerAccess")
        public Builder realmModule(RealmModule realmModule) {
            this.realmModule = Preconditions.checkNotNull(realmModule);
            return this;
        }

        @SuppressWarnings("WeakerAccess")
        public Builder storageModule(StorageModule storageModule) {
            this.storageModule = Preconditions.checkNotNull(storageModule);
            return this;
        }

        @SuppressWarnings("WeakerAccess")
        public Builder locationModule(LocationModule locationModule) {
            this.locationModule = Preconditions.checkNotNull(locationModule);
            return this;
        }

        /**
         * Validates the modules and creates the component. checkBuilderRequirement throws
         * IllegalStateException naming the missing class when the resource-provider or context
         * module was never set.
         */
        @SuppressWarnings("WeakerAccess")
        public AppComponent build() {
            Preconditions.checkBuilderRequirement(resourceProviderModule, ResourceProviderModule.class);
            Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
            // Each optional module gets a no-argument default only when no setter supplied one, so
            // a custom module passed earlier is kept. The defaults are written back into the
            // builder's fields. A second build() therefore reuses the same module objects but
            // creates a new component with its own providers, and so its own cached instances.
            if (this.analyticModule == null) {
                this.analyticModule = new AnalyticModule();
            }
            if (this.servicesModule == null) {
                this.servicesModule = new ServicesModule();
            }
            if (this.apiModule == null) {
                this.apiModule = new ApiModule();
            }
            if (this.retrofitModule == null) {
                this.retrofitModule = new RetrofitModule();
            }
            if (this.prefsModule == null) {
                this.prefsModule = new PrefsModule();
            }
            if (this.gsonModule == null) {
                this.gsonModule = new GsonModule();
            }
            if (this.repositoriesModule == null) {
                this.repositoriesModule = new RepositoriesModule();
            }
            if (this.formatterModule == null) {
                this.formatterModule = new FormatterModule();
            }
            if (this.realmModule == null) {
                this.realmModule = new RealmModule();
            }
            if (this.storageModule == null) {
                this.storageModule = new StorageModule();
            }
            if (this.locationModule == null) {
                this.locationModule = new LocationModule();
            }
            // Hands all thirteen modules to the private constructor, which links the providers at
            // once.
            return new DaggerAppComponent(resourceProviderModule, contextModule, analyticModule, servicesModule, apiModule, retrofitModule, prefsModule, gsonModule, repositoriesModule, formatterModule, realmModule, storageModule, locationModule);
        }
    }

    /**
     * Non-static inner class, so its bindings read the parent's provider fields directly:
     * detailedProductServiceProvider, detailPeriodFormatterProvider,
     * provideAccountsRepositoryProvider and provideResourceProvider. Its own five providers are
     * DoubleCheck-wrapped per instance. Objects such as the Account and the filtered product
     * provider are shared within one child but not across children.
     */
    private final class DetailedAccountComponentImpl implements DetailedAccountComponent {
        /**
         * The account supplied through DetailedAccountModule, cached for the lifetime of this
         * child.
         */
        private Provider<Account> provideAccountProvider;

        /**
         * Built from the parent's DetailedProductService. Both repository providers capture it, so
         * the products repository and the filter repository of one child hold the same filtered
         * provider.
         */
        private Provider<FilteredProductDetailProvider> filteredProductDetailProvider;

        private Provider<DetailedProductsRepository> provideDetailedProductsRepositoryProvider;

        private Provider<ProductsFilterRepository> provideProductsFilterRepositoryProvider;

        private Provider<DetailedAccountDateProvider> provideDetailedAccountDateProvider;

        /**
         * Reached only through plusDetailedAccountComponent, which has already rejected a null
         * module.
         */
        private DetailedAccountComponentImpl(final DetailedAccountModule detailedAccountModuleParam) {
            initialize(detailedAccountModuleParam);

        }

        /**
         * filteredProductDetailProvider must be assigned before the two repository providers that
         * capture it. The parent's fields are already linked because the parent finished
         * initialize in its constructor.
         */
        private void initialize(final DetailedAccountModule detailedAccountModuleParam) {
            this.provideAccountProvider = DoubleCheck.provider(DetailedAccountModule_ProvideAccountFactory.create(detailedAccountModuleParam));
            this.filteredProductDetailProvider = DoubleCheck.provider(FilteredProductDetailProvider_Factory.create(detailedProductServiceProvider));
        // The products repository combines the module, the parent's service, this child's filtered
        // provider and the parent's period formatter.
        this.provideDetailedProductsRepositoryProvider = DoubleCheck.provider(DetailedAccountModule_ProvideDetailedProductsRepositoryFactory.create(detailedAccountModuleParam, detailedProductServiceProvider, filteredProductDetailProvider, detailPeriodFormatterProvider));
        this.provideProductsFilterRepositoryProvider = DoubleCheck.provider(DetailedAccountModule_ProvideProductsFilterRepositoryFactory.create(detailedAccountModuleParam, filteredProductDetailProvider));
            // The date provider depends on the module alone.
            this.provideDetailedAccountDateProvider = DoubleCheck.provider(DetailedAccountModule_ProvideDetailedAccountDateProviderFactory.create(detailedAccountModuleParam));
        }

        /**
         * Returns the same Account on every call within one child.
         */
        @Override
        public Account account() {
            return provideAccountProvider.get();
        }

        /**
         * Sets four fields. The repositories and date provider belong to this child, while the
         * period formatter is the parent's shared instance.
         */
        private DetailedAccountPresenter injectDetailedAccountPresenter(DetailedAccountPresenter instance) {
            DetailedAccountPresenter_MembersInjector.injectDetailedProductsRepository(instance, provideDetailedProductsRepositoryProvider.get());
            DetailedAccountPresenter_MembersInjector.injectProductsFilterRepository(instance, provideProductsFilterRepositoryProvider.get());
            DetailedAccountPresenter_MembersInjector.injectDetailPeriodFormatter(instance, detailPeriodFormatterProvider.get());
            DetailedAccountPresenter_MembersInjector.injectMDetailedAccountDateProvider(instance, provideDetailedAccountDateProvider.get());
            return instance;
        }

        @Override
        public void inject(DetailedAccountPresenter interactor) {
            injectDetailedAccountPresenter(interactor);
        }

        /**
         * ProductsFilterPresenter and DetailedAccountPresenter in the same child receive the same
         * ProductsFilterRepository instance, and this presenter also gets the child's Account.
         */
        private ProductsFilterPresenter injectProductsFilterPresenter(ProductsFilterPresenter instance) {
            ProductsFilterPresenter_MembersInjector.injectMPhysicalProductsFilterRepository(instance, provideProductsFilterRepositoryProvider.get());
            ProductsFilterPresenter_MembersInjector.injectAccount(instance, provideAccountProvider.get());
            return instance;
        }

        @Override
        public void inject(ProductsFilterPresenter interactor) {
            injectProductsFilterPresenter(interactor);
        }

        /**
         * Combines the parent's shared AccountsRepository with this child's Account.
         */
        private AccountDeletePresenter injectAccountDeletePresenter(AccountDeletePresenter instance) {
            AccountDeletePresenter_MembersInjector.injectMAccountsRepository(instance, provideAccountsRepositoryProvider.get());
            AccountDeletePresenter_MembersInjector.injectMAccount(instance, provideAccountProvider.get());
            return instance;
        }

        @Override
        public void inject(AccountDeletePresenter interactor) {
            injectAccountDeletePresenter(interactor);
        }

        /**
         * Gets this child's Account and the parent's shared ResourceProvider.
         */
        private AccountRenamePresenter injectAccountRenamePresenter(AccountRenamePresenter instance) {
            AccountRenamePresenter_MembersInjector.injectMAccount(instance, provideAccountProvider.get());
            AccountRenamePresenter_MembersInjector.injectResourceProvider(instance, provideResourceProvider.get());
            return instance;
        }

        @Override
        public void inject(AccountRenamePresenter interactor) {
            injectAccountRenamePresenter(interactor);
        }
    }
}
