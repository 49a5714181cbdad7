package com.drasatia.alwayson.features.chatbot.di

import com.drasatia.alwayson.features.chatbot.data.remote.service.DialogFlowService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
object RetrofitModule {

    /**
     * Singleton scope shares one generated proxy. The graph must supply a Retrofit instance.
     */
    @Provides
    @Singleton
    fun providesDialogFlowService(retrofit: Retrofit): DialogFlowService =
        retrofit.create(DialogFlowService::class.java)

}
