/*
 * Streams the created or updated Samsung Health records of one data type as a Flow. When the flow
 * is collected, it registers an observer on the store, reads once, and then reads again each time
 * the observer fires. Each read is filtered from the last read time. That time is kept in memory
 * and in the preferences, under the data type as its key. A failure is emitted as a result that
 * carries the error, and that result ends the flow.
 */
package com.belnovel.mobile.shealth

import android.content.SharedPreferences
import android.os.Handler
import com.samsung.android.sdk.healthdata.HealthDataObserver
import com.samsung.android.sdk.healthdata.HealthDataResolver
import com.samsung.android.sdk.healthdata.HealthDataStore
import com.belnovel.mobile.shealth.SHealthDataResolver.Companion.createdOrUpdatedFilter
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.transformWhile
import kotlinx.coroutines.launch

open class SHealthDataSubscription constructor(
    val dataType: String,
    handler: Handler,
    protected val resolver: SHealthDataResolver,
    private val preferences: SharedPreferences,
    private val store: HealthDataStore
) {

    /**
     * When nothing is stored for this data type, the start time defaults to midnight today in the
     * system zone, in epoch milliseconds.
     */
    protected var lastReadTime = preferences.getLong(dataType, LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond() * 1000)

    /**
     * Open so that subclasses can change how records are fetched. It reads only the given type and
     * tags the result with that type.
     */
    protected open suspend fun read(dataType: String, createdOrUpdatedFilter: HealthDataResolver.Filter): SHealthSubscriptionResult {
        val result = resolver.read(setOf(dataType), createdOrUpdatedFilter)
        return SHealthSubscriptionResult(
            dataType,
            result
        )
    }

    open val recordsFlow: Flow<SHealthSubscriptionResult> = callbackFlow {

        var observer: HealthDataObserver? = null
        val newObserver = object : HealthDataObserver(handler) {
            override fun onChange(dataTypeName: String) {
                // Launched in the callbackFlow's scope, so reads started by the observer are
                // cancelled when the flow closes.
                launch {
                    val filter =
                        createdOrUpdatedFilter(lastReadTime)

                    val readTime = Instant.now().toEpochMilli()
                    val result = read(dataType, filter)
                    updateLastReadTime(readTime)

                    trySend(result)
                }
            }
        }
        try {
            HealthDataObserver.addObserver(store, dataType, newObserver)

            // Set only after addObserver returns, so awaitClose never removes an observer that
            // failed to register.
            observer = newObserver

            val filter = createdOrUpdatedFilter(lastReadTime)

            // The filter already holds the previous time, and the new time is taken before the
            // read and kept only once the read succeeds, so each read covers only what changed
            // since the last one.
            val readTime = Instant.now().toEpochMilli()
            val result = read(dataType, filter)
            updateLastReadTime(readTime)

            trySend(result)
        } catch (error: Exception) {
            // Closing with the error sends it downstream, where catch turns it into an error
            // result.
            close(error)
        }
        // Suspends until the collector stops or the channel is closed, then unregisters the
        // observer.
        awaitClose {
            if (observer != null) {
                HealthDataObserver.removeObserver(store, observer)
            }
        }
    }.catch {
        // Emits the failure as a result with no records, so collectors receive it as data rather
        // than as an exception.
        emit(
            SHealthSubscriptionResult(
                dataType,
                listOf(),
                it
            )
        )
    }.transformWhile {
        emit(it)

        // Complete after the first result that carries an error.
        it.throwable == null
    }

    /**
     * Also saves the time with apply, so a later subscription for the same type continues from
     * here.
     */
    private fun updateLastReadTime(readTime: Long) {
        lastReadTime = readTime

        preferences.edit().putLong(dataType, lastReadTime).apply()
    }
}
