/*
 * Gson-mapped goal tracker pairing numeric action and variable ids with nullable UI element ids, a
 * start point and a target point.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details.models

import com.google.gson.annotations.SerializedName

/**
 * Only the String fields are nullable, but Gson ignores Kotlin nullability, so a missing key can
 * still leave an object null.
 */
data class GoalTrackerDetails(
    @SerializedName("ActionID")
    val actionID: Int,
    @SerializedName("ActionUIElementID")
    val actionUIElementID: String?,
    @SerializedName("EndPoint")
    val endPoint: String?,
    @SerializedName("EndPointVariableID")
    val endPointVariableID: Int,
    @SerializedName("StartPoint")
    val startPoint: StartPoint,
    @SerializedName("TargetPoint")
    val targetPoint: TargetPoint,
    @SerializedName("TrackerUIElementID")
    val trackerUIElementID: String?,
    @SerializedName("VariableID")
    val variableID: Int,
    @SerializedName("TrackerMeasurement")
    val trackerMeasurement: String?
)
