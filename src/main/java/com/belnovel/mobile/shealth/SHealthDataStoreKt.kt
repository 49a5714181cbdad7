/*
 * Turns Samsung Health result holders, which report through listeners, into suspending calls, and
 * builds the data store that the SDK connects through.
 */
package com.belnovel.mobile.shealth

import android.content.Context
import com.samsung.android.sdk.healthdata.HealthDataStore
import com.samsung.android.sdk.healthdata.HealthResultHolder
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the holder's listener hands back the result. If the coroutine is cancelled first,
 * the pending request is cancelled through the holder.
 */
internal suspend fun <T : HealthResultHolder.BaseResult> HealthResultHolder<T>.suspend(): T {

    return suspendCancellableCoroutine { continuation: CancellableContinuation<T> ->
        setResultListener(HealthResultHolder.ResultListener { continuation.resume(it) })

        continuation.invokeOnCancellation { cancel() }
    }
}

/**
 * The Samsung Health data store the SDK connects to.
 */
internal fun createHealthDataStore(context: Context, listener: HealthDataStore.ConnectionListener): HealthDataStore =
    HealthDataStore(context, listener)
