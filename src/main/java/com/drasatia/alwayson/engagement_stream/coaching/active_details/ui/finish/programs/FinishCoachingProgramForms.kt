/*
 * Maps integer goal codes to system-name strings and title string resources, and picks which
 * finish-program form to compose for the current goal. GoalNames holds the codes and the shared
 * error logger. GoalTitleStringResourceId resolves a title either from a code or from a system
 * name, which it first turns back into a code. ByGoalName reads the goal code from the view model
 * and composes the matching form inside a scrolling column.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details.ui.finish.programs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.drasatia.alwayson.R
import com.drasatia.alwayson.composeviews.coaching.programs.StartCoachingProgramForms
import com.drasatia.alwayson.engagement_stream.coaching.active_details.CoachingOverviewViewModel
import com.drasatia.alwayson.logging.AlwaysOnLogger

object FinishCoachingProgramForms {
    /**
     * Twelve codes are declared, but IMPROVE_BLOOD_SUGAR_CONTROL, DECREASE_SMOKING_TOBACCO_USE and
     * MAINTAIN_FITNESS_LEVEL fall to the else branch of every when in this file.
     */
    object GoalNames {
        internal const val IMPROVE_BLOOD_PRESSURE = 6
        internal const val IMPROVE_FITNESS_LEVEL = 10
        internal const val IMPROVE_CHOLESTEROL = 8
        internal const val DECREASE_WEIGHT = 5
        internal const val IMPROVE_DIETARY_HABITS = 9
        internal const val DECREASE_SMOKING_TOBACCO_USE = 3
        internal const val MAINTAIN_FITNESS_LEVEL = 17
        internal const val MAINTAIN_WEIGHT = 15
        internal const val MAINTAIN_TOBACCO_FREE_STATUS = 14
        internal const val IMPROVE_BLOOD_SUGAR_CONTROL = 7
        internal const val QUIT_SMOKING_TOBACCO_USE = 16
        internal const val MANAGE_STRESS = 4

        /**
         * className defaults to this object's own class name. Callers in other objects pass their
         * javaClass.name so the log shows where the lookup failed. A null code is printed as null
         * inside the angle brackets.
         */
        fun logUnrecognisedGoalNameError(goalName: Int?, className: String = javaClass.name) {
            AlwaysOnLogger.logError(className, "Unrecognised goalName : <$goalName>")
        }

        /**
         * A known code yields its system name; for example, 6 gives Improve_Blood_Pressure. Null
         * or any other code is logged and yields null.
         */
        fun toGoalSystemName(goalName: Int?) =
            when(goalName) {
                GoalNames.IMPROVE_BLOOD_PRESSURE -> "Improve_Blood_Pressure"
                GoalNames.DECREASE_WEIGHT -> "Decrease_Weight"
                GoalNames.IMPROVE_DIETARY_HABITS -> "Improve_Dietary_Habits"
                GoalNames.MAINTAIN_WEIGHT -> "Maintain_Weight"
                GoalNames.IMPROVE_FITNESS_LEVEL -> "Improve_Fitness_Level"
                GoalNames.IMPROVE_CHOLESTEROL -> "Improve_Cholesterol"
                GoalNames.MAINTAIN_TOBACCO_FREE_STATUS -> "Maintain_Tobacco_Free_Status"
                GoalNames.QUIT_SMOKING_TOBACCO_USE -> "Quit_Smoking_Tobacco_Use"
                GoalNames.MANAGE_STRESS -> "Manage_Stress"
                else -> {
                    logUnrecognisedGoalNameError(goalName)
                    null
                }
            }
    }

    object GoalTitleStringResourceId {
        /**
         * Null or an unmapped code is logged and yields -1 instead of a resource id, so callers
         * must check for -1 before loading a string.
         */
        fun byGoalName(goalName: Int?) =
            when (goalName) {
                GoalNames.IMPROVE_FITNESS_LEVEL -> R.string.coaching_title_improve_fitness_level
                GoalNames.IMPROVE_CHOLESTEROL -> R.string.coaching_title_improve_cholesterol
                GoalNames.DECREASE_WEIGHT -> R.string.coaching_title_decrease_weight
                GoalNames.IMPROVE_BLOOD_PRESSURE -> R.string.coaching_title_improve_blood_pressure
                GoalNames.IMPROVE_DIETARY_HABITS -> R.string.coaching_title_improve_dietary_habit
                GoalNames.QUIT_SMOKING_TOBACCO_USE -> R.string.coaching_title_quit_tobacco
                GoalNames.MAINTAIN_WEIGHT -> R.string.coaching_title_weight
                GoalNames.MAINTAIN_TOBACCO_FREE_STATUS -> R.string.coaching_program_txt_maintain_tobacco_free_status
                GoalNames.MANAGE_STRESS -> R.string.coaching_title_manage_stress
                else -> {
                    GoalNames.logUnrecognisedGoalNameError(goalName = goalName, className = javaClass.name)
                    -1
                }
            }

        /**
         * A known name is turned back into its code and then resolved through byGoalName; for
         * example, Decrease_Weight becomes code 5. These strings must stay equal to the ones
         * toGoalSystemName produces for the round trip to work.
         */
        fun byGoalSystemName(goalSystemName: String?): Int =
            when (goalSystemName) {
                "Improve_Fitness_Level" -> GoalTitleStringResourceId.byGoalName(
                    GoalNames.IMPROVE_FITNESS_LEVEL)
                "Improve_Cholesterol" -> GoalTitleStringResourceId.byGoalName(
                    GoalNames.IMPROVE_CHOLESTEROL)
                "Decrease_Weight" -> GoalTitleStringResourceId.byGoalName(
                    GoalNames.DECREASE_WEIGHT)
                "Improve_Blood_Pressure" -> GoalTitleStringResourceId.byGoalName(
                    GoalNames.IMPROVE_BLOOD_PRESSURE)
                "Improve_Dietary_Habits" -> GoalTitleStringResourceId.byGoalName(
                    GoalNames.IMPROVE_DIETARY_HABITS)
                "Quit_Smoking_Tobacco_Use" -> GoalTitleStringResourceId.byGoalName(
                    GoalNames.QUIT_SMOKING_TOBACCO_USE)
                "Maintain_Weight" -> GoalTitleStringResourceId.byGoalName(
                    GoalNames.MAINTAIN_WEIGHT)
                "Maintain_Tobacco_Free_Status" -> GoalTitleStringResourceId.byGoalName(
                    GoalNames.MAINTAIN_TOBACCO_FREE_STATUS)
                "Manage_Stress" -> GoalTitleStringResourceId.byGoalName(
                    GoalNames.MANAGE_STRESS)
                else -> {
                    // A null name is reported as an empty string, and -1 is returned just as for
                    // an unknown code.
                    StartCoachingProgramForms.GoalSystemNames.logUnrecognisedGoalSystemNameError(
                        goalSystemName ?: "", javaClass.name)
                    -1
                }
            }
    }

    /**
     * imePadding keeps the chosen form's input fields above the on-screen keyboard, and the
     * vertical scroll lets tall forms fit.
     */
    @Composable fun ByGoalName(viewModel: CoachingOverviewViewModel, modifier: Modifier) {
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(Color.Transparent)
                .verticalScroll(rememberScrollState(), enabled = true)
                .imePadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            // If there is no goal overview, the code is null; it then logs in the else branch and
            // leaves the column empty. Because this happens during composition, the log can repeat
            // on each recomposition.
            val goalName = viewModel.goalOverviewModel.value?.goalName
            when (goalName) {
                // Decrease weight and maintain weight share one form.
                GoalNames.DECREASE_WEIGHT -> FinishCoachingProgramWeightForm(viewModel)
                GoalNames.MAINTAIN_WEIGHT -> FinishCoachingProgramWeightForm(viewModel)
                GoalNames.IMPROVE_BLOOD_PRESSURE -> FinishCoachingProgramImproveBloodPressureForm(viewModel)
                GoalNames.IMPROVE_CHOLESTEROL -> FinishCoachingProgramImproveCholesterolForm(viewModel)
                GoalNames.MAINTAIN_TOBACCO_FREE_STATUS -> FinishCoachingProgramMaintainTobaccoFreeStatusForm(viewModel)
                GoalNames.QUIT_SMOKING_TOBACCO_USE -> FinishCoachingProgramQuitTobaccoForm(viewModel)
                GoalNames.MANAGE_STRESS -> FinishCoachingProgramManageStressForm(viewModel)
                GoalNames.IMPROVE_FITNESS_LEVEL -> FinishCoachingProgramImproveFitnessLevelForm(viewModel)
                GoalNames.IMPROVE_DIETARY_HABITS -> FinishCoachingProgramImproveDietaryHabitsForm(viewModel)
                else -> GoalNames.logUnrecognisedGoalNameError(goalName, javaClass.name)
            }
        }
    }

}
