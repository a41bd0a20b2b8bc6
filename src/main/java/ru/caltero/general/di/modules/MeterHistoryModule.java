/*
 * Supplies one MeterHistoryDateProvider per component carrying MeterHistoryScope.
 */
package ru.caltero.general.di.modules;

import dagger.Provides;

import ru.caltero.general.di.scope.MeterHistoryScope;
import ru.caltero.general.presentation.model.MeterHistoryDateProvider;

/**
 * Dagger module for meter history provider
 */
@dagger.Module
public class MeterHistoryModule {

    /**
     * The explicit empty constructor lets the module be built with no arguments.
     */
    public MeterHistoryModule() {
    }

    @Provides
    @MeterHistoryScope
    public MeterHistoryDateProvider provideMeterHistoryDateProvider() {
        // Each call creates a new object; any sharing comes only from the scope annotation.
        return new MeterHistoryDateProvider();
    }
}
