/*
 * Turns the string keys that arrive with a coaching-program goal, its tracker measurements, units
 * and tracker types into Android string resource ids, goal-value predicates, slider labels and the
 * form composable to show. Every lookup is a `when` over string constants, so a key matches only
 * if it is exactly equal, case and spacing included. Unknown keys are logged through
 * AlwaysOnLogger and answered with a fallback: -1, the DEFAULT predicate, an empty label list, or
 * no form at all. TrackerMeasurementOverrides changes a TrackerMeasurement in place, setting unit
 * display names and input ranges, and each nested object resolves its resource id when it is first
 * used. ByGoalSystemName reads viewModel.goalSystemName on each composition and emits one matching
 * form.
 */
package com.drasatia.alwayson.composeviews.coaching.programs

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.drasatia.alwayson.R
import com.drasatia.alwayson.coaching.program.StartCoachingProgramViewModel
import com.drasatia.alwayson.engagement_stream.models.TrackerMeasurement
import com.drasatia.alwayson.logging.AlwaysOnLogger
import java.util.Locale

/**
 * Holds only constants, nested lookup objects and one composable, with no mutable state of its own
 * apart from requirementOverrideMap.
 */
object StartCoachingProgramForms
{
    // These three constants are multiplied together for the range limits below, for example 7 * 24
    // * 60 = 10080 minutes in a week for CARDIO.
    const val DAYS_IN_A_WEEK = 7
    const val HOURS_IN_A_DAY = 24
    const val MINUTES_IN_AN_HOUR = 60

    // Goal-type keys, one per goal, sharing their Kotlin constant names with GoalSystemNames.
    object GoalTypeNames
    {
        const val DECREASE_WEIGHT = "weight_decrease_goal"
        const val IMPROVE_BLOOD_PRESSURE = "blood_pressure_goal"
        const val IMPROVE_CHOLESTEROL = "cholesterol_goal"
        const val IMPROVE_DIETARY_HABITS = "diet_goal"
        const val IMPROVE_FITNESS_LEVEL = "fitness_improvement_goal"
        const val MAINTAIN_TOBACCO_FREE_STATUS = "tobacco_maintenance_goal"
        const val MAINTAIN_WEIGHT = "weight_maintenance_goal"
        const val MANAGE_STRESS = "stress_management_goal"
        const val QUIT_SMOKING_TOBACCO_USE = "tobacco_quit_goal"
    }

    // viewModel.goalSystemName and every byGoalSystemName switch in this object are compared
    // against these values.
    object GoalSystemNames
    {
        const val DECREASE_WEIGHT = "Decrease_Weight"
        const val IMPROVE_BLOOD_PRESSURE = "Improve_Blood_Pressure"
        const val IMPROVE_CHOLESTEROL = "Improve_Cholesterol"
        const val IMPROVE_DIETARY_HABITS = "Improve_Dietary_Habits"
        const val IMPROVE_FITNESS_LEVEL = "Improve_Fitness_Level"
        const val MAINTAIN_TOBACCO_FREE_STATUS = "Maintain_Tobacco_Free_Status"
        const val MAINTAIN_WEIGHT = "Maintain_Weight"
        const val MANAGE_STRESS = "Manage_Stress"
        const val QUIT_SMOKING_TOBACCO_USE = "Quit_Smoking_Tobacco_Use"

        // className defaults to this object's class name, but callers pass their own
        // javaClass.name so the log entry carries the caller's class. The angle brackets make an
        // empty or whitespace-only name visible in the log.
        fun logUnrecognisedGoalSystemNameError(goalSystemName: String, className: String = this.javaClass.name)
        {
            AlwaysOnLogger.logError(className, "Unrecognised goalSystemName : <$goalSystemName>")
        }
    }

