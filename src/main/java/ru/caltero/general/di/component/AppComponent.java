/*
 * Defines the application-wide singleton dependency graph, fed by the ten listed modules. Its
 * inject methods fill the injectable members of interactors, presenters, a repository, fragments,
 * adapters and view holders that are created outside the graph. Its getter methods publish chosen
 * bindings so that dependent components such as AddLegalAccountComponent and ChatComponent can
 * read them. A dependent component sees only what is exposed here, so removing a getter takes that
 * binding away from those graphs even if a module still provides it. One factory method hands out
 * a DetailedAccountComponent that is built on top of this graph.
 */
package ru.caltero.general.di.component;

import android.content.Context;

import dagger.Component;

import javax.inject.Named;
import javax.inject.Singleton;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import ru.caltero.general.app.ActivitiesLifecycle;
import ru.caltero.general.app.RealmManager;
import ru.caltero.general.app.SibecoPrefs;
import ru.caltero.general.di.modules.AnalyticModule;
import ru.caltero.general.di.modules.ContextModule;
import ru.caltero.general.di.modules.DetailedAccountModule;
import ru.caltero.general.di.modules.FormatterModule;
import ru.caltero.general.di.modules.LocationModule;
import ru.caltero.general.di.modules.PrefsModule;
import ru.caltero.general.di.modules.RealmModule;
import ru.caltero.general.di.modules.RepositoriesModule;
import ru.caltero.general.di.modules.ResourceProviderModule;
import ru.caltero.general.di.modules.ServicesModule;
import ru.caltero.general.di.modules.StorageModule;
import ru.caltero.general.glide.OkHttpUrlLoader;
import ru.caltero.general.presentation.interactor.AccountInteractor;
import ru.caltero.general.presentation.interactor.AccountRenameInteractor;
import ru.caltero.general.presentation.interactor.AccountsInteractor;
import ru.caltero.general.presentation.interactor.AddIncidentInteractor;
import ru.caltero.general.presentation.interactor.BadgeUpdateInteractor;
import ru.caltero.general.presentation.interactor.BasketPayInteractor;
import ru.caltero.general.presentation.interactor.CardListInteractor;
import ru.caltero.general.presentation.interactor.MetersSectionInteractor;
import ru.caltero.general.presentation.interactor.PushSettingsInteractor;
import ru.caltero.general.presentation.model.analytic.AnalyticTracker;
import ru.caltero.general.presentation.model.analytic.GoogleTracker;
import ru.caltero.general.presentation.model.formatter.DateStringFormatter;
import ru.caltero.general.presentation.model.formatter.DecimalFormatter;
import ru.caltero.general.presentation.model.formatter.DigitsSlotFormatter;
import ru.caltero.general.presentation.model.formatter.StringDateFormatter;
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
import ru.caltero.general.presentation.presenter.AccountPresenter;
import ru.caltero.general.presentation.presenter.AccountsPresenter;
import ru.caltero.general.presentation.presenter.ActivityStatePresenter;
import ru.caltero.general.presentation.presenter.AddAccountPresenter;
import ru.caltero.general.presentation.presenter.AddCardPresenter;
import ru.caltero.general.presentation.presenter.AddFeedbackPresenter;
import ru.caltero.general.presentation.presenter.AddIncidentPresenter;
import ru.caltero.general.presentation.presenter.AddLegalAccountLoginPresenter;
import ru.caltero.general.presentation.presenter.AddressFieldPresenter;
import ru.caltero.general.presentation.presenter.BasketPresenter;
import ru.caltero.general.presentation.presenter.ChangePasswordPresenter;
import ru.caltero.general.presentation.presenter.ChooseCardPresenter;
import ru.caltero.general.presentation.presenter.DeepLinkingPresenter;
import ru.caltero.general.presentation.presenter.DownloadPresenter;
import ru.caltero.general.presentation.presenter.FeedbackSubjectsPresenter;
import ru.caltero.general.presentation.presenter.LauncherPresenter;
import ru.caltero.general.presentation.presenter.LogoutPresenter;
import ru.caltero.general.presentation.presenter.MessageUpdatePresenter;
import ru.caltero.general.presentation.presenter.MeterFlow4LegalEntityPresenter;
import ru.caltero.general.presentation.presenter.MeterFlowPresenter;
import ru.caltero.general.presentation.presenter.MetersPresenter;
import ru.caltero.general.presentation.presenter.NewsDetailsPresenter;
import ru.caltero.general.presentation.presenter.NewsListPresenter;
import ru.caltero.general.presentation.presenter.NotificationsPresenter;
import ru.caltero.general.presentation.presenter.OfflinePresenter;
import ru.caltero.general.presentation.presenter.PasswordRecoveryPresenter;
import ru.caltero.general.presentation.presenter.PlacePresenter;
import ru.caltero.general.presentation.presenter.ProfilePresenter;
import ru.caltero.general.presentation.presenter.PublicControlIncidentsPresenter;
import ru.caltero.general.presentation.presenter.RassrochkaPresenter;
import ru.caltero.general.presentation.presenter.ReceiptsListPresenter;
import ru.caltero.general.presentation.presenter.SaveUserPresenter;
import ru.caltero.general.presentation.presenter.SettingsPinPresenter;
import ru.caltero.general.presentation.presenter.SignInPresenter;
import ru.caltero.general.presentation.presenter.SignUpPresenter;
import ru.caltero.general.presentation.repository.AccountsRepository;
import ru.caltero.general.presentation.repository.BasketRepository;
import ru.caltero.general.presentation.repository.FeedbackRepository;
import ru.caltero.general.presentation.repository.MeterRepository;
import ru.caltero.general.presentation.repository.PublicControlRepository;
import ru.caltero.general.presentation.repository.ReceiptsRepository;
import ru.caltero.general.ui.adapter.DetailedAccountAdapter;
import ru.caltero.general.ui.adapter.FeedbackSubjectsAdapter;
import ru.caltero.general.ui.adapter.PublicControlIncidentsAdapter;
import ru.caltero.general.ui.adapter.message.MessageHolder;
import ru.caltero.general.ui.fragment.mock.ApiManagerFragment;
import ru.caltero.general.ui.fragment.mock.SignInApiManagerFragment;
import ru.caltero.general.ui.fragment.mock.SignUpApiManagerFragment;

@Component(modules = {
        ResourceProviderModule.class,
        ContextModule.class,
        AnalyticModule.class,
        ServicesModule.class,
        PrefsModule.class,
        RepositoriesModule.class,
        FormatterModule.class,
        RealmModule.class,
        StorageModule.class,
        LocationModule.class
})
@Singleton
public interface AppComponent {
    // Members injection is chosen by the static parameter type. A subclass passed through this
    // method gets only the members declared on AccountInteractor and its supertypes, not its own.
    void inject(final AccountInteractor interactor);
    void inject(final BadgeUpdateInteractor interactor);
    // These interactors are not built by the graph, so each owner must call the matching inject
    // before the interactor uses its injected members. Until then those members stay unset.
    void inject(AccountsInteractor accountsInteractor);
    void inject(AddIncidentInteractor interactor);
    void inject(MetersSectionInteractor interactor);
    void inject(AccountRenameInteractor interactor);
    void inject(BasketPayInteractor payInteractor);
    void inject(CardListInteractor cardListInteractor);
    void inject(PushSettingsInteractor pushSettingsInteractor);

    // The presenters listed here draw every dependency from the singleton graph. Presenters that
    // need feature bindings, such as a chat id or a legal-account list, are injected by
    // ChatComponent or AddLegalAccountComponent instead, and they have no method here.
    void inject(final AccountConfirmationPresenter presenter);
    void inject(final SignInPresenter signInPresenter);
    void inject(final SignUpPresenter signUpPresenter);
    void inject(final PasswordRecoveryPresenter passwordRecoveryPresenter);
    void inject(final FeedbackSubjectsPresenter feedbackSubjectsPresenter);
    void inject(final ChooseCardPresenter chooseCardPresenter);
    void inject(final AddCardPresenter addCardPresenter);
    // AddLegalAccountLoginPresenter is injected from this graph, while LegalAccountListPresenter
    // goes through AddLegalAccountComponent. Moving a presenter between the two graphs means
    // moving its inject method as well.
    void inject(final AddLegalAccountLoginPresenter addLoginPresenter);

