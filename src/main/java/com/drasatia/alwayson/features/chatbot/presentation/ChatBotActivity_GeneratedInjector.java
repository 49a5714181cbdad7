/*
 * Declares one method through which the implementing component performs member injection on a
 * ChatBotActivity.
 */
package com.drasatia.alwayson.features.chatbot.presentation;

public interface ChatBotActivity_GeneratedInjector {
  void injectChatBotActivity(ChatBotActivity chatBotActivity);
}
