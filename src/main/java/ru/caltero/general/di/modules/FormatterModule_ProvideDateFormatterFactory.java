/*
 * Supplies the DateStringFormatter named KEY_DATE by delegating each get call to
 * FormatterModule.provideDateFormatter. Every call yields a new wrapper around the shared
 * DATE_FORMAT.
 */
package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.caltero.general.presentation.model.formatter.DateStringFormatter;

public final class FormatterModule_ProvideDateFormatterFactory
    implements Factory<DateStringFormatter> {
  private final FormatterModule module;

  public FormatterModule_ProvideDateFormatterFactory(FormatterModule module) {
    this.module = module;
  }

  @Override
  public DateStringFormatter get() {
    // No dependencies are needed beyond the module, so no providers are held.
    return provideDateFormatter(module);
  }

  public static FormatterModule_ProvideDateFormatterFactory create(FormatterModule module) {
    return new FormatterModule_ProvideDateFormatterFactory(module);
  }

  public static DateStringFormatter provideDateFormatter(FormatterModule instance) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDateFormatter());
  }
}
