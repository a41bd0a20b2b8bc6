package ru.caltero.general.di.modules;

import dagger.Module;
import dagger.Provides;

import io.realm.RealmConfiguration;

import javax.inject.Named;
import javax.inject.Singleton;

import ru.caltero.general.app.RealmManager;

/**
 * Dagger module for the app's Realm: one configuration and the default RealmManager on it, which
 * every storage takes.
 */
@Module
public class RealmModule {

    public final static String KEY_DEFAULT_CONFIGURATION = "RealmModuleKEY_DEFAULT_CONFIGURATION";

    @Provides
    @Singleton
    RealmConfiguration provideRealmConfiguration() {
        return new RealmConfiguration.Builder().build();
    }

    // The default manager also installs its configuration as Realm's default, which the storages
    // open with Realm.getDefaultInstance().
    @Provides
    @Singleton
    @Named(KEY_DEFAULT_CONFIGURATION)
    RealmManager provideRealmManager(RealmConfiguration realmConfiguration) {
        return new RealmManager(realmConfiguration, true);
    }
}
