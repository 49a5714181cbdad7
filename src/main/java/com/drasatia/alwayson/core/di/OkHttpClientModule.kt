/*
 * Builds two app-wide OkHttp clients: a public one with host selection and logging, and an
 * authorized one that also adds the default request interceptor and a TokenAuthenticator.
 */
package com.drasatia.alwayson.core.di

import com.drasatia.alwayson.core.di.interceptors.DefaultRequestInterceptor
import com.drasatia.alwayson.core.di.interceptors.HostSelectionInterceptor
import com.drasatia.alwayson.core.di.interceptors.TokenAuthenticator
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

@Module
@InstallIn(SingletonComponent::class)
object OkHttpClientModule {

    @Provides
    @Singleton
    @PublicOkHttpClient
    fun providePublicOkHttpClient(
        @LoggingInterceptor loggingInterceptor: HttpLoggingInterceptor,
        @HostInterceptor hostSelectionInterceptor: HostSelectionInterceptor
    ) = OkHttpClient.Builder().apply {
        // Application interceptors run in the order added, so host selection changes the request
        // before logging records it.
        addInterceptor(hostSelectionInterceptor)
        addInterceptor(loggingInterceptor)
    }.build()

    /**
     * OkHttp calls the authenticator when a response is 401, so only this client can retry with
     * new credentials.
     */
    @Provides
    @Singleton
    @AuthorizedOkHttpClient
    fun provideAuthorizedOkHttpClient(
        @LoggingInterceptor loggingInterceptor: HttpLoggingInterceptor,
        @DefaultInterceptor defaultInterceptor: DefaultRequestInterceptor,
        @HostInterceptor hostSelectionInterceptor: HostSelectionInterceptor,
        authenticator: TokenAuthenticator
    ) = OkHttpClient.Builder().apply {
        // Host selection, then the default interceptor edit the request; logging runs last so it
        // shows the final request.
        addInterceptor(hostSelectionInterceptor)
        addInterceptor(defaultInterceptor)
        addInterceptor(loggingInterceptor)
    }.authenticator(authenticator)
        .build()
}
