/*
 * Carries a unit's name and id as part of a Gson-serialized request under the keys "Name" and
 * "Id". The factory fills both values from a tracker measurement's unit.
 */
package com.drasatia.alwayson.coaching.program.data

import com.google.gson.annotations.SerializedName
import com.drasatia.alwayson.engagement_stream.models.TrackerMeasurement

data class MeasurementUnitRequest(
    @SerializedName(JSON_KEY_NAME)
    val name: String? = null,
    @SerializedName(JSON_KEY_ID)
    val id: Int? = null
) {
    companion object {

        const val JSON_KEY_NAME = "Name"
        const val JSON_KEY_ID = "Id"

        /**
         * Both fields come from the tracker's unit.
         */
        fun fromTrackerMeasurement(trackerMeasurement: TrackerMeasurement): MeasurementUnitRequest {
            // Copies both values as they are, with no check or conversion.
            return MeasurementUnitRequest(
                name = trackerMeasurement.unit.name,
                id = trackerMeasurement.unit.id
            )
        }
    }
}
