/*
 * Holds a tobacco-use tracker entry as a quantity and tobacco type, which Gson writes under the
 * snake_case keys below. Both factories take the type from the entry's measurement name; one
 * rounds the entry's numeric value into the quantity, the other fixes the quantity at zero as a
 * goal default.
 */
package com.drasatia.alwayson.coaching.program.data.goaltrackerinputs

import com.google.gson.annotations.SerializedName
import com.drasatia.alwayson.coaching.program.data.TrackerInputData
import kotlin.math.roundToInt

data class QuitSmokingTobaccoUseTrackerInputs(
    @SerializedName(JSON_KEY_QUANTITY)
    val quantity: Int? = null,
    @SerializedName(JSON_KEY_TOBACCO_TYPE)
    val tobaccoType: String? = null
) {
    companion object {
        const val JSON_KEY_QUANTITY = "quantity"
        const val JSON_KEY_TOBACCO_TYPE = "tobacco_type"
        private const val JSON_VALUE_QUANTITY_DEFAULT = 0

        /**
         * A null entry, value or measurement leaves that field null; a value of 2.5 becomes 3,
         * since roundToInt rounds halves up.
         */
        fun fromTrackerInputData(tobaccoTrackerInputData: TrackerInputData?) =
            QuitSmokingTobaccoUseTrackerInputs(
                quantity = tobaccoTrackerInputData?.value?.value?.roundToInt(),
                tobaccoType = tobaccoTrackerInputData?.trackerMeasurement?.name
            )

        /**
         * The quantity is 0 here whatever the entry holds; only the type is read from it.
         */
        fun fromTrackerInputDataGoalDefault(tobaccoTrackerInputData: TrackerInputData?) =
            QuitSmokingTobaccoUseTrackerInputs(
                quantity = JSON_VALUE_QUANTITY_DEFAULT,
                tobaccoType = tobaccoTrackerInputData?.trackerMeasurement?.name
            )
    }
}
