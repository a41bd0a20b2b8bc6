/*
 * Supplies the UTC time DateStringFormatter by delegating to
 * FormatterModule.provideUtcTimeFormatter. create() wraps the module, get() forwards to the static
 * helper, and that helper calls the module. No instance is kept here between calls.
 */
package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.caltero.general.presentation.model.formatter.DateStringFormatter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FormatterModule_ProvideUtcTimeFormatterFactory implements Factory<DateStringFormatter> {
  private final FormatterModule module;

  public FormatterModule_ProvideUtcTimeFormatterFactory(FormatterModule module) {
    this.module = module;
  }

  @Override
  public DateStringFormatter get() {
    return provideUtcTimeFormatter(module);
  }

  public static FormatterModule_ProvideUtcTimeFormatterFactory create(FormatterModule module) {
    return new FormatterModule_ProvideUtcTimeFormatterFactory(module);
  }

  public static DateStringFormatter provideUtcTimeFormatter(FormatterModule instance) {
    // Rejects a null module result with an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideUtcTimeFormatter());
  }
}
