/*
 * Builds plan items from a GoalOverviewModel. One factory makes a progress item that tracks
 * elapsed days against the goal timeline. The other splits the goal's actions into required and
 * optional lists. Neither keeps state; they read only the model, plus the context for text.
 */
package com.drasatia.alwayson.composeviews.coaching.data

import android.content.Context

import com.drasatia.alwayson.R
import com.drasatia.alwayson.common.AlwaysOnDates
import com.drasatia.alwayson.engagement_stream.coaching.active_details.models.GoalOverviewModel

import java.util.Date

data class CoachingProgramPlanActivityItem(
    val title: String,
    val categoryTag: String? = null,
    val progress: CoachingProgramPlanActivityItemProgress? = null,
    val isRequired: Boolean = true,
    val actionId: Int? = null
) {
    companion object {
        /**
         * The returned item carries only a title and progress. categoryTag and actionId stay null
         * and isRequired stays at its default of true.
         */
        fun trackYourProgress(goalOverviewModel: GoalOverviewModel, context: Context): CoachingProgramPlanActivityItem {
            // Days since the start date, counting the start day as day 1
            val currentDay = AlwaysOnDates().getDateDifferenceInNumberOfDays(goalOverviewModel.startDate(), Date()) + 1

            // The bar runs from 1 to the timeline length, and its value is currentDay. On the
            // start day with a 30-day timeline, the label reads day 1 and the bar sits at (1 - 1)
            // / (30 - 1) = 0%.
            val progress = CoachingProgramPlanActivityItemProgress(
                1.0,
                goalOverviewModel.timeline().toDouble(),
                context.getString(
                    R.string.txt_day_status,
                    currentDay.toString(),
                    goalOverviewModel.timeline().toString()
                ),
                currentDay.toDouble()
            )
            return CoachingProgramPlanActivityItem(
                context.getString(R.string.txt_track_your_progress),
                progress = progress
            )
        }

        fun requiredAndOptionalActions(goalOverviewModel: GoalOverviewModel): Pair<List<CoachingProgramPlanActivityItem>, List<CoachingProgramPlanActivityItem>> {
            val requiredActions = arrayListOf<CoachingProgramPlanActivityItem>()
            val optionalActions = arrayListOf<CoachingProgramPlanActivityItem>()

            // Each list keeps the order of goalActions.
            goalOverviewModel.goalActions.forEach { action ->
                val actionName = action.actionName ?: ""
                // An action counts as required when any entry in requiredGoalActions has the same
                // actionID. Required entries that are missing from goalActions produce no item.
                // For example, actions 1, 2 and 3 with required 2 give required [2] and optional
                // [1, 3].
                val isActionRequired = goalOverviewModel.requiredGoalActions.any {
                    it.actionID == action.actionID
                }
                val coachingProgramAction = CoachingProgramPlanActivityItem(title = actionName, actionId = action.actionID, isRequired = isActionRequired)
                if (coachingProgramAction.isRequired) {
                    requiredActions.add(coachingProgramAction)
                } else {
                    optionalActions.add(coachingProgramAction)
                }
            }

            // first holds the required items and second holds the optional ones.
            return Pair<List<CoachingProgramPlanActivityItem>, List<CoachingProgramPlanActivityItem>>(
                requiredActions,
                optionalActions
            )
        }
    }
}
