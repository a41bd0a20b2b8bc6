/*
 * Carries what card selection needs: a context source, a pay method id with its label id, and the
 * presenter. Lombok generates the builder and the getters.
 */
package ru.caltero.general.ui.plugins.delegate;

import android.content.Context;

import lombok.Builder;
import lombok.Getter;

import ru.caltero.general.presentation.presenter.ChooseCardPresenter;
import ru.caltero.general.ui.plugins.ContextProvider;

@Getter
@Builder
public class ChooseCardDelegate {
	ContextProvider contextProvider;
	private int payMethodId;
	private int payMethodLabelId;
	ChooseCardPresenter chooseCardPresenter;

	/**
	 * Asks the provider on each call, so no context is stored here.
	 */
	public Context getContext(){
		return contextProvider.getContext();
	}
}
