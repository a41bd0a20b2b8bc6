/*
 * Copies the three required string extras from the given source into the activity's fields. It
 * reads each one by its key and fails fast when one is absent, so the activity never starts with a
 * null id, day count or minimum sum.
 */
package ru.caltero.general.ui.activity;

import com.f2prateek.dart.Dart;

public class RassrochkaActivity$$ExtraInjector {
    public static void inject(Dart.Finder finder, final RassrochkaActivity target, Object source) {
        Object temp;

        temp = finder.getExtra(source, "AbonentId");
        // A missing key stops injection at the first absent extra, and any fields assigned before
        // it keep their new values.
        if (null == temp) {
            throw new IllegalStateException("Required extra with key 'AbonentId' for field 'mAbonentId' was not found. If this extra is optional add '@Nullable' annotation.");
        }
        target.mAbonentId = (String) temp;

        temp = finder.getExtra(source, "DaysToPay");
        if (null == temp) {
            throw new IllegalStateException("Required extra with key 'DaysToPay' for field 'mDaysToPay' was not found. If this extra is optional add '@Nullable' annotation.");
        }
        target.mDaysToPay = (String) temp;

        temp = finder.getExtra(source, "MinSumPay");
        if (null == temp) {
            throw new IllegalStateException("Required extra with key 'MinSumPay' for field 'mMinSumPay' was not found. If this extra is optional add '@Nullable' annotation.");
        }
        target.mMinSumPay = (String) temp;
    }
}
