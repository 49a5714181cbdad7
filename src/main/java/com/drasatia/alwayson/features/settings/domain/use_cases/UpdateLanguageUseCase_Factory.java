/*
 * Dagger factory for UpdateLanguageUseCase, which depends only on the SettingsRepositoryInteractor
 * abstraction. get() fetches the repository from its provider on each call and builds a new use
 * case through newInstance(). The use case it builds is also one of the inputs
 * ProfileDetailsViewModel_Factory resolves.
 */
package com.drasatia.alwayson.features.settings.domain.use_cases;

import com.drasatia.alwayson.features.settings.domain.abstractions.SettingsRepositoryInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateLanguageUseCase_Factory implements Factory<UpdateLanguageUseCase> {
  private final Provider<SettingsRepositoryInteractor> repositoryProvider;

  public UpdateLanguageUseCase_Factory(Provider<SettingsRepositoryInteractor> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateLanguageUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static UpdateLanguageUseCase_Factory create(
      Provider<SettingsRepositoryInteractor> repositoryProvider) {
    return new UpdateLanguageUseCase_Factory(repositoryProvider);
  }

  /**
   * Static builder for callers that already hold a repository and need no provider.
   */
  public static UpdateLanguageUseCase newInstance(SettingsRepositoryInteractor repository) {
    return new UpdateLanguageUseCase(repository);
  }
}
