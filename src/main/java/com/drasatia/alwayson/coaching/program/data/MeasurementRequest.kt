/*
 * Describes one tracker measurement in the shape sent as JSON, with PascalCase keys from the
 * companion constants and every field nullable with a null default. The companion factory is the
 * usual way to fill it. It copies a TrackerMeasurement field by field and builds the nested type
 * and unit objects through their own factories, which take the same TrackerMeasurement.
 */
package com.drasatia.alwayson.coaching.program.data

import com.google.gson.annotations.SerializedName
import com.drasatia.alwayson.engagement_stream.models.TrackerMeasurement

data class MeasurementRequest(
    @SerializedName(JSON_KEY_DISPLAY_ORDER)
    val displayOrder: Int? = null,
    @SerializedName(JSON_KEY_MEASUREMENT_TYPE)
    val measurementType: MeasurementTypeRequest? = null,
    @SerializedName(JSON_KEY_UNIT)
    val unit: MeasurementUnitRequest? = null,
    @SerializedName(JSON_KEY_NAME)
    val name: String? = null,
    @SerializedName(JSON_KEY_MIN_RANGE_VALUE)
    val minRangeValue: Double? = null,
    @SerializedName(JSON_KEY_MAX_RANGE_VALUE)
    val maxRangeValue: Double? = null,
    @SerializedName(JSON_KEY_ID)
    val id: Int? = null,
    @SerializedName(JSON_KEY_IS_REQUIRED)
    val isRequired: Boolean? = null,

    ) {
    companion object {
        //JSON Keys
        const val JSON_KEY_DISPLAY_ORDER = "DisplayOrder"
        const val JSON_KEY_MEASUREMENT_TYPE = "MeasurementType"
        const val JSON_KEY_UNIT = "Unit"
        const val JSON_KEY_NAME = "Name"
        const val JSON_KEY_MIN_RANGE_VALUE = "MinRangeValue"
        const val JSON_KEY_MAX_RANGE_VALUE = "MaxRangeValue"
        const val JSON_KEY_ID = "Id"
        const val JSON_KEY_IS_REQUIRED = "IsRequired"
        fun fromTrackerMeasurement(trackerMeasurement: TrackerMeasurement): MeasurementRequest {
            return MeasurementRequest(
                displayOrder = trackerMeasurement.displayOrder,
                measurementType = MeasurementTypeRequest.fromTrackerMeasurement(trackerMeasurement),
                unit = MeasurementUnitRequest.fromTrackerMeasurement(trackerMeasurement),
                name = trackerMeasurement.name,
                minRangeValue = trackerMeasurement.minRangeValue.toDouble(),
                maxRangeValue = trackerMeasurement.maxRangeValue.toDouble(),
                id = trackerMeasurement.id,
                isRequired = trackerMeasurement.isRequired,
            )
        }
    }
}
