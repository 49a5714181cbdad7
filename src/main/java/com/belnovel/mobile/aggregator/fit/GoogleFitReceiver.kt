/*
 * Turns Google Fit data update broadcasts into delayed FitReadWorker jobs. Nutrition updates are
 * widened to whole local days. Types in instantDataTypes are read over the exact range, and only
 * for inserts. Any other notification is ignored.
 */
package com.belnovel.mobile.aggregator.fit

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.DataUpdateNotification
import com.belnovel.common.BelnovelLog

import java.time.Instant
import java.time.ZoneId
import java.util.concurrent.TimeUnit

class GoogleFitReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        BelnovelLog.i("Received Google Fit Notification")
        // This is null when the intent carries no update notification, and then nothing happens.
        val dataUpdateNotification = DataUpdateNotification.getDataUpdateNotification(intent)
        dataUpdateNotification?.let { updateNotification ->
            when {
                // Nutrition is checked first, so its day widening applies whatever the operation
                // type. For example, an update from 14:30 to 15:00 on one day becomes 00:00:00 to
                // 23:59:59 of that day in the device's time zone.
                updateNotification.dataType == DataType.TYPE_NUTRITION -> {
                    // Widen the update range to cover the whole days it touches
                    readUpdate(context, updateNotification.dataType, updateNotification.dataSource,
                        updateNotification.getUpdateStartTime(TimeUnit.MILLISECONDS).let { start ->
                            Instant.ofEpochMilli(start).atZone(ZoneId.systemDefault()).toLocalDate()
                                .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
                        },
                        updateNotification.getUpdateEndTime(TimeUnit.MILLISECONDS).let { end ->
                            Instant.ofEpochMilli(end).atZone(ZoneId.systemDefault()).toLocalDate()
                                .atTime(23, 59, 59).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
                        })
                }
                // Only inserts start a read here. Updates or deletes for these types match no
                // branch.
                instantDataTypes.contains(updateNotification.dataType) && updateNotification.operationType == DataUpdateNotification.OPERATION_INSERT -> {
                    readUpdate(context, updateNotification.dataType, updateNotification.dataSource,
                        updateNotification.getUpdateStartTime(TimeUnit.MILLISECONDS),
                        updateNotification.getUpdateEndTime(TimeUnit.MILLISECONDS))
                }
            }
        }
    }

    /**
     * Enqueues a one-shot FitReadWorker tagged BELNOVEL_FIT_WORK. It carries the data type name,
     * the stream identifier and the range under the keys that FitReadWorker looks up.
     */
    internal fun readUpdate(context: Context, dataType: DataType, dataSource: DataSource, startTime: Long, endTime: Long) {
        val instance = WorkManager.getInstance(context)
        val fitReadWorkRequestBuilder = OneTimeWorkRequest.Builder(FitReadWorker::class.java)
        // The start time is moved back by one millisecond, so a range of 1000 to 2000 is sent as
        // 999 to 2000. The read then waits two seconds after the broadcast.
        fitReadWorkRequestBuilder.setInputData(Data.Builder()
            .putString("data_type", dataType.name)
            .putString("data_source", dataSource.streamIdentifier)
            .putLong("start_time", startTime - 1L)
            .putLong("end_time", endTime)
            .build())
            .setInitialDelay(2, TimeUnit.SECONDS)
            .addTag("BELNOVEL_FIT_WORK")
            .build()
            .apply { instance.enqueue(this) }
    }
}
