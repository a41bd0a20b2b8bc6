/*
 * Gives mock-API settings screens shared access to the accounts, feedback and public-control
 * mocks. Each mock is fetched from SibecoApp's app component on every call rather than held in a
 * field. The two hooks overridden from ApiManagerFragment pass one setting on to all three mocks,
 * so they always share the same delay and exception switch.
 */
package ru.caltero.general.ui.fragment.mock;

import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.network.MockAccountsApi;
import ru.caltero.general.presentation.model.network.MockFeedbackApi;
import ru.caltero.general.presentation.model.network.MockPublicControlApi;

public abstract class AccountsApiManagerFragment extends ApiManagerFragment {
    public MockAccountsApi getMockAccountsApi() {
        return SibecoApp.getAppComponent().getMockAccountsApi();
    }

    public MockFeedbackApi getMockFeedbackApi() {
        return SibecoApp.getAppComponent().getMockFeedbackApi();
    }

    public MockPublicControlApi getMockPublicControlApi() {
        return SibecoApp.getAppComponent().getMockPublicControlApi();
    }

    /**
     * The same delay value is passed unchanged to each of the three mocks in turn. A mock added
     * here must also be added to setThrowInternalException, or it will follow one switch but not
     * the other.
     */
    @Override
    protected void setDelay(float delay) {
        getMockAccountsApi().setDelay(delay);
        getMockFeedbackApi().setDelay(delay);
        getMockPublicControlApi().setDelay(delay);
    }

    @Override
    protected void setThrowInternalException(boolean throwException) {
        getMockAccountsApi().setThrowInternalException(throwException);
        getMockFeedbackApi().setThrowInternalException(throwException);
        getMockPublicControlApi().setThrowInternalException(throwException);
    }
}
