/*
 * Creates ObserveProfileUseCase objects for Dagger, each wrapped around the
 * ProfileRepositoryInteractor that the stored provider returns at the moment get is called.
 */
package com.drasatia.alwayson.features.profile.domain.use_cases;

import com.drasatia.alwayson.features.profile.domain.abstraction.ProfileRepositoryInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ObserveProfileUseCase_Factory implements Factory<ObserveProfileUseCase> {
  private final Provider<ProfileRepositoryInteractor> repositoryProvider;

  public ObserveProfileUseCase_Factory(Provider<ProfileRepositoryInteractor> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ObserveProfileUseCase get() {
    // Each call builds a new use case, while newInstance lets code that already holds a repository
    // build one without going through a provider.
    return newInstance(repositoryProvider.get());
  }

  public static ObserveProfileUseCase_Factory create(
      Provider<ProfileRepositoryInteractor> repositoryProvider) {
    return new ObserveProfileUseCase_Factory(repositoryProvider);
  }

  public static ObserveProfileUseCase newInstance(ProfileRepositoryInteractor repository) {
    return new ObserveProfileUseCase(repository);
  }
}
