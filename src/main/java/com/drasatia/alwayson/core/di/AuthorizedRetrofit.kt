/*
 * Hilt qualifier naming the Retrofit built on the authorized OkHttp client.
 */
package com.drasatia.alwayson.core.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AuthorizedRetrofit
