/*
 * Creates FetchProfileUseCase objects for Dagger, each wrapped around the
 * ProfileRepositoryInteractor that the provider returns when get is called.
 */
package com.drasatia.alwayson.features.profile.domain.use_cases;

import com.drasatia.alwayson.features.profile.domain.abstraction.ProfileRepositoryInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FetchProfileUseCase_Factory implements Factory<FetchProfileUseCase> {
  private final Provider<ProfileRepositoryInteractor> repositoryProvider;

  public FetchProfileUseCase_Factory(Provider<ProfileRepositoryInteractor> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchProfileUseCase get() {
    // The repository is requested at call time, and because the use case depends only on the
    // interactor interface, ProfileRepository or any other implementation can be supplied.
    return newInstance(repositoryProvider.get());
  }

  public static FetchProfileUseCase_Factory create(
      Provider<ProfileRepositoryInteractor> repositoryProvider) {
    return new FetchProfileUseCase_Factory(repositoryProvider);
  }

  public static FetchProfileUseCase newInstance(ProfileRepositoryInteractor repository) {
    return new FetchProfileUseCase(repository);
  }
}
