/*
 * Exposes the profile DAO held by the app database to Hilt, cached as one instance for the app.
 */
package com.drasatia.alwayson.features.profile.di

import com.drasatia.alwayson.core.data.database.DataBase
import com.drasatia.alwayson.features.profile.data.local.daos.ProfileDao
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DaoModule {
    @Provides
    @Singleton
    fun provideProfileDao(dataBase: DataBase):ProfileDao{
        // The DAO is read from the injected DataBase property; nothing is constructed here.
        return dataBase.profileDao
    }
}
