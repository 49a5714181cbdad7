/*
 * A long-running coroutine worker that keeps the app in the foreground while health subscriptions
 * exist. Each value from the manager's notification flow is paired with an emission of the
 * subscription set. A non-null value moves the work to a foreground service. The work succeeds
 * once the subscription set is empty.
 */
package com.belnovel.mobile.shealth

import android.Manifest.permission.ACTIVITY_RECOGNITION
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.Build

import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters

import com.belnovel.common.BelnovelLog

import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.flow.zip

internal class SHealthSubscriptionWorker @JvmOverloads constructor(
    appContext: Context,
    workerParams: WorkerParameters,
    private val sHealthManager: SHealthManager = SHealthManager.getInstance(appContext)
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {

        val dataTypesFlow = sHealthManager.notificationFlow
        // Ends the work once no subscriptions are left
        val activeSubscriptionsFlow = sHealthManager.component.dataStore.subscriptions.takeWhile { it.isNotEmpty() }

        // zip pairs the two flows one for one and stops when either ends. An empty subscription
        // set therefore ends collection even while notifications keep arriving. The subscription
        // value itself is dropped.
        dataTypesFlow.zip(activeSubscriptionsFlow) { param, _ -> param }
            .onCompletion { BelnovelLog.i("SHealth Subscriptions completed") }
            .collect { params ->
                params?.apply {
                    // On Android 14 and up, the health type is used only if ACTIVITY_RECOGNITION
                    // is granted.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        // The worker's context needs this@ here because params is the receiver
                        // inside apply.
                        setForeground(if (this@SHealthSubscriptionWorker.applicationContext.checkSelfPermission(ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED) {
                            ForegroundInfo(id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_HEALTH)
                        } else {
                            BelnovelLog.w("android.permission.ACTIVITY_RECOGNITION has not been granted. Falling back to FOREGROUND_SERVICE_TYPE_DATA_SYNC")
                            ForegroundInfo(id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
                        })
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // Android 10 to 13 get the data sync type without a permission check.
                        setForeground(ForegroundInfo(id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC))
                    } else {
                        setForeground(ForegroundInfo(id, notification))
                    }
                }
            }

        // Reached once the zipped flow completes normally.
        return Result.success()
    }
}
