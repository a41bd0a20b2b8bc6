/*
 * Assigns the ChatFeedbackInteractor field of FeedbackPresenter, taking one instance from the held
 * provider per injectMembers call. The static setter does the same for a given presenter without
 * an injector.
 */
package ru.caltero.general.presentation.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.caltero.general.presentation.interactor.ChatFeedbackInteractor;

public final class FeedbackPresenter_MembersInjector implements MembersInjector<FeedbackPresenter> {
  /**
   * Kept as a provider so that each injection asks for an instance at injection time.
   */
  private final Provider<ChatFeedbackInteractor> chatFeedbackInteractorProvider;

  public FeedbackPresenter_MembersInjector(
      Provider<ChatFeedbackInteractor> chatFeedbackInteractorProvider) {
    this.chatFeedbackInteractorProvider = chatFeedbackInteractorProvider;
  }

  public static MembersInjector<FeedbackPresenter> create(
      Provider<ChatFeedbackInteractor> chatFeedbackInteractorProvider) {
    return new FeedbackPresenter_MembersInjector(chatFeedbackInteractorProvider);
  }

  @Override
  public void injectMembers(FeedbackPresenter instance) {
    injectChatFeedbackInteractor(instance, chatFeedbackInteractorProvider.get());
  }

  public static void injectChatFeedbackInteractor(
      FeedbackPresenter instance, ChatFeedbackInteractor chatFeedbackInteractor) {
    instance.chatFeedbackInteractor = chatFeedbackInteractor;
  }
}
