/*
 * Provides a single app-wide DashboardService, which Retrofit builds from the instance qualified
 * with AuthorizedRetrofit, so every dashboard request uses that instance's configuration.
 */
package com.drasatia.alwayson.features.dashboard.di

import com.drasatia.alwayson.features.dashboard.data.remote.services.DashboardService
import com.drasatia.alwayson.core.di.AuthorizedRetrofit
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object RetrofitModule {

    @Singleton
    @Provides
    fun providesDashboardService(@AuthorizedRetrofit retrofit: Retrofit): DashboardService {
        return retrofit.create(DashboardService::class.java)
    }
}
