package com.drasatia.alwayson.core.auth.di

import com.drasatia.alwayson.core.auth.services.AuthService
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
object AuthModule {

    /**
     * Retrofit builds the AuthService implementation from its interface annotations at runtime.
     */
    @Provides
    fun provideAuthService(retrofit: Retrofit): AuthService = retrofit.create(AuthService::class.java)
}
