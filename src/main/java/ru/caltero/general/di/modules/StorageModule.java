/*
 * Declares how each Realm-backed storage object and the offline emitter are built for the
 * dependency graph. Every storage provider takes the RealmManager bound under the same named
 * qualifier and hands its realm() to the storage constructor, so all storages use one
 * configuration. Each binding is @Singleton, meaning one instance per component, which keeps the
 * realm captured at first creation for that instance's whole lifetime.
 */
package ru.caltero.general.di.modules;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import ru.caltero.general.app.RealmManager;
import ru.caltero.general.presentation.offline.OfflineEmitter;
import ru.caltero.general.presentation.storage.AccountStorage;
import ru.caltero.general.presentation.storage.CardInfoStorage;
import ru.caltero.general.presentation.storage.FeedbackStorage;
import ru.caltero.general.presentation.storage.IncidentStorage;
import ru.caltero.general.presentation.storage.MeterStorage;
import ru.caltero.general.presentation.storage.NewsStorage;
import ru.caltero.general.presentation.storage.NotificationStorage;
import ru.caltero.general.presentation.storage.SubscribeStorage;
import ru.caltero.general.presentation.storage.UserStorage;

/**
 * Holds no state; the matching factory classes call these methods and null-check what they return.
 */
@dagger.Module
public class StorageModule {

    /**
     * realm() is called only once, when the singleton is first created; later injections reuse
     * that storage and its realm.
     */
    @Provides
    @Singleton
    public AccountStorage provideAccountStorage(@Named("RealmModuleKEY_DEFAULT_CONFIGURATION") RealmManager realmManager) {
        return new AccountStorage(realmManager.realm());
    }

    @Provides
    @Singleton
    public MeterStorage provideMeterStorage(@Named("RealmModuleKEY_DEFAULT_CONFIGURATION") RealmManager realmManager) {
        return new MeterStorage(realmManager.realm());
    }

    @Provides
    @Singleton
    public NewsStorage provideNewsStorage(@Named("RealmModuleKEY_DEFAULT_CONFIGURATION") RealmManager realmManager) {
        return new NewsStorage(realmManager.realm());
    }

    @Provides
    @Singleton
    public NotificationStorage provideNotificationStorage(@Named("RealmModuleKEY_DEFAULT_CONFIGURATION") RealmManager realmManager) {
        return new NotificationStorage(realmManager.realm());
    }

    @Provides
    @Singleton
    public UserStorage provideUserStorage(@Named("RealmModuleKEY_DEFAULT_CONFIGURATION") RealmManager realmManager) {
        return new UserStorage(realmManager.realm());
    }

    @Provides
    @Singleton
    public SubscribeStorage provideSubscribeStorage(@Named("RealmModuleKEY_DEFAULT_CONFIGURATION") RealmManager realmManager) {
        return new SubscribeStorage(realmManager.realm());
    }

    @Provides
    @Singleton
    public CardInfoStorage provideCardInfoStorage(@Named("RealmModuleKEY_DEFAULT_CONFIGURATION") RealmManager realmManager) {
        return new CardInfoStorage(realmManager.realm());
    }


    @Provides
    @Singleton
    public FeedbackStorage provideFeedbackStorage(@Named("RealmModuleKEY_DEFAULT_CONFIGURATION") RealmManager realmManager) {
        return new FeedbackStorage(realmManager.realm());
    }

    @Provides
    @Singleton
    public IncidentStorage provideIncidentStorage(@Named("RealmModuleKEY_DEFAULT_CONFIGURATION") RealmManager realmManager) {
        return new IncidentStorage(realmManager.realm());
    }

    /**
     * Unlike the storages this needs no RealmManager, and it is package-private, so only code in
     * this package, such as its factory, can call it.
     */
    @Provides
    @Singleton
    OfflineEmitter provideOfflineEmitter() {
        return new OfflineEmitter();
    }

}
