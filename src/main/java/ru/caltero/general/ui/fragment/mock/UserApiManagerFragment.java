package ru.caltero.general.ui.fragment.mock;

import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.network.MockUserApi;

/**
 * Routes delay and exception settings to the mock user API, fetched from the app component on
 * every call rather than cached.
 */
public abstract class UserApiManagerFragment extends ApiManagerFragment {

    public MockUserApi getMockUserApi() {
        return SibecoApp.getAppComponent().getMockUserApi();
    }

    @Override
    protected void setDelay(float delay) {
        getMockUserApi().setDelay(delay);
    }

    @Override
    protected void setThrowInternalException(boolean throwInternalException) {
        getMockUserApi().setThrowInternalException(throwInternalException);
    }

}
