/*
 * Base class for the news mock screens. The mock news API is looked up from the application
 * component on each call, and the delay and internal-exception settings are passed to it.
 */
package ru.caltero.general.ui.fragment.mock;

import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.network.MockNewsApi;

public abstract class NewsApiManagerFragment extends ApiManagerFragment {

    public MockNewsApi getMockNewsApi() {
        return SibecoApp.getAppComponent().getMockNewsApi();
    }

    @Override
    protected void setDelay(float delay) {
        getMockNewsApi().setDelay(delay);
    }

    @Override
    protected void setThrowInternalException(boolean throwInternalException) {
        getMockNewsApi().setThrowInternalException(throwInternalException);
    }

}
