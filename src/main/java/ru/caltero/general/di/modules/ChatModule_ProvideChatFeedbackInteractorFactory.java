/*
 * Builds a ChatFeedbackInteractor for Dagger. get pulls a FeedbackRepository from its provider and
 * passes it, along with the held ChatModule, to the static provideChatFeedbackInteractor, which
 * delegates to the module. Because ChatModule constructs the interactor with new, each get call
 * yields a fresh interactor bound to that module's chatId.
 */
package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.caltero.general.presentation.interactor.ChatFeedbackInteractor;
import ru.caltero.general.presentation.repository.FeedbackRepository;

public final class ChatModule_ProvideChatFeedbackInteractorFactory implements Factory<ChatFeedbackInteractor> {
  private final ChatModule module;

  private final Provider<FeedbackRepository> feedbackRepositoryProvider;

  public ChatModule_ProvideChatFeedbackInteractorFactory(
      ChatModule module, Provider<FeedbackRepository> feedbackRepositoryProvider) {
    this.module = module;
    this.feedbackRepositoryProvider = feedbackRepositoryProvider;
  }

  @Override
  public ChatFeedbackInteractor get() {
    // The repository is resolved on every call, so its own binding decides whether interactors
    // share one repository.
    return provideChatFeedbackInteractor(module, feedbackRepositoryProvider.get());
  }

  public static ChatModule_ProvideChatFeedbackInteractorFactory create(
      ChatModule module, Provider<FeedbackRepository> feedbackRepositoryProvider) {
    return new ChatModule_ProvideChatFeedbackInteractorFactory(module, feedbackRepositoryProvider);
  }

  public static ChatFeedbackInteractor provideChatFeedbackInteractor(
      ChatModule instance, FeedbackRepository feedbackRepository) {
    // Throws a NullPointerException if the module ever returns null, keeping injected interactors
    // non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideChatFeedbackInteractor(feedbackRepository));
  }
}
