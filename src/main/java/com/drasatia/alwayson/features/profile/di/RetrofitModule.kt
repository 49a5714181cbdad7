package com.drasatia.alwayson.features.profile.di

import com.drasatia.alwayson.features.profile.data.remote.services.ProfileService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
object RetrofitModule {
    @Singleton
    @Provides
    fun providesProfileService(retrofit: Retrofit):ProfileService{
        return retrofit.create(ProfileService::class.java)
    }
}
