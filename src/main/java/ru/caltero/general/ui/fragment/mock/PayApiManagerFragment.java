/*
 * Base class for the payment mock screens. Each call looks up the mock pay API from the
 * application component and forwards the delay and internal-exception settings to it.
 */
package ru.caltero.general.ui.fragment.mock;

import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.network.MockPayApi;

public abstract class PayApiManagerFragment extends ApiManagerFragment {

    public MockPayApi getMockPayApi() {
        return SibecoApp.getAppComponent().getMockPayApi();
    }

    @Override
    protected void setDelay(float delay) {
        getMockPayApi().setDelay(delay);
    }

    @Override
    protected void setThrowInternalException(boolean throwInternalException) {
        getMockPayApi().setThrowInternalException(throwInternalException);
    }

}
