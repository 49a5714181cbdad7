/*
 * Holds fitness-goal tracker values as nullable doubles, which Gson maps to snake_case keys kept
 * in companion constants. The companion factory fills the fields from separate TrackerInputData
 * objects, one per kind of activity.
 */
package com.drasatia.alwayson.coaching.program.data.goaltrackerinputs

import com.google.gson.annotations.SerializedName
import com.drasatia.alwayson.coaching.program.data.TrackerInputData

data class ImproveFitnessLevelTrackerInputs (
    @SerializedName(JSON_KEY_ACTIVITY_MODERATE)
    val activityModerate: Double? = null,
    @SerializedName(JSON_KEY_STRENGTH)
    val strength: Double? = null,
    @SerializedName(JSON_KEY_STRETCHING)
    val stretching: Double? = null,
    @SerializedName(JSON_KEY_ACTIVITY_VIGOROUS)
    val activityVigorous: Double? = null
) {
    companion object {
        const val JSON_KEY_ACTIVITY_MODERATE = "activity_moderate"
        const val JSON_KEY_STRENGTH = "strength"
        const val JSON_KEY_STRETCHING = "stretching"
        const val JSON_KEY_ACTIVITY_VIGOROUS = "activity_vigorous"

        /**
         * The cardio input fills activityModerate, so cardio and moderate activity are one value
         * here. A null argument, or a null trackerInputValue, leaves its field at the null
         * default.
         */
        fun fromTrackerInputData(
            cardioTrackerInputData: TrackerInputData?,
            strengthTrackerInputData: TrackerInputData?,
            stretchingTrackerInputData: TrackerInputData?
        ): ImproveFitnessLevelTrackerInputs {
            return ImproveFitnessLevelTrackerInputs(
                activityModerate = cardioTrackerInputData?.trackerInputValue,
                strength = strengthTrackerInputData?.trackerInputValue,
                stretching = stretchingTrackerInputData?.trackerInputValue
            )
        }
    }
}
