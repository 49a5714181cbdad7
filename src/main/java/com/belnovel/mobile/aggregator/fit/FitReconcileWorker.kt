/*
 * Queues a SummaryWorker run over the previous six full days, not counting today.
 */
package com.belnovel.mobile.aggregator.fit

import android.content.Context

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import java.time.LocalDate

class FitReconcileWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    override fun doWork(): Result {
        // If today is the 10th, fromDate is the 4th and toDate is the 9th. Both are written as ISO
        // strings, which LocalDate.parse in SummaryWorker reads back.
        val data = Data.Builder()
            .putString(SummaryWorker.FROM_DATE_KEY, LocalDate.now().minusDays(6).toString())
            .putString(SummaryWorker.TO_DATE_KEY, LocalDate.now().minusDays(1).toString())
            .build()
        val historyWorker = OneTimeWorkRequest.Builder(SummaryWorker::class.java)
            .setInputData(data)
            .addTag("BELNOVEL_FIT_WORK")
            .build()
        WorkManager.getInstance(applicationContext).enqueue(historyWorker)
        // Returns the same range as output data.
        return Result.success(data)
    }
}