    // Values must equal TrackerMeasurement.name exactly, including spaces, hyphens and
    // run-together words such as "Calories Consumed", "E-Cigarette" and "DairyCups".
    object TrackerMeasurementName
    {
        const val CALORIES_CONSUMED = "Calories Consumed"
        const val CARDIO = "Cardio"
        const val CHEW = "Chew"
        const val CIGAR = "Cigar"
        const val CIGARETTE = "Cigarette"
        const val DAIRY_CUPS = "DairyCups"
        const val DIASTOLIC = "Diastolic"
        const val DIP = "Dip"
        const val E_CIGARETTE = "E-Cigarette"
        const val FRUIT_CUPS = "FruitCups"
        const val HDL = "HDL"
        const val LDL = "LDL"
        const val PIPE = "Pipe"
        const val PROTEIN_OZ = "ProteinOz"
        const val STRENGTH_TRAINING = "Strength Training"
        const val STRESS = "Stress"
        const val STRETCHING = "Stretching"
        const val SYSTOLIC = "Systolic"
        const val TOTAL_CHOLESTEROL = "Total Cholesterol"
        const val TRIGLYCERIDES = "Triglycerides"
        const val VEGETABLE_CUPS = "VegetableCups"
        const val WEIGHT = "Weight"
        const val WHOLE_GRAIN_OZ = "Whole Grain Oz"

        // A null name, or any string not listed, falls into else, is logged, and returns -1. That
        // is not a valid resource id, and Context.getString(-1) throws
        // Resources.NotFoundException, so a caller must check the result before using it.
        // CALORIES_CONSUMED shares R.string.calories with TrackerMeasurementUnitName.CALORIES.
        fun stringResourceId(trackerMeasurementName: String?) : Int
        {
            when (trackerMeasurementName)
            {
                CALORIES_CONSUMED -> return R.string.calories
                CARDIO -> return R.string.cardio
                CHEW -> return R.string.tracker_measurement_name_chew
                CIGAR -> return R.string.tracker_measurement_name_cigar
                CIGARETTE -> return R.string.tracker_measurement_name_cigarette
                DIASTOLIC -> return R.string.editText_diastolic
                DIP -> return R.string.tracker_measurement_name_dip
                E_CIGARETTE -> return R.string.tracker_measurement_name_e_cigarette
                FRUIT_CUPS -> return R.string.txt_fruits
                HDL -> return R.string.HDL
                LDL -> return R.string.LDL
                PIPE -> return R.string.tracker_measurement_name_pipe
                STRENGTH_TRAINING -> return R.string.strength_training
                STRESS -> return R.string.tracker_title_stress
                STRETCHING -> return R.string.stretching
                SYSTOLIC -> return R.string.editText_systolic
                TOTAL_CHOLESTEROL -> return R.string.total_cholesterol
                TRIGLYCERIDES -> return R.string.Triglycerides
                VEGETABLE_CUPS -> return R.string.txt_vegetables
                WEIGHT -> return R.string.title_weight
                WHOLE_GRAIN_OZ -> return R.string.txt_whole_grains
                DAIRY_CUPS ->  return R.string.txt_dairy
                PROTEIN_OZ ->  return R.string.txt_proteins
                else ->
                {
                    logUnrecognizedTrackerMeasurementName(trackerMeasurementName)
                    return -1
                }
            }
        }

        // A mutable HashMap keyed by measurement name that holds only TOTAL_CHOLESTEROL and
        // CARDIO, both true. get returns null for every other name, so a reader must supply its
        // own default.
        val requirementOverrideMap = hashMapOf(
            TOTAL_CHOLESTEROL to true,
            CARDIO to true
        )

        // The only call omits className, so the default, this object's class name, is always the
        // one logged.
        @Suppress("SameParameterValue")
        private fun logUnrecognizedTrackerMeasurementName(trackerMeasurementName: String?, className: String = this.javaClass.name)
        {
            AlwaysOnLogger.logError(className, "Unrecognised trackerMeasurementName : <$trackerMeasurementName>")
        }
    }

