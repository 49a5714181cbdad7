/*
 * Models one goal action plan as Gson reads it from JSON, with each property bound to the
 * snake_case key held in a companion constant. Every property has a default, so a key missing from
 * the payload leaves the property null, or an empty list for the two action lists. Callers must
 * still null-check every scalar field.
 */
package com.drasatia.alwayson.coaching.program.data

import com.google.gson.annotations.SerializedName

data class GoalActionPlanResponse(
    @SerializedName(JSON_KEY_TITLE)
    val title: String? = null,
    @SerializedName(JSON_KEY_TITLE_LOC)
    val titleLoc: String? = null,
    @SerializedName(JSON_KEY_DESCRIPTION)
    val description: String? = null,
    @SerializedName(JSON_KEY_RECOMMENDATION)
    val recommendation: String? = null,
    @SerializedName(JSON_KEY_TRACKER_TYPE)
    val trackerType: String? = null,
    @SerializedName(JSON_KEY_REQUIRED_ACTIONS)
    val requiredActions: List<GoalActionPlanActionResponse> = emptyList(),
    @SerializedName(JSON_KEY_OPTIONAL_ACTIONS)
    val optionalActions: List<GoalActionPlanActionResponse> = emptyList(),
    @SerializedName(JSON_KEY_MAX_TARGET_DAYS)
    val maxTargetDays: Int? = null,
    @SerializedName(JSON_KEY_IS_RECOMMENDED)
    val isRecommended: Boolean? = null,
    @SerializedName(JSON_KEY_GOAL_SYSTEM_NAME)
    val goalSystemName: String? = null,
) {
    /**
     * These constants are the wire names, so renaming one changes which JSON field the matching
     * property reads.
     */
    companion object {
        //JSON Keys
        const val JSON_KEY_TITLE = "title"
        const val JSON_KEY_TITLE_LOC = "title_loc"
        const val JSON_KEY_DESCRIPTION = "description"
        const val JSON_KEY_RECOMMENDATION = "recommendation"
        const val JSON_KEY_TRACKER_TYPE = "tracker_type"
        const val JSON_KEY_REQUIRED_ACTIONS = "required_actions"
        const val JSON_KEY_OPTIONAL_ACTIONS = "optional_actions"
        const val JSON_KEY_MAX_TARGET_DAYS = "max_target_days"
        const val JSON_KEY_IS_RECOMMENDED = "is_recommended"
        const val JSON_KEY_GOAL_SYSTEM_NAME = "goal_system_name"
    }
}
