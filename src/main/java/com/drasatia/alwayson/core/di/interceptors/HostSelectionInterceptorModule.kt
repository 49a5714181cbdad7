/*
 * Exposes the injected HostSelectionInterceptor under the HostInterceptor qualifier as a single
 * app-wide instance, which consumers request by its concrete type.
 */
package com.drasatia.alwayson.core.di.interceptors

import dagger.Module
import dagger.Provides
import com.drasatia.alwayson.core.di.HostInterceptor
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object HostSelectionInterceptorModule {
    @Provides
    @Singleton
    @HostInterceptor
    fun bindHostInterceptor(interceptor : HostSelectionInterceptor) : HostSelectionInterceptor
    { return interceptor}
}
