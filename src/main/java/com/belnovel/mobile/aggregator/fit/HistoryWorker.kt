/*
 * Deprecated job that reads bucketed data for about six months. It maps the persisted aggregate
 * subscription names to data types, keeps only those with access, and passes them to readBucket.
 */
package com.belnovel.mobile.aggregator.fit

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.belnovel.mobile.aggregator.AggregatorException

import java.time.LocalDate

@Deprecated(message = "Use SummaryWorker instead", replaceWith = ReplaceWith(expression = "SummaryWorker"))
class HistoryWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    override fun doWork(): Result {
        return try {
            // A missing set or unknown names give an empty set, which ends in the exception below.
            val persistedSubscriptions = applicationContext.getSharedPreferences("fit.prefs", Context.MODE_PRIVATE).getStringSet("aggregate", setOf())
                ?.mapNotNull { dataTypeLookup[it] }
                ?.toSet() ?: emptySet()
            val permissions = BelnovelFitManager.hasDataAccess(persistedSubscriptions)
                .filter { permissionEntry ->
                    permissionEntry.value
                }
                .keys
            if (permissions.isEmpty()) {
                // The throw is caught below, so it reaches BelnovelFitManager.onError and the job
                // returns failure.
                throw AggregatorException("Permissions not granted for aggregator data types",
                        cause = UnsupportedOperationException("Permissions not granted for aggregator data types"),
                        hasResolution = false)
            } else {
                // Counting today, going back 179 days gives 180 dates in all.
                val startDate = LocalDate.now().minusDays(179)
                val endDate = LocalDate.now()
                BelnovelFitManager.readBucket(permissions, startDate, endDate)
                Result.success()
            }
        } catch (e: Exception) {
            BelnovelFitManager.onError(e)
            Result.failure()
        }
    }
}
