package com.drasatia.alwayson.features.chatbot.di

import com.drasatia.alwayson.features.chatbot.data.remote.service.DialogFlowService
import com.drasatia.alwayson.core.di.DialogFlowRetrofit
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
     * Singleton scope shares one generated proxy. The graph must supply a Retrofit instance.
     */
    @Provides
    @Singleton
    fun providesDialogFlowService(@DialogFlowRetrofit retrofit: Retrofit): DialogFlowService =
        retrofit.create(DialogFlowService::class.java)

}
