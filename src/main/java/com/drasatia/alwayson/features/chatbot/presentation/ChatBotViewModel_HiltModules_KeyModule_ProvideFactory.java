/*
 * Exposes KeyModule.provide as a Dagger Factory<Boolean>. Because the factory holds no state,
 * create returns one shared instance kept in a lazily loaded holder class.
 */
package com.drasatia.alwayson.features.chatbot.presentation;

import dagger.internal.Factory;

public final class ChatBotViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChatBotViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChatBotViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers building the instance until create first touches it.
   */
  private static final class InstanceHolder {
    private static final ChatBotViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChatBotViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
