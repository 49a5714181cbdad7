/*
 * Turns changes to sleep stages into whole sleep records: it reads the stage rows created or
 * updated since lastReadTime, gathers the sleep ids they refer to, then reads each of those sleeps
 * and returns them under the given data type.
 */
package com.belnovel.mobile.shealth

import android.content.SharedPreferences
import android.os.Handler

import com.samsung.android.sdk.healthdata.HealthConstants
import com.samsung.android.sdk.healthdata.HealthDataResolver.Filter
import com.samsung.android.sdk.healthdata.HealthDataResolver.ReadRequest
import com.samsung.android.sdk.healthdata.HealthDataResolver.ReadResult
import com.samsung.android.sdk.healthdata.HealthDataStore

internal class SHealthSleepStageSubscription(
    dataType: String,
    handler: Handler,
    resolver: SHealthDataResolver,
    preferences: SharedPreferences,
    store: HealthDataStore,
) : SHealthDataSubscription(dataType, handler, resolver, preferences, store) {

    override suspend fun read(
        dataType: String,
        createdOrUpdatedFilter: Filter
    ): SHealthSubscriptionResult {


        // Built from lastReadTime, so only stages changed since then are read.
        val filter = SHealthDataResolver.createdOrUpdatedFilter(lastReadTime)
        val request = ReadRequest.Builder()
            .setDataType(HealthConstants.SleepStage.HEALTH_DATA_TYPE)
            .setFilter(filter)
            .build()

        val response = resolver.nativeResolver.read(request).suspend<ReadResult>()

        // Collect the ids of the sleeps the changed stages belong to
        val pullDownRelationships = mutableSetOf<String>()

        // The finally block closes the result even if reading a row throws.
        try {
            for (data in response) {
                val sleepId = data.getString(HealthConstants.SleepStage.SLEEP_ID)
                pullDownRelationships.add(sleepId)
            }
        } finally {
            response.close()
        }

        // The ids are held in a set, so six changed stages spread over two sleeps give just two
        // sleep reads.
        val idFilters = pullDownRelationships.map(SHealthDataResolver::createIdentifierFilter)
        val sleepRecords = idFilters.map { filter -> resolver.readSleep(filter) }

        // If no stages changed, the returned list of records is empty.
        return SHealthSubscriptionResult(dataType, sleepRecords.flatten())
    }
}
