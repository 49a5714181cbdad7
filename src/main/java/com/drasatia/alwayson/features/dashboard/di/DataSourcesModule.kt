/*
 * Binds concrete classes to the interfaces that are injected elsewhere. Hilt supplies
 * RemoteDataSource wherever RemoteDataSourceInteractor is requested, and DashboardRepository
 * wherever DashboardRepositoryInteractor is requested. The module is installed in the singleton
 * component, but the bindings add no scope of their own.
 */
package com.drasatia.alwayson.features.dashboard.di

import com.drasatia.alwayson.features.dashboard.data.remote.data_sources.RemoteDataSource
import com.drasatia.alwayson.features.dashboard.data.remote.data_sources.RemoteDataSourceInteractor
import com.drasatia.alwayson.features.dashboard.data.repositories.DashboardRepository
import com.drasatia.alwayson.features.dashboard.domain.abstraction.DashboardRepositoryInteractor
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface DataSourcesModule {

    @Binds
    fun bindRemoteDataSource(remoteDataSource: RemoteDataSource): RemoteDataSourceInteractor

    @Binds
    fun bindRepository(repository: DashboardRepository): DashboardRepositoryInteractor
}
