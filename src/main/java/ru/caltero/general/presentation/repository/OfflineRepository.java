/*
 * Base class that gives repositories a shared `OfflineEmitter` taken from the app component when
 * they are built, and forwards their network errors to it.
 */
package ru.caltero.general.presentation.repository;

import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.offline.OfflineEmitter;

public class OfflineRepository {
    private OfflineEmitter offlineEmitter;

    public OfflineRepository() {
        offlineEmitter = SibecoApp.getAppComponent().offlineEmitter();
    }

    protected void notifyOffline(Throwable e) {
        offlineEmitter.notifyOffline(e);
    }
}
