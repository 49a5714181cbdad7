/*
 * Wraps a single quit-days tracker value, which Gson serializes under quit_days. The factory
 * copies it from a TrackerInputData, and a null argument or null trackerInputValue gives a null
 * quitDays.
 */
package com.drasatia.alwayson.coaching.program.data.goaltrackerinputs

import com.google.gson.annotations.SerializedName
import com.drasatia.alwayson.coaching.program.data.TrackerInputData

data class MaintainTobaccoFreeStatusTrackerInputs (
    @SerializedName(JSON_KEY_QUIT_DAYS)
    val quitDays: Double? = null
) {
    companion object {
        const val JSON_KEY_QUIT_DAYS = "quit_days"

        fun fromTrackerInputData(
            quitDaysTrackerInputData: TrackerInputData?
        ): MaintainTobaccoFreeStatusTrackerInputs {
            return MaintainTobaccoFreeStatusTrackerInputs(
                quitDays = quitDaysTrackerInputData?.trackerInputValue
            )
        }
    }
}
