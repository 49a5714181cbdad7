/*
 * Runs as a WorkManager job that re-fetches recent step and exercise history for whichever of the
 * two data types the app may currently read. Both permissions are checked in one call, and each
 * permitted set is fetched on its own. A run without permissions, or one that throws, is reported
 * to the manager on the main thread.
 */
package com.belnovel.mobile.shealth

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.belnovel.common.BelnovelLog
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SHealthReconciliationWorker @JvmOverloads constructor(
    appContext: Context,
    params: WorkerParameters,
    private val sHealthManager: SHealthManager = SHealthManager.getInstance(appContext)
): CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result {
        return try {
            val permissions =
                sHealthManager
                    .component.dataStore
                    .hasDataPermissions(setOf("com.samsung.shealth.step_daily_trend", "com.samsung.health.exercise"))

            // A type that is missing from the returned map counts as not granted.
            val hasStepPerms = permissions["com.samsung.shealth.step_daily_trend"] ?: false
            val hasExercisePerms = permissions["com.samsung.health.exercise"] ?: false

            when {
                hasStepPerms || hasExercisePerms -> {
                    if (hasStepPerms) {
                        sHealthManager.fetchHistoricalSets(
                            setOf(SHealthSubscription.SHealthHistoricalSet.ROUTINE),
                            LocalDate.now().minusDays(6),
                        )
                    }
                    if (hasExercisePerms) {
                        sHealthManager.fetchHistoricalSets(
                            setOf(SHealthSubscription.SHealthHistoricalSet.FITNESS),
                            LocalDate.now().minusDays(6),
                        )
                    }

                    Result.success()
                }
                else -> {
                    // With neither permission granted, Result.failure() marks the run as failed
                    // instead of retrying it.
                    BelnovelLog.e("Cannot reconcile data without permissions. Cancelling worker")
                    withContext(Dispatchers.Main) {
                        sHealthManager.onException(SHealthException(SHealthError.INVALID_PERMISSION))
                    }
                    Result.failure()
                }
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                sHealthManager.onException(e)
            }
            // Thrown exceptions still return success, so WorkManager does not retry. The error
            // only reaches the manager.
            Result.success()
        }
    }
}
