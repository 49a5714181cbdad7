package com.belnovel.mobile.shealth

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import java.time.Duration

internal fun launchSubscriptionWorker(context: Context) {
    val request = OneTimeWorkRequestBuilder<SHealthSubscriptionWorker>().build()

    // REPLACE cancels any pending or running work under this name, so only the most recent
    // subscription request runs.
    WorkManager.getInstance(context)
        .beginUniqueWork(
            /* uniqueWorkName = */ "shealth_subscriptions",
            /* existingWorkPolicy = */ ExistingWorkPolicy.REPLACE,
            /* work = */ request
        ).enqueue()
}

internal fun launchReconciliationWorker(context: Context) {
    val job = PeriodicWorkRequestBuilder<SHealthReconciliationWorker>(
        /* repeatInterval = */ Duration.ofDays(1)
    ).setInitialDelay(Duration.ofHours(8)).build()

    // UPDATE changes an already enqueued periodic job in place, so calling this again never queues
    // a second daily job.
    WorkManager.getInstance(context)
        .enqueueUniquePeriodicWork(
            /* uniqueWorkName = */ "shealth-reconciliation",
            /* existingPeriodicWorkPolicy = */ ExistingPeriodicWorkPolicy.UPDATE,
            /* periodicWork = */ job
        )
}

/**
 * WorkManager tags each request with its worker class name by default, so this also matches the
 * unique periodic job above.
 */
internal fun cancelReconciliationWorker(context: Context) {
    WorkManager.getInstance(context)
        .cancelAllWorkByTag(SHealthReconciliationWorker::class.java.name)
}
