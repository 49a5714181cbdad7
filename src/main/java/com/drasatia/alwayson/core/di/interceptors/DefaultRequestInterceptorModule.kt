package com.drasatia.alwayson.core.di.interceptors

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object DefaultRequestInterceptorModule {
    /**
     * Singleton scope makes every consumer in this component share one interceptor instance.
     */
    @Provides
    @Singleton
    fun bindDefaultInterceptor(interceptor : DefaultRequestInterceptor) : DefaultRequestInterceptor
    { return interceptor}
}
