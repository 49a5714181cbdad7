/*
 * Hilt qualifier naming the HttpLoggingInterceptor binding both OkHttp clients use.
 */
package com.drasatia.alwayson.core.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class LoggingInterceptor
