/*
 * Records each BasketView call as a command object and forwards it to every attached view. Each
 * public method builds its command and passes it to viewCommands.beforeApply, so the command's
 * strategy can place it in the stored queue. Only when views are attached does the method then
 * call the same method on each of them and report afterApply. A view that attaches later receives
 * the queued commands through their apply methods, so the stored queue, not the full call history,
 * decides what a new view sees. The tag and strategy set in each command constructor match the
 * annotations on BasketView.
 */
package ru.caltero.general.presentation.view;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import ru.caltero.general.presentation.model.data.Basket;
import ru.caltero.general.presentation.model.data.Product;
import ru.caltero.general.presentation.view.statestrategy.SingleExecuteStrategy;
import ru.caltero.general.presentation.view.statestrategy.SingleTagCommandStrategy;

/**
 * Implements BasketView itself, so a presenter can call this object whether or not a real view is
 * attached; the views set and the viewCommands queue are inherited from MvpViewState.
 */
public class BasketView$$State extends MvpViewState<BasketView> implements BasketView
{
    /**
     * Holds the basket so a view attaching later is given the same object. AddToEndSingleStrategy
     * matches on the command class, so at most one UpdateBasketCommand stays queued.
     */
    public class UpdateBasketCommand extends ViewCommand<BasketView> {

        public final Basket basket;

        UpdateBasketCommand(Basket basket) {
            // The first argument is the tag and the second is the strategy class that viewCommands
            // applies to this command.
            super("updateBasket", AddToEndSingleStrategy.class);
            this.basket = basket;
        }

        /**
         * Runs when stored commands are replayed to a newly attached view; live calls reach the
         * views directly in updateBasket instead.
         */
        @Override
        public void apply(BasketView mvpView) {
            mvpView.updateBasket(basket);
        }
    }

    @Override
    public void updateBasket(Basket basket) {
        UpdateBasketCommand command = new UpdateBasketCommand(basket);
        // Queued before the attach check so the call is kept even with no view. Calling
        // updateBasket with basket A and then B while detached leaves only B's command, and the
        // view gets B once on attach.
        viewCommands.beforeApply(command);

        // hasNotView is true when no view is attached; in that case the call only waits in the
        // queue.
        if (!hasNotView()) {
            for (BasketView view : views) {
                view.updateBasket(basket);
            }
            // Reached only after at least one view received the call, so any work the strategy
            // does on application waits until a view is attached.
            viewCommands.afterApply(command);
        }
    }

    /**
     * Shares the tag "dialog" with HideProductBasketDialogCommand, so SingleTagCommandStrategy is
     * handed the same tag for showing and for hiding the dialog.
     */
    public class ShowProductBasketDialogCommand extends ViewCommand<BasketView> {

        public final Product product;
        /**
         * The list reference is kept as given, so changes the caller makes to that list before a
         * replay are seen by the view.
         */
        public final List<Basket.Item> items;


        ShowProductBasketDialogCommand(Product product, List<Basket.Item> items) {
            // Uses the tag "dialog" rather than the method name, which ties this command to the
            // hide command below.
            super("dialog", SingleTagCommandStrategy.class);
            this.product = product;
            this.items = items;
        }

        @Override
        public void apply(BasketView mvpView) {
            mvpView.showProductBasketDialog(product, items);
        }
    }

    @Override
    public void showProductBasketDialog(Product product, List<Basket.Item> items) {
        ShowProductBasketDialogCommand command = new ShowProductBasketDialogCommand(product, items);
        viewCommands.beforeApply(command);

        if (!hasNotView()) {
            for (BasketView view : views) {
                view.showProductBasketDialog(product, items);
            }
            viewCommands.afterApply(command);
        }
    }

    public class HideProductBasketDialogCommand extends ViewCommand<BasketView> {

        /**
         * Uses the same "dialog" tag as the show command. This pair is the only shared tag in the
         * class; every other command is tagged with its own method name.
         */
        HideProductBasketDialogCommand() {
            super("dialog", SingleTagCommandStrategy.class);
        }

        @Override
        public void apply(BasketView mvpView) {
            mvpView.hideProductBasketDialog();
        }
    }

    @Override
    public void hideProductBasketDialog() {
        HideProductBasketDialogCommand command = new HideProductBasketDialogCommand();
        viewCommands.beforeApply(command);

        if (!hasNotView()) {
            for (BasketView view : views) {
                view.hideProductBasketDialog();
            }
            viewCommands.afterApply(command);
        }
    }

