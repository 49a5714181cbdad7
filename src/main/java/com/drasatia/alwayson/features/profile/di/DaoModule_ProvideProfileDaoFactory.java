/*
 * Supplies ProfileDao for Dagger by handing the DataBase from its provider to the
 * provideProfileDao method of the DaoModule singleton.
 */
package com.drasatia.alwayson.features.profile.di;

import com.drasatia.alwayson.core.data.database.DataBase;
import com.drasatia.alwayson.features.profile.data.local.daos.ProfileDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaoModule_ProvideProfileDaoFactory implements Factory<ProfileDao> {
  private final Provider<DataBase> dataBaseProvider;

  public DaoModule_ProvideProfileDaoFactory(Provider<DataBase> dataBaseProvider) {
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public ProfileDao get() {
    // The database is resolved on each call, so the DAO comes from whichever DataBase the provider
    // returns then.
    return provideProfileDao(dataBaseProvider.get());
  }

  public static DaoModule_ProvideProfileDaoFactory create(Provider<DataBase> dataBaseProvider) {
    return new DaoModule_ProvideProfileDaoFactory(dataBaseProvider);
  }

  public static ProfileDao provideProfileDao(DataBase dataBase) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null DAO fails here rather than later inside a data source.
    return Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.provideProfileDao(dataBase));
  }
}
