/*
 * Builds ProfileRepository objects for Dagger from three providers: a remote data source, a local
 * data source and a LegacyManager. create only stores the providers, and nothing is resolved until
 * get pulls all three and passes them to newInstance.
 */
package com.drasatia.alwayson.features.profile.data.repositories;

import com.drasatia.alwayson.core.legacy.LegacyManager;
import com.drasatia.alwayson.features.profile.data.local.data_sources.LocalDataSourceInteractor;
import com.drasatia.alwayson.features.profile.data.remote.data_sources.RemoteDataSourceInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileRepository_Factory implements Factory<ProfileRepository> {
  private final Provider<RemoteDataSourceInteractor> remoteDataSourceProvider;

  private final Provider<LocalDataSourceInteractor> localDataSourceProvider;

  private final Provider<LegacyManager> legacyManagerProvider;

  public ProfileRepository_Factory(Provider<RemoteDataSourceInteractor> remoteDataSourceProvider,
      Provider<LocalDataSourceInteractor> localDataSourceProvider,
      Provider<LegacyManager> legacyManagerProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.legacyManagerProvider = legacyManagerProvider;
  }

  @Override
  public ProfileRepository get() {
    // Providers are resolved left to right, remote, then local, then legacy, on every call, so
    // each get returns a new repository around whatever those providers return at that moment.
    return newInstance(remoteDataSourceProvider.get(), localDataSourceProvider.get(), legacyManagerProvider.get());
  }

  public static ProfileRepository_Factory create(
      Provider<RemoteDataSourceInteractor> remoteDataSourceProvider,
      Provider<LocalDataSourceInteractor> localDataSourceProvider,
      Provider<LegacyManager> legacyManagerProvider) {
    return new ProfileRepository_Factory(remoteDataSourceProvider, localDataSourceProvider, legacyManagerProvider);
  }

  public static ProfileRepository newInstance(RemoteDataSourceInteractor remoteDataSource,
      LocalDataSourceInteractor localDataSource, LegacyManager legacyManager) {
    // Argument order must match the ProfileRepository constructor, and because the data sources
    // are typed by their interactor interfaces, any implementation of them can be passed in.
    return new ProfileRepository(remoteDataSource, localDataSource, legacyManager);
  }
}
