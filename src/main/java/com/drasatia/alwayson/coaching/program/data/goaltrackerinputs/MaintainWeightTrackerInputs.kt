/*
 * Wraps a single weight tracker value, which Gson serializes under weight. The factory copies
 * trackerInputValue from a TrackerInputData, and a null argument or value leaves weight null.
 */
package com.drasatia.alwayson.coaching.program.data.goaltrackerinputs

import com.google.gson.annotations.SerializedName
import com.drasatia.alwayson.coaching.program.data.TrackerInputData

data class MaintainWeightTrackerInputs (
    @SerializedName(JSON_KEY_WEIGHT)
    val weight: Double? = null
) {
    companion object {
        const val JSON_KEY_WEIGHT = "weight"

        fun fromTrackerInputData(
            weightTrackerInputData: TrackerInputData?
        ): MaintainWeightTrackerInputs {
            return MaintainWeightTrackerInputs(
                weight = weightTrackerInputData?.trackerInputValue
            )
        }
    }
}
