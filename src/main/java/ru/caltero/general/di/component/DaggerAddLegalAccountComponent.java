/*
 * Implements AddLegalAccountComponent. A builder takes the module and the parent AppComponent, and
 * the constructor builds a cached provider for the legal-account list. Each inject call then
 * pushes that list and the parent's accounts repository into the presenter. The builder must
 * receive both inputs before build().
 */
package ru.caltero.general.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import ru.caltero.general.di.modules.AddLeagalAccountModule;
import ru.caltero.general.di.modules.AddLeagalAccountModule_ProvideLegalAccountsFactory;
import ru.caltero.general.presentation.model.data.LegalAccount;
import ru.caltero.general.presentation.presenter.LegalAccountListPresenter;
import ru.caltero.general.presentation.presenter.LegalAccountListPresenter_MembersInjector;

public final class DaggerAddLegalAccountComponent implements AddLegalAccountComponent {
  /**
   * DoubleCheck memoizes the list: the module creates it on the first get(), and the same List
   * instance goes to every presenter injected through this component instance.
   */
  private Provider<List<LegalAccount>> provideLegalAccountsProvider;

  private final DaggerAddLegalAccountComponent addLegalAccountComponent = this;

  /**
   * The parent is kept because the repository is fetched from it on every injection, not once at
   * construction.
   */
  private final AppComponent appComponent;

  private DaggerAddLegalAccountComponent(AddLeagalAccountModule addLeagalAccountModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(addLeagalAccountModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final AddLeagalAccountModule addLeagalAccountModuleParam, final AppComponent appComponentParam) {
    this.provideLegalAccountsProvider = DoubleCheck.provider(AddLeagalAccountModule_ProvideLegalAccountsFactory.create(addLeagalAccountModuleParam));
  }

  @Override
  public void inject(LegalAccountListPresenter presenter) {
    injectLegalAccountListPresenter(presenter);
  }

  private LegalAccountListPresenter injectLegalAccountListPresenter(LegalAccountListPresenter instance) {
    LegalAccountListPresenter_MembersInjector.injectLegalAccounts(instance, provideLegalAccountsProvider.get());
    // checkNotNullFromComponent throws NullPointerException if AppComponent returns null from
    // accountsRepository().
    LegalAccountListPresenter_MembersInjector.injectAccountsRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.accountsRepository()));
    return instance;
  }

  public static final class Builder {
    private AddLeagalAccountModule addLeagalAccountModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder addLeagalAccountModule(AddLeagalAccountModule addLeagalAccountModule) {
      this.addLeagalAccountModule = Preconditions.checkNotNull(addLeagalAccountModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public AddLegalAccountComponent build() {
      // A missing input fails here with IllegalStateException. A null passed to either setter has
      // already failed there with NullPointerException.
      Preconditions.checkBuilderRequirement(addLeagalAccountModule, AddLeagalAccountModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAddLegalAccountComponent(addLeagalAccountModule, appComponent);
    }
  }
}
