/*
 * Hands out each network API interface and chooses between the real and the mock implementation
 * taken from the app-wide component. One mock flag drives the choice. It is read from the
 * preferences in the constructor, and setIsMock changes it both in memory and in the preferences.
 * Getters look up the implementation on every call instead of caching it, so a switch affects
 * later getter calls at once. References that callers already hold keep the implementation they
 * got earlier.
 */
package ru.caltero.general.presentation.model.network;

import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.app.SibecoPrefs;
import ru.caltero.general.di.component.AppComponent;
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

public class ApiProvider {

    private AppComponent mAppComponent;

    private SibecoPrefs mPrefs;

    private boolean mIsMock;

    public ApiProvider(SibecoPrefs prefs) {
        // Every getter dereferences this component, so the static accessor must return a built
        // component before the first getter call.
        mAppComponent = SibecoApp.getAppComponent();

        // The initial mode comes from the preferences, so a flag saved by an earlier setIsMock
        // call is picked up by a newly constructed provider.
        mIsMock = prefs.isMock();
        mPrefs = prefs;
    }

    public boolean isMock() {
        return mIsMock;
    }

    /**
     * The in-memory flag and the stored preference are updated together, so this instance and any
     * provider built later from the same preferences agree on the mode.
     */
    public void setIsMock(boolean isMock) {
        mIsMock = isMock;
        mPrefs.setIsMock(isMock);
    }

    public AuthApi getAuthApi() {
        // Every getter below follows the same pattern: the flag is checked when the getter is
        // called, and the component returns either the mock or the real implementation. Nothing in
        // this class checks whether the two calls return the same object each time.
        return mIsMock ? mAppComponent.getMockAuthApi() : mAppComponent.getAuthApi();
    }

    public JWTAuthApi getJWTAuthApi() { return mIsMock ? mAppComponent.getMockJWTAuthApi() : mAppComponent.getJWTAuthApi(); }

    public AccountsApi getAccountsApi() {
        return mIsMock ? mAppComponent.getMockAccountsApi() : mAppComponent.getAccountsApi();
    }

    public AddressApi getAddressApi() {
        return mIsMock ? mAppComponent.getMockAddressApi() : mAppComponent.getAddressApi();
    }

    public FeedbackApi getFeedbackApi() {
        return mIsMock ? mAppComponent.getMockFeedbackApi() : mAppComponent.getFeedbackApi();
    }

    public PublicControlApi getPublicControlApi() {
        return mIsMock ? mAppComponent.getMockPublicControlApi() : mAppComponent.getPublicControlApi();
    }

    public MetersApi getMetersApi() {
        return mIsMock ? mAppComponent.getMockMetersApi() : mAppComponent.getMetersApi();
    }

    public PayApi getPayApi() {
        return mIsMock ? mAppComponent.getMockPayApi() : mAppComponent.getPayApi();
    }

    public NewsApi getNewsApi() {
        return mIsMock ? mAppComponent.getMockNewsApi() : mAppComponent.getNewsApi();
    }

    public ReceiptApi getReceiptApi() {
        return mIsMock ? mAppComponent.getMockReceiptApi() : mAppComponent.getReceiptApi();
    }

    public UserApi getUserApi() {
        return mIsMock ? mAppComponent.getMockUserApi() : mAppComponent.getUserApi();
    }

    public PswApi getPswApi() {
        return mIsMock ? mAppComponent.getMockPswApi() : mAppComponent.getPswApi();
    }

    public VersionApi getVersionApi() {
        return mIsMock ? mAppComponent.getMockVersionApi() : mAppComponent.getVersionApi();
    }

}
