/*
 * Registers a Hilt module in the singleton component that builds AuthService from the Retrofit
 * qualified by PublicRetrofit, so that Retrofit binding must exist.
 */
package com.drasatia.alwayson.core.auth.di

import com.drasatia.alwayson.core.auth.services.AuthService
import dagger.Module
import dagger.Provides
import com.drasatia.alwayson.core.di.PublicRetrofit
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object AuthModule {

    /**
     * Without a scope annotation, Dagger runs retrofit.create again on each injection instead of
     * reusing one instance.
     */
    @Provides
    fun provideAuthService(@PublicRetrofit retrofit: Retrofit): AuthService = retrofit.create(AuthService::class.java)
}
