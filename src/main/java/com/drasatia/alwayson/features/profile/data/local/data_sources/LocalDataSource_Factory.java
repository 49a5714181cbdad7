/*
 * Builds LocalDataSource objects for Dagger from a ProfileDao provider, creating a new instance on
 * each get call.
 */
package com.drasatia.alwayson.features.profile.data.local.data_sources;

import com.drasatia.alwayson.features.profile.data.local.daos.ProfileDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalDataSource_Factory implements Factory<LocalDataSource> {
  private final Provider<ProfileDao> daoProvider;

  public LocalDataSource_Factory(Provider<ProfileDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public LocalDataSource get() {
    // The DAO is fetched from the provider at call time, not at construction, so the factory can
    // exist before any DAO does.
    return newInstance(daoProvider.get());
  }

  public static LocalDataSource_Factory create(Provider<ProfileDao> daoProvider) {
    return new LocalDataSource_Factory(daoProvider);
  }

  public static LocalDataSource newInstance(ProfileDao dao) {
    return new LocalDataSource(dao);
  }
}