    void inject(final AccountsPresenter accountsPresenter);
    void inject(final ProfilePresenter profilePresenter);
    void inject(final NewsListPresenter newsListPresenter);
    void inject(final NewsDetailsPresenter newsDetailsPresenter);
    void inject(final PlacePresenter placePresenter);
    void inject(final BasketPresenter basketPresenter);
    void inject(final LogoutPresenter logoutPresenter);
    void inject(final AddFeedbackPresenter addFeedbackPresenter);
    void inject(final PublicControlIncidentsPresenter incidentsPresenter);
    void inject(final NotificationsPresenter notificationsPresenter);
    // MeterFlowPresenter and MeterFlow4LegalEntityPresenter each have their own method. Because
    // members injection goes by the declared type, one presenter cannot be injected through the
    // other's method.
    void inject(final MeterFlowPresenter meterFlowPresenter);
    void inject(final MessageUpdatePresenter messageUpdate);
    void inject(final AddressFieldPresenter addressFieldPresenter);
    void inject(final SettingsPinPresenter settingsPinPresenter);
    void inject(final DeepLinkingPresenter deepLinkingPresenter);

    void inject(final MeterFlow4LegalEntityPresenter presenter);
    // Parameter names play no part in Dagger's matching; only the parameter type decides which
    // members are filled.
    void inject(final ReceiptsListPresenter accountsInteractor);
    void inject(final AccountPresenter accountsInteractor);
    void inject(final AddAccountPresenter accountsInteractor);
    void inject(final SaveUserPresenter accountsInteractor);
    void inject(RassrochkaPresenter rassrochkaPresenter);
    void inject(MetersPresenter metersPresenter);
    void inject(final AddIncidentPresenter accountsInteractor);
    void inject(final ChangePasswordPresenter accountsInteractor);

    // A repository is member-injected here rather than constructed by the graph. Whoever creates a
    // BasketRepository has to call this before using the members it expects to have injected.
    void inject(final BasketRepository basketRepository);
    // The platform may re-create fragments through their no-argument constructor, so constructor
    // injection does not reach them. These methods fill their members after creation instead.
    void inject(final ApiManagerFragment apiManagerFragment);
    void inject(final SignInApiManagerFragment signInApiManagerFragment);
    void inject(final SignUpApiManagerFragment signUpApiManagerFragment);
    void inject(final ActivityStatePresenter activityStatePresenter);
    void inject(final LauncherPresenter presenter);
    void inject(final OfflinePresenter presenter);
    void inject(final DownloadPresenter downloadPresenter);

    // Adapters and view holders are created by list code, so they receive dependencies only
    // through these calls. A nested class is named through its outer class, as with
    // DetailedAccountAdapter.ItemHolder.
    void inject(final DetailedAccountAdapter.ItemHolder itemHolder);
    void inject(final FeedbackSubjectsAdapter feedbackSubjectsAdapter);
    void inject(final PublicControlIncidentsAdapter publicControlIncidentsAdapter);
    void inject(final MessageHolder messageHolder);

    // From here on the getters are provision methods. Each returns the binding for its return type
    // plus any qualifier, and each is the only route by which a dependent component can reach that
    // binding.
    Context getContext();
    ActivitiesLifecycle getActivitiesLifecycle();

    // Real and Mock variants of each API are exported side by side. A dependent component can
    // depend on either one, and this graph does not choose between them.
    AuthApi getAuthApi();
    UserApi getUserApi();

    JWTAuthApi getJWTAuthApi();
    // The Mock types are separate classes from the API interfaces, so each needs its own binding
    // in a module; exporting one does not export the other.
    MockJWTAuthApi getMockJWTAuthApi();

    MockAuthApi getMockAuthApi();
    MockUserApi getMockUserApi();

    AddressApi getAddressApi();
    MetersApi getMetersApi();

    AccountsApi getAccountsApi();
    NewsApi getNewsApi();

    MockNewsApi getMockNewsApi();

    MockPswApi getMockPswApi();
    PswApi getPswApi();

