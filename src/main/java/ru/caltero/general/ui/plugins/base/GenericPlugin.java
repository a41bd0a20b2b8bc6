package ru.caltero.general.ui.plugins.base;

import lombok.Getter;

/**
 * Plugin that works through a delegate of type D given by its host.
 */
public abstract class GenericPlugin<D> extends SimplePlugin {

    @Getter
    private final D mDelegate;

    public GenericPlugin(D delegate) {
        mDelegate = delegate;
    }
}
