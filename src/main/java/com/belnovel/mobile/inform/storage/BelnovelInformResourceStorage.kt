/*
 * Keeps Inform records in SharedPreferences as JSON strings keyed by each record's logId. The Gson
 * it uses writes and reads a "type" field, so a record is rebuilt as its registered subtype
 * (measurement, summary, sleep, workout, nutrition or intraday). Reads and edits of the
 * preferences run inside withContext on the injected dispatcher, except the presence check in
 * removeResource. Writes use commit, so a call returns only after the write has finished. Values
 * that fail to parse are logged and turned into null or dropped instead of throwing.
 */
package com.belnovel.mobile.inform.storage

import android.content.SharedPreferences

import com.google.gson.Gson
import com.belnovel.common.RuntimeTypeAdapterFactory
import com.belnovel.common.BelnovelLog
import com.belnovel.mobile.inform.infrastructure.Serializer
import com.belnovel.mobile.inform.models.InformRecord
import com.belnovel.mobile.inform.models.Intraday
import com.belnovel.mobile.inform.models.Measurement
import com.belnovel.mobile.inform.models.Nutrition
import com.belnovel.mobile.inform.models.Sleep
import com.belnovel.mobile.inform.models.Summary
import com.belnovel.mobile.inform.models.Workout

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * An InformResourceStorage which stores Inform resources in SharedPreferences.
 */
class BelnovelInformResourceStorage(
    internal val sharedPreferences: SharedPreferences,
    private val serializer: Gson = Serializer.gson.newBuilder().registerTypeAdapterFactory(
        RuntimeTypeAdapterFactory.of(InformRecord::class.java, "type")
            .registerSubtype(Measurement::class.java, "measurement")
            .registerSubtype(Summary::class.java, "summary")
            .registerSubtype(Sleep::class.java, "sleep")
            .registerSubtype(Workout::class.java, "workout")
            .registerSubtype(Nutrition::class.java, "nutrition")
            .registerSubtype(Intraday::class.java, "intraday")
    ).create(),
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
) : InformResourceStorage {

    override suspend fun clear() {
        withContext(dispatcher) {
            BelnovelLog.i("Clearing storage")
            // clear empties the whole preferences file, so any other keys kept in it are removed
            // along with the records.
            sharedPreferences.edit().clear().commit()
            BelnovelLog.i("Storage cleared")
        }
    }
    override suspend fun getAllResources(): List<InformRecord> {
        return withContext(dispatcher) {
            // Each stored value is turned to text with toString, and any entry Gson cannot parse
            // is logged and dropped by mapNotNull. The list can therefore be shorter than the
            // number of keys, and it is empty when nothing is stored. The order comes from the map
            // returned by all.
            sharedPreferences.all.values.map { it.toString() }.mapNotNull {
                try {
                    serializer.fromJson(it, InformRecord::class.java)
                } catch (e: Exception) {
                    BelnovelLog.e(e)
                    null
                }
            }
        }
    }

    override suspend fun getResource(logId: String): InformRecord? {
        return withContext(dispatcher) {
            BelnovelLog.i("Fetching resource for id")
            // A null result covers both a missing logId and a stored value that failed to parse,
            // and only the log tells them apart.
            sharedPreferences.getString(logId, null).run {
                if (this == null) {
                    BelnovelLog.i("Inform Resource with logId $logId not found")
                    null
                } else {
                    BelnovelLog.i("Inform Resource found for id $logId")
                    try {
                        serializer.fromJson(this, InformRecord::class.java)
                    } catch (e: Exception) {
                        BelnovelLog.e(e)
                        null
                    }
                }
            }
        }
    }
    
    override suspend fun putResource(resource: InformRecord) {
        BelnovelLog.i("Storing resource for logId: ${resource.logId}")
        withContext(dispatcher) {
            val editor = sharedPreferences.edit()
            // The logId is the key, so storing a record whose logId already exists replaces the
            // earlier JSON.
            editor.putString(resource.logId, serializer.toJson(resource)).commit()
        }
        BelnovelLog.i("Stored resource for logId: ${resource.logId}")
    }

    override suspend fun removeResource(logId: String) {
        // When the id is absent, this returns early without opening an editor.
        if (!sharedPreferences.contains(logId)) {
            BelnovelLog.i("No Resource for logId: $logId")
            return
        }
        withContext(dispatcher) {
            BelnovelLog.i("Removing resource for logId: $logId")
            sharedPreferences.edit().remove(logId).commit()
            BelnovelLog.i("Removed resource for logId: $logId")
        }
    }



}
