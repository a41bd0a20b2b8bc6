/*
 * Reads the siteCode extra into PasswordRecoveryActivity.mSiteCode and throws
 * IllegalStateException when it is absent.
 */
package ru.caltero.general.ui.activity;

import com.f2prateek.dart.Dart;

public class PasswordRecoveryActivity$$ExtraInjector {
    public static void inject(Dart.Finder finder, PasswordRecoveryActivity target, Object source) {
        Object value = finder.getExtra(source, "siteCode");
        if (value == null) {
            throw new IllegalStateException("Required extra with key 'siteCode' for field 'mSiteCode' was not found. If this extra is optional add '@Nullable' annotation.");
        }
        // A value of any other type fails this cast.
        target.mSiteCode = (java.lang.String) value;

    }
}
