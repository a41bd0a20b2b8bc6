/*
 * Opens a Realm for the given configuration at construction and keeps that one instance for
 * callers until close, optionally making the configuration the process-wide default.
 */
package ru.caltero.general.app;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import javax.inject.Inject;

public class RealmManager {

    RealmConfiguration realmConfiguration;
    Realm realm;

    @Inject
    public RealmManager(RealmConfiguration realmConfiguration, boolean isDefault) {
        this.realmConfiguration = realmConfiguration;
        setup(isDefault);
    }

    private void setup(boolean isDefault) {

        // A null configuration fails construction here, before any Realm is opened.
        if (realmConfiguration == null) {
            throw new IllegalStateException("database already configured");
        }
        // Initialize Realm
        realm = Realm.getInstance(realmConfiguration);

        if (isDefault) Realm.setDefaultConfiguration(realmConfiguration);
    }

    public Realm realm() {
        return realm;
    }

    public void close() {
        realm().close();
    }

    /**
     * Returns the instance held by the app component's default manager rather than calling Realm's
     * own default lookup.
     */
    public static Realm getDefaultInstance() {
        return SibecoApp.getAppComponent().defaultRealmManager().realm();
    }
}
