/*
 * Exposes the injected DefaultRequestInterceptor under the DefaultInterceptor qualifier as one
 * app-wide instance; consumers must ask for the concrete DefaultRequestInterceptor type with that
 * qualifier.
 */
package com.drasatia.alwayson.core.di.interceptors

import dagger.Module
import dagger.Provides
import com.drasatia.alwayson.core.di.DefaultInterceptor
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DefaultRequestInterceptorModule {
    @Provides
    @Singleton
    @DefaultInterceptor
    fun bindDefaultInterceptor(interceptor : DefaultRequestInterceptor) : DefaultRequestInterceptor
    { return interceptor}
}
