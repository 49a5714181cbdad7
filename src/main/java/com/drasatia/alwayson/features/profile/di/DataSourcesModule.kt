/*
 * Binds the profile feature's concrete local source, remote source and repository to the
 * interfaces that other classes inject, so callers depend only on those interfaces.
 */
package com.drasatia.alwayson.features.profile.di

import com.drasatia.alwayson.features.profile.data.local.data_sources.LocalDataSource
import com.drasatia.alwayson.features.profile.data.local.data_sources.LocalDataSourceInteractor
import com.drasatia.alwayson.features.profile.data.remote.data_sources.RemoteDataSource
import com.drasatia.alwayson.features.profile.data.remote.data_sources.RemoteDataSourceInteractor
import com.drasatia.alwayson.features.profile.data.repositories.ProfileRepository
import com.drasatia.alwayson.features.profile.domain.abstraction.ProfileRepositoryInteractor
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface DataSourcesModule {
    @Binds
    fun bindLocalDataSource(localDataSource: LocalDataSource): LocalDataSourceInteractor

    @Binds
    fun bindRemoteDataSource(remoteDataSource: RemoteDataSource): RemoteDataSourceInteractor

    @Binds
    fun bindRepository(repository: ProfileRepository):ProfileRepositoryInteractor

}
