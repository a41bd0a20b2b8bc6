/*
 * Copies the required URL extra from the source into FullScreenActivity.url, throwing
 * IllegalStateException when the finder returns null, so every launch must supply KEY_URL.
 */
package ru.caltero.general.ui.activity;

import com.f2prateek.dart.Dart;

// Generated code from Dart. Do not modify!
public class FullScreenActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, FullScreenActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "FullScreenActivityKEY_URL");
    if (object == null) {
    throw new IllegalStateException("Required extra with key 'FullScreenActivityKEY_URL' for field 'url' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.url = (java.lang.String) object;
  }
}
