/*
 * Fills mMeterId and mAccountId of MeterFlowDialogFragment from two required extras of a source
 * object, using the same keys that the fragment's KEY_METER and KEY_ACCOUNT constants produce. If
 * either extra is absent it throws IllegalStateException, and each value is cast to String.
 */
package ru.caltero.general.ui.dialog;

import com.f2prateek.dart.Dart;

public class MeterFlowDialogFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, final ru.caltero.general.ui.dialog.MeterFlowDialogFragment target, Object source) {
    Object value;
    value = finder.getExtra(source, "MeterFlowDialogFragmentkey_METER");
    // The checks run in field order, so a missing meter id is reported before the account id is
    // ever read.
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'MeterFlowDialogFragmentkey_METER' for field 'mMeterId' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.mMeterId = (java.lang.String) value;
    value = finder.getExtra(source, "MeterFlowDialogFragmentkey_ACCOUNT");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'MeterFlowDialogFragmentkey_ACCOUNT' for field 'mAccountId' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.mAccountId = (java.lang.String) value;
  }
}
