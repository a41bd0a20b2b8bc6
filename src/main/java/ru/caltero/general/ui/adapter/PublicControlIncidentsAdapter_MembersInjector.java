/*
 * Sets the injected time-and-date formatter on a PublicControlIncidentsAdapter. create wraps a
 * provider. Each injectMembers call asks that provider for a formatter and writes it straight into
 * the adapter's package-visible field through the static helper, which can also be called with a
 * formatter directly.
 */
package ru.caltero.general.ui.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.caltero.general.presentation.model.formatter.TimeDateStringFormatter;

public final class PublicControlIncidentsAdapter_MembersInjector
    implements MembersInjector<PublicControlIncidentsAdapter> {
  private final Provider<TimeDateStringFormatter> timeDateStringFormatterProvider;

  public PublicControlIncidentsAdapter_MembersInjector(
      Provider<TimeDateStringFormatter> timeDateStringFormatterProvider) {
    this.timeDateStringFormatterProvider = timeDateStringFormatterProvider;
  }

  public static MembersInjector<PublicControlIncidentsAdapter> create(
      Provider<TimeDateStringFormatter> timeDateStringFormatterProvider) {
    return new PublicControlIncidentsAdapter_MembersInjector(timeDateStringFormatterProvider);
  }

  @Override
  public void injectMembers(PublicControlIncidentsAdapter instance) {
    // Provider.get runs on every call, so whether adapters share one formatter depends on how the
    // provider is scoped.
    injectTimeDateStringFormatter(instance, timeDateStringFormatterProvider.get());
  }

  public static void injectTimeDateStringFormatter(
      PublicControlIncidentsAdapter instance,
      TimeDateStringFormatter timeDateStringFormatter) {
    instance.timeDateStringFormatter = timeDateStringFormatter;
  }
}
