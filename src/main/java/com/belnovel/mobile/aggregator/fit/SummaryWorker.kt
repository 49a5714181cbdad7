/*
 * Reads bucketed data for a date range. Step count is always included, plus any subscribed
 * aggregate types that have access. The manager can be injected and defaults to the
 * BelnovelFitManager object.
 */
package com.belnovel.mobile.aggregator.fit

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.google.android.gms.fitness.data.DataType.TYPE_STEP_COUNT_DELTA

import java.time.LocalDate

class SummaryWorker @JvmOverloads constructor(
    context: Context,
    workerParams: WorkerParameters,
    private val fitManager: BelnovelFitManager = BelnovelFitManager
) : Worker(context, workerParams) {

    companion object {
        const val FROM_DATE_KEY = "fromDate"
        const val TO_DATE_KEY = "toDate"
    }

    override fun doWork(): Result {
        return try {
            // With no input dates, the range runs from yesterday to today. A malformed date makes
            // LocalDate.parse throw, and the catch then fails the job.
            val startDate = inputData.getString(FROM_DATE_KEY)?.let { LocalDate.parse(it) } ?: LocalDate.now().minusDays(1)
            val endDate = inputData.getString(TO_DATE_KEY)?.let { LocalDate.parse(it) } ?: LocalDate.now()
            val dataTypes = fitManager.currentSubscriptions().toSet()
            val permissions = fitManager.hasDataAccess(dataTypes)
                .filter { permissionEntry ->
                    permissionEntry.value
                }
                .keys
            // Step count is read even when it has no access or is not subscribed.
            val allTypes = setOf(TYPE_STEP_COUNT_DELTA)
                .plus(permissions.intersect(aggregateDataTypes))
            fitManager.readBucket(allTypes, startDate, endDate)
            Result.success()
        } catch (e: Exception) {
            // Errors go to the BelnovelFitManager object even when another fitManager was passed
            // in.
            BelnovelFitManager.onError(e)
            Result.failure()
        }
    }
}