    // Unit keys. The objects in TrackerMeasurementOverrides pass these constants to
    // stringResourceId, which guarantees that those lookups match.
    object TrackerMeasurementUnitName
    {
        const val CALORIES = "calories"
        const val CUP = "cup"
        const val MG_PER_DL = "mg/dL"
        const val MINUTE = "minute"
        const val MM_HG = "mmHg"
        const val OUNCE = "ounce"
        const val POUND = "pound"

        // Same contract as the measurement-name lookup: a null or unlisted unit is logged and
        // gives -1.
        fun stringResourceId(trackerMeasurementUnitName: String?) : Int
        {
            when (trackerMeasurementUnitName)
            {
                CALORIES -> return R.string.calories
                CUP -> return R.string.et_hint_cups
                MINUTE -> return R.string.minutes
                MG_PER_DL -> return R.string.unit_mg_dl
                MM_HG -> return R.string.tracker_measurement_unit_name_mmHg
                OUNCE -> return R.string.et_hint_ounces
                POUND -> return R.string.weight_unit_lbs
                else ->
                {
                    logUnrecognizedTrackerMeasurementUnitName(trackerMeasurementUnitName)
                    return -1
                }
            }
        }

        @Suppress("SameParameterValue")
        private fun logUnrecognizedTrackerMeasurementUnitName(
            trackerMeasurementUnitName: String?, className: String = this.javaClass.name)
        {
            AlwaysOnLogger.logError(className, "Unrecognised trackerMeasurementUnitName : <$trackerMeasurementUnitName>")
        }
    }

    // Category keys. STRESS and WEIGHT hold the same strings as TrackerMeasurementName.STRESS and
    // WEIGHT, but here they map to the category resources, not the measurement titles.
    object TrackerType
    {
        const val BLOOD_PRESSURE = "Blood Pressure"
        const val CHOLESTEROL = "Cholesterol"
        const val NUTRITION = "Nutrition"
        const val PHYSICAL_ACTIVITY = "Physical Activity"
        const val STRESS = "Stress"
        const val TOBACCO = "Tobacco"
        const val WEIGHT = "Weight"

        // A null or unlisted tracker type is logged and returns -1, as in the other lookups.
        fun stringResourceId(trackerType: String?) : Int
        {
            when (trackerType)
            {
                BLOOD_PRESSURE -> return R.string.txt_category_blood_pressure
                CHOLESTEROL -> return R.string.txt_category_cholesterol
                NUTRITION -> return R.string.txt_category_nutrition
                PHYSICAL_ACTIVITY -> return R.string.txt_category_physical_activity
                STRESS -> return R.string.txt_category_stress
                TOBACCO -> return R.string.txt_category_tobacco
                WEIGHT -> return R.string.txt_category_weight
                else ->
                {
                    logUnrecognizedTrackerType(trackerType)
                    return -1
                }
            }
        }

        @Suppress("SameParameterValue")
        private fun logUnrecognizedTrackerType(
            trackerType: String?, className: String = this.javaClass.name)
        {
            AlwaysOnLogger.logError(className, "Unrecognised trackerType : <$trackerType>")
        }
    }

    // Each predicate takes (value, minimum) and answers whether the entered goal value is
    // acceptable against that bound.
    object TrackerGoalValidators
    {
        // Accepts any pair of values, so goals that get it never fail this check.
        val DEFAULT = { _: Double, _: Double -> true }