    /**
     * Keeps only the newest amount in the queue. After showTotalAmount(120.0) and then
     * showTotalAmount(95.5) with no view attached, an attaching view is given 95.5 only.
     */
    public class ShowTotalAmountCommand extends ViewCommand<BasketView> {

        public final double totalAmount;

        ShowTotalAmountCommand(double totalAmount) {
            super("showTotalAmount", AddToEndSingleStrategy.class);
            this.totalAmount = totalAmount;
        }

        @Override
        public void apply(BasketView mvpView) {
            mvpView.showTotalAmount(totalAmount);
        }
    }

    @Override
    public void showTotalAmount(double totalAmount) {
        // The double is passed through unchanged; no rounding or formatting happens at this layer.
        ShowTotalAmountCommand command = new ShowTotalAmountCommand(totalAmount);
        viewCommands.beforeApply(command);

        if (!hasNotView()) {
            for (BasketView view : views) {
                view.showTotalAmount(totalAmount);
            }
            viewCommands.afterApply(command);
        }
    }

    /**
     * Stores the requested enabled state; since only the newest entry of this class is queued, a
     * replay applies whatever the latest call asked for.
     */
    public class TogglePayButtonEnableStateCommand extends ViewCommand<BasketView> {

        public final boolean isEnabled;

        TogglePayButtonEnableStateCommand(boolean isEnabled) {
            super("togglePayButtonEnableState", AddToEndSingleStrategy.class);
            this.isEnabled = isEnabled;
        }

        @Override
        public void apply(BasketView mvpView) {
            mvpView.togglePayButtonEnableState(isEnabled);
        }
    }

    @Override
    public void togglePayButtonEnableState(boolean isEnabled) {
        TogglePayButtonEnableStateCommand command = new TogglePayButtonEnableStateCommand(isEnabled);
        viewCommands.beforeApply(command);

        if (!hasNotView()) {
            for (BasketView view : views) {
                view.togglePayButtonEnableState(isEnabled);
            }
            viewCommands.afterApply(command);
        }
    }

    /**
     * As with the pay button command, one queued entry per class means a replay shows only the
     * latest requested visibility of the warning.
     */
    public class ToggleMinPaySumWarningCommand extends ViewCommand<BasketView> {

        public final boolean isVisible;


