/*
 * Supplies the DateStringFormatter named KEY_DAY_MONTH_YEAR by delegating to
 * FormatterModule.provideMonthYearFormatter. Each call yields a new wrapper around the shared
 * DAY_MONTH_YEAR_FORMAT.
 */
package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.caltero.general.presentation.model.formatter.DateStringFormatter;

public final class FormatterModule_ProvideMonthYearFormatterFactory
    implements Factory<DateStringFormatter> {
  private final FormatterModule module;

  public FormatterModule_ProvideMonthYearFormatterFactory(FormatterModule module) {
    this.module = module;
  }

  @Override
  public DateStringFormatter get() {
    // Any get call goes to the module again, and nothing is cached here.
    return provideMonthYearFormatter(module);
  }

  public static FormatterModule_ProvideMonthYearFormatterFactory create(FormatterModule module) {
    return new FormatterModule_ProvideMonthYearFormatterFactory(module);
  }

  public static DateStringFormatter provideMonthYearFormatter(FormatterModule instance) {
    // A null from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMonthYearFormatter());
  }
}