        // The comparisons are strict. For DECREASE_WEIGHT, value 180 with minimum 150 gives true
        // and 150 with 150 gives false. For IMPROVE_DIETARY_HABITS, value 3 with minimum 5 gives
        // true and 5 with 5 gives false. MAINTAIN_WEIGHT and MANAGE_STRESS are not listed, so they
        // reach else, which logs them and returns DEFAULT.
        fun byGoalSystemName(goalSystemName: String) : (Double, Double) -> Boolean
        {
            when (goalSystemName)
            {
                GoalSystemNames.DECREASE_WEIGHT -> return { value,
                    minimum -> value > minimum }
                GoalSystemNames.IMPROVE_BLOOD_PRESSURE -> return { value,
                    minimum -> value > minimum }
                GoalSystemNames.IMPROVE_CHOLESTEROL -> return { value,
                    minimum -> value > minimum }
                GoalSystemNames.IMPROVE_DIETARY_HABITS -> return { value,
                    minimum -> value < minimum }
                GoalSystemNames.IMPROVE_FITNESS_LEVEL -> return { value,
                    minimum -> value < minimum }
                // Both tobacco goals get DEFAULT directly, so nothing is logged for them, unlike
                // the else branch.
                GoalSystemNames.MAINTAIN_TOBACCO_FREE_STATUS -> return DEFAULT
                GoalSystemNames.QUIT_SMOKING_TOBACCO_USE -> return DEFAULT
                else ->
                {
                    GoalSystemNames.logUnrecognisedGoalSystemNameError(goalSystemName, javaClass.name)
                    return DEFAULT
                }
            }
        }
    }

    // Returns the label resource ids, ordered from lowest to highest level, together with a flag
    // that is true only when labels exist.
    object TrackerSliderLabels
    {
        // Only MANAGE_STRESS has labels: five ids, where index 0 is the "barely any or none" label
        // and index 4 is the "a lot" label. Every other goal is logged and gets an empty list with
        // false, so a caller should check the flag before indexing.
        fun byGoalSystemName(goalSystemName: String): Pair<List<Int>, Boolean>
        {
            when(goalSystemName)
            {
                GoalSystemNames.MANAGE_STRESS ->
                {
                    return Pair(
                        listOf(
                            R.string.coaching_program_stress_level_barely_any_or_none,
                            R.string.coaching_program_stress_level_a_little_bit,
                            R.string.coaching_program_stress_level_some,
                            R.string.coaching_program_stress_level_quite_a_bit,
                            R.string.coaching_program_stress_level_a_lot),
                        true)
                }
                else ->
                {
                    GoalSystemNames.logUnrecognisedGoalSystemNameError(goalSystemName, javaClass.name)
                    return Pair(emptyList(), false)
                }
            }
        }
    }

    // The override values are written onto the TrackerMeasurement that is passed in, and each
    // override function returns that same instance.
    object TrackerMeasurementOverrides
    {

        // Dispatches on the measurement name to one override object, which needs context only to
        // read a string resource. Names with no branch, such as CHEW, CIGAR, CIGARETTE, DIP,
        // E_CIGARETTE, PIPE, STRESS or null, skip the when and come back unchanged, without any
        // log entry.
        fun overrideTrackerMeasurementValues(
            trackerMeasurement: TrackerMeasurement, context: Context): TrackerMeasurement
        {
            when (trackerMeasurement.name)
            {
                TrackerMeasurementName.CALORIES_CONSUMED ->
                {
                    return DIETARY_CALORIES.override(trackerMeasurement, context)
                }
                TrackerMeasurementName.CARDIO ->
                {
                    return  CARDIO.override(trackerMeasurement, context)
                }
                // DIASTOLIC and SYSTOLIC, further down, share the BLOOD_PRESSURE override.
                TrackerMeasurementName.DIASTOLIC ->
                {
                    return BLOOD_PRESSURE.override(trackerMeasurement, context)
                }
                // Fruit, vegetable and dairy measurements all use the cup unit.
                TrackerMeasurementName.FRUIT_CUPS,
                    TrackerMeasurementName.VEGETABLE_CUPS,
                    TrackerMeasurementName.DAIRY_CUPS ->
                {
                    return DIETARY_CUPS.override(trackerMeasurement, context)
                }
                TrackerMeasurementName.HDL,
                TrackerMeasurementName.LDL,
                TrackerMeasurementName.TOTAL_CHOLESTEROL,
                TrackerMeasurementName.TRIGLYCERIDES ->
                {
                    return  CHOLESTEROL.override(trackerMeasurement, context)
                }
                // Protein and whole grain measurements both use the ounce unit.
                TrackerMeasurementName.PROTEIN_OZ,
                TrackerMeasurementName.WHOLE_GRAIN_OZ ->
                {
                    return DIETARY_OUNCES.override(trackerMeasurement, context)
                }
                TrackerMeasurementName.STRENGTH_TRAINING ->
                {
                    return STRENGTH_TRAINING.override(trackerMeasurement, context)
                }
                TrackerMeasurementName.STRETCHING ->
                {
                    return STRETCHING.override(trackerMeasurement, context)
                }
                TrackerMeasurementName.SYSTOLIC ->
                {
                    return BLOOD_PRESSURE.override(trackerMeasurement, context)
                }
                TrackerMeasurementName.WEIGHT ->
                {
                    return  WEIGHT.override(trackerMeasurement, context)
                }
            }

            return trackerMeasurement
        }

