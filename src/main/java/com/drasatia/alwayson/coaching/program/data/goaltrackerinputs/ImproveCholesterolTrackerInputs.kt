/*
 * Holds four lipid readings (total cholesterol, HDL, LDL and triglycerides) that Gson serializes
 * under the key constants in the companion. Each field is nullable and defaults to null, so an
 * object may carry any subset of the readings.
 */
package com.drasatia.alwayson.coaching.program.data.goaltrackerinputs

import com.google.gson.annotations.SerializedName
import com.drasatia.alwayson.coaching.program.data.TrackerInputData

data class ImproveCholesterolTrackerInputs(
    @SerializedName(JSON_KEY_CHOLESTEROL)
    val cholesterol: Double? = null,
    @SerializedName(JSON_KEY_HDL)
    val hdl: Double? = null,
    @SerializedName(JSON_KEY_LDL)
    val ldl: Double? = null,
    @SerializedName(JSON_KEY_TRIGLYCERIDES)
    val triglycerides: Double? = null,
) {

    companion object{

        const val JSON_KEY_CHOLESTEROL = "cholesterol"
        const val JSON_KEY_HDL = "hdl"
        const val JSON_KEY_LDL = "ldl"
        const val JSON_KEY_TRIGLYCERIDES = "triglycerides"

        /**
         * Maps each optional tracker input to the field of the same position. A null input, for
         * example for LDL only, leaves just that field null and fills the other three from their
         * inputs' values.
         */
        fun fromTrackerInputData(
            cholesterolTrackerInputData: TrackerInputData?,
            hdlTrackerInputData: TrackerInputData?,
            ldlTrackerInputData: TrackerInputData?,
            triglyceridesTrackerInputData: TrackerInputData?,
        ) = ImproveCholesterolTrackerInputs(
            cholesterol = cholesterolTrackerInputData?.trackerInputValue,
            hdl = hdlTrackerInputData?.trackerInputValue,
            ldl = ldlTrackerInputData?.trackerInputValue,
            triglycerides = triglyceridesTrackerInputData?.trackerInputValue

        )
    }
}
