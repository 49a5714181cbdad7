/*
 * Background job that reads one data type over a time range. It checks access, then reads through
 * BelnovelFitManager, or drops the subscription when access is denied.
 */
package com.belnovel.mobile.aggregator.fit

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.belnovel.mobile.aggregator.AggregatorException

class FitReadWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    override fun doWork(): Result {
        return try {
            val startTime = inputData.getLong("start_time", -1L)
            val endTime = inputData.getLong("end_time", -1L)
            val dataTypeString = inputData.getString("data_type") ?: ""
            // An absent or unknown data_type name looks up null and reaches the failure branch
            // below.
            val dataType = dataTypeLookup[dataTypeString]
            // -1 is the default for a missing key, so either key being absent counts as invalid.
            // The throw is caught below and sent to onError.
            if (startTime == -1L || endTime == -1L) {
                throw AggregatorException("Invalid start time $startTime or invalid end time $endTime")
            }
            if (dataType != null) {
                val dataAccess = BelnovelFitManager.hasDataAccess(setOf(dataType))[dataType] ?: false
                if (dataAccess) {
                    BelnovelFitManager.read(setOf(dataType), startTime, endTime)
                    Result.success()
                } else {
                    BelnovelFitManager.unsubscribe(dataType)
                    Result.failure()
                }
            } else {
                Result.failure()
            }
        } catch (e: Exception) {
            BelnovelFitManager.onError(e)
            Result.failure()
        }
    }
}
