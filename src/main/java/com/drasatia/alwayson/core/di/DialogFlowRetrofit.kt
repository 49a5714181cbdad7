/*
 * Hilt qualifier naming the Retrofit with Scalars and Gson converters.
 */
package com.drasatia.alwayson.core.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DialogFlowRetrofit
