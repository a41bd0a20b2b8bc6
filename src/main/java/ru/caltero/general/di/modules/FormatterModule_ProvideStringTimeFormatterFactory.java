/*
 * Supplies the time-oriented StringDateFormatter through
 * FormatterModule.provideStringTimeFormatter. get() and the static helper share one code path, and
 * create() just stores the module. Each get() builds or fetches the value anew from the module,
 * because this class holds no cache.
 */
package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.caltero.general.presentation.model.formatter.StringDateFormatter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FormatterModule_ProvideStringTimeFormatterFactory implements Factory<StringDateFormatter> {
  private final FormatterModule module;

  public FormatterModule_ProvideStringTimeFormatterFactory(FormatterModule module) {
    this.module = module;
  }

  @Override
  public StringDateFormatter get() {
    return provideStringTimeFormatter(module);
  }

  public static FormatterModule_ProvideStringTimeFormatterFactory create(FormatterModule module) {
    return new FormatterModule_ProvideStringTimeFormatterFactory(module);
  }

  public static StringDateFormatter provideStringTimeFormatter(FormatterModule instance) {
    // A null result from the module raises an exception at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideStringTimeFormatter());
  }
}
