/*
 * Fetches the Firebase Cloud Messaging token asynchronously, counts consecutive failed fetches,
 * and publishes each outcome, including null on failure, through a single-delivery EventData that
 * callers get from observeToken. Nothing is published until fetchToken runs, and delete removes
 * both the installation and the token.
 */
package com.drasatia.alwayson

import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.drasatia.alwayson.logging.AlwaysOnLogger
import java.util.concurrent.atomic.AtomicLong

object FirebaseWrapper {
    const val FETCH_TOKEN_FAILED_ATTEMPTS_START: Long = 0
    const val FETCH_TOKEN_FAILED_ATTEMPTS_MAX: Long = 3
    /**
     * Consecutive failures: reset to 0 by a non-blank token and incremented by an exception or a
     * blank token, so three failures in a row read 3.
     */
    val fetchTokenFailedAttempts: AtomicLong = AtomicLong(FETCH_TOKEN_FAILED_ATTEMPTS_START)

    private val firebaseToken: EventData<String?> = EventData()

    fun fetchToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            var instanceIDToken: String? = try {
                // Reading result on a failed task throws, and the catch turns that into a null
                // token.
                val data = task.result
                AlwaysOnLogger.logEvent(
                    FirebaseWrapper::class.java.simpleName,
                    "firebaseToken fetched"
                )
                data
            } catch (ex: Exception) {
                AlwaysOnLogger.logEvent(
                    FirebaseWrapper::class.java.simpleName,
                    "FirebaseToken Fetch failed : ${ex.message ?: ""}"
                )
                null
            }

            instanceIDToken?.let {
                if (!it.isNullOrBlank()) {
                    fetchTokenFailedAttempts.set(FETCH_TOKEN_FAILED_ATTEMPTS_START)
                } else {
                    fetchTokenFailedAttempts.incrementAndGet()
                }
            }?: run { fetchTokenFailedAttempts.incrementAndGet() }

            firebaseToken.value = instanceIDToken
        }
    }

    fun delete() {
        FirebaseInstallations.getInstance().delete()
        FirebaseMessaging.getInstance().deleteToken()
    }

    fun observeToken(): EventData<String?> {
        return firebaseToken
    }
}
