/*
 * Supplies a DigitsSlotFormatter by delegating each get call to
 * FormatterModule.provideDigitsSlotFormatter. The module builds a new formatter per call, and this
 * factory keeps no state besides the module reference.
 */
package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.caltero.general.presentation.model.formatter.DigitsSlotFormatter;

public final class FormatterModule_ProvideDigitsSlotFormatterFactory
    implements Factory<DigitsSlotFormatter> {
  private final FormatterModule module;

  public FormatterModule_ProvideDigitsSlotFormatterFactory(FormatterModule module) {
    this.module = module;
  }

  @Override
  public DigitsSlotFormatter get() {
    // Every call returns a new instance from the module, with nothing reused between calls.
    return provideDigitsSlotFormatter(module);
  }

  public static FormatterModule_ProvideDigitsSlotFormatterFactory create(FormatterModule module) {
    return new FormatterModule_ProvideDigitsSlotFormatterFactory(module);
  }

  public static DigitsSlotFormatter provideDigitsSlotFormatter(FormatterModule instance) {
    // Rejects a null from the module with a NullPointerException, so injection sites never see
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideDigitsSlotFormatter());
  }
}
