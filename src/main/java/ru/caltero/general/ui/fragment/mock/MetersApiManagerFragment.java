/*
 * Base class for the meter mock screens. Each call fetches the mock meters API from the
 * application component, and the base fragment's delay and internal-exception switches are
 * forwarded to it.
 */
package ru.caltero.general.ui.fragment.mock;

import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.network.MockMetersApi;

public abstract class MetersApiManagerFragment extends ApiManagerFragment {

    public MockMetersApi getMockMetersApi() {
        return SibecoApp.getAppComponent().getMockMetersApi();
    }

    @Override
    protected void setDelay(float delay) {
        getMockMetersApi().setDelay(delay);
    }

    @Override
    protected void setThrowInternalException(boolean throwInternalException) {
        getMockMetersApi().setThrowInternalException(throwInternalException);
    }

}
