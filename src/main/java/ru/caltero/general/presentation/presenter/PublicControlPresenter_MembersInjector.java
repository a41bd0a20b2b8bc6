/*
 * Fills the single injected field of PublicControlPresenter, its ChatIncidentInteractor, from a
 * Provider.
 */
package ru.caltero.general.presentation.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.caltero.general.presentation.interactor.ChatIncidentInteractor;

public final class PublicControlPresenter_MembersInjector implements MembersInjector<PublicControlPresenter> {
  private final Provider<ChatIncidentInteractor> chatFeedbackInteractorProvider;

  public PublicControlPresenter_MembersInjector(Provider<ChatIncidentInteractor> chatFeedbackInteractorProvider) {
    this.chatFeedbackInteractorProvider = chatFeedbackInteractorProvider;
  }

  public static MembersInjector<PublicControlPresenter> create(Provider<ChatIncidentInteractor> chatFeedbackInteractorProvider) {
    return new PublicControlPresenter_MembersInjector(chatFeedbackInteractorProvider);
  }

  @Override
  public void injectMembers(PublicControlPresenter instance) {
    // Takes one interactor from the provider per injection; whether it is shared depends on that
    // provider's scope.
    injectChatFeedbackInteractor(instance, chatFeedbackInteractorProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance; the value is stored as given.
   */
  public static void injectChatFeedbackInteractor(PublicControlPresenter instance, ChatIncidentInteractor chatFeedbackInteractor) {
    instance.chatFeedbackInteractor = chatFeedbackInteractor;
  }
}