        // Sets only the unit display name, from the mmHg resource.
        object BLOOD_PRESSURE
        {
            // This runs once, on first access to this object. MM_HG is handled by
            // stringResourceId, so the result is never -1.
            private val UNIT_DISPLAY_NAME_STRING_RESOURCE_ID =
                TrackerMeasurementUnitName.stringResourceId(TrackerMeasurementUnitName.MM_HG)

            fun override(
                trackerMeasurement: TrackerMeasurement, context: Context): TrackerMeasurement
            {
                // Only the first character is lowercased, so a resource reading "Minutes" becomes
                // "minutes" and an empty string is left as it is. Locale.ROOT keeps the result
                // independent of the device locale, for example the Turkish dotted-i rules.
                trackerMeasurement.unit.displayNameOverride = context.getString(
                    UNIT_DISPLAY_NAME_STRING_RESOURCE_ID).replaceFirstChar { char ->
                        char.lowercase(Locale.ROOT) }

                return trackerMeasurement
            }
        }

        // Cardio goals are entered in minutes per week, limited to 1 through 10080.
        object CARDIO
        {
            // This id comes straight from R, not through TrackerMeasurementUnitName, because the
            // label is minutes per week and not a plain unit.
            private val UNIT_DISPLAY_NAME_STRING_RESOURCE_ID = R.string.minutes_per_week_edittext

            private const val MIN_RANGE_VALUE = 1
            // 7 * 24 * 60 = 10080, the number of minutes in a full week.
            private const val MAX_RANGE_VALUE = DAYS_IN_A_WEEK * HOURS_IN_A_DAY * MINUTES_IN_AN_HOUR

            fun override(
                trackerMeasurement: TrackerMeasurement, context: Context): TrackerMeasurement
            {
                // Setting the overrides replaces any range already on the measurement, and a
                // repeated call writes the same values again.
                trackerMeasurement.minRangeValueOverride = MIN_RANGE_VALUE
                trackerMeasurement.maxRangeValueOverride = MAX_RANGE_VALUE

                trackerMeasurement.unit.displayNameOverride = context.getString(
                    UNIT_DISPLAY_NAME_STRING_RESOURCE_ID).replaceFirstChar { char ->
                        char.lowercase(Locale.ROOT) }

                return trackerMeasurement
            }
        }

        // Used for HDL, LDL, total cholesterol and triglycerides, which all take the mg/dL unit
        // name.
        object CHOLESTEROL
        {
            private val UNIT_DISPLAY_NAME_STRING_RESOURCE_ID =
                TrackerMeasurementUnitName.stringResourceId(TrackerMeasurementUnitName.MG_PER_DL)

