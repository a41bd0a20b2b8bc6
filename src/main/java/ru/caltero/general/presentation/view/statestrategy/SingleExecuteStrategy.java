package ru.caltero.general.presentation.view.statestrategy;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * SingleStrategy для выполнения аяксовых команд
 * Не добавляет команду в список состояния экрана
 */
public class SingleExecuteStrategy extends AddToEndSingleStrategy {

    /**
     * The command runs once on the views attached now and is then removed from the saved state, so
     * a view that attaches later never replays it.
     */
    @Override
    public <View extends MvpView> void afterApply(List<ViewCommand<View>> currentState, ViewCommand<View> incomingCommand) {
        currentState.remove(incomingCommand);
    }
}
