/*
 * Forwards every value from the OfflineEmitter subject to the view's offline message. It
 * subscribes in the constructor after injection and unsubscribes in onDestroy.
 */
package ru.caltero.general.presentation.presenter;

import javax.inject.Inject;

import moxy.MvpPresenter;

import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.offline.OfflineEmitter;
import ru.caltero.general.presentation.view.OfflineView;
import ru.caltero.general.util.Utils;

import rx.Subscription;

public class OfflinePresenter extends MvpPresenter<OfflineView> {

    @Inject
    OfflineEmitter offlineEmitter;
    /**
     * Final and assigned once in the constructor, so onDestroy can unsubscribe it without a null
     * check.
     */
    private final Subscription subscribe;

    public OfflinePresenter() {
        super();
        SibecoApp.getAppComponent().inject(this);
        subscribe = offlineEmitter.getSubject().compose(Utils.applySchedulers())
                .subscribe(offline -> {
                    getViewState().showOfflineMessage(offline);
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        subscribe.unsubscribe();
    }
}
