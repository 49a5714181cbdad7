/*
 * Hilt module that maps the settings data-layer interfaces to their concrete classes in the
 * singleton component. Neither binding nor class carries a scope annotation, so each injection
 * point gets a fresh instance.
 */
package com.drasatia.alwayson.features.settings.di

import com.drasatia.alwayson.features.settings.data.remote.data_sources.RemoteDataSource
import com.drasatia.alwayson.features.settings.data.remote.data_sources.RemoteDataSourceInteractor
import com.drasatia.alwayson.features.settings.data.repositories.SettingsRepository
import com.drasatia.alwayson.features.settings.domain.abstractions.SettingsRepositoryInteractor
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface DataSourcesModule {
    @Binds
    fun bindRemoteDataSource(remoteDataSource: RemoteDataSource): RemoteDataSourceInteractor

    /**
     * Lets UpdateLanguageUseCase receive SettingsRepository through its interface.
     */
    @Binds
    fun bindRepository(repository: SettingsRepository): SettingsRepositoryInteractor
}
