/*
 * Builds ChatBotViewModel instances for Dagger from two providers, one for a HandleIntentUseCase
 * and one for a CoroutineDispatcher. get resolves both providers in that order and passes the
 * results to newInstance, which calls the constructor, so every get yields a new view model. The
 * static create and newInstance let other code build either the factory or the view model
 * directly.
 */
package com.drasatia.alwayson.features.chatbot.presentation;

import com.drasatia.alwayson.features.chatbot.domain.use_cases.HandleIntentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ChatBotViewModel_Factory implements Factory<ChatBotViewModel> {
  private final Provider<HandleIntentUseCase> handleIntentUseCaseProvider;

  /**
   * Dispatcher handed to the view model's constructor alongside the use case.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ChatBotViewModel_Factory(Provider<HandleIntentUseCase> handleIntentUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.handleIntentUseCaseProvider = handleIntentUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ChatBotViewModel get() {
    return newInstance(handleIntentUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static ChatBotViewModel_Factory create(
      Provider<HandleIntentUseCase> handleIntentUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ChatBotViewModel_Factory(handleIntentUseCaseProvider, dispatcherProvider);
  }

  public static ChatBotViewModel newInstance(HandleIntentUseCase handleIntentUseCase,
      CoroutineDispatcher dispatcher) {
    return new ChatBotViewModel(handleIntentUseCase, dispatcher);
  }
}
