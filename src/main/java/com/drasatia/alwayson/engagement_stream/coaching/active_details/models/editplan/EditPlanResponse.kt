/*
 * Response model grouping three lists of goal actions that all share the
 * EditPlanGoalActionResponse element type.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details.models.editplan

import com.google.gson.annotations.SerializedName

/**
 * A list stays null when its key is absent from the JSON, and empty when the key holds an empty
 * array, so callers must handle both cases.
 */
data class EditPlanResponse(
    @SerializedName(JSON_KEY_GOAL_ACTION_PLANS) val goalActionPlans: List<EditPlanGoalActionResponse>? = null,
    @SerializedName(JSON_KEY_REQUIRED_GOAL_ACTIONS) val requiredGoalActions: List<EditPlanGoalActionResponse>? = null,
    @SerializedName(JSON_KEY_SELECTED_ACTIONS) val selectedActions: List<EditPlanGoalActionResponse>? = null
) {

    companion object {
        const val JSON_KEY_GOAL_ACTION_PLANS = "GoalActionPlans"
        const val JSON_KEY_REQUIRED_GOAL_ACTIONS = "RequiredGoalActions"
        const val JSON_KEY_SELECTED_ACTIONS = "SelectedActions"
    }
}
