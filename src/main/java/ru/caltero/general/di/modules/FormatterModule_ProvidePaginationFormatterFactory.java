/*
 * Supplies a DateStringFormatter by forwarding to FormatterModule.providePaginationFormatter. Both
 * get() and the static method end in that module call, and create() only wraps the module. Nothing
 * is cached here, so every get() asks the module again.
 */
package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.caltero.general.presentation.model.formatter.DateStringFormatter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FormatterModule_ProvidePaginationFormatterFactory implements Factory<DateStringFormatter> {
  private final FormatterModule module;

  public FormatterModule_ProvidePaginationFormatterFactory(FormatterModule module) {
    this.module = module;
  }

  @Override
  public DateStringFormatter get() {
    return providePaginationFormatter(module);
  }

  public static FormatterModule_ProvidePaginationFormatterFactory create(FormatterModule module) {
    return new FormatterModule_ProvidePaginationFormatterFactory(module);
  }

  public static DateStringFormatter providePaginationFormatter(FormatterModule instance) {
    // Throws an exception if the module method returns null, so consumers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.providePaginationFormatter());
  }
}
