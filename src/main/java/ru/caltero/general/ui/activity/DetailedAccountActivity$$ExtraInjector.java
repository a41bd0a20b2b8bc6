/*
 * Reads the account type extra from the given source into DetailedAccountActivity.accountType, and
 * throws IllegalStateException when the extra is absent, so the field is never left null.
 */
package ru.caltero.general.ui.activity;

import com.f2prateek.dart.Dart;

public class DetailedAccountActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, DetailedAccountActivity target, Object source) {
    Object extra = finder.getExtra(source, "DetailedAccountActivityKEY_ACCOUNT_TYPE");
    if (extra == null) {
      throw new IllegalStateException("Required extra with key 'DetailedAccountActivityKEY_ACCOUNT_TYPE' for field 'accountType' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.accountType = (java.lang.Integer) extra;
  }
}
