/*
 * Builds the object graph that fills MeterHistoryPresenter. The builder collects two modules and
 * an AppComponent. The constructor wraps each module factory in a memoizing DoubleCheck provider,
 * so one account provider and one date provider are made per component instance and reused by
 * every presenter injected through it. The meter repository is instead asked of AppComponent on
 * each injection.
 */
package ru.caltero.general.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.caltero.general.di.modules.MeterAccountModule;
import ru.caltero.general.di.modules.MeterAccountModule_ProviderMeterAccountProviderFactory;
import ru.caltero.general.di.modules.MeterHistoryModule;
import ru.caltero.general.di.modules.MeterHistoryModule_ProvideMeterHistoryDateProviderFactory;
import ru.caltero.general.presentation.model.MeterAccountProvider;
import ru.caltero.general.presentation.model.MeterHistoryDateProvider;
import ru.caltero.general.presentation.presenter.MeterHistoryPresenter;
import ru.caltero.general.presentation.presenter.MeterHistoryPresenter_MembersInjector;

public final class DaggerMeterAccountComponent implements MeterAccountComponent {
  private Provider<MeterAccountProvider> providerMeterAccountProvider;

  private Provider<MeterHistoryDateProvider> provideMeterHistoryDateProvider;

  private final DaggerMeterAccountComponent meterAccountComponent = this;

  /**
   * Kept only so inject can reach the meter repository; just what AppComponent exposes as a
   * provision method is reachable from this graph.
   */
  private final AppComponent appComponent;

  private DaggerMeterAccountComponent(
      MeterHistoryModule meterHistoryModuleParam, MeterAccountModule meterAccountModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(meterHistoryModuleParam, meterAccountModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * DoubleCheck makes each provider lazy and single-instance: the module method runs on the first
   * get() call, and every later call, including from other threads, returns that same object.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final MeterHistoryModule meterHistoryModuleParam, final MeterAccountModule meterAccountModuleParam, final AppComponent appComponentParam) {

    this.providerMeterAccountProvider = DoubleCheck.provider(MeterAccountModule_ProviderMeterAccountProviderFactory.create(meterAccountModuleParam));
    this.provideMeterHistoryDateProvider = DoubleCheck.provider(MeterHistoryModule_ProvideMeterHistoryDateProviderFactory.create(meterHistoryModuleParam));
  }

  @Override
  public void inject(MeterHistoryPresenter meterHistoryPresenter) {
    injectMeterHistoryPresenter(meterHistoryPresenter);
  }

  /**
   * Fields are set in a fixed order: account provider, repository, date provider. A null from
   * meterRepository() throws NullPointerException before the date provider is set, leaving the
   * presenter partly injected.
   */
  private MeterHistoryPresenter injectMeterHistoryPresenter(MeterHistoryPresenter instance) {
    MeterHistoryPresenter_MembersInjector.injectMeterAccountProvider(instance, providerMeterAccountProvider.get());
    MeterHistoryPresenter_MembersInjector.injectMMeterRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.meterRepository()));
    MeterHistoryPresenter_MembersInjector.injectMMeterHistoryDateProvider(instance, provideMeterHistoryDateProvider.get());
    return instance;
  }

  public static final class Builder {
    private MeterHistoryModule meterHistoryModule;

    private MeterAccountModule meterAccountModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder meterHistoryModule(MeterHistoryModule meterHistoryModule) {
      this.meterHistoryModule = Preconditions.checkNotNull(meterHistoryModule);
      return this;
    }

    public Builder meterAccountModule(MeterAccountModule meterAccountModule) {
      this.meterAccountModule = Preconditions.checkNotNull(meterAccountModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * MeterHistoryModule falls back to a new default instance, but MeterAccountModule and
     * AppComponent have no default, so build() throws IllegalStateException if either setter was
     * never called; the setters themselves throw NullPointerException on null.
     */
    public MeterAccountComponent build() {
      if (meterHistoryModule == null) {
        this.meterHistoryModule = new MeterHistoryModule();
      }
      Preconditions.checkBuilderRequirement(meterAccountModule, MeterAccountModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMeterAccountComponent(meterHistoryModule, meterAccountModule, appComponent);
    }
  }
}
