/*
 * Holds systolic and diastolic readings that Gson serializes under fixed JSON keys, and builds
 * them from two optional tracker inputs.
 */
package com.drasatia.alwayson.coaching.program.data.goaltrackerinputs

import com.google.gson.annotations.SerializedName
import com.drasatia.alwayson.coaching.program.data.TrackerInputData

data class ImproveBloodPressureTrackerInputs(
    @SerializedName(JSON_KEY_SYSTOLIC)
    val systolic: Double? = null,
    @SerializedName(JSON_KEY_DIASTOLIC)
    val diastolic: Double? = null
) {

    companion object{

        const val JSON_KEY_SYSTOLIC = "systolic"
        const val JSON_KEY_DIASTOLIC = "diastolic"

        /**
         * Each side is filled on its own, so a missing systolic input leaves systolic null while
         * diastolic can still carry a value.
         */
        fun fromTrackerInputData(
            systolicTrackerInputData: TrackerInputData?,
            diastolicTrackerInputData: TrackerInputData?
        ) = ImproveBloodPressureTrackerInputs(
            systolic = systolicTrackerInputData?.trackerInputValue,
            diastolic = diastolicTrackerInputData?.trackerInputValue
        )
    }
}