        ToggleMinPaySumWarningCommand(boolean isVisible) {
            super("toggleMinPaySumWarning", AddToEndSingleStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(BasketView mvpView) {
            mvpView.toggleMinPaySumWarning(isVisible);
        }
    }

    @Override
    public void toggleMinPaySumWarning(boolean isVisible) {
        ToggleMinPaySumWarningCommand command = new ToggleMinPaySumWarningCommand(isVisible);
        viewCommands.beforeApply(command);

        if (!hasNotView()) {
            for (BasketView view : views) {
                view.toggleMinPaySumWarning(isVisible);
            }
            viewCommands.afterApply(command);
        }
    }

    /**
     * Uses SingleExecuteStrategy, unlike the AddToEndSingle commands around it, and carries no
     * data, so any queued entry replays identically.
     */
    public class ShowEmailRequestMessageCommand extends ViewCommand<BasketView> {

        ShowEmailRequestMessageCommand() {
            super("showEmailRequestMessage", SingleExecuteStrategy.class);
        }

        @Override
        public void apply(BasketView mvpView) {
            mvpView.showEmailRequestMessage();
        }
    }

    @Override public void showEmailRequestMessage() {
        ShowEmailRequestMessageCommand command = new ShowEmailRequestMessageCommand();
        viewCommands.beforeApply(command);

        if (!hasNotView()) {
            for (BasketView view : views) {
                view.showEmailRequestMessage();
            }
            viewCommands.afterApply(command);
        }
    }

    /**
     * Takes no arguments and uses the same SingleExecuteStrategy as
     * ShowEmailRequestMessageCommand.
     */
    public class GoToProfileCommand extends ViewCommand<BasketView> {

        GoToProfileCommand() {
            super("goToProfile", SingleExecuteStrategy.class);
        }

        @Override
        public void apply(BasketView mvpView) {
            mvpView.goToProfile();
        }
    }

    @Override
    public void goToProfile() {
        GoToProfileCommand command = new GoToProfileCommand();
        viewCommands.beforeApply(command);

        if (!hasNotView()) {
            for (BasketView view : views) {
                view.goToProfile();
            }
            // Whether a goToProfile made while detached is kept for later depends only on what
            // SingleExecuteStrategy does in beforeApply; this method itself never drops the
            // command.
            viewCommands.afterApply(command);
        }
    }

    /**
     * beginning
     */
    public class StartLoadingRecurrentPaymentCommand extends ViewCommand<BasketView> {

        /**
         * Start and finish are separate classes, so each keeps its own queued entry and replay
         * follows their queue order. After start and then finish, a view replays start then
         * finish; calling start again moves its entry to the end, so the replay ends with start.
         */
        StartLoadingRecurrentPaymentCommand() {
            super("startLoadingRecurrentPayment", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BasketView mvpView) {
            mvpView.startLoadingRecurrentPayment();
        }
    }

    @Override
    public void startLoadingRecurrentPayment() {
        StartLoadingRecurrentPaymentCommand command = new StartLoadingRecurrentPaymentCommand();
        viewCommands.beforeApply(command);

        if (!hasNotView()) {
            for (BasketView view : views) {
                view.startLoadingRecurrentPayment();
            }
            viewCommands.afterApply(command);
        }
    }

    /**
     * ends
     */
    public class FinishLoadingRecurrentPaymentCommand extends ViewCommand<BasketView> {

        /**
         * Counterpart of the start command above; only its position relative to
         * StartLoadingRecurrentPaymentCommand in the queue decides which of the two a new view
         * receives last.
         */
        FinishLoadingRecurrentPaymentCommand() {
            super("finishLoadingRecurrentPayment", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BasketView mvpView) {
            mvpView.finishLoadingRecurrentPayment();
        }
    }

    @Override
    public void finishLoadingRecurrentPayment() {
        FinishLoadingRecurrentPaymentCommand command = new FinishLoadingRecurrentPaymentCommand();
        viewCommands.beforeApply(command);

        if (!hasNotView()) {
            for (BasketView view : views) {
                view.finishLoadingRecurrentPayment();
            }
            viewCommands.afterApply(command);
        }
    }

    /**
     * error
     */
    public class ShowRecurrentErrorCommand extends ViewCommand<BasketView> {

        /**
         * The throwable is held until a newer ShowRecurrentErrorCommand replaces it.
         * HideRecurrentErrorCommand is a different class and does not remove it, so both can be
         * replayed in queue order.
         */
        public final Throwable throwable;

        ShowRecurrentErrorCommand(Throwable throwable) {
            super("showRecurrentError", AddToEndSingleStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(BasketView mvpView) {
            mvpView.showRecurrentError(throwable);
        }
    }

    @Override
    public void showRecurrentError(Throwable throwable) {
        ShowRecurrentErrorCommand command = new ShowRecurrentErrorCommand(throwable);
        viewCommands.beforeApply(command);

        if (!hasNotView()) {
            for (BasketView view : views) {
                view.showRecurrentError(throwable);
            }
            viewCommands.afterApply(command);
        }
    }

    /**
     * Kept apart from ShowRecurrentErrorCommand in the queue, so a show followed by a hide replays
     * as show then hide.
     */
    public class HideRecurrentErrorCommand extends ViewCommand<BasketView> {

        HideRecurrentErrorCommand() {
            super("hideRecurrentError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BasketView mvpView) {
            mvpView.hideRecurrentError();
        }
    }

    @Override
    public void hideRecurrentError() {
        HideRecurrentErrorCommand command = new HideRecurrentErrorCommand();
        viewCommands.beforeApply(command);

        if (!hasNotView()) {
            for (BasketView view : views) {
                view.hideRecurrentError();
            }
            viewCommands.afterApply(command);
        }
    }

    /**
     * Успех
     */
    public class SuccessRecurrentPaymentCommand extends ViewCommand<BasketView> {

        /**
         * The message is stored as given and passed to the view on replay; a newer success call
         * replaces this entry.
         */
        public final String message;

        SuccessRecurrentPaymentCommand(String message) {
            super("successRecurrentPayment", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(BasketView mvpView) {
            mvpView.successRecurrentPayment(message);
        }
    }

    @Override
    public void successRecurrentPayment(String message) {
        SuccessRecurrentPaymentCommand command = new SuccessRecurrentPaymentCommand(message);
        viewCommands.beforeApply(command);

        if (!hasNotView()) {
            for (BasketView view : views) {
                view.successRecurrentPayment(message);
            }
            viewCommands.afterApply(command);
        }
    }


    /**
     * начали проверку корзины
     */
    public class StartGetBasketCommand extends ViewCommand<BasketView> {

        /**
         * Pairs with the finish command the same way the recurrent-payment loading commands do:
         * separate classes, replayed in queue order.
         */
        StartGetBasketCommand() {
            super("startGetBasket", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BasketView mvpView) {
            mvpView.startGetBasket();
        }
    }

    @Override
    public void startGetBasket() {
        StartGetBasketCommand command = new StartGetBasketCommand();
        viewCommands.beforeApply(command);

        if (!hasNotView()) {
            for (BasketView view : views) {
                view.startGetBasket();
            }
            viewCommands.afterApply(command);
        }
    }

    /**
     * ends
     */
    public class FinishGetBasketCommand extends ViewCommand<BasketView> {

        /**
         * After startGetBasket, finishGetBasket and then startGetBasket again, the queue holds
         * finish followed by start, so a new view replays start last.
         */
        FinishGetBasketCommand() {
            super("finishGetBasket", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(BasketView mvpView) {
            mvpView.finishGetBasket();
        }
    }

    @Override
    public void finishGetBasket() {
        FinishGetBasketCommand command = new FinishGetBasketCommand();
        viewCommands.beforeApply(command);

        if (!hasNotView()) {
            for (BasketView view : views) {
                view.finishGetBasket();
            }
            viewCommands.afterApply(command);
        }
    }


    /**
     * Uses SingleExecuteStrategy, as basketRequestFailed does, but each under its own tag. The
     * bankUrl is passed on as given and is not checked here.
     */
    public class BasketRequestSucceedCommand extends ViewCommand<BasketView> {

        public final String bankUrl;

        BasketRequestSucceedCommand(String bankUrl) {
            super("basketRequestSucceed", SingleExecuteStrategy.class);
            this.bankUrl = bankUrl;
        }

        @Override
        public void apply(BasketView mvpView) {
            mvpView.basketRequestSucceed(bankUrl);
        }
    }

    @Override public void basketRequestSucceed(String bankUrl) {
        BasketRequestSucceedCommand command = new BasketRequestSucceedCommand(bankUrl);
        // Recorded first, as in every method, so the bank URL is in viewCommands even if no view
        // is attached at this moment.
        viewCommands.beforeApply(command);

        if (!hasNotView()) {
            for (BasketView view : views) {
                view.basketRequestSucceed(bankUrl);
            }
            viewCommands.afterApply(command);
        }
    }

    /**
     * failed
     */
    public class BasketRequestFailedCommand extends ViewCommand<BasketView> {

        /**
         * Holds the failure for the view; its tag differs from BasketRequestSucceedCommand's, so
         * any handling keyed by tag treats the two outcomes separately.
         */
        public final Throwable throwable;

        BasketRequestFailedCommand(Throwable throwable) {
            super("basketRequestFailed", SingleExecuteStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(BasketView mvpView) {
            mvpView.basketRequestFailed(throwable);
        }
    }

    @Override public void basketRequestFailed(Throwable throwable) {
        BasketRequestFailedCommand command = new BasketRequestFailedCommand(throwable);
        viewCommands.beforeApply(command);

        if (!hasNotView()) {
            for (BasketView view : views) {
                view.basketRequestFailed(throwable);
            }
            viewCommands.afterApply(command);
        }
    }

    /**
     * Unlike the request outcomes, this dialog uses AddToEndSingleStrategy, so its message stays
     * queued for later views. Show and hide are separate classes and replay in the order they were
     * last called.
     */
    public class ShowAcceptPaymentDialogCommand extends ViewCommand<BasketView> {

        public final String message;

        ShowAcceptPaymentDialogCommand(String message) {
            super("showAcceptPaymentDialog", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override public void apply(BasketView mvpView) {
            mvpView.showAcceptPaymentDialog(message);
        }
    }

    @Override public void showAcceptPaymentDialog(String message) {
        ShowAcceptPaymentDialogCommand command = new ShowAcceptPaymentDialogCommand(message);
        viewCommands.beforeApply(command);

        if (!hasNotView()) {
            for (BasketView view : views) {
                view.showAcceptPaymentDialog(message);
            }
            viewCommands.afterApply(command);
        }
    }

    /**
     * After showAcceptPaymentDialog and then hideAcceptPaymentDialog, a new view replays show then
     * hide; calling show again moves its entry behind hide.
     */
    public class HideAcceptPaymentDialogCommand extends ViewCommand<BasketView> {

        HideAcceptPaymentDialogCommand() {
            super("hideAcceptPaymentDialog", AddToEndSingleStrategy.class);
        }

        @Override public void apply(BasketView mvpView) {
            mvpView.hideAcceptPaymentDialog();
        }
    }

    @Override public void hideAcceptPaymentDialog() {
        HideAcceptPaymentDialogCommand command = new HideAcceptPaymentDialogCommand();
        viewCommands.beforeApply(command);

        if (!hasNotView()) {
            for (BasketView view : views) {
                view.hideAcceptPaymentDialog();
            }
            viewCommands.afterApply(command);
        }
    }
}
