/*
 * Connects the mock-manager controls to the mock address and accounts APIs together, so one delay
 * or exception setting covers both.
 */
package ru.caltero.general.ui.fragment.mock;

import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.network.MockAccountsApi;
import ru.caltero.general.presentation.model.network.MockAddressApi;

public abstract class AddressAndAccountApiManagerFragment extends ApiManagerFragment {

    /**
     * Looked up from the app component on every call rather than held in a field, so callers get
     * whatever instance that component currently supplies.
     */
    public MockAddressApi getMockAddressApi() {
        return SibecoApp.getAppComponent().getMockAddressApi();
    }

    public MockAccountsApi getMockAccountsApi() {
        return SibecoApp.getAppComponent().getMockAccountsApi();
    }

    @Override
    protected void setDelay(float seconds) {
        // The same delay is given to both APIs so screens that call both see matching timing.
        getMockAddressApi().setDelay(seconds);
        getMockAccountsApi().setDelay(seconds);
    }

    @Override
    protected void setThrowInternalException(boolean shouldThrow) {
        getMockAddressApi().setThrowInternalException(shouldThrow);
        getMockAccountsApi().setThrowInternalException(shouldThrow);
    }
}
