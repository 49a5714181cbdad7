/*
 * Hilt qualifier naming the injected CoroutineDispatcher bound to Dispatchers.IO.
 */
package com.drasatia.alwayson.core.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IODispatcher
