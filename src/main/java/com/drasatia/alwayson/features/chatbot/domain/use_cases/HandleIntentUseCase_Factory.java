/*
 * Creates HandleIntentUseCase objects for Dagger, wiring in a DialogFlowRepositoryInteractor
 * obtained from the provider each time get runs. create only wraps the provider, so no repository
 * is fetched until get is called.
 */
package com.drasatia.alwayson.features.chatbot.domain.use_cases;

import com.drasatia.alwayson.features.chatbot.domain.abstractions.DialogFlowRepositoryInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HandleIntentUseCase_Factory implements Factory<HandleIntentUseCase> {
  private final Provider<DialogFlowRepositoryInteractor> repositoryProvider;

  public HandleIntentUseCase_Factory(
      Provider<DialogFlowRepositoryInteractor> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HandleIntentUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static HandleIntentUseCase_Factory create(
      Provider<DialogFlowRepositoryInteractor> repositoryProvider) {
    return new HandleIntentUseCase_Factory(repositoryProvider);
  }

  /**
   * Direct constructor call, used by get and by code that already has a repository.
   */
  public static HandleIntentUseCase newInstance(DialogFlowRepositoryInteractor repository) {
    return new HandleIntentUseCase(repository);
  }
}
