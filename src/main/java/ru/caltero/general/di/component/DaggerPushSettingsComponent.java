/*
 * Builds the graph that feeds both push settings presenters from one PushSettingsModule. The
 * interactor factory is wrapped in DoubleCheck at construction. The first inject call therefore
 * creates the interactor, and every later inject, for either presenter type, receives that same
 * instance for as long as this component lives. No parent component is needed, which lets create()
 * build one with defaults.
 */
package ru.caltero.general.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.caltero.general.di.modules.PushSettingsModule;
import ru.caltero.general.di.modules.PushSettingsModule_ProvidePushSettingsInteractorFactory;
import ru.caltero.general.presentation.interactor.PushSettingsInteractor;
import ru.caltero.general.presentation.presenter.PushSettingsItemPresenter;
import ru.caltero.general.presentation.presenter.PushSettingsItemPresenter_MembersInjector;
import ru.caltero.general.presentation.presenter.PushSettingsPresenter;
import ru.caltero.general.presentation.presenter.PushSettingsPresenter_MembersInjector;

public final class DaggerPushSettingsComponent implements PushSettingsComponent {
  private Provider<PushSettingsInteractor> providePushSettingsInteractorProvider;

  private final DaggerPushSettingsComponent pushSettingsComponent = this;

  private DaggerPushSettingsComponent(PushSettingsModule pushSettingsModuleParam) {
    initialize(pushSettingsModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shortcut for builder().build(); it relies on the default PushSettingsModule that build() makes
   * when none was set.
   */
  public static PushSettingsComponent create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final PushSettingsModule pushSettingsModuleParam) {

    this.providePushSettingsInteractorProvider = DoubleCheck.provider(PushSettingsModule_ProvidePushSettingsInteractorFactory.create(pushSettingsModuleParam));
  }

  @Override
  public void inject(PushSettingsPresenter pushSettingsPresenter) {
    injectPushSettingsPresenter(pushSettingsPresenter);
  }

  @Override
  public void inject(PushSettingsItemPresenter pushSettingsItemPresenter) {
    injectPushSettingsItemPresenter(pushSettingsItemPresenter);
  }

  /**
   * Both inject paths read the same memoized provider, so a PushSettingsPresenter and any
   * PushSettingsItemPresenter injected by this component get the same interactor object.
   */
  private PushSettingsPresenter injectPushSettingsPresenter(PushSettingsPresenter instance) {
    PushSettingsPresenter_MembersInjector.injectPushSettingsInteractor(instance, providePushSettingsInteractorProvider.get());
    return instance;
  }

  private PushSettingsItemPresenter injectPushSettingsItemPresenter(PushSettingsItemPresenter instance) {
    PushSettingsItemPresenter_MembersInjector.injectPushSettingsInteractor(instance, providePushSettingsInteractorProvider.get());
    return instance;
  }

  public static final class Builder {
    private PushSettingsModule pushSettingsModule;

    private Builder() {
    }

    public Builder pushSettingsModule(PushSettingsModule pushSettingsModule) {
      this.pushSettingsModule = Preconditions.checkNotNull(pushSettingsModule);
      return this;
    }

    /**
     * A module passed through the setter wins; otherwise a default one is made, so build() cannot
     * fail for a missing module.
     */
    public PushSettingsComponent build() {
      if (pushSettingsModule == null) {
        this.pushSettingsModule = new PushSettingsModule();
      }
      return new DaggerPushSettingsComponent(pushSettingsModule);
    }
  }
}
