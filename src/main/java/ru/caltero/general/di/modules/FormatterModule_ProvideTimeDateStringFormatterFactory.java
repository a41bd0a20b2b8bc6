/*
 * Supplies a TimeDateStringFormatter whose module method needs an Android Context. The factory
 * stores the module and a Provider for that Context. On each get() it first pulls a Context from
 * the provider and then hands it to FormatterModule.provideTimeDateStringFormatter, so the context
 * binding must resolve before the formatter can be built.
 */
package ru.caltero.general.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.caltero.general.presentation.model.formatter.TimeDateStringFormatter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FormatterModule_ProvideTimeDateStringFormatterFactory implements Factory<TimeDateStringFormatter> {
  private final FormatterModule module;

  private final Provider<Context> contextProvider;

  public FormatterModule_ProvideTimeDateStringFormatterFactory(FormatterModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TimeDateStringFormatter get() {
    // The Context is fetched on every call, not once at construction, so the factory sees whatever
    // the context provider returns at that moment.
    return provideTimeDateStringFormatter(module, contextProvider.get());
  }

  public static FormatterModule_ProvideTimeDateStringFormatterFactory create(FormatterModule module,
      Provider<Context> contextProvider) {
    return new FormatterModule_ProvideTimeDateStringFormatterFactory(module, contextProvider);
  }

  public static TimeDateStringFormatter provideTimeDateStringFormatter(FormatterModule instance,
      Context context) {
    // An exception is thrown if the module returns null for this context.
    return Preconditions.checkNotNullFromProvides(instance.provideTimeDateStringFormatter(context));
  }
}
