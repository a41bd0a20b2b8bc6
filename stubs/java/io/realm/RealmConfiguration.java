// In-memory stand-in for Realm (io.realm), because Realm's native library can't run on a JVM and the
// Realm matching the committed proxy (2.2-2.3) isn't served. Only the members the app calls.
package io.realm;

import java.io.File;

/**
 * Where a Realm lives: the file "default.realm" in the app's files directory. Realm instances of
 * configurations with the same path share one store.
 */
public class RealmConfiguration {
    private final File mPath;

    private RealmConfiguration(File path) {
        mPath = path;
    }

    public String getPath() {
        return mPath.getAbsolutePath();
    }

    public static class Builder {
        private final File mDirectory;

        public Builder() {
            if (Realm.sApplicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            mDirectory = Realm.sApplicationContext.getFilesDir();
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(new File(mDirectory, Realm.DEFAULT_REALM_NAME));
        }
    }
}