            fun override(
                trackerMeasurement: TrackerMeasurement, context: Context): TrackerMeasurement
            {
                trackerMeasurement.unit.displayNameOverride = context.getString(
                    UNIT_DISPLAY_NAME_STRING_RESOURCE_ID).replaceFirstChar { char ->
                    char.lowercase(Locale.ROOT) }

                return trackerMeasurement
            }
        }

        // Calories Consumed gets the calories unit name, lowercased at its first character like
        // the others.
        object DIETARY_CALORIES
        {
            private val UNIT_DISPLAY_NAME_STRING_RESOURCE_ID =
                TrackerMeasurementUnitName.stringResourceId(TrackerMeasurementUnitName.CALORIES)

            fun override(
                trackerMeasurement: TrackerMeasurement, context: Context): TrackerMeasurement
            {
                trackerMeasurement.unit.displayNameOverride = context.getString(
                    UNIT_DISPLAY_NAME_STRING_RESOURCE_ID).replaceFirstChar { char ->
                    char.lowercase(Locale.ROOT) }

                return trackerMeasurement
            }
        }

        // The cup unit resource is resolved once here and shared by the three cup-based nutrition
        // measurements.
        object DIETARY_CUPS
        {
            private val UNIT_DISPLAY_NAME_STRING_RESOURCE_ID =
                TrackerMeasurementUnitName.stringResourceId(TrackerMeasurementUnitName.CUP)

            fun override(
                trackerMeasurement: TrackerMeasurement, context: Context): TrackerMeasurement
            {
                trackerMeasurement.unit.displayNameOverride = context.getString(
                    UNIT_DISPLAY_NAME_STRING_RESOURCE_ID).replaceFirstChar { char ->
                    char.lowercase(Locale.ROOT) }

                return trackerMeasurement
            }
        }

        // The ounce unit resource is resolved once here and shared by the protein and whole grain
        // measurements.
        object DIETARY_OUNCES
        {
            private val UNIT_DISPLAY_NAME_STRING_RESOURCE_ID =
                TrackerMeasurementUnitName.stringResourceId(TrackerMeasurementUnitName.OUNCE)

            fun override(
                trackerMeasurement: TrackerMeasurement, context: Context): TrackerMeasurement
            {
                trackerMeasurement.unit.displayNameOverride = context.getString(
                    UNIT_DISPLAY_NAME_STRING_RESOURCE_ID).replaceFirstChar { char ->
                    char.lowercase(Locale.ROOT) }

                return trackerMeasurement
            }
        }

        // Strength training is entered as days per week, from 1 to 7.
        object STRENGTH_TRAINING
        {
            private val UNIT_DISPLAY_NAME_STRING_RESOURCE_ID = R.string.days_per_week_edittext

            private const val MIN_RANGE_VALUE = 1
            private const val MAX_RANGE_VALUE = DAYS_IN_A_WEEK

            fun override(
                trackerMeasurement: TrackerMeasurement, context: Context): TrackerMeasurement
            {
                // descriptionOverride takes the measurement's own name string, for example
                // "Strength Training".
                trackerMeasurement.descriptionOverride = trackerMeasurement.name

                trackerMeasurement.minRangeValueOverride = MIN_RANGE_VALUE
                trackerMeasurement.maxRangeValueOverride = MAX_RANGE_VALUE

                trackerMeasurement.unit.displayNameOverride = context.getString(
                    UNIT_DISPLAY_NAME_STRING_RESOURCE_ID).replaceFirstChar { char ->
                    char.lowercase(Locale.ROOT) }

                return trackerMeasurement
            }
        }

        // Works the same way as STRENGTH_TRAINING: the name as description, a range of 1 to 7
        // days, and a days-per-week unit label.
        object STRETCHING
        {
            private val UNIT_DISPLAY_NAME_STRING_RESOURCE_ID = R.string.days_per_week_edittext

            private const val MIN_RANGE_VALUE = 1
            private const val MAX_RANGE_VALUE = DAYS_IN_A_WEEK

