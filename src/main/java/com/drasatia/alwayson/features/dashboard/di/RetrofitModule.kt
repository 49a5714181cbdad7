package com.drasatia.alwayson.features.dashboard.di

import com.drasatia.alwayson.features.dashboard.data.remote.services.DashboardService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
object RetrofitModule {

    /**
     * Singleton so the Retrofit proxy is created once and shared by all injections.
     */
    @Singleton
    @Provides
    fun providesDashboardService(retrofit: Retrofit): DashboardService {
        return retrofit.create(DashboardService::class.java)
    }
}
