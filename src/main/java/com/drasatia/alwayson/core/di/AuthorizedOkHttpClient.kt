/*
 * Hilt qualifier naming the OkHttpClient that carries the TokenAuthenticator.
 */
package com.drasatia.alwayson.core.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AuthorizedOkHttpClient
