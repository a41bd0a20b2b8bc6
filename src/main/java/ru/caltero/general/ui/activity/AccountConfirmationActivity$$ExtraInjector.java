/*
 * Copies the required "extraNeedToRequestCode" extra from the source into the activity's flag,
 * throwing IllegalStateException when the extra is absent.
 */
package ru.caltero.general.ui.activity;

import com.f2prateek.dart.Dart;

public class AccountConfirmationActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, AccountConfirmationActivity target, Object source) {
    Object value = finder.getExtra(source, "extraNeedToRequestCode");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'extraNeedToRequestCode' for field 'mNeedToRequestCode' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The value is cast to Boolean and unboxed into the primitive field, so an extra of another
    // type fails with ClassCastException.
    target.mNeedToRequestCode = (java.lang.Boolean) (value);
  }
}
