/*
 * Builds a one-line goal label for a tracker measurement from goal tracker details. The first word
 * of the measurement name is matched, ignoring case, as a substring against the keys of each
 * detail's Gson-serialized targetPoint, and then against the keys inside the matched nested
 * object. The first detail that yields text wins. A parse failure, a missing key, or an @NotSure
 * flag that is true or absent makes that detail yield nothing, and the search moves on to the next
 * detail.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details.ui.utils

import com.google.gson.Gson
import com.drasatia.alwayson.engagement_stream.coaching.active_details.models.GoalTrackerDetails
import com.drasatia.alwayson.engagement_stream.models.TrackerMeasurement
import org.json.JSONObject

object CoachingProgramOverviewUtils {
    private const val NOT_SURE_JSON_KEY = "@NotSure"

    private fun extractTextFromEndPointObject(endpointObject: JSONObject?, trackerMeasurementGoalName: String): String? {
        if (endpointObject == null) {
            return null
        }

        try {
            val notSure = endpointObject.getBoolean(NOT_SURE_JSON_KEY)
            if (notSure) {
                return null
            }

        } catch (e: Exception) {
            return null
        }

        var returnValue: String? = null

        // forEachRemaining cannot break, so after the first matching key the early return only
        // skips the remaining keys; the first match in iteration order is kept.
        endpointObject.keys().forEachRemaining { key ->
            if (returnValue != null) {
                return@forEachRemaining
            }

            if (key.lowercase().contains(trackerMeasurementGoalName.lowercase())) {
                returnValue = try {
                    endpointObject.getString(key)
                } catch (e: Exception) {
                    null
                }
            }
        }

        return returnValue
    }

    private fun extractKeyFromTargetPointObject(targetPointObject: JSONObject?, trackerMeasurementGoalName: String): String? {
        if (targetPointObject == null) {
            return null
        }

        var returnValue: String? = null

        targetPointObject.keys().forEachRemaining { key ->
            if (returnValue != null) {
                return@forEachRemaining
            }

            if (key.lowercase().contains(trackerMeasurementGoalName.lowercase())) {
                returnValue = key
            }
        }

        return returnValue
    }

    fun calculateGoalTextToDisplay(trackerMeasurement: TrackerMeasurement, goalTrackerDetails: List<GoalTrackerDetails>): String? {
        val trackerMeasurementName: String = (trackerMeasurement.name ?: "")
        val trackerMeasurementDisplayName: String =
            (trackerMeasurement.unit?.displayNameOverride ?: (trackerMeasurement.unit?.displayName ?: ""))
        val trackerMeasurementGoalName: String = trackerMeasurementName.split(" ").firstOrNull() ?: ""


        goalTrackerDetails.forEach { goalTrackerDetail ->
            val targetPointObject = try {
                JSONObject(Gson().toJson(goalTrackerDetail.targetPoint))

            } catch (e: Exception) { null }

            val endpointObject = if (targetPointObject != null) {
                try {
                    val endpointKey = extractKeyFromTargetPointObject(
                        targetPointObject,
                        trackerMeasurementGoalName
                    ) ?: ""

                    targetPointObject.getJSONObject(endpointKey)

                } catch (e: Exception) {
                    null
                }

            } else { null }

            val goalText: String? =
                extractTextFromEndPointObject(
                    endpointObject,
                    trackerMeasurementGoalName
                )

            if (goalText != null) {
                return "$trackerMeasurementName: $goalText $trackerMeasurementDisplayName"
            }
        }

        return null
    }
}
