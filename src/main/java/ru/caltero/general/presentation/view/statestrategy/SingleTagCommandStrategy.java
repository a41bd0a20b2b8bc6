/*
 * Keeps at most one command per tag in the screen state. Before the incoming command is applied,
 * every queued command whose tag equals its tag is dropped, and then the parent strategy's usual
 * handling runs.
 */
package ru.caltero.general.presentation.view.statestrategy;

import java.util.Iterator;
import java.util.List;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Стратегию AddToEndSingleStrategy,
 * которая при повтором вызове очищает уже существующую команду
 */
public class SingleTagCommandStrategy extends AddToEndSingleStrategy {
    @Override
    public <View extends MvpView> void beforeApply(List<ViewCommand<View>> currentState, ViewCommand<View> command) {
        for (Iterator<ViewCommand<View>> iterator = currentState.iterator(); iterator.hasNext(); ) {
            if (iterator.next().getTag().equals(command.getTag())) iterator.remove();
        }
        super.beforeApply(currentState, command);
    }
}
