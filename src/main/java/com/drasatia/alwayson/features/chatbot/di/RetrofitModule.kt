/*
 * Provides one singleton DialogFlowService built from the Retrofit instance qualified by
 * @DialogFlowRetrofit, with OutsideServiceInterceptor added to a copy of its OkHttp client.
 */
package com.drasatia.alwayson.features.chatbot.di

import com.drasatia.alwayson.features.chatbot.data.remote.service.DialogFlowService
import com.drasatia.alwayson.core.di.DialogFlowRetrofit
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import com.drasatia.alwayson.features.titan.utils.OutsideServiceInterceptor

@Module
@InstallIn(SingletonComponent::class)
object RetrofitModule {

    /**
     * newBuilder copies both Retrofit and the client, so the shared qualified instance keeps its
     * own interceptors. The cast requires the call factory to be an OkHttpClient; any other
     * factory fails here with ClassCastException.
     */
    @Provides
    @Singleton
    fun providesDialogFlowService(@DialogFlowRetrofit retrofit: Retrofit): DialogFlowService =
        retrofit.newBuilder()
            .client((retrofit.callFactory() as OkHttpClient).newBuilder().addInterceptor(OutsideServiceInterceptor).build())
            .build()
            .create(DialogFlowService::class.java)

}
