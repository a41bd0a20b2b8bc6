/*
 * Base class for the password mock screens. Each call obtains the mock password API from the
 * application component and forwards the delay and internal-exception settings to it.
 */
package ru.caltero.general.ui.fragment.mock;

import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.network.MockPswApi;

public abstract class PswApiManagerFragment extends ApiManagerFragment {

    public MockPswApi getMockPswApi() {
        return SibecoApp.getAppComponent().getMockPswApi();
    }

    @Override
    protected void setDelay(float delay) {
        getMockPswApi().setDelay(delay);
    }

    @Override
    protected void setThrowInternalException(boolean throwInternalException) {
        getMockPswApi().setThrowInternalException(throwInternalException);
    }

}
