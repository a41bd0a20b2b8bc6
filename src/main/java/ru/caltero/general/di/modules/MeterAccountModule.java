/*
 * Carries the account and meter that a scoped graph is built around, and exposes them as one
 * MeterAccountProvider. The module has no no-argument constructor, so it has to be created by hand
 * with both values.
 */
package ru.caltero.general.di.modules;

import dagger.Provides;

import ru.caltero.general.di.scope.MeterHistoryScope;
import ru.caltero.general.presentation.model.MeterAccountProvider;
import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.model.data.Meter;

/**
 * Dagger module for meter account provider
 */
@dagger.Module
public class MeterAccountModule {

    /**
     * Set only through the constructor and read when the provider is built; they are not replaced
     * afterward.
     */
    Account account;
    Meter meter;

    public MeterAccountModule(Account account, Meter meter) {
        this.account = account;
        this.meter = meter;
    }

    @Provides
    @MeterHistoryScope
    MeterAccountProvider providerMeterAccountProvider() {
        // MeterHistoryScope keeps one provider per scoped component, holding the same account and
        // meter for all of its consumers.
        return MeterAccountProvider.builder()
                .account(account)
                .meter(meter)
                .build();
    }
}
