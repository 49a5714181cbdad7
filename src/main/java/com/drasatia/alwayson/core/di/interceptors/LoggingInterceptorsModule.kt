package com.drasatia.alwayson.core.di.interceptors

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import okhttp3.logging.HttpLoggingInterceptor

@Module
object LoggingInterceptorsModule {
    @Provides
    @Singleton
    fun providesLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply {
            // BODY logs headers and whole bodies, and only the Authorization header value is
            // masked.
            level = HttpLoggingInterceptor.Level.BODY
            redactHeader("Authorization")
        }
    }
}
