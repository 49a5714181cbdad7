/*
 * Provides one shared OkHttp logging interceptor, qualified as LoggingInterceptor, that logs full
 * requests and responses.
 */
package com.drasatia.alwayson.core.di.interceptors

import dagger.Module
import dagger.Provides
import com.drasatia.alwayson.core.di.LoggingInterceptor
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import okhttp3.logging.HttpLoggingInterceptor

@Module
@InstallIn(SingletonComponent::class)
object LoggingInterceptorsModule {
    @Provides
    @Singleton
    @LoggingInterceptor
    fun providesLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply {
            // BODY logs headers and bodies, so the username and lcid headers appear in logs; only
            // Authorization is masked.
            level = HttpLoggingInterceptor.Level.BODY
            redactHeader("Authorization")
        }
    }
}
