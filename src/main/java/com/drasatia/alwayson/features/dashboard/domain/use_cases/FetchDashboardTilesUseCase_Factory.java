/*
 * Creates FetchDashboardTilesUseCase objects for Dagger, each wired to a
 * DashboardRepositoryInteractor obtained from the provider at get time. create only stores the
 * provider, so nothing is resolved until the first get.
 */
package com.drasatia.alwayson.features.dashboard.domain.use_cases;

import com.drasatia.alwayson.features.dashboard.domain.abstraction.DashboardRepositoryInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchDashboardTilesUseCase_Factory implements Factory<FetchDashboardTilesUseCase> {
  private final Provider<DashboardRepositoryInteractor> repositoryProvider;

  public FetchDashboardTilesUseCase_Factory(
      Provider<DashboardRepositoryInteractor> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchDashboardTilesUseCase get() {
    // Every call builds a new use case; whether the use cases share one repository depends on how
    // its provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static FetchDashboardTilesUseCase_Factory create(
      Provider<DashboardRepositoryInteractor> repositoryProvider) {
    return new FetchDashboardTilesUseCase_Factory(repositoryProvider);
  }

  public static FetchDashboardTilesUseCase newInstance(DashboardRepositoryInteractor repository) {
    return new FetchDashboardTilesUseCase(repository);
  }
}
