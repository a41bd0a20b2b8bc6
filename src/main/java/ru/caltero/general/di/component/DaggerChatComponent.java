/*
 * Implements ChatComponent. The builder collects a ChatModule and the parent AppComponent,
 * initialize() wires the module's factories into providers, and the inject methods and chatId()
 * draw from those providers. The chat id and both interactors are cached once per component
 * instance, so each ChatComponent instance keeps its own set. The two repositories are reached
 * through small adapter providers that call AppComponent on each get().
 */
package ru.caltero.general.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.caltero.general.di.modules.ChatModule;
import ru.caltero.general.di.modules.ChatModule_ProvideChatFeedbackInteractorFactory;
import ru.caltero.general.di.modules.ChatModule_ProvideChatIdFactory;
import ru.caltero.general.di.modules.ChatModule_ProvideChatIncidentInteractorFactory;
import ru.caltero.general.presentation.interactor.ChatFeedbackInteractor;
import ru.caltero.general.presentation.interactor.ChatIncidentInteractor;
import ru.caltero.general.presentation.presenter.FeedbackPresenter;
import ru.caltero.general.presentation.presenter.FeedbackPresenter_MembersInjector;
import ru.caltero.general.presentation.presenter.PublicControlPresenter;
import ru.caltero.general.presentation.presenter.PublicControlPresenter_MembersInjector;
import ru.caltero.general.presentation.repository.FeedbackRepository;
import ru.caltero.general.presentation.repository.PublicControlRepository;

public final class DaggerChatComponent implements ChatComponent {
  /**
   * This provider is cached through DoubleCheck, so every chatId() call on the same instance
   * returns the string the module produced the first time.
   */
  private Provider<String> provideChatIdProvider;

  private Provider<FeedbackRepository> feedbackRepositoryProvider;

  private Provider<ChatFeedbackInteractor> provideChatFeedbackInteractorProvider;

  private Provider<PublicControlRepository> publicControlRepositoryProvider;

  private Provider<ChatIncidentInteractor> provideChatIncidentInteractorProvider;

  private final DaggerChatComponent chatComponent = this;

  /**
   * The constructor keeps no reference to AppComponent itself. The parent is reached only through
   * the adapter providers that initialize() creates.
   */
  private DaggerChatComponent(ChatModule chatModuleParam, AppComponent appComponentParam) {
    initialize(chatModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ChatModule chatModuleParam, final AppComponent appComponentParam) {
    this.provideChatIdProvider = DoubleCheck.provider(ChatModule_ProvideChatIdFactory.create(chatModuleParam));
    // Order matters here. Each repository provider is assigned before the interactor factory that
    // takes it, because the factory receives the field's current value; swapping the lines would
    // hand the factory null.
    this.feedbackRepositoryProvider = new ru_caltero_general_di_component_AppComponent_feedbackRepository(appComponentParam);
    this.provideChatFeedbackInteractorProvider = DoubleCheck.provider(ChatModule_ProvideChatFeedbackInteractorFactory.create(chatModuleParam, feedbackRepositoryProvider));
    this.publicControlRepositoryProvider = new ru_caltero_general_di_component_AppComponent_publicControlRepository(appComponentParam);
    this.provideChatIncidentInteractorProvider = DoubleCheck.provider(ChatModule_ProvideChatIncidentInteractorFactory.create(chatModuleParam, publicControlRepositoryProvider));
  }

  @Override
  public String chatId() {
    return provideChatIdProvider.get();
  }

  @Override
  public void inject(FeedbackPresenter presenter) {
    injectFeedbackPresenter(presenter);
  }

  @Override
  public void inject(PublicControlPresenter presenter) {
    injectPublicControlPresenter(presenter);
  }

  private FeedbackPresenter injectFeedbackPresenter(FeedbackPresenter instance) {
    // Every FeedbackPresenter injected through this component instance receives the same cached
    // ChatFeedbackInteractor.
    FeedbackPresenter_MembersInjector.injectChatFeedbackInteractor(instance, provideChatFeedbackInteractorProvider.get());
    return instance;
  }

  private PublicControlPresenter injectPublicControlPresenter(PublicControlPresenter instance) {
    // PublicControlPresenter receives the cached ChatIncidentInteractor, which is built over the
    // public-control repository.
    PublicControlPresenter_MembersInjector.injectChatFeedbackInteractor(instance, provideChatIncidentInteractorProvider.get());
    return instance;
  }

  public static final class Builder {
    private ChatModule chatModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder chatModule(ChatModule chatModule) {
      this.chatModule = Preconditions.checkNotNull(chatModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ChatComponent build() {
      // build() throws IllegalStateException when either input was never set. The setters reject
      // null earlier with NullPointerException.
      Preconditions.checkBuilderRequirement(chatModule, ChatModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerChatComponent(chatModule, appComponent);
    }
  }

  /**
   * Adapts AppComponent.publicControlRepository() to a Provider. It caches nothing, so each get()
   * calls the parent again and throws NullPointerException if the parent returns null.
   */
  private static final class ru_caltero_general_di_component_AppComponent_publicControlRepository implements Provider<PublicControlRepository> {
    private final AppComponent appComponent;

    ru_caltero_general_di_component_AppComponent_publicControlRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PublicControlRepository get() {
      return Preconditions.checkNotNullFromComponent(appComponent.publicControlRepository());
    }
  }

  /**
   * The same kind of adapter for feedbackRepository(); only the feedback interactor factory reads
   * from it.
   */
  private static final class ru_caltero_general_di_component_AppComponent_feedbackRepository implements Provider<FeedbackRepository> {
    private final AppComponent appComponent;

    ru_caltero_general_di_component_AppComponent_feedbackRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeedbackRepository get() {
      return Preconditions.checkNotNullFromComponent(appComponent.feedbackRepository());
    }
  }
}
