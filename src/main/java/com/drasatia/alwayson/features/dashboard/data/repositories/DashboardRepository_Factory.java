/*
 * Dagger factory for DashboardRepository: get asks the stored provider for a
 * RemoteDataSourceInteractor and hands it to newInstance, which calls the constructor. Each get
 * therefore returns a fresh repository, while the data source's lifetime is decided by its
 * provider.
 */
package com.drasatia.alwayson.features.dashboard.data.repositories;

import com.drasatia.alwayson.features.dashboard.data.remote.data_sources.RemoteDataSourceInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardRepository_Factory implements Factory<DashboardRepository> {
  private final Provider<RemoteDataSourceInteractor> remoteDataSourceProvider;

  public DashboardRepository_Factory(
      Provider<RemoteDataSourceInteractor> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public DashboardRepository get() {
    return newInstance(remoteDataSourceProvider.get());
  }

  public static DashboardRepository_Factory create(
      Provider<RemoteDataSourceInteractor> remoteDataSourceProvider) {
    return new DashboardRepository_Factory(remoteDataSourceProvider);
  }

  /**
   * Static path that bypasses the provider when an interactor is already at hand.
   */
  public static DashboardRepository newInstance(RemoteDataSourceInteractor remoteDataSource) {
    return new DashboardRepository(remoteDataSource);
  }
}
