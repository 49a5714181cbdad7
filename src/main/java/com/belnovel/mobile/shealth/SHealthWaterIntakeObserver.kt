/*
 * Overrides the subscription's read: the changed water entries only name the UTC days to rebuild,
 * and each of those days is then re-read in full and summed into one record per day.
 */
package com.belnovel.mobile.shealth

import android.content.SharedPreferences
import android.os.Handler
import com.samsung.android.sdk.healthdata.HealthDataResolver.Filter
import com.samsung.android.sdk.healthdata.HealthDataStore
import com.belnovel.mobile.record.Record
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * Water is logged a glass at a time, so each day touched by a change is sent as one nutrition
 * record holding the day's total, which replaces the day's earlier total.
 */
internal class SHealthWaterIntakeObserver(
    dataType: String,
    handler: Handler,
    resolver: SHealthDataResolver,
    preferences: SharedPreferences,
    store: HealthDataStore,
) : SHealthDataSubscription(dataType, handler, resolver, preferences, store) {

    override suspend fun read(dataType: String, createdOrUpdatedFilter: Filter): SHealthSubscriptionResult {
        val days = resolver.read(setOf(dataType), createdOrUpdatedFilter)
            .map { it.timestamp.toInstant().atOffset(ZoneOffset.UTC).toLocalDate() }
            .toSet()
        val totals = days.map { day -> dayTotal(dataType, day) }
        return SHealthSubscriptionResult(dataType, totals)
    }

    private suspend fun dayTotal(dataType: String, day: LocalDate): Record {
        val from = day.atStartOfDay().toInstant(ZoneOffset.UTC)
        // The range runs from 00:00:00.000 to 23:59:59.999 UTC, since 86,399 seconds plus 999
        // milliseconds reach the day's last millisecond and readFromTo includes both bounds.
        val glasses = resolver.readFromTo(dataType, from.toEpochMilli(), from.plusSeconds(86_399).toEpochMilli() + 999)
        // The activity ID is water- followed by the day, so every total for one day shares an ID;
        // the updated flag is set on every total.
        return Record(Record.RecordType.Nutrition, "water-$day", java.util.Date.from(from), Record.SHEALTH_SOURCE, "S Health").apply {
            extras["water"] = glasses.sumOf { (it.getExtra("water") as Number).toDouble() }
            extras["shealth_is_updated"] = true
        }
    }
}
