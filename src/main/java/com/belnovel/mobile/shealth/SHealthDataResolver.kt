/*
 * Reads Samsung Health data through the SDK's resolver and maps each returned row to a record:
 * step daily trends become Routine records, and exercise, nutrition, water intake and sleep rows
 * become plain records with their values in the extras. read issues one read request per data type
 * in turn and concatenates the mapped rows; readFromTo and readSleep only build a filter or type
 * set and delegate to it. The companion's timeProperty decides which time column both the filters
 * and the mapping use, and its filter builders let callers select changed readings or a single
 * reading.
 */
package com.belnovel.mobile.shealth

import com.samsung.android.sdk.healthdata.HealthConstants
import com.samsung.android.sdk.healthdata.HealthData
import com.samsung.android.sdk.healthdata.HealthDataResolver
import com.samsung.android.sdk.healthdata.HealthDataResolver.Filter
import com.samsung.android.sdk.healthdata.HealthDeviceManager
import com.belnovel.mobile.record.Record
import com.belnovel.mobile.record.Routine
import java.math.BigDecimal
import java.time.Instant
import java.time.ZoneOffset
import java.util.Date

/**
 * Reads Samsung Health data and turns it into Belnovel records. A reading changed after it was
 * created is marked "shealth_is_updated", so it replaces the platform's copy by activity ID.
 */
class SHealthDataResolver(
    val nativeResolver: HealthDataResolver,
    private val deviceManager: HealthDeviceManager
) {

    suspend fun read(dataTypes: Set<String>, filter: Filter): List<Record> =
        dataTypes.flatMap { dataType ->
            val request = HealthDataResolver.ReadRequest.Builder().setDataType(dataType).setFilter(filter).build()
            val result = nativeResolver.read(request).suspend()
            // The result is closed even when mapping throws, such as the IllegalArgumentException
            // for an unsupported type; that exception fails the whole call, so types read before
            // it are not returned.
            try {
                result.map { toRecord(dataType, it) }
            } finally {
                result.close()
            }
        }

    suspend fun readFromTo(dataType: String, from: Long, to: Long): List<Record> {
        val time = timeProperty(dataType)
        // Both bounds are inclusive and apply to the day time for step trends and to the start
        // time otherwise.
        return read(setOf(dataType), Filter.and(Filter.greaterThanEquals(time, from), Filter.lessThanEquals(time, to)))
    }

    suspend fun readSleep(filter: Filter): List<Record> = read(setOf(HealthConstants.Sleep.HEALTH_DATA_TYPE), filter)

    private fun toRecord(dataType: String, data: HealthData): Record {
        val uuid = data.getString(HealthConstants.Common.UUID)
        val time = Date(data.getLong(timeProperty(dataType)))
        val record = when (dataType) {
            // The day comes from the trend's day time read in UTC, and the floats go through their
            // string form, so 1.2f becomes exactly 1.2.
            HealthConstants.StepDailyTrend.HEALTH_DATA_TYPE -> Routine(
                Instant.ofEpochMilli(time.time).atOffset(ZoneOffset.UTC).toLocalDate().toString(),
                time, Record.SHEALTH_SOURCE, SOURCE_PERIPHERAL,
                BigDecimal(data.getInt(HealthConstants.Common.COUNT)),
                BigDecimal(data.getFloat(HealthConstants.Common.DISTANCE).toString()),
                BigDecimal(data.getFloat(HealthConstants.Common.CALORIE).toString())
            )
            // Non-trend rows use the reading's UUID as activity ID, so an edited reading keeps the
            // same activity ID when it is read again.
            HealthConstants.Exercise.HEALTH_DATA_TYPE -> record(Record.RecordType.Fitness, uuid, time).apply {
                extras["exercise_type"] = data.getInt(HealthConstants.Exercise.EXERCISE_TYPE)
                // Integer division by 1000 drops the remainder, so a duration of 90,500 gives 90.
                extras["duration"] = data.getLong(HealthConstants.Exercise.DURATION) / 1000
                extras["calories"] = data.getFloat(HealthConstants.Common.CALORIE)
                extras["distance"] = data.getFloat(HealthConstants.Common.DISTANCE)
            }
            HealthConstants.Nutrition.HEALTH_DATA_TYPE -> record(Record.RecordType.Nutrition, uuid, time).apply {
                extras["meal_type"] = data.getInt(HealthConstants.Nutrition.MEAL_TYPE)
                extras["calories"] = data.getFloat(HealthConstants.Common.CALORIE)
                extras["protein"] = data.getFloat(HealthConstants.Nutrition.PROTEIN)
                extras["carbohydrate"] = data.getFloat(HealthConstants.Nutrition.CARBOHYDRATE)
                extras["fat"] = data.getFloat(HealthConstants.Nutrition.TOTAL_FAT)
            }
            HealthConstants.WaterIntake.HEALTH_DATA_TYPE -> record(Record.RecordType.Nutrition, uuid, time).apply {
                extras["water"] = data.getFloat(HealthConstants.WaterIntake.AMOUNT)
            }
            HealthConstants.Sleep.HEALTH_DATA_TYPE -> record(Record.RecordType.Sleep, uuid, time).apply {
                // The span from start to end time divided by 1000, so a span of 28,800,000 gives
                // 28,800.
                extras["total_sleep"] = (data.getLong(HealthConstants.Common.END_TIME) - time.time) / 1000
            }
            else -> throw IllegalArgumentException("Unsupported Samsung Health data type $dataType")
        }
        // Only an update time strictly later than the creation time marks the record; equal times
        // leave the flag out.
        if (data.getLong(HealthConstants.Common.UPDATE_TIME) > data.getLong(HealthConstants.Common.CREATE_TIME)) {
            record.extras["shealth_is_updated"] = true
        }
        return record
    }

    private fun record(type: Record.RecordType, uuid: String?, time: Date) =
        Record(type, uuid, time, Record.SHEALTH_SOURCE, SOURCE_PERIPHERAL)

    companion object {
        private const val SOURCE_PERIPHERAL = "S Health"

        internal fun timeProperty(dataType: String): String =
            if (dataType == HealthConstants.StepDailyTrend.HEALTH_DATA_TYPE) HealthConstants.StepDailyTrend.DAY_TIME
            else HealthConstants.Common.START_TIME

        /**
         * Readings created or changed at or after the given time (epoch milliseconds).
         */
        @JvmStatic
        fun createdOrUpdatedFilter(time: Long): Filter = Filter.or(
            Filter.greaterThanEquals(HealthConstants.Common.CREATE_TIME, time),
            Filter.greaterThanEquals(HealthConstants.Common.UPDATE_TIME, time)
        )

        @JvmStatic
        fun createIdentifierFilter(uuid: String): Filter = Filter.eq(HealthConstants.Common.UUID, uuid)
    }
}
