/*
 * Hilt module in the singleton component that binds each interface to its implementation.
 * DialogFlowRepository therefore receives RemoteDataSource as its data source, and anything asking
 * for DialogFlowRepositoryInteractor receives DialogFlowRepository.
 */
package com.drasatia.alwayson.features.chatbot.di

import com.drasatia.alwayson.features.chatbot.data.remote.data_sources.RemoteDataSource
import com.drasatia.alwayson.features.chatbot.data.remote.data_sources.RemoteDataSourceInteractor
import com.drasatia.alwayson.features.chatbot.data.repository.DialogFlowRepository
import com.drasatia.alwayson.features.chatbot.domain.abstractions.DialogFlowRepositoryInteractor
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface DataSourcesModule {

    /**
     * No scope annotation is placed on these bindings, so any scoping comes from the
     * implementation classes.
     */
    @Binds
    fun bindRemoteDataSource(remoteDataSource: RemoteDataSource): RemoteDataSourceInteractor

    @Binds
    fun bindRepository(repository: DialogFlowRepository): DialogFlowRepositoryInteractor

}
