/*
 * Sends the mock-manager delay and internal-exception settings to the mock auth API; subclasses
 * only supply the requests.
 */
package ru.caltero.general.ui.fragment.mock;

import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.network.MockAuthApi;

public abstract class AuthApiManagerFragment extends ApiManagerFragment {

    public MockAuthApi getMockAuthApi() {
        return SibecoApp.getAppComponent().getMockAuthApi();
    }

    @Override
    protected void setDelay(float seconds) {
        // Only the auth mock gets the delay; other mock APIs keep their own settings.
        getMockAuthApi().setDelay(seconds);
    }

    @Override
    protected void setThrowInternalException(boolean shouldThrow) {
        getMockAuthApi().setThrowInternalException(shouldThrow);
    }
}
