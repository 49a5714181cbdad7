/*
 * Gson-mapped goal target holding a weight, blood pressure or stress end point; each is nullable,
 * so callers must check which one arrived.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details.models

import com.google.gson.annotations.SerializedName

data class GoalTargetValue(
    @SerializedName("WeightEndPoint")
    val weightEndPoint: WeightEndPoint?,
    @SerializedName("BloodPressureEndPoint") val bloodPressureEndPoint: BloodPressureEndPoint?,
    @SerializedName("StressEndPoint") val stressEndPoint: StressEndPoint?
)
