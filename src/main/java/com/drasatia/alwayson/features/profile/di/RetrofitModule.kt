/*
 * Creates the Retrofit service for profile endpoints from the app's AuthorizedRetrofit instance
 * and keeps one copy for the app.
 */
package com.drasatia.alwayson.features.profile.di

import com.drasatia.alwayson.features.profile.data.remote.services.ProfileService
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
    fun providesProfileService(@AuthorizedRetrofit retrofit: Retrofit):ProfileService{
        return retrofit.create(ProfileService::class.java)
    }
}
