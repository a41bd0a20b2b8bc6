/*
 * Builds a ChatIncidentInteractor for Dagger by pulling a PublicControlRepository from the held
 * provider and passing it to ChatModule's provider method. Each get call produces a new interactor
 * carrying the module's chatId.
 */
package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.caltero.general.presentation.interactor.ChatIncidentInteractor;
import ru.caltero.general.presentation.repository.PublicControlRepository;

public final class ChatModule_ProvideChatIncidentInteractorFactory implements Factory<ChatIncidentInteractor> {
  private final ChatModule module;

  /**
   * Despite its name, this provider yields a PublicControlRepository, which is the type
   * ChatModule.provideChatIncidentInteractor expects.
   */
  private final Provider<PublicControlRepository> feedbackRepositoryProvider;

  public ChatModule_ProvideChatIncidentInteractorFactory(
      ChatModule module, Provider<PublicControlRepository> feedbackRepositoryProvider) {
    this.module = module;
    this.feedbackRepositoryProvider = feedbackRepositoryProvider;
  }

  @Override
  public ChatIncidentInteractor get() {
    // The repository is fetched anew on each call, before the module builds the interactor.
    return provideChatIncidentInteractor(module, feedbackRepositoryProvider.get());
  }

  public static ChatModule_ProvideChatIncidentInteractorFactory create(
      ChatModule module, Provider<PublicControlRepository> feedbackRepositoryProvider) {
    return new ChatModule_ProvideChatIncidentInteractorFactory(module, feedbackRepositoryProvider);
  }

  public static ChatIncidentInteractor provideChatIncidentInteractor(
      ChatModule instance, PublicControlRepository feedbackRepository) {
    // A null result from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideChatIncidentInteractor(feedbackRepository));
  }
}
