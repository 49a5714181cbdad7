/*
 * Hilt qualifier naming the OkHttpClient with host selection and logging only.
 */
package com.drasatia.alwayson.core.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class PublicOkHttpClient
