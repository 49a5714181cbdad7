/*
 * Carries a stress level, serialized under stress_level and built from slider data in one of two
 * ways. It takes either the slider's current value or a goal level drawn from the tracker's range
 * minimum.
 */
package com.drasatia.alwayson.coaching.program.data.goaltrackerinputs

import com.google.gson.annotations.SerializedName
import com.drasatia.alwayson.coaching.program.data.TrackerSliderData

data class ManageStressTrackerInputs (
    @SerializedName(JSON_KEY_STRESS_LEVEL)
    val stressLevel: Double? = null
) {
    companion object {
        const val JSON_KEY_STRESS_LEVEL = "stress_level"

        // Goal stress level used when the tracker has no measurement range.
        private const val JSON_VALUE_DEFAULT_GOAL_STRESS_LEVEL: Double = 1.0

        /**
         * A null at any link of the slider chain, including a null argument, gives a null
         * stressLevel.
         */
        fun fromTrackerSliderData(
            trackerSliderData: TrackerSliderData?
        ): ManageStressTrackerInputs {
            return ManageStressTrackerInputs(
                stressLevel = trackerSliderData?.sliderData?.value?.value?.toDouble()
            )
        }

        /**
         * Unlike the other factory, this one never yields a null level. A minRangeValue of 0 gives
         * 0.0, while a missing argument, measurement or minimum gives 1.0.
         */
        fun fromTrackerSliderDataGoalDefault(
            trackerSliderData: TrackerSliderData?
        ): ManageStressTrackerInputs {
            return ManageStressTrackerInputs(
                stressLevel = trackerSliderData?.trackerMeasurement?.minRangeValue?.toDouble() ?: JSON_VALUE_DEFAULT_GOAL_STRESS_LEVEL
            )
        }
    }
}
