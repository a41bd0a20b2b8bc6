/*
 * Keeps three fixed lookup tables that Moxy consults at run time: presenter class to view-state
 * provider, view class to an ordered list of presenter binders, and strategy class to a single
 * strategy instance. All three maps are filled by static initializer blocks when the class is
 * first initialized, and the three public static methods only read them afterwards. Every lookup
 * is by exact Class key, so a class that is not itself registered yields null even when its
 * superclass is registered. No call order is required: the first call to any method triggers class
 * initialization, which finishes before that call reads a map.
 */
package moxy;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static state and static methods; no constructor is declared, so the default one
 * exists, but an instance would have no fields of its own and every method is reached through the
 * class.
 */
public final class MoxyReflector {

    /**
     * Maps each presenter class to one provider object; the value type is Object, and getViewState
     * casts on the way out. This field initializer runs before the static block below because
     * static initializers run in textual order, and that block calls put on this field by simple
     * name, so moving the block above the declaration would be an illegal forward reference that
     * does not compile.
     */
    private static Map<Class<?>, Object> sViewStateProviders = new HashMap<>();

    static {
        // Each entry is keyed by a presenter class literal and holds a provider built once, here,
        // during class initialization; that same provider object serves every later getViewState
        // call for the presenter. If any constructor in this block throws, class initialization
        // fails with ExceptionInInitializerError and every later use of MoxyReflector throws
        // NoClassDefFoundError, so one failing provider disables all three lookups, not just its
        // own.
        sViewStateProviders.put(ru.caltero.general.presentation.presenter.AccountConfirmationPresenter.class, new ru.caltero.general.presentation.presenter.AccountConfirmationPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.caltero.general.presentation.presenter.AccountDeletePresenter.class, new ru.caltero.general.presentation.presenter.AccountDeletePresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.caltero.general.presentation.presenter.AccountPresenter.class, new ru.caltero.general.presentation.presenter.AccountPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.caltero.general.presentation.presenter.AccountRenamePresenter.class, new ru.caltero.general.presentation.presenter.AccountRenamePresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.caltero.general.presentation.presenter.AccountsPresenter.class, new ru.caltero.general.presentation.presenter.AccountsPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.caltero.general.presentation.presenter.ActivityStatePresenter.class, new ru.caltero.general.presentation.presenter.ActivityStatePresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.caltero.general.presentation.presenter.AddAccountPresenter.class, new ru.caltero.general.presentation.presenter.AddAccountPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.caltero.general.presentation.presenter.AddCardPresenter.class, new ru.caltero.general.presentation.presenter.AddCardPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.caltero.general.presentation.presenter.AddFeedbackPresenter.class, new ru.caltero.general.presentation.presenter.AddFeedbackPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.caltero.general.presentation.presenter.AddIncidentPresenter.class, new ru.caltero.general.presentation.presenter.AddIncidentPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.caltero.general.presentation.presenter.AddLegalAccountLoginPresenter.class, new ru.caltero.general.presentation.presenter.AddLegalAccountLoginPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.caltero.general.presentation.presenter.AddNewAccountPresenter.class, new ru.caltero.general.presentation.presenter.AddNewAccountPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.caltero.general.presentation.presenter.AddressFieldPresenter.class, new ru.caltero.general.presentation.presenter.AddressFieldPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.caltero.general.presentation.presenter.BadgeUpdatePresenter.class, new ru.caltero.general.presentation.presenter.BadgeUpdatePresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.caltero.general.presentation.presenter.BasketConfigurationPresenter.class, new ru.caltero.general.presentation.presenter.BasketConfigurationPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.caltero.general.presentation.presenter.BasketPresenter.class, new ru.caltero.general.presentation.presenter.BasketPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.caltero.general.presentation.presenter.CardListSettingsPresenter.class, new ru.caltero.general.presentation.presenter.CardListSettingsPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.caltero.general.presentation.presenter.ChangePasswordPresenter.class, new ru.caltero.general.presentation.presenter.ChangePasswordPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.caltero.general.presentation.presenter.ChatPresenter.class, new ru.caltero.general.presentation.presenter.ChatPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.caltero.general.presentation.presenter.ChooseCardPresenter.class, new ru.caltero.general.presentation.presenter.ChooseCardPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.caltero.general.presentation.presenter.DeepLinkingPresenter.class, new ru.caltero.general.presentation.presenter.DeepLinkingPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.caltero.general.presentation.presenter.DetailedAccountPresenter.class, new ru.caltero.general.presentation.presenter.DetailedAccountPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.caltero.general.presentation.presenter.DownloadPresenter.class, new ru.caltero.general.presentation.presenter.DownloadPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.caltero.general.presentation.presenter.FeedbackPresenter.class, new ru.caltero.general.presentation.presenter.FeedbackPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.caltero.general.presentation.presenter.FeedbackSubjectsPresenter.class, new ru.caltero.general.presentation.presenter.FeedbackSubjectsPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.caltero.general.presentation.presenter.HomePresenter.class, new ru.caltero.general.presentation.presenter.HomePresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.caltero.general.presentation.presenter.InfoPresenter.class, new ru.caltero.general.presentation.presenter.InfoPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.caltero.general.presentation.presenter.LauncherPresenter.class, new ru.caltero.general.presentation.presenter.LauncherPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.caltero.general.presentation.presenter.LegalAccountListPresenter.class, new ru.caltero.general.presentation.presenter.LegalAccountListPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.caltero.general.presentation.presenter.LogoutPresenter.class, new ru.caltero.general.presentation.presenter.LogoutPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.caltero.general.presentation.presenter.MessageUpdatePresenter.class, new ru.caltero.general.presentation.presenter.MessageUpdatePresenter$$ViewStateProvider());
        // Every key in this block is distinct; HashMap.put on a repeated key would replace the
        // earlier provider without any error, leaving only the last one registered for that
        // presenter.
        sViewStateProviders.put(ru.caltero.general.presentation.presenter.MeterFlow4LegalEntityPresenter.class, new ru.caltero.general.presentation.presenter.MeterFlow4LegalEntityPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.caltero.general.presentation.presenter.MeterFlowPresenter.class, new ru.caltero.general.presentation.presenter.MeterFlowPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.caltero.general.presentation.presenter.MeterHistoryPresenter.class, new ru.caltero.general.presentation.presenter.MeterHistoryPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.caltero.general.presentation.presenter.MetersPresenter.class, new ru.caltero.general.presentation.presenter.MetersPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.caltero.general.presentation.presenter.MetersSectionPresenter.class, new ru.caltero.general.presentation.presenter.MetersSectionPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.caltero.general.presentation.presenter.NewsDetailsPresenter.class, new ru.caltero.general.presentation.presenter.NewsDetailsPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.caltero.general.presentation.presenter.NewsListPresenter.class, new ru.caltero.general.presentation.presenter.NewsListPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.caltero.general.presentation.presenter.NotificationsPresenter.class, new ru.caltero.general.presentation.presenter.NotificationsPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.caltero.general.presentation.presenter.OfflinePresenter.class, new ru.caltero.general.presentation.presenter.OfflinePresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.caltero.general.presentation.presenter.PasswordRecoveryPresenter.class, new ru.caltero.general.presentation.presenter.PasswordRecoveryPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.caltero.general.presentation.presenter.PinPresenter.class, new ru.caltero.general.presentation.presenter.PinPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.caltero.general.presentation.presenter.PlacePresenter.class, new ru.caltero.general.presentation.presenter.PlacePresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.caltero.general.presentation.presenter.ProductsFilterPresenter.class, new ru.caltero.general.presentation.presenter.ProductsFilterPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.caltero.general.presentation.presenter.ProfilePresenter.class, new ru.caltero.general.presentation.presenter.ProfilePresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.caltero.general.presentation.presenter.PublicControlIncidentsPresenter.class, new ru.caltero.general.presentation.presenter.PublicControlIncidentsPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.caltero.general.presentation.presenter.PublicControlPresenter.class, new ru.caltero.general.presentation.presenter.PublicControlPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.caltero.general.presentation.presenter.PushSettingsItemPresenter.class, new ru.caltero.general.presentation.presenter.PushSettingsItemPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.caltero.general.presentation.presenter.PushSettingsPresenter.class, new ru.caltero.general.presentation.presenter.PushSettingsPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.caltero.general.presentation.presenter.RassrochkaPresenter.class, new ru.caltero.general.presentation.presenter.RassrochkaPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.caltero.general.presentation.presenter.ReceiptsListPresenter.class, new ru.caltero.general.presentation.presenter.ReceiptsListPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.caltero.general.presentation.presenter.SaveUserPresenter.class, new ru.caltero.general.presentation.presenter.SaveUserPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.caltero.general.presentation.presenter.SettingsPinPresenter.class, new ru.caltero.general.presentation.presenter.SettingsPinPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.caltero.general.presentation.presenter.SignInPresenter.class, new ru.caltero.general.presentation.presenter.SignInPresenter$$ViewStateProvider());
        // A presenter with no line in this block gets null from getViewState rather than an
        // exception, so a missing entry only shows up as a null result at the caller.
        sViewStateProviders.put(ru.caltero.general.presentation.presenter.SignUpPresenter.class, new ru.caltero.general.presentation.presenter.SignUpPresenter$$ViewStateProvider());
    }

