package com.drasatia.alwayson.core.di.interceptors

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object HostSelectionInterceptorModule {
    /**
     * Singleton scope makes every consumer in this component share one instance.
     */
    @Provides
    @Singleton
    fun bindHostInterceptor(interceptor : HostSelectionInterceptor) : HostSelectionInterceptor
    { return interceptor}
}
