/*
 * Relays badge counts to the view. The constructor subscribes to the interactor's emitter on the
 * main thread, and each entry of every emitted map is logged and shown as a badge of that type.
 * onDestroy closes the interactor.
 */
package ru.caltero.general.presentation.presenter;

import android.util.Log;

import java.util.Map;

import moxy.MvpPresenter;

import ru.caltero.general.presentation.interactor.BadgeUpdateInteractor;
import ru.caltero.general.presentation.view.BadgeUpdateView;

import rx.android.schedulers.AndroidSchedulers;

public class BadgeUpdatePresenter extends MvpPresenter<BadgeUpdateView> {

	private final BadgeUpdateInteractor badgeUpdateInteractor = new BadgeUpdateInteractor();

	public BadgeUpdatePresenter() {
		badgeUpdateInteractor.getUpdateBadgeEmitter()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(badgeTypeIntegerMap -> {
					// Each type in the map gets its own showBadge call, in the map's iteration
					// order.
					for (Map.Entry<BadgeUpdateView.BadgeType, Integer> entry : badgeTypeIntegerMap
							.entrySet()) {
						Log.d("BadgeUpdateService",
								"BadgeUpdatePresenter "
										+ entry.getKey().toString()
										+ ": "
										+ entry.getValue());
						getViewState().showBadge(entry.getKey(), entry.getValue());
					}
				});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		badgeUpdateInteractor.close();
	}
}
