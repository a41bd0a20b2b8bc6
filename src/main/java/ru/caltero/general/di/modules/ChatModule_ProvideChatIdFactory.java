/*
 * Exposes ChatModule's chat identifier as an injectable String. Each get call reads the module's
 * chatId field through provideChatId.
 */
package ru.caltero.general.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModule_ProvideChatIdFactory implements Factory<String> {
  private final ChatModule module;

  public ChatModule_ProvideChatIdFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideChatId(module);
  }

  public static ChatModule_ProvideChatIdFactory create(ChatModule module) {
    return new ChatModule_ProvideChatIdFactory(module);
  }

  public static String provideChatId(ChatModule instance) {
    // If chatId is null, this throws a NullPointerException instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideChatId());
  }
}