    MockAddressApi getMockAddressApi();
    MockAccountsApi getMockAccountsApi();
    MockMetersApi getMockMetersApi();

    MockFeedbackApi getMockFeedbackApi();

    FeedbackApi getFeedbackApi();

    MockVersionApi getMockVersionApi();
    VersionApi getVersionApi();

    MockReceiptApi getMockReceiptApi();
    ReceiptApi getReceiptApi();

    PublicControlApi getPublicControlApi();
    MockPublicControlApi getMockPublicControlApi();

    PayApi getPayApi();
    MockPayApi getMockPayApi();

    // SibecoPrefs is exported as its own type. A dependent graph asking for it gets whatever
    // binding PrefsModule or an @Inject constructor supplies.
    SibecoPrefs getSibecoPrefs();

    // These repository getters are called by dependent components. DaggerAddLegalAccountComponent
    // calls accountsRepository() on every presenter injection, and DaggerChatComponent wraps
    // feedbackRepository() and publicControlRepository() in providers, so renaming or removing
    // them breaks those graphs.
    ReceiptsRepository receiptsRepository();

    MeterRepository meterRepository();

    AccountsRepository accountsRepository();

    // OfflineEmitter is exported so that dependent graphs can inject it; without this getter they
    // could not see it even though this graph can.
    OfflineEmitter offlineEmitter();

    FeedbackRepository feedbackRepository();

    PublicControlRepository publicControlRepository();

    // Dagger accepts a method that takes a module and returns a component type only for a
    // subcomponent. DetailedAccountComponent is therefore created inside this graph with access to
    // all its bindings, and the caller supplies the DetailedAccountModule instance.
    DetailedAccountComponent plusDetailedAccountComponent(DetailedAccountModule detailedAccountModule);

    ResourceProvider resourceProvider();

    // The qualifier string must match the @Named value on the providing method exactly. A mismatch
    // shows up as a missing binding at build time.
    @Named("RealmModuleKEY_DEFAULT_CONFIGURATION")
    RealmManager defaultRealmManager();

    // AnalyticTracker and GoogleTracker are requested as distinct types, so each needs its own
    // binding even if one object ends up behind both.
    AnalyticTracker analyticTracker();
    GoogleTracker googleAnalyticTracker();

    // A Dagger key is the type plus the qualifier. "FormatterModuleKEY_TIME" therefore names this
    // StringDateFormatter and, separately, the DateStringFormatter returned by timeFormatter(),
    // and the shared name causes no clash.
    @Named("FormatterModuleKEY_TIME")
    StringDateFormatter stringTimeFormatter();

    // "FormatterModuleKEY_PAGINATION_FORMAT" likewise keys two different bindings: this
    // StringDateFormatter and the DateStringFormatter returned by paginationFormatter().
    @Named("FormatterModuleKEY_PAGINATION_FORMAT")
    StringDateFormatter stringPaginationFormatter();

    // The qualifier, not the method name, selects the binding. This getter returns whatever the
    // module provides under "FormatterModuleKEY_DATE".
    @Named("FormatterModuleKEY_DATE")
    DateStringFormatter dayMonthFormatter();

    // This getter returns the DateStringFormatter bound under "FormatterModuleKEY_DAY_MONTH_YEAR";
    // changing that string here without changing the module breaks the build.
    @Named("FormatterModuleKEY_DAY_MONTH_YEAR")
    DateStringFormatter monthYearFormatter();

    @Named("FormatterModuleKEY_PAGINATION_FORMAT")
    DateStringFormatter paginationFormatter();

    @Named("FormatterModuleKEY_TIME")
    DateStringFormatter timeFormatter();

    // DecimalFormatter and DigitsSlotFormatter are unqualified, so each must have exactly one
    // unqualified binding, or Dagger reports a missing or duplicate binding.
    DecimalFormatter decimalFormatter();

    DigitsSlotFormatter digitsSlotFormatter();

    ReactiveLocationProvider getReactiveLocationProvider();

    // The Glide loader factory is member-injected rather than constructed by the graph, so the
    // code that creates it must call this before the factory is used.
    void inject(final OkHttpUrlLoader.Factory okHttpUrlLoaderFactory);
}
