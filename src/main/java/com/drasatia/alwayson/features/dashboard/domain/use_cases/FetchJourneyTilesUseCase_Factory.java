/*
 * Creates FetchJourneyTilesUseCase objects for Dagger from a DashboardRepositoryInteractor fetched
 * on each get, the same interactor type the dashboard-tiles use case takes. create only stores the
 * provider, so nothing is resolved until get runs.
 */
package com.drasatia.alwayson.features.dashboard.domain.use_cases;

import com.drasatia.alwayson.features.dashboard.domain.abstraction.DashboardRepositoryInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchJourneyTilesUseCase_Factory implements Factory<FetchJourneyTilesUseCase> {
  private final Provider<DashboardRepositoryInteractor> repositoryProvider;

  public FetchJourneyTilesUseCase_Factory(
      Provider<DashboardRepositoryInteractor> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchJourneyTilesUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static FetchJourneyTilesUseCase_Factory create(
      Provider<DashboardRepositoryInteractor> repositoryProvider) {
    return new FetchJourneyTilesUseCase_Factory(repositoryProvider);
  }

  /**
   * Direct constructor call shared by get and by code that already holds a repository.
   */
  public static FetchJourneyTilesUseCase newInstance(DashboardRepositoryInteractor repository) {
    return new FetchJourneyTilesUseCase(repository);
  }
}
