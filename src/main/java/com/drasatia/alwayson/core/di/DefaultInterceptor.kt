/*
 * Hilt qualifier naming the DefaultRequestInterceptor binding for the authorized client.
 */
package com.drasatia.alwayson.core.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultInterceptor
