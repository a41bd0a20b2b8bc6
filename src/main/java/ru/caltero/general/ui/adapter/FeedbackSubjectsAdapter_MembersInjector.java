/*
 * Injects the single TimeDateStringFormatter field of FeedbackSubjectsAdapter. injectMembers takes
 * one value from the provider and writes it through the static setter, which assigns the adapter's
 * package-visible field directly.
 */
package ru.caltero.general.ui.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.caltero.general.presentation.model.formatter.TimeDateStringFormatter;

public final class FeedbackSubjectsAdapter_MembersInjector implements MembersInjector<FeedbackSubjectsAdapter> {
  private final Provider<TimeDateStringFormatter> timeDateStringFormatterProvider;

  public FeedbackSubjectsAdapter_MembersInjector(
      Provider<TimeDateStringFormatter> timeDateStringFormatterProvider) {
    this.timeDateStringFormatterProvider = timeDateStringFormatterProvider;
  }

  public static MembersInjector<FeedbackSubjectsAdapter> create(
      Provider<TimeDateStringFormatter> timeDateStringFormatterProvider) {
    return new FeedbackSubjectsAdapter_MembersInjector(timeDateStringFormatterProvider);
  }

  @Override
  public void injectMembers(FeedbackSubjectsAdapter instance) {
    // A new value is requested on each injection, so whether adapters share one formatter depends
    // on the provider's scope.
    injectTimeDateStringFormatter(instance, timeDateStringFormatterProvider.get());
  }

  public static void injectTimeDateStringFormatter(FeedbackSubjectsAdapter instance,
      TimeDateStringFormatter timeDateStringFormatter) {
    instance.timeDateStringFormatter = timeDateStringFormatter;
  }
}
