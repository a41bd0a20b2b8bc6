/*
 * Holds process-wide state for the app: a fixed table of service sites keyed by numeric code
 * strings, with lookups by code or by name; the root dependency-injection component; several child
 * components cached in static or instance fields; and the current pair of auth tokens. onCreate
 * must run before anything else, because getApp and the component builders reach the application
 * through the root component. Child components are built on demand and reused while their key
 * (account or chat id) matches. The clear methods drop a cached component so that the next create
 * call rebuilds it.
 */
package ru.caltero.general.app;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.realm.Realm;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import ru.caltero.general.R;
import ru.caltero.general.di.component.AddLegalAccountComponent;
import ru.caltero.general.di.component.AppComponent;
import ru.caltero.general.di.component.ChatComponent;
import ru.caltero.general.di.component.DaggerAddLegalAccountComponent;
import ru.caltero.general.di.component.DaggerAppComponent;
import ru.caltero.general.di.component.DaggerChatComponent;
import ru.caltero.general.di.component.DaggerMeterAccountComponent;
import ru.caltero.general.di.component.DaggerPushSettingsComponent;
import ru.caltero.general.di.component.DetailedAccountComponent;
import ru.caltero.general.di.component.MeterAccountComponent;
import ru.caltero.general.di.component.PushSettingsComponent;
import ru.caltero.general.di.modules.AddLeagalAccountModule;
import ru.caltero.general.di.modules.ChatModule;
import ru.caltero.general.di.modules.ContextModule;
import ru.caltero.general.di.modules.DetailedAccountModule;
import ru.caltero.general.di.modules.MeterAccountModule;
import ru.caltero.general.di.modules.ResourceProviderModule;
import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.model.data.LegalAccount;
import ru.caltero.general.presentation.model.data.Meter;
import ru.caltero.general.presentation.model.network.data.JWTAuthTokens;
import ru.caltero.general.presentation.model.provider.ContextResourceProvider;

public class SibecoApp extends Application {

    //Список возможных площадок
    private static class SiteData {
        public String siteName;
        public String organizationName;
        public String phoneNumber;

        public SiteData(String siteName, String organizationName, String phoneNumber) {
            this.siteName = siteName;
            this.organizationName = organizationName;
            this.phoneNumber = phoneNumber;
        }
    }

    /**
     * Keys are site codes held as strings, and codes 16 and 17 have no entry, so lookups for them
     * fall back to the empty string. Every site name here is distinct, which the reverse index
     * below relies on: a repeated name would keep only the code whose entry the static block
     * visits last.
     */
    private final static Map<String, SiteData> sitesDataMap = new HashMap<String, SiteData>() {{
        put("2", new SiteData("Новосибирск", "ЭСК Новосибирск", "tel:80000000000"));
        put("3", new SiteData("Бийск", "ЭСК Бийск", "tel:80000000000"));
        put("4", new SiteData("Красноярск", "ЭСК Красноярск", "tel:80000000000"));
        put("5", new SiteData("Абакан", "ЭСК Абакан", "tel:80000000000"));
        put("6", new SiteData("Канск", "ЭСК Канск", "tel:80000000000"));
        put("7", new SiteData("Кемерово", "ЭСК Кемерово", "tel:80000000000"));
        put("8", new SiteData("Минусинск", "ЭСК Минусинск", "tel:80000000000"));
        put("9", new SiteData("Мыски", "ЭСК Мыски", "tel:80000000000"));
        put("10", new SiteData("Назарово", "ЭСК Назарово", "tel:80000000000"));
        put("11", new SiteData("Белово", "ЭСК Белово", "tel:80000000000"));
        put("12", new SiteData("Черногорск", "ЭСК Черногорск", "tel:80000000000"));
        put("13", new SiteData("Лучегорск", "ЭСК Лучегорск", "tel:80000000000"));
        put("14", new SiteData("Ковдор", "ЭСК Ковдор", "tel:80000000000"));
        put("15", new SiteData("Кызыл", "ЭСК Кызыл", "tel:80000000000"));
        put("18", new SiteData("Рубцовск", "ЭСК Рубцовск", "tel:80000000000"));
        put("19", new SiteData("Рефтинский", "ЭСК Рефтинский", "tel:80000000000"));
    }};

