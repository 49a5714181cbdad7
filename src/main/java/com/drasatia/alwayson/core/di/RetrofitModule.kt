/*
 * Builds three Retrofit instances from the qualified OkHttp clients; public and DialogFlow share
 * the public client, and the authorized one uses the client holding the TokenAuthenticator.
 */
package com.drasatia.alwayson.core.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object RetrofitModule {

    /**
     * Endpoint paths resolve against this fixed base URL, and each request still passes through
     * the client's interceptors.
     */
    @Provides
    @Singleton
    @PublicRetrofit
    fun providesPublicRetrofit(@PublicOkHttpClient client: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl("https://stubhost/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    /**
     * Retrofit tries converters in the order added, so String and primitive bodies go through
     * Scalars and other types fall through to Gson.
     */
    @Provides
    @Singleton
    @DialogFlowRetrofit
    fun providesDialogFlowRetrofit(@PublicOkHttpClient client: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl("https://stubhost/")
            .client(client)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    @Provides
    @Singleton
    @AuthorizedRetrofit
    fun providesAuthorizedRetrofit(@AuthorizedOkHttpClient client: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl("https://stubhostapi/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

}
