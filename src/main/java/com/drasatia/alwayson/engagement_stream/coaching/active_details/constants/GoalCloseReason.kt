/*
 * Ties each goal close reason code to its string resource id, and exposes the codes and the
 * resource ids as views of that one map.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details.constants

import com.drasatia.alwayson.R

internal object GoalCloseReason {

    private const val INPUT_ERROR = 1
    private const val LIFE_CHANGE = 2
    private const val HEALTH_CHANGE = 3
    private const val GOAL_ACHIEVED = 4
    private const val I_NEED_TO_EDIT_MY_GOAL_OR_PLAN = 5

    val map = mapOf(
            INPUT_ERROR to R.string.coaching_program_goal_removal_reason_input_error,
            LIFE_CHANGE to R.string.coaching_program_goal_removal_reason_life_change,
            HEALTH_CHANGE to R.string.coaching_program_goal_removal_reason_health_change,
            GOAL_ACHIEVED to R.string.coaching_program_goal_removal_reason_goal_achieved,
        I_NEED_TO_EDIT_MY_GOAL_OR_PLAN to R.string.coaching_program_goal_removal_reason_i_need_to_edit_my_goal_or_plan
    )

    /**
     * Both getters read the map on each access, so adding a pair to the map updates the codes and
     * the resource ids together.
     */
    val ids: Set<Int> get() = map.keys
    val stringResourceIds: Collection<Int> get() = map.values
}
