/*
 * Holds string constants naming tracker measurements; two values contain spaces and four do not,
 * so any comparison must match these exact strings.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details.ui.section.goals.program

object CoachingProgramOverviewImproveDietaryHabitsTrackerMeasurementNames {
    const val FRUIT_CUPS = "FruitCups"
    const val VEGETABLE_CUPS  = "VegetableCups"
    const val WHOLE_GRAIN_OZ = "Whole Grain Oz"
    const val PROTEIN_OZ = "ProteinOz"
    const val DAIRY_CUPS = "DairyCups"
    const val CALORIES_CONSUMED = "Calories Consumed"
}
