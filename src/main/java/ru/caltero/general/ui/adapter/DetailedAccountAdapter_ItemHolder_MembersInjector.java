/*
 * Sets the two injected fields of a DetailedAccountAdapter ItemHolder from providers. The injector
 * keeps one provider per field. injectMembers takes a value from each provider and hands it to the
 * matching static setter, which assigns the holder's package-visible field directly. The static
 * setters can also be called on their own to set a single field.
 */
package ru.caltero.general.ui.adapter;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

import ru.caltero.general.presentation.model.formatter.DateStringFormatter;
import ru.caltero.general.presentation.model.provider.ResourceProvider;

public final class DetailedAccountAdapter_ItemHolder_MembersInjector implements MembersInjector<DetailedAccountAdapter.ItemHolder> {
  private final Provider<DateStringFormatter> dateStringFormatterProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public DetailedAccountAdapter_ItemHolder_MembersInjector(
      Provider<DateStringFormatter> dateStringFormatterProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.dateStringFormatterProvider = dateStringFormatterProvider;
    this.resourceProvider = resourceProvider;
  }

  public static MembersInjector<DetailedAccountAdapter.ItemHolder> create(
      Provider<DateStringFormatter> dateStringFormatterProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new DetailedAccountAdapter_ItemHolder_MembersInjector(dateStringFormatterProvider, resourceProvider);
  }

  @Override
  public void injectMembers(DetailedAccountAdapter.ItemHolder instance) {
    // A value is requested from each provider on every injection. Whether holders share one
    // formatter therefore depends on how the provider is scoped.
    injectDateStringFormatter(instance, dateStringFormatterProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
  }

  /**
   * The qualifier selects the same DateStringFormatter binding that the ItemHolder field is
   * annotated with.
   */
  @Named("FormatterModuleKEY_DATE")
  public static void injectDateStringFormatter(DetailedAccountAdapter.ItemHolder instance,
      DateStringFormatter dateStringFormatter) {
    instance.dateStringFormatter = dateStringFormatter;
  }

  public static void injectResourceProvider(DetailedAccountAdapter.ItemHolder instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
