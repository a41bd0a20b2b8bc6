/*
 * Fills the timeDateStringFormatter field of MessageHolder from a provider. injectMembers asks the
 * provider for a formatter on each call and hands it to the static setter, which can also be
 * called directly for any instance.
 */
package ru.caltero.general.ui.adapter.message;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.caltero.general.presentation.model.formatter.TimeDateStringFormatter;

public final class MessageHolder_MembersInjector implements MembersInjector<MessageHolder> {
    private final Provider<TimeDateStringFormatter> timeDateStringFormatterProvider;

    public MessageHolder_MembersInjector(Provider<TimeDateStringFormatter> timeDateStringFormatterProvider) {
        this.timeDateStringFormatterProvider = timeDateStringFormatterProvider;
    }

    /**
     * Factory with the same effect as the constructor.
     */
    public static MembersInjector<MessageHolder> create(Provider<TimeDateStringFormatter> timeDateStringFormatterProvider) {
        return new MessageHolder_MembersInjector(timeDateStringFormatterProvider);
    }

    @Override
    public void injectMembers(MessageHolder instance) {
		injectTimeDateStringFormatter(instance, timeDateStringFormatterProvider.get());
    }

    /**
     * Writes the package-private field directly, so MessageHolder must stay in this package and
     * keep the field non-private.
     */
    public static void injectTimeDateStringFormatter(MessageHolder instance,
                                                     TimeDateStringFormatter timeDateStringFormatter) {
        instance.timeDateStringFormatter = timeDateStringFormatter;
    }
}