    /**
     * Maps each view class from the ui.activity, ui.fragment, ui.dialog, ui.view and ui.adapter
     * packages to an ordered list of binder objects; a list rather than a single binder lets one
     * key carry binders from more than one class.
     */
    private static Map<Class<?>, List<Object>> sPresenterBinders = new HashMap<>();

    static {
        // Activity lists hold two binders in a fixed order: the activity's own binder first, then
        // BaseActivity's, so a caller walking the list reaches the activity's binder before the
        // base one and swapping the arguments would reverse that. Arrays.asList builds a
        // fixed-size list backed by its argument array, so these lists cannot grow or shrink
        // later.
        sPresenterBinders.put(ru.caltero.general.ui.activity.AccountActivity.class, Arrays.asList(new ru.caltero.general.ui.activity.AccountActivity$$PresentersBinder(), new ru.caltero.general.ui.activity.BaseActivity$$PresentersBinder()));
        sPresenterBinders.put(ru.caltero.general.ui.activity.AccountConfirmationActivity.class, Arrays.asList(new ru.caltero.general.ui.activity.AccountConfirmationActivity$$PresentersBinder(), new ru.caltero.general.ui.activity.BaseActivity$$PresentersBinder()));
        sPresenterBinders.put(ru.caltero.general.ui.activity.AccountMetersActivity.class, Arrays.asList(new ru.caltero.general.ui.activity.AccountMetersActivity$$PresentersBinder(), new ru.caltero.general.ui.activity.BaseActivity$$PresentersBinder()));
        sPresenterBinders.put(ru.caltero.general.ui.activity.AddAccountActivity.class, Arrays.asList(new ru.caltero.general.ui.activity.AddAccountActivity$$PresentersBinder(), new ru.caltero.general.ui.activity.BaseActivity$$PresentersBinder()));
        sPresenterBinders.put(ru.caltero.general.ui.activity.AddFeedbackActivity.class, Arrays.asList(new ru.caltero.general.ui.activity.AddFeedbackActivity$$PresentersBinder(), new ru.caltero.general.ui.activity.BaseActivity$$PresentersBinder()));
        sPresenterBinders.put(ru.caltero.general.ui.activity.AddIncidentActivity.class, Arrays.asList(new ru.caltero.general.ui.activity.AddIncidentActivity$$PresentersBinder(), new ru.caltero.general.ui.activity.BaseActivity$$PresentersBinder()));
        sPresenterBinders.put(ru.caltero.general.ui.activity.AddNewCardActivity.class, Arrays.asList(new ru.caltero.general.ui.activity.AddNewCardActivity$$PresentersBinder(), new ru.caltero.general.ui.activity.BaseActivity$$PresentersBinder()));
        sPresenterBinders.put(ru.caltero.general.ui.activity.AddressFieldActivity.class, Arrays.asList(new ru.caltero.general.ui.activity.AddressFieldActivity$$PresentersBinder(), new ru.caltero.general.ui.activity.BaseActivity$$PresentersBinder()));
        // BaseActivity's own entry holds just its binder, so a view whose exact class is
        // BaseActivity still resolves. The same binder class is constructed again inside each
        // activity list, so every list owns a separate BaseActivity binder object rather than
        // sharing one.
        sPresenterBinders.put(ru.caltero.general.ui.activity.BaseActivity.class, Arrays.asList(new ru.caltero.general.ui.activity.BaseActivity$$PresentersBinder()));
        sPresenterBinders.put(ru.caltero.general.ui.activity.ChangePasswordActivity.class, Arrays.asList(new ru.caltero.general.ui.activity.ChangePasswordActivity$$PresentersBinder(), new ru.caltero.general.ui.activity.BaseActivity$$PresentersBinder()));
        sPresenterBinders.put(ru.caltero.general.ui.activity.ChatActivity.class, Arrays.asList(new ru.caltero.general.ui.activity.ChatActivity$$PresentersBinder(), new ru.caltero.general.ui.activity.BaseActivity$$PresentersBinder()));
        sPresenterBinders.put(ru.caltero.general.ui.activity.DetailedAccountActivity.class, Arrays.asList(new ru.caltero.general.ui.activity.DetailedAccountActivity$$PresentersBinder(), new ru.caltero.general.ui.activity.BaseActivity$$PresentersBinder()));
        sPresenterBinders.put(ru.caltero.general.ui.activity.HomeActivity.class, Arrays.asList(new ru.caltero.general.ui.activity.HomeActivity$$PresentersBinder(), new ru.caltero.general.ui.activity.BaseActivity$$PresentersBinder()));
        sPresenterBinders.put(ru.caltero.general.ui.activity.LauncherActivity.class, Arrays.asList(new ru.caltero.general.ui.activity.LauncherActivity$$PresentersBinder(), new ru.caltero.general.ui.activity.BaseActivity$$PresentersBinder()));
        sPresenterBinders.put(ru.caltero.general.ui.activity.LegalAccountListActivity.class, Arrays.asList(new ru.caltero.general.ui.activity.LegalAccountListActivity$$PresentersBinder(), new ru.caltero.general.ui.activity.BaseActivity$$PresentersBinder()));
        sPresenterBinders.put(ru.caltero.general.ui.activity.LegalAccountLoginActivity.class, Arrays.asList(new ru.caltero.general.ui.activity.LegalAccountLoginActivity$$PresentersBinder(), new ru.caltero.general.ui.activity.BaseActivity$$PresentersBinder()));
        sPresenterBinders.put(ru.caltero.general.ui.activity.MeterHistoryActivity.class, Arrays.asList(new ru.caltero.general.ui.activity.MeterHistoryActivity$$PresentersBinder(), new ru.caltero.general.ui.activity.BaseActivity$$PresentersBinder()));
        sPresenterBinders.put(ru.caltero.general.ui.activity.NewsDetailActivity.class, Arrays.asList(new ru.caltero.general.ui.activity.NewsDetailActivity$$PresentersBinder(), new ru.caltero.general.ui.activity.BaseActivity$$PresentersBinder()));
        sPresenterBinders.put(ru.caltero.general.ui.activity.PasswordRecoveryActivity.class, Arrays.asList(new ru.caltero.general.ui.activity.PasswordRecoveryActivity$$PresentersBinder(), new ru.caltero.general.ui.activity.BaseActivity$$PresentersBinder()));
        sPresenterBinders.put(ru.caltero.general.ui.activity.PinActivity.class, Arrays.asList(new ru.caltero.general.ui.activity.PinActivity$$PresentersBinder(), new ru.caltero.general.ui.activity.BaseActivity$$PresentersBinder()));
        sPresenterBinders.put(ru.caltero.general.ui.activity.PlaceActivity.class, Arrays.asList(new ru.caltero.general.ui.activity.PlaceActivity$$PresentersBinder(), new ru.caltero.general.ui.activity.BaseActivity$$PresentersBinder()));
        sPresenterBinders.put(ru.caltero.general.ui.activity.ProfileChangeActivity.class, Arrays.asList(new ru.caltero.general.ui.activity.ProfileChangeActivity$$PresentersBinder(), new ru.caltero.general.ui.activity.BaseActivity$$PresentersBinder()));
        sPresenterBinders.put(ru.caltero.general.ui.activity.PushSettingsActivity.class, Arrays.asList(new ru.caltero.general.ui.activity.PushSettingsActivity$$PresentersBinder(), new ru.caltero.general.ui.activity.BaseActivity$$PresentersBinder()));
        sPresenterBinders.put(ru.caltero.general.ui.activity.PwLauncherActivity.class, Arrays.asList(new ru.caltero.general.ui.activity.PwLauncherActivity$$PresentersBinder(), new ru.caltero.general.ui.activity.BaseActivity$$PresentersBinder()));
        sPresenterBinders.put(ru.caltero.general.ui.activity.RassrochkaActivity.class, Arrays.asList(new ru.caltero.general.ui.activity.RassrochkaActivity$$PresentersBinder(), new ru.caltero.general.ui.activity.BaseActivity$$PresentersBinder()));
        sPresenterBinders.put(ru.caltero.general.ui.activity.SettingsPinActivity.class, Arrays.asList(new ru.caltero.general.ui.activity.SettingsPinActivity$$PresentersBinder(), new ru.caltero.general.ui.activity.BaseActivity$$PresentersBinder()));
        sPresenterBinders.put(ru.caltero.general.ui.activity.SignInActivity.class, Arrays.asList(new ru.caltero.general.ui.activity.SignInActivity$$PresentersBinder(), new ru.caltero.general.ui.activity.BaseActivity$$PresentersBinder()));
        sPresenterBinders.put(ru.caltero.general.ui.activity.SignUpActivity.class, Arrays.asList(new ru.caltero.general.ui.activity.SignUpActivity$$PresentersBinder(), new ru.caltero.general.ui.activity.BaseActivity$$PresentersBinder()));
        // The class literal uses the dotted nested name while the binder's class name uses the
        // dollar-separated binary form Java gives nested classes. AccountsAdapter.AccountHolder
        // and AccountsMeterAdapter.AccountHolder are different classes, so they take separate keys
        // despite the shared simple name.
        sPresenterBinders.put(ru.caltero.general.ui.adapter.AccountsAdapter.AccountHolder.class, Arrays.asList(new ru.caltero.general.ui.adapter.AccountsAdapter$AccountHolder$$PresentersBinder()));
        sPresenterBinders.put(ru.caltero.general.ui.adapter.AccountsMeterAdapter.AccountHolder.class, Arrays.asList(new ru.caltero.general.ui.adapter.AccountsMeterAdapter$AccountHolder$$PresentersBinder()));
        // Like the two holders above, dialogs, fragments and the one custom view map to a
        // single-element list holding only their own binder; no BaseActivity binder is appended
        // for them.
        sPresenterBinders.put(ru.caltero.general.ui.dialog.MeterFlow4LegalEntityDialogFragment.class, Arrays.asList(new ru.caltero.general.ui.dialog.MeterFlow4LegalEntityDialogFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.caltero.general.ui.dialog.MeterFlowDialogFragment.class, Arrays.asList(new ru.caltero.general.ui.dialog.MeterFlowDialogFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.caltero.general.ui.fragment.AccountDeleteDialogFragment.class, Arrays.asList(new ru.caltero.general.ui.fragment.AccountDeleteDialogFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.caltero.general.ui.fragment.AccountRenameDialogFragment.class, Arrays.asList(new ru.caltero.general.ui.fragment.AccountRenameDialogFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.caltero.general.ui.fragment.AccountsSectionFragment.class, Arrays.asList(new ru.caltero.general.ui.fragment.AccountsSectionFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.caltero.general.ui.fragment.FeedbackSubjectsFragment.class, Arrays.asList(new ru.caltero.general.ui.fragment.FeedbackSubjectsFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.caltero.general.ui.fragment.MessagesSectionFragment.class, Arrays.asList(new ru.caltero.general.ui.fragment.MessagesSectionFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.caltero.general.ui.fragment.MetersSectionFragment.class, Arrays.asList(new ru.caltero.general.ui.fragment.MetersSectionFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.caltero.general.ui.fragment.NewsFragment.class, Arrays.asList(new ru.caltero.general.ui.fragment.NewsFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.caltero.general.ui.fragment.NotificationsFragment.class, Arrays.asList(new ru.caltero.general.ui.fragment.NotificationsFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.caltero.general.ui.fragment.PublicControlIncidentsFragment.class, Arrays.asList(new ru.caltero.general.ui.fragment.PublicControlIncidentsFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.caltero.general.ui.fragment.PushSettingsItemFragment.class, Arrays.asList(new ru.caltero.general.ui.fragment.PushSettingsItemFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.caltero.general.ui.fragment.ReceiptsFragment.class, Arrays.asList(new ru.caltero.general.ui.fragment.ReceiptsFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.caltero.general.ui.fragment.UserCardFragment.class, Arrays.asList(new ru.caltero.general.ui.fragment.UserCardFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.caltero.general.ui.fragment.UserInfoFragment.class, Arrays.asList(new ru.caltero.general.ui.fragment.UserInfoFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.caltero.general.ui.fragment.UserInfoSectionFragment.class, Arrays.asList(new ru.caltero.general.ui.fragment.UserInfoSectionFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.caltero.general.ui.fragment.UserLegalCardFragment.class, Arrays.asList(new ru.caltero.general.ui.fragment.UserLegalCardFragment$$PresentersBinder()));
        // No null key is stored in this map, and HashMap accepts null in get, so
        // getPresenterBinders(null) returns null instead of throwing.
        sPresenterBinders.put(ru.caltero.general.ui.view.BasketConfigurationDialogView.class, Arrays.asList(new ru.caltero.general.ui.view.BasketConfigurationDialogView$$PresentersBinder()));
    }

    /**
     * Maps each strategy class to one instance created during class initialization; each value is
     * a new instance of its own key class, so key and value always match.
     */
    private static Map<Class<?>, Object> sStrategies = new HashMap<>();

    static {
        // The first five strategies come from the Moxy library's moxy.viewstate.strategy package
        // and the last two from the app's presentation.view.statestrategy package; both kinds are
        // registered and looked up the same way.
        sStrategies.put(moxy.viewstate.strategy.AddToEndSingleStrategy.class, new moxy.viewstate.strategy.AddToEndSingleStrategy());
        sStrategies.put(moxy.viewstate.strategy.AddToEndStrategy.class, new moxy.viewstate.strategy.AddToEndStrategy());
        sStrategies.put(moxy.viewstate.strategy.OneExecutionStateStrategy.class, new moxy.viewstate.strategy.OneExecutionStateStrategy());
        sStrategies.put(moxy.viewstate.strategy.SingleStateStrategy.class, new moxy.viewstate.strategy.SingleStateStrategy());
        sStrategies.put(moxy.viewstate.strategy.SkipStrategy.class, new moxy.viewstate.strategy.SkipStrategy());
        // getStrategy hands back this one object for every request of its class, so any state this
        // instance keeps is shared by all callers that ask for SingleExecuteStrategy, and the same
        // holds for each other entry in this map.
        sStrategies.put(ru.caltero.general.presentation.view.statestrategy.SingleExecuteStrategy.class, new ru.caltero.general.presentation.view.statestrategy.SingleExecuteStrategy());
        sStrategies.put(ru.caltero.general.presentation.view.statestrategy.SingleTagCommandStrategy.class, new ru.caltero.general.presentation.view.statestrategy.SingleTagCommandStrategy());
    }

    /**
     * Finds the provider for a presenter class and delegates to its getViewState; the result is
     * typed Object, so callers cast it to the view-state type they expect. Example: passing
     * HomePresenter.class finds the HomePresenter provider registered above and returns whatever
     * its getViewState produces; passing a class with no entry, or null, returns null without
     * touching any provider.
     */
    public static Object getViewState(Class<?> presenterClass) {
        // The cast relies on every value in sViewStateProviders being a ViewStateProvider; since
        // the map's value type is Object, a value of another type would only fail here, at lookup,
        // with ClassCastException. Casting a null value succeeds and leaves provider null.
        ViewStateProvider provider = (ViewStateProvider) sViewStateProviders.get(presenterClass);
        // The null check turns an unregistered presenter into a null result instead of a
        // NullPointerException; whether each call yields a fresh view state or a shared one is up
        // to the provider, not this method.
        return provider == null ? null : provider.getViewState();
    }

    /**
     * Returns the binder list registered for exactly viewClass, or null when there is none, for
     * example for a subclass of a registered view that has no line of its own, so callers must
     * handle null.
     */
    public static List<Object> getPresenterBinders(Class<?> viewClass) {
        // The stored list is returned as is, not copied: add or remove throws
        // UnsupportedOperationException because the list is fixed-size, while set would replace a
        // binder in the shared registry entry for every later caller.
        return sPresenterBinders.get(viewClass);
    }

    /**
     * Returns the shared strategy instance registered for strategyClass, or null if that class has
     * no entry; for example getStrategy(SkipStrategy.class) returns the one SkipStrategy built
     * during class initialization, the same object on every call.
     */
    public static Object getStrategy(Class<?> strategyClass) {
        // The result is typed Object, so the caller casts it to the strategy type it needs; no
        // instance is ever created here, even for a strategy class that has a usable constructor
        // but no entry in the map.
        return sStrategies.get(strategyClass);
    }
}
