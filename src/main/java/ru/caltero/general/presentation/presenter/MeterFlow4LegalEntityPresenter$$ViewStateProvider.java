/*
 * Returns a new MeterFlow4LegalEntityView$$State on every getViewState call, so no two callers
 * share the view commands that Moxy buffers.
 */
package ru.caltero.general.presentation.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

import ru.caltero.general.presentation.view.MeterFlow4LegalEntityView$$State;

public class MeterFlow4LegalEntityPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new MeterFlow4LegalEntityView$$State();
    }
}
