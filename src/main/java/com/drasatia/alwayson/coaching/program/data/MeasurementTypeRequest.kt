/*
 * Holds the measurement type part of a measurement request, serialised as Name and Id.
 */
package com.drasatia.alwayson.coaching.program.data

import com.google.gson.annotations.SerializedName
import com.drasatia.alwayson.engagement_stream.models.TrackerMeasurement

data class MeasurementTypeRequest(
    @SerializedName(JSON_KEY_NAME)
    val name: String? = null,
    @SerializedName(JSON_KEY_ID)
    val id: Int? = null,
) {
    companion object {
        //JSON Keys
        const val JSON_KEY_NAME = "Name"
        const val JSON_KEY_ID = "Id"
        /**
         * Reads the name and id straight from the tracker's measurementType with no null check.
         * MeasurementRequest.fromTrackerMeasurement nests the result under the MeasurementType
         * key.
         */
        fun fromTrackerMeasurement(trackerMeasurement: TrackerMeasurement): MeasurementTypeRequest {
            return MeasurementTypeRequest(
                name = trackerMeasurement.measurementType.name,
                id = trackerMeasurement.measurementType.id,
            )
        }
    }
}
