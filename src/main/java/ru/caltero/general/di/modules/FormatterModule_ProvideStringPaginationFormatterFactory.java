/*
 * Supplies a StringDateFormatter by calling FormatterModule.provideStringPaginationFormatter. The
 * instance path (create, then get) and the static path reach the same module method. The factory
 * keeps no result of its own, so repeated get() calls each invoke the module.
 */
package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.caltero.general.presentation.model.formatter.StringDateFormatter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FormatterModule_ProvideStringPaginationFormatterFactory implements Factory<StringDateFormatter> {
  private final FormatterModule module;

  public FormatterModule_ProvideStringPaginationFormatterFactory(FormatterModule module) {
    this.module = module;
  }

  @Override
  public StringDateFormatter get() {
    return provideStringPaginationFormatter(module);
  }

  public static FormatterModule_ProvideStringPaginationFormatterFactory create(
      FormatterModule module) {
    return new FormatterModule_ProvideStringPaginationFormatterFactory(module);
  }

  public static StringDateFormatter provideStringPaginationFormatter(FormatterModule instance) {
    // A null from the module is turned into an immediate exception instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideStringPaginationFormatter());
  }
}