            fun override(
                trackerMeasurement: TrackerMeasurement, context: Context): TrackerMeasurement
            {
                trackerMeasurement.descriptionOverride = trackerMeasurement.name

                trackerMeasurement.minRangeValueOverride = MIN_RANGE_VALUE
                trackerMeasurement.maxRangeValueOverride = MAX_RANGE_VALUE

                trackerMeasurement.unit.displayNameOverride = context.getString(
                    UNIT_DISPLAY_NAME_STRING_RESOURCE_ID).replaceFirstChar { char ->
                    char.lowercase(Locale.ROOT) }

                return trackerMeasurement
            }
        }

        // Weight gets the pound unit resource and no range override, so any range already on the
        // measurement stays.
        object WEIGHT
        {
            private val UNIT_DISPLAY_NAME_STRING_RESOURCE_ID =
                TrackerMeasurementUnitName.stringResourceId(TrackerMeasurementUnitName.POUND)

            fun override(
                trackerMeasurement: TrackerMeasurement, context: Context): TrackerMeasurement
            {
                trackerMeasurement.unit.displayNameOverride = context.getString(
                    UNIT_DISPLAY_NAME_STRING_RESOURCE_ID).replaceFirstChar { char ->
                    char.lowercase(Locale.ROOT) }

                return trackerMeasurement
            }
        }
    }

    // Runs again on every recomposition, re-reading goalSystemName each time. The five improve and
    // decrease goals share the input-field form. The other four known goals each get their own
    // form. Every branch passes a time-frame flag of true, though the parameter name differs from
    // form to form.
    @Composable
    fun ByGoalSystemName(viewModel: StartCoachingProgramViewModel, modifier: Modifier = Modifier)
    {
        when (viewModel.goalSystemName)
        {
            GoalSystemNames.DECREASE_WEIGHT ->
            {
                StartCoachingProgramInputFieldBasedForm(viewModel, modifier, includeTimeFrame = true)
            }
            GoalSystemNames.IMPROVE_BLOOD_PRESSURE ->
            {
                StartCoachingProgramInputFieldBasedForm(viewModel, modifier, includeTimeFrame = true)
            }
            GoalSystemNames.IMPROVE_CHOLESTEROL ->
            {
                StartCoachingProgramInputFieldBasedForm(viewModel, modifier, includeTimeFrame = true)
            }
            GoalSystemNames.IMPROVE_DIETARY_HABITS ->
            {
                StartCoachingProgramInputFieldBasedForm(viewModel, modifier, includeTimeFrame = true)
            }
            GoalSystemNames.IMPROVE_FITNESS_LEVEL ->
            {
                StartCoachingProgramInputFieldBasedForm(viewModel, modifier, includeTimeFrame = true)
            }
            GoalSystemNames.MAINTAIN_TOBACCO_FREE_STATUS ->
            {
                StartCoachingProgramMaintainTobaccoFreeStatusForm(
                    viewModel,
                    modifier,
                    showTimeFrame = true)
            }
            GoalSystemNames.MAINTAIN_WEIGHT ->
            {
                StartCoachingProgramMaintainWeightForm(
                    viewModel,
                    modifier,
                    showTimeFrame = true)
            }
            GoalSystemNames.MANAGE_STRESS ->
            {
                StartCoachingProgramManageStressForm(viewModel, modifier, showTimeFrameSelector = true)
            }
            GoalSystemNames.QUIT_SMOKING_TOBACCO_USE ->
            {
                StartCoachingProgramFrequencyOfUseBasedForm(viewModel, modifier, showTimeFramePicker = true)
            }
            else ->
            {
                // An unknown goal emits nothing, and this logs again on each recomposition. Here
                // javaClass.name is the class of StartCoachingProgramForms.
                GoalSystemNames.logUnrecognisedGoalSystemNameError(viewModel.goalSystemName, javaClass.name)
            }
        }
    }
}
