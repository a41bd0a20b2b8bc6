// In-memory stand-in for Realm (io.realm), because Realm's native library can't run on a JVM and the
// Realm matching the committed proxy (2.2-2.3) isn't served. Only the members the app calls.
package io.realm;

/**
 * Base class of the stored models. Realm needs a no-argument constructor on every subclass.
 */
public abstract class RealmObject implements RealmModel {
}
