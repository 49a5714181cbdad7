/*
 * Converts fitness SDK data into record objects: WeightParser and NutritionParser turn every data
 * point of a data set into one record, and SummaryParser turns one time bucket into a single
 * Routine. Every record is tagged with the Google Fit source and SOURCE_PERIPHERAL. The
 * point-based records take as activity ID the data type's name joined to the point's
 * epoch-millisecond time, so two points of one type at the same millisecond get the same activity
 * ID.
 */
package com.belnovel.mobile.aggregator.fit

import com.google.android.gms.fitness.data.Bucket
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import com.belnovel.mobile.record.Record
import com.belnovel.mobile.record.Routine
import java.math.BigDecimal
import java.time.Instant
import java.time.ZoneId
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Turns Google Fit data into Belnovel records.
 */
internal interface DataParser<I, O> {
    fun parse(input: I): O

    /**
     * One weight record per reading, in kilograms.
     */
    object WeightParser : DataParser<DataSet, Collection<Record>> {
        /**
         * Weight points are dated by their timestamp, where nutrition points below use their start
         * time.
         */
        override fun parse(input: DataSet): Collection<Record> = input.dataPoints.map { point ->
            val time = point.getTimestamp(TimeUnit.MILLISECONDS)
            Record(Record.RecordType.Weight, "${DataType.TYPE_WEIGHT.name}-$time", Date(time), Record.GOOGLE_FIT_SOURCE, SOURCE_PERIPHERAL).apply {
                extras["weight"] = point.getValue(Field.FIELD_WEIGHT).asFloat()
            }
        }
    }

    /**
     * One nutrition record per logged meal.
     */
    object NutritionParser : DataParser<DataSet, Collection<Record>> {
        override fun parse(input: DataSet): Collection<Record> = input.dataPoints.map { point ->
            val time = point.getStartTime(TimeUnit.MILLISECONDS)
            val nutrients = point.getValue(Field.FIELD_NUTRIENTS)
            Record(Record.RecordType.Nutrition, "${DataType.TYPE_NUTRITION.name}-$time", Date(time), Record.GOOGLE_FIT_SOURCE, SOURCE_PERIPHERAL).apply {
                extras["meal_type"] = point.getValue(Field.FIELD_MEAL_TYPE).asInt()
                // A nutrient missing from the point's map reads as null and is stored as 0f, so a
                // meal logged with calories only still carries protein, carbohydrate and fat of 0.
                extras["calories"] = nutrients.getKeyValue(Field.NUTRIENT_CALORIES) ?: 0f
                extras["protein"] = nutrients.getKeyValue(Field.NUTRIENT_PROTEIN) ?: 0f
                extras["carbohydrate"] = nutrients.getKeyValue(Field.NUTRIENT_TOTAL_CARBS) ?: 0f
                extras["fat"] = nutrients.getKeyValue(Field.NUTRIENT_TOTAL_FAT) ?: 0f
            }
        }
    }

    /**
     * A day's bucket as that day's routine: steps, distance (m) and calories burned.
     */
    object SummaryParser : DataParser<Bucket, Routine> {
        override fun parse(input: Bucket): Routine {
            val start = input.getStartTime(TimeUnit.MILLISECONDS)
            // Sums a float field over the bucket's data set through each value's string form, so
            // 0.1f adds as exactly 0.1; a bucket without that data set gives zero.
            fun total(type: DataType, field: Field): BigDecimal =
                input.getDataSet(type)?.dataPoints?.fold(BigDecimal.ZERO) { sum, point ->
                    sum + BigDecimal(point.getValue(field).asFloat().toString())
                } ?: BigDecimal.ZERO
            val steps = input.getDataSet(DataType.TYPE_STEP_COUNT_DELTA)?.dataPoints
                ?.sumOf { it.getValue(Field.FIELD_STEPS).asInt() }?.let { BigDecimal(it) } ?: BigDecimal.ZERO
            // The day string is the date of the bucket's start in the device's default time zone.
            return Routine(
                Instant.ofEpochMilli(start).atZone(ZoneId.systemDefault()).toLocalDate().toString(),
                Date(start), Record.GOOGLE_FIT_SOURCE, SOURCE_PERIPHERAL,
                steps,
                total(DataType.TYPE_DISTANCE_DELTA, Field.FIELD_DISTANCE),
                total(DataType.TYPE_CALORIES_EXPENDED, Field.FIELD_CALORIES)
            )
        }
    }

    companion object {
        const val SOURCE_PERIPHERAL = "google_fit_sdk"
    }
}
