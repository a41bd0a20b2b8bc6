// In-memory stand-in for Realm (io.realm), because Realm's native library can't run on a JVM and the
// Realm matching the committed proxy (2.2-2.3) isn't served. Only the members the app calls.
package io.realm;

/**
 * Marks a class whose instances Realm stores.
 */
public interface RealmModel {
}
