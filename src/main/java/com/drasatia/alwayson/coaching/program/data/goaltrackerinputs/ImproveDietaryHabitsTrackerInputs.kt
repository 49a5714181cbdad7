/*
 * Holds the tracker values for a dietary-habits goal as nullable doubles. Gson binds each one to
 * the JSON key kept in a companion constant. The companion factory builds an instance from
 * separate TrackerInputData objects, copying each one's trackerInputValue into the matching field.
 * An absent input leaves its field null rather than zero.
 */
package com.drasatia.alwayson.coaching.program.data.goaltrackerinputs

import com.google.gson.annotations.SerializedName
import com.drasatia.alwayson.coaching.program.data.TrackerInputData

/**
 * Every field defaults to null, so an instance can hold any subset of values. The JSON keys are
 * snake_case where a property is camelCase, for example wholeGrains maps to whole_grains.
 */
data class ImproveDietaryHabitsTrackerInputs (
    @SerializedName(JSON_KEY_VEGETABLES)
    val vegetables: Double? = null,
    @SerializedName(JSON_KEY_FRUIT)
    val fruit: Double? = null,
    @SerializedName(JSON_KEY_DAIRY)
    val dairy: Double? = null,
    @SerializedName(JSON_KEY_GRAINS)
    val grains: Double? = null,
    @SerializedName(JSON_KEY_PROTEIN)
    val protein: Double? = null,
    @SerializedName(JSON_KEY_CALORIES)
    val calories: Double? = null,
    @SerializedName(JSON_KEY_WHOLE_GRAINS)
    val wholeGrains: Double? = null
) {
    /**
     * The keys are constants so the annotations and any code that reads or writes this JSON share
     * one spelling.
     */
    companion object {
        const val JSON_KEY_VEGETABLES = "vegetables"
        const val JSON_KEY_FRUIT = "fruit"
        const val JSON_KEY_DAIRY = "dairy"
        const val JSON_KEY_GRAINS = "grains"
        const val JSON_KEY_PROTEIN = "protein"
        const val JSON_KEY_CALORIES = "calories"
        const val JSON_KEY_WHOLE_GRAINS = "whole_grains"

        /**
         * Any argument may be null. A null argument, or one whose trackerInputValue is null,
         * leaves its field null through the safe call.
         */
        fun fromTrackerInputData(
            vegetablesTrackerInputData: TrackerInputData?,
            fruitTrackerInputData: TrackerInputData?,
            dairyTrackerInputData: TrackerInputData?,
            grainsTrackerInputData: TrackerInputData?,
            proteinTrackerInputData: TrackerInputData?,
            caloriesTrackerInputData: TrackerInputData?
        ): ImproveDietaryHabitsTrackerInputs {
            return ImproveDietaryHabitsTrackerInputs(
                vegetables = vegetablesTrackerInputData?.trackerInputValue,
                fruit = fruitTrackerInputData?.trackerInputValue,
                dairy = dairyTrackerInputData?.trackerInputValue,
                grains = grainsTrackerInputData?.trackerInputValue,
                protein = proteinTrackerInputData?.trackerInputValue,
                calories = caloriesTrackerInputData?.trackerInputValue
            )
        }
    }
}
