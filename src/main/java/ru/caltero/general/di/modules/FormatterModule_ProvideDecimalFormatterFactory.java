/*
 * Supplies a DecimalFormatter by delegating each get call to
 * FormatterModule.provideDecimalFormatter. The module constructs a new DecimalFormatter every
 * time, and this factory caches nothing.
 */
package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.caltero.general.presentation.model.formatter.DecimalFormatter;

public final class FormatterModule_ProvideDecimalFormatterFactory
    implements Factory<DecimalFormatter> {
  private final FormatterModule module;

  public FormatterModule_ProvideDecimalFormatterFactory(FormatterModule module) {
    this.module = module;
  }

  @Override
  public DecimalFormatter get() {
    // Each call reaches the module, so callers never share an instance through this factory.
    return provideDecimalFormatter(module);
  }

  public static FormatterModule_ProvideDecimalFormatterFactory create(FormatterModule module) {
    return new FormatterModule_ProvideDecimalFormatterFactory(module);
  }

  public static DecimalFormatter provideDecimalFormatter(FormatterModule instance) {
    // Turns a null result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDecimalFormatter());
  }
}
