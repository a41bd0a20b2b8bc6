/*
 * Copies the five required arguments from the source bundle into the fragment's fields, reading
 * each key through the Dart finder. The keys are the same strings the fragment builds as its KEY_*
 * constants (TAG plus "key_..."). Reads run in a fixed order, and the first missing key throws
 * IllegalStateException, so later fields stay unassigned. The fragment's presenter provider calls
 * this before building the presenter, so the ids are set at that point.
 */
package ru.caltero.general.ui.dialog;

import com.f2prateek.dart.Dart;

/**
 * Dart injector of extras for the {@link MeterFlow4LegalEntityDialogFragment}. Do not modify!
 */
public class MeterFlow4LegalEntityDialogFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, MeterFlow4LegalEntityDialogFragment target, Object source) {
    Object view;
    view = finder.getExtra(source, "MeterFlow4LegalEntityDialogFragmentkey_METER");
    if (view == null) {
      throw new IllegalStateException("Required extra with key 'MeterFlow4LegalEntityDialogFragmentkey_METER' for field 'mMeterId' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // A null value stored by createInstance, for example a null start or end date, counts as
    // missing and throws above, even for non-TU meters.
    target.mMeterId = (String) view;
    view = finder.getExtra(source, "MeterFlow4LegalEntityDialogFragmentkey_ACCOUNT");
    if (view == null) {
      throw new IllegalStateException("Required extra with key 'MeterFlow4LegalEntityDialogFragmentkey_ACCOUNT' for field 'mAccountId' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.mAccountId = (String) view;
    view = finder.getExtra(source, "MeterFlow4LegalEntityDialogFragmentkey_TUMETER");
    if (view == null) {
      throw new IllegalStateException("Required extra with key 'MeterFlow4LegalEntityDialogFragmentkey_TUMETER' for field 'mTUMeter' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The Boolean is unboxed into the primitive field; createInstance always writes this key with
    // putBoolean, so it is never absent for fragments made that way.
    target.mTUMeter = (Boolean) view;
    view = finder.getExtra(source, "MeterFlow4LegalEntityDialogFragmentkey_STARTDATE");
    if (view == null) {
      throw new IllegalStateException("Required extra with key 'MeterFlow4LegalEntityDialogFragmentkey_STARTDATE' for field 'mStartDate' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.mStartDate = (String) view;
    view = finder.getExtra(source, "MeterFlow4LegalEntityDialogFragmentkey_ENDDATE");
    if (view == null) {
      throw new IllegalStateException("Required extra with key 'MeterFlow4LegalEntityDialogFragmentkey_ENDDATE' for field 'mEndDate' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.mEndDate = (String) view;
  }
}