    /**
     * Filled by the static block from sitesDataMap. Static initializers run in source order, so
     * both maps already exist when that block runs.
     */
    private final static Map<String, String> siteName2CodeMap = new HashMap<>();
    /**
     * Returns the shared array itself, so every caller sees the same instance and the same order.
     */
    public static String[] getSiteNames() {
        return sortedSiteNames;
    }
    /**
     * Reverse of getSiteName: for example, "Бийск" gives "3". A null or unknown name gives an
     * empty string rather than null.
     */
    public static String getSiteCode(String siteName) {
        if(siteName != null && siteName2CodeMap.containsKey(siteName)) {
            return siteName2CodeMap.get(siteName);
        }
        return "";
    }
    /**
     * Each lookup by code treats null and unknown codes alike and returns an empty string, so
     * callers never receive null from these methods.
     */
    public static String getSiteName(String siteCode) {
        if(siteCode != null && sitesDataMap.containsKey(siteCode)) {
            return sitesDataMap.get(siteCode).siteName;
        }
        return "";
    }
    public static String getOrganizationName(String siteCode) {
        if(siteCode != null && sitesDataMap.containsKey(siteCode)) {
            return sitesDataMap.get(siteCode).organizationName;
        }
        return "";
    }
    public static String getPhoneNumber(String siteCode) {
        if(siteCode != null && sitesDataMap.containsKey(siteCode)) {
            return sitesDataMap.get(siteCode).phoneNumber;
        }
        return "";
    }
    /**
     * Returns a fixed constant and reads none of the site data.
     */
    public static String getSecretKey() {
        return "0";
    }
    /**
     * Sorted by String natural ordering, which compares UTF-16 code units, so the Cyrillic names
     * come out ordered by their code points.
     */
    private static final String[] sortedSiteNames;
    // Build the name -> code index and the alphabetically sorted list of site names
    static {
        for(String code : sitesDataMap.keySet())
            siteName2CodeMap.put(sitesDataMap.get(code).siteName, code);
        sortedSiteNames = new TreeSet<>(siteName2CodeMap.keySet()).toArray(new String[]{});
    }


    /**
     * Static so that the static accessors can reach it without an instance. The other child
     * components live in instance fields and are reached through getApp.
     */
    private static AppComponent sAppComponent;
    private static DetailedAccountComponent detailedAccountComponent;
    private MeterAccountComponent mMeterAccountComponent;
    private AddLegalAccountComponent legalAccountComponent;

    private PushSettingsComponent pushSettingsComponent;
    private ChatComponent chatComponent;

    /**
     * Held only in memory for the life of the process, and null until setTokens is called.
     */
    private static String AccessToken;
    private static String RefreshToken;

