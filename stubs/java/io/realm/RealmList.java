// In-memory stand-in for Realm (io.realm), because Realm's native library can't run on a JVM and the
// Realm matching the committed proxy (2.2-2.3) isn't served. Only the members the app calls.
package io.realm;

import java.util.ArrayList;

/**
 * A model's to-many link. Outside Realm it is a plain list; Realm copies its elements with the
 * object that holds it.
 */
public class RealmList<E extends RealmModel> extends ArrayList<E> {
}
