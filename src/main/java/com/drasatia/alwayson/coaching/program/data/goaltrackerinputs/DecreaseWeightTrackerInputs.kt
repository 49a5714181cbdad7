/*
 * Holds one weight reading that Gson serializes under the "weight" key. The factory copies the
 * tracker input value and leaves weight null when no input data is passed.
 */
package com.drasatia.alwayson.coaching.program.data.goaltrackerinputs

import com.google.gson.annotations.SerializedName
import com.drasatia.alwayson.coaching.program.data.TrackerInputData

data class DecreaseWeightTrackerInputs(
    @SerializedName(JSON_KEY_WEIGHT)
    val weight: Double? = null
) {

    companion object{

        const val JSON_KEY_WEIGHT = "weight"

        fun fromTrackerInputData(
            weightTrackerInputData: TrackerInputData?
        ) = DecreaseWeightTrackerInputs(
            weight = weightTrackerInputData?.trackerInputValue
        )
    }
}
