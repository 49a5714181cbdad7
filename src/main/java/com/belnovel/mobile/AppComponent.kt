/*
 * Declares the shared dependencies the app exposes as read-only properties: context, storage, API
 * service, background and main executors, session queue, credential validation, authentication and
 * HTTP client, all supplied by an implementation.
 */
package com.belnovel.mobile

import android.content.Context
import com.belnovel.mobile.auth.AuthManager
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import okhttp3.OkHttpClient

/*
    Defines how the application will inject different modules
 */
interface AppComponent {
    val appContext: Context
    val appStorage: SessionStorage
    val v1ApiService: V1ApiService
    val backgroundExecutor: ExecutorService
    val mainExecutor: Executor
    val sessionQueue: SessionQueue
    val validationService: ValidateCredentialsService
    val authManager: AuthManager
    val httpClient: OkHttpClient
}
