/*
 * Copies the two required intent extras, the Address and its field type, into
 * AddressFieldActivity's fields. It throws IllegalStateException as soon as either one is missing.
 */
package ru.caltero.general.ui.activity;

import com.f2prateek.dart.Dart;

import ru.caltero.general.presentation.model.data.Address;

public class AddressFieldActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, AddressFieldActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "extraAddress");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'extraAddress' for field 'mAddress' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The casts expect an Address and an Address.Field.Type, as AddressFieldActivity.getIntent
    // puts them; a value of another type fails with ClassCastException.
    target.mAddress = (Address) object;
    object = finder.getExtra(source, "extraFieldType");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'extraFieldType' for field 'mFieldType' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.mFieldType = (Address.Field.Type) object;
  }
}
