/*
 * Dagger factory that builds a SettingsRepository from a remote data source and a LegacyManager.
 * The data source is requested as a RemoteDataSourceInteractor, so the repository receives
 * whatever implementation the graph binds to that type. get() resolves both providers, remote
 * first and then legacy, and delegates to newInstance().
 */
package com.drasatia.alwayson.features.settings.data.repositories;

import com.drasatia.alwayson.core.legacy.LegacyManager;
import com.drasatia.alwayson.features.settings.data.remote.data_sources.RemoteDataSourceInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsRepository_Factory implements Factory<SettingsRepository> {
  private final Provider<RemoteDataSourceInteractor> remoteDataSourceProvider;

  private final Provider<LegacyManager> legacyManagerProvider;

  public SettingsRepository_Factory(Provider<RemoteDataSourceInteractor> remoteDataSourceProvider,
      Provider<LegacyManager> legacyManagerProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.legacyManagerProvider = legacyManagerProvider;
  }

  @Override
  public SettingsRepository get() {
    return newInstance(remoteDataSourceProvider.get(), legacyManagerProvider.get());
  }

  public static SettingsRepository_Factory create(
      Provider<RemoteDataSourceInteractor> remoteDataSourceProvider,
      Provider<LegacyManager> legacyManagerProvider) {
    return new SettingsRepository_Factory(remoteDataSourceProvider, legacyManagerProvider);
  }

  /**
   * Changing the binding for RemoteDataSourceInteractor changes what arrives here without any edit
   * to this class.
   */
  public static SettingsRepository newInstance(RemoteDataSourceInteractor remoteDataSource,
      LegacyManager legacyManager) {
    return new SettingsRepository(remoteDataSource, legacyManager);
  }
}
