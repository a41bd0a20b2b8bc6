/*
 * Generated-style injector that copies the two required string extras, account code and TU id,
 * from the source into an AccountMetersActivity. A missing extra throws IllegalStateException, so
 * both fields are never null after inject returns.
 */
package ru.caltero.general.ui.activity;

import com.f2prateek.dart.Dart;

public class AccountMetersActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, ru.caltero.general.ui.activity.AccountMetersActivity target, Object source) {
    Object object;
    // The literal keys equal the activity's TAG plus suffix, KEY_ACCOUNT and KEY_TUID, so renaming
    // TAG there stops these lookups from matching.
    object = finder.getExtra(source, "AccountCountersActivitykey_ACCOUNT");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'AccountCountersActivitykey_ACCOUNT' for field 'mAccountCode' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.mAccountCode = (java.lang.String) object;
    object = finder.getExtra(source, "AccountCountersActivitykey_TUID");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'AccountCountersActivitykey_TUID' for field 'mTUId' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.mTUId = (java.lang.String) object;
  }
}
