/*
 * Copies the required "extraUrl" string extra from the source into PaymentActivity.url, and throws
 * IllegalStateException when it is absent so the screen never runs without a URL.
 */
package ru.caltero.general.ui.activity;

import com.f2prateek.dart.Dart;

public class PaymentActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, ru.caltero.general.ui.activity.PaymentActivity target, Object source) {
    Object value = finder.getExtra(source, "extraUrl");
    if (null == value) {
      throw new java.lang.IllegalStateException("Required extra with key 'extraUrl' for field 'url' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.url = (String) value;
  }
}
