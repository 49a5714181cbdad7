/*
 * Builds the Gson-serialized body for saving one tracker reading: user id, value, data-source
 * code, time string and measurement. Two factories read the value from a free-input tracker or a
 * slider tracker, fall back to a default when it is unset, and delegate the measurement to
 * MeasurementRequest.fromTrackerMeasurement.
 */
package com.drasatia.alwayson.coaching.program.data

import com.google.gson.annotations.SerializedName

data class SaveTrackerRequest(

    @SerializedName(JSON_KEY_USER_ID)
    val userId: String? = null,

    @SerializedName(JSON_KEY_VALUE)
    val value: Double? = null,

    @SerializedName(JSON_KEY_DATA_SOURCE)
    val dataSource: Int? = JSON_VALUE_DATA_SOURCE,

    @SerializedName(JSON_KEY_DATA_TIME)
    val dataTime: String? = null,

    @SerializedName(JSON_KEY_MEASUREMENT)
    val measurement: MeasurementRequest? = null
) {
    companion object {

        /**
         * Quoted T and Z are literal text, so a formatter using this pattern writes Z whatever its
         * time zone is.
         */
        const val DATA_TIME_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"
        const val JSON_KEY_DATA_TIME = "DataTime"
        const val JSON_KEY_USER_ID = "UserId"
        const val JSON_KEY_VALUE = "Value"
        const val JSON_KEY_DATA_SOURCE = "DataSource"
        const val JSON_VALUE_DATA_SOURCE = 3
        const val JSON_KEY_MEASUREMENT = "Measurement"

        fun fromTrackerInputData(
            trackerInputData: TrackerInputData,
            userId: String? = null,
            dataTime: String? = null
        ): SaveTrackerRequest {
            // An unset value casts to null, so defaultValue is saved instead.
            return SaveTrackerRequest(
                userId = userId,
                value = trackerInputData.value.value as Double?
                    ?: trackerInputData.defaultValue,
                dataTime = dataTime,
                measurement = MeasurementRequest.fromTrackerMeasurement(
                    trackerMeasurement = trackerInputData.trackerMeasurement
                )
            )
        }

        fun fromTrackerSliderData(
            trackerSliderData: TrackerSliderData,
            userId: String? = null,
            dataTime: String? = null
        ): SaveTrackerRequest {
            // The Float slider value is widened to Double. If it is unset, minRangeValue is saved,
            // so a range starting at 1 saves 1.0.
            return SaveTrackerRequest(
                userId = userId,
                value = (trackerSliderData.sliderData.value.value as Float?)?.toDouble()
                    ?: trackerSliderData.trackerMeasurement.minRangeValue.toDouble(),
                dataTime = dataTime,
                measurement = MeasurementRequest.fromTrackerMeasurement(
                    trackerMeasurement = trackerSliderData.trackerMeasurement
                )
            )
        }
    }
}
