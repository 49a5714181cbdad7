/*
 * Gson-serialized fields of a goal to create, with goal and current typed by T so the same shape
 * can carry different value types. Every field is nullable, but id defaults to 0 and
 * isCoachCreated to false, so those two keys appear even when the caller sets nothing.
 */
package com.drasatia.alwayson.coaching.program.data

import com.google.gson.annotations.SerializedName

data class CreateGoalRequestField<T>(
    @SerializedName(JSON_KEY_ACTION_STEPS) val actionSteps: List<String>? = null,
    @SerializedName(JSON_KEY_TYPE_NAME) val typeName: String? = null,
    @SerializedName(JSON_KEY_GOAL_DATE) val goalDate: String? = null,
    @SerializedName(JSON_KEY_GOAL) val goal: T? = null,
    @SerializedName(JSON_KEY_TITLE) val title: String? = null,
    @SerializedName(JSON_KEY_CURRENT) val current: T? = null,
    @SerializedName(JSON_KEY_TARGET_DATE) val targetDate: String? = null,
    @SerializedName(JSON_KEY_ID) val id: Int? = JSON_VALUE_ID,
    @SerializedName(JSON_KEY_IS_RECOMMENDED) val isRecommended: Boolean? = null,
    @SerializedName(JSON_KEY_IS_COACH_CREATED) val isCoachCreated: Boolean? = JSON_VALUE_IS_COACH_CREATED
) {
    companion object {

        /**
         * Timeframe lengths in days, in ascending order.
         */
        val timeframeNumberOfDaysOptions = listOf<Long>(30,60,90)

        const val JSON_KEY_ACTION_STEPS = "action_steps"
        const val JSON_KEY_TYPE_NAME = "type_name"
        const val JSON_KEY_GOAL_DATE = "goal_date"
        const val JSON_KEY_GOAL = "goal"
        const val JSON_KEY_TITLE = "title"
        const val JSON_KEY_CURRENT = "current"
        const val JSON_KEY_TARGET_DATE = "target_date"
        const val JSON_KEY_ID = "id"
        const val JSON_KEY_IS_RECOMMENDED = "is_recommended"
        const val JSON_KEY_IS_COACH_CREATED = "is_coach_created"

        const val JSON_VALUE_ID = 0
        const val JSON_VALUE_IS_COACH_CREATED = false

        // Format of goal_date; the trailing Z is a literal character
        const val GOAL_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"
        /**
         * Date-only pattern for target_date, unlike the goal_date pattern, which also carries a
         * time of day.
         */
        const val TARGET_DATE_FORMAT = "yyyy-MM-dd"
    }
}
