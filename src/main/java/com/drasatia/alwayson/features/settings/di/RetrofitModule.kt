/*
 * Hilt builds one SettingsService for the whole app from the Retrofit instance qualified as
 * AuthorizedRetrofit, so its calls use that instance's setup.
 */
package com.drasatia.alwayson.features.settings.di

import com.drasatia.alwayson.core.di.AuthorizedRetrofit
import com.drasatia.alwayson.features.settings.data.remote.services.SettingsService
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object RetrofitModule {
    /**
     * Singleton scope means every injection point gets the same service object.
     */
    @Singleton
    @Provides
    fun providesSettingsService(@AuthorizedRetrofit retrofit: Retrofit): SettingsService {
        return retrofit.create(SettingsService::class.java)
    }
}
