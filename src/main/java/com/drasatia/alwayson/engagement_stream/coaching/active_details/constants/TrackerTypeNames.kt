/*
 * Holds the tracker type name strings that other code compares against, plus a helper that logs an
 * error when a name matches none of them.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details.constants

import com.drasatia.alwayson.logging.AlwaysOnLogger

object TrackerTypeNames {
    internal const val DECREASE_WEIGHT = "TrackerDecreaseWeight"
    internal const val IMPROVE_BLOOD_PRESSURE = "TrackerImproveBloodPressure"
    internal const val IMPROVE_CHOLESTEROL = "TrackerImproveCholesterol"
    internal const val IMPROVE_DIETARY_HABITS = "TrackerNutrition"
    internal const val IMPROVE_FITNESS_LEVEL = "TrackerImproveFitness"
    internal const val MAINTAIN_TOBACCO_FREE_STATUS = "TrackerTobaccoFree"
    internal const val MAINTAIN_WEIGHT = "TrackerDecreaseWeight"
    internal const val MANAGE_STRESS = "TrackerStress"
    internal const val QUIT_TOBACCO = "TrackerTobaccoReduce"

    /**
     * The name is wrapped in angle brackets, so a null shows as <null>; if no className is passed,
     * the log tag is the literal text javaClass.
     */
    fun logUnrecognisedTrackerTypeNameError(trackerTypeName: String?, className: String = "javaClass") {
        AlwaysOnLogger.logError(
            tag = className,
            error = "Unrecognised trackerTypeName : <$trackerTypeName>"
        )
    }
}
