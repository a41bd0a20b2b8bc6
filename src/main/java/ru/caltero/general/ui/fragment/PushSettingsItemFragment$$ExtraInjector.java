/*
 * Copies the client type out of the source under the key "PushSettingsItemFragmentKEY_CLIENT_TYPE"
 * into the fragment's clientType field. A missing value throws IllegalStateException, and a value
 * of another type fails at the cast.
 */
package ru.caltero.general.ui.fragment;

import com.f2prateek.dart.Dart;

import ru.caltero.general.presentation.model.data.ClientType;

public class PushSettingsItemFragment$$ExtraInjector {

    public static void inject(final Dart.Finder finder, final PushSettingsItemFragment target, Object source) {
        Object __extra = finder.getExtra(source, "PushSettingsItemFragmentKEY_CLIENT_TYPE");
        if (__extra == null) {
            throw new IllegalStateException("Required extra with key 'PushSettingsItemFragmentKEY_CLIENT_TYPE' for field 'clientType' was not found. If this extra is optional add '@Nullable' annotation.");
        }
        target.clientType = (ClientType) __extra;
    }
}
