/*
 * Assembles the app's shared services as lazy properties, each taking the instance set in
 * Configuration when present and otherwise building a default. The defaults depend on each other:
 * the Retrofit services share the OkHttp client, the session queue needs storage, WorkManager and
 * both executors, and the auth manager shares storage and WorkManager. Reading a property builds
 * it and its dependencies once, and for WorkManager may trigger one-time global initialization.
 */
package com.belnovel.mobile

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.work.WorkManager
import com.belnovel.common.GsonUtil
import com.belnovel.mobile.auth.AuthManager
import com.belnovel.mobile.auth.BelnovelAuthManager
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class AppModule(private val configuration: Configuration) : AppComponent {

    companion object {
        /**
         * Each submitted task is posted through a new Handler on the main looper, so callbacks run
         * on the UI thread.
         */
        internal val mainThreadExecutor: Executor by lazy { Executor { Handler(Looper.getMainLooper()).post(it) } }
    }

    override val appContext: Context by lazy { configuration.appContext }

    override val httpClient: OkHttpClient by lazy {
        // Automatic redirects are off, so only the interceptor below decides whether a redirect is
        // followed.
        OkHttpClient.Builder()
            .followRedirects(false)
            .followSslRedirects(false)
            // Follows a redirect manually by re-issuing the request to the Location header
            .addInterceptor { chain ->
                val request = chain.request()
                val originalResponse = chain.proceed(request)
                // Only one hop is followed: the reissued request goes down the chain, not back
                // through this interceptor, so a second redirect reaches the caller unchanged.
                if (originalResponse.isRedirect) {
                    val location = originalResponse.header("Location", null)
                    val target = if (location.isNullOrEmpty()) null else request.url.resolve(location)
                    // An https request redirected to http is not followed; same-scheme and
                    // http-to-https targets are.
                    if (target != null && (target.isHttps || !request.url.isHttps)) {
                        originalResponse.close()
                        val redirectBuilder = request.newBuilder().url(target)
                        // The Authorization header is resent only when host and port stay the
                        // same.
                        if (target.host != request.url.host || target.port != request.url.port) {
                            redirectBuilder.removeHeader("Authorization")
                        }
                        return@addInterceptor chain.proceed(redirectBuilder.build())
                    }
                }
                originalResponse
            }
            .addInterceptor(BelnovelApiLogger())
            .build()
    }

    internal val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            // The platform's address can be set (system property belnovel_api_url), as for a test server.
            .baseUrl(System.getProperty("belnovel_api_url", "https://mobile.service.example/v1/"))
            .addConverterFactory(GsonConverterFactory.create(GsonUtil.getInstance()))
            .client(httpClient)
            .build()
    }

    override val validationService: ValidateCredentialsService by lazy {
        configuration.credentialsService ?: retrofit.create(ValidateCredentialsService::class.java)
    }

    override val v1ApiService: V1ApiService by lazy {
        configuration.v1ApiService ?: retrofit.create(V1ApiService::class.java)
    }

    override val sessionQueue: SessionQueue by lazy {
        configuration.sessionQueue ?: WorkManagerQueue(appStorage, workManager, backgroundExecutor, mainExecutor)
    }

    override val backgroundExecutor: ExecutorService by lazy { configuration.backgroundExecutor ?: Executors.newCachedThreadPool() }

    override val mainExecutor: Executor by lazy { configuration.callbackExecutor ?: mainThreadExecutor }

    override val appStorage: SessionStorageImpl by lazy {
        SessionStorageImpl(
            configuration.appContext,
            configuration.dataSerializer ?: SessionDataFileSerializer(appContext)
        )
    }

    override val authManager: AuthManager by lazy {
        configuration.authManager ?: BelnovelAuthManager(appStorage, workManager)
    }

    internal val workManager: WorkManager by lazy {
        // Initialize with a default configuration unless the app supplies its own
        if (!WorkManager.isInitialized() && appContext !is androidx.work.Configuration.Provider){
            val workConfig = androidx.work.Configuration.Builder().build()
            // WorkManager.initialize fails on a second call, which isInitialized guards; a context
            // that is a Configuration.Provider is left to supply its own configuration.
            WorkManager.initialize(appContext, workConfig)
        }

        return@lazy WorkManager.getInstance(appContext)
    }


}