    @Override
    public void onCreate() {
        super.onCreate();

        // Realm must be initialised before any code opens a Realm instance.
        Realm.init(this);
        // Installs a font interceptor so that inflated views default to the font path from
        // resources, unless a view sets the fontPath attribute itself.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(new CalligraphyConfig.Builder()
                        .setDefaultFontPath(getString(R.string.font_roboto_light))
                        .setFontAttrId(R.attr.fontPath)
                        .build()))
                .build());
        sAppComponent = createAppComponent();
        // The lifecycle callbacks come from the root component, so the component has to be built
        // on the line before this one.
        registerActivityLifecycleCallbacks(sAppComponent.getActivitiesLifecycle());
    }

    private static SibecoApp getApp() {
        // Depends on the root component's context, so calling any static accessor that uses it
        // before onCreate fails because sAppComponent is still null.
        return (SibecoApp)sAppComponent.getContext().getApplicationContext();
    }

    public static AppComponent getAppComponent() {
        return sAppComponent;
    }

    public static DetailedAccountComponent plusDetailedAccountComponent(Account account) {
        // Reuses the cached component while the account is equal to the one it was built for.
        // Passing account A twice returns the same instance; passing B after A builds and caches a
        // new one.
        if(detailedAccountComponent == null || !account.equals(detailedAccountComponent.account()))
            detailedAccountComponent = sAppComponent.plusDetailedAccountComponent(new DetailedAccountModule(account));
        return detailedAccountComponent;
    }

    public static DetailedAccountComponent getDetailedAccountComponent() {
        return detailedAccountComponent;
    }

    /**
     * After this, the next plusDetailedAccountComponent call builds a fresh component.
     */
    public static void clearDetailedAccountComponent() {
        detailedAccountComponent = null;
    }

    private AppComponent createAppComponent() {
        return DaggerAppComponent.builder()
                .contextModule(new ContextModule(this))
                .resourceProviderModule(new ResourceProviderModule(
                        new ContextResourceProvider(this))).build();
    }

    private MeterAccountComponent createMeterHistoryComponent(Account account, Meter meter) {
        // Built from the root component rather than as its subcomponent. Each call creates a new
        // instance and replaces the one that getMeterHistoryComponent returns.
        mMeterAccountComponent = DaggerMeterAccountComponent.builder().meterAccountModule(new MeterAccountModule(account, meter))
                .appComponent(sAppComponent).build();
        return mMeterAccountComponent;
    }

    private AddLegalAccountComponent localCreateAddLegalAccountComponent(List<LegalAccount> accounts) {
        legalAccountComponent = DaggerAddLegalAccountComponent.builder()
                .appComponent(getAppComponent()).addLeagalAccountModule(new AddLeagalAccountModule(accounts)).build();
        return legalAccountComponent;
    }

    /**
     * Always builds a new component, even for the same list, and stores it for
     * getAddLegalAccountComponent.
     */
    public static AddLegalAccountComponent createAddLegalAccountComponent(List<LegalAccount> accounts) {
        return getApp().localCreateAddLegalAccountComponent(accounts);
    }

    public static AddLegalAccountComponent getAddLegalAccountComponent() {
        return getApp().legalAccountComponent;
    }

    public static void clearAddLegalAccountComponent() {
        getApp().legalAccountComponent = null;
    }

    public static MeterAccountComponent getMeterHistoryComponent() {
        return getApp().mMeterAccountComponent;
    }

    public static void clearMeterHistoryComponent() {
        getApp().mMeterAccountComponent = null;
    }

    public static MeterAccountComponent recreateMeterHistoryComponent(Account account, Meter meter) {
        return getApp().createMeterHistoryComponent(account, meter);
    }

    public static void recreateAppComponent() {
        // Only the root is rebuilt. Child components already cached keep the dependencies of the
        // previous root until they are cleared and recreated.
        if(sAppComponent.getContext() != null) {
            sAppComponent = getApp().createAppComponent();
        }
    }

    public static PushSettingsComponent getPushSettingsComponent() {
        SibecoApp app = getApp();

        // Lazily creates the component on first access or after clearPushSettingsComponent.
        if(app.pushSettingsComponent == null) {
            recreatePushSettingsComponent();
        }

        return app.pushSettingsComponent;
    }

    public static void clearPushSettingsComponent() {
        getApp().pushSettingsComponent = null;
    }

    public static void clearChatComponent() {
        getApp().chatComponent = null;
    }


    public static ChatComponent createChatComponent(String chatId) {
        SibecoApp app = getApp();
        // The existing chat component is kept only when it exists and the non-null chatId matches
        // its id. A null chatId or a different id always builds a new one.
        if(app.chatComponent != null && (chatId != null && chatId.equals(app.chatComponent.chatId()))) {

        }
        else {
            app.chatComponent = DaggerChatComponent.builder()
                    .appComponent(sAppComponent)
                    .chatModule(new ChatModule(chatId))
                    .build();
        }
        return app.chatComponent;
    }

    public static ChatComponent getChatComponent() {
        return getApp().chatComponent;
    }

    public static PushSettingsComponent recreatePushSettingsComponent() {
        SibecoApp app = getApp();

        app.createPushSettingsComponent();

        return app.pushSettingsComponent;
    }

    private PushSettingsComponent createPushSettingsComponent() {
        // Built with create(), so it takes no modules and does not depend on the root component.
        pushSettingsComponent = DaggerPushSettingsComponent.create();
        return pushSettingsComponent;
    }

    public static void setTokens(String accessToken, String refreshToken) {
        AccessToken = accessToken;
        RefreshToken = refreshToken;
    }

    public static JWTAuthTokens getTokens() {
        // Builds a new token object on each call from the values last passed to setTokens.
        return JWTAuthTokens.builder()
                .accessToken(AccessToken)
                .refreshToken(RefreshToken)
                .build();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super so that the base context exists, and before onCreate, so that classes
        // in secondary dex files can be loaded from then on.
        MultiDex.install(this);
    }
}
