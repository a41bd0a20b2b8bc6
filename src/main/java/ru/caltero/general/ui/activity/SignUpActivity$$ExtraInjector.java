/*
 * Copies the required "siteCode" intent extra into the activity's mSiteCode field, throwing
 * IllegalStateException when the finder returns null for that key.
 */
package ru.caltero.general.ui.activity;

import com.f2prateek.dart.Dart;

public class SignUpActivity$$ExtraInjector {

  public static void inject(Dart.Finder finder, final SignUpActivity target, Object source) {
    Object object;

    object = finder.getExtra(source, "siteCode");
    if (object == null) {
      throw new IllegalStateException(
          "Required extra with key 'siteCode' for field 'mSiteCode' was not found." +
              " If this extra is optional add '@Nullable' annotation.");
    }
    target.mSiteCode = (String) object;
  }
}
