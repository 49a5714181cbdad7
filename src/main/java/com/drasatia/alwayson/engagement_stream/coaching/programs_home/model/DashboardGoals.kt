/*
 * Holds one goal entry whose constructor properties are filled from JSON keys named by Gson's
 * SerializedName annotations, and adds two mutable fields that come from no annotated key.
 */
package com.drasatia.alwayson.engagement_stream.coaching.programs_home.model

import com.google.gson.annotations.SerializedName

data class DashboardGoals(
    @SerializedName("AddGoalsClass")
    val addGoalsClass: String?,
    @SerializedName("GoalName")
    val goalName: String?,
    @SerializedName("GoalRecommendedVerbiage")
    val goalRecommendedVerbiage: String?,
    @SerializedName("GoalSystemName")
    val goalSystemName: String?,
    @SerializedName("NotIdentified")
    val notIdentified: String?,
    @SerializedName("Recommended")
    val recommended: Boolean,
    @SerializedName("TrackerGuid")
    val trackerGuid: String?,
    @SerializedName("GoalImageSrc")
    val goalImageSrc: String?
) {
    /**
     * Because isActive and actorGoalId are declared in the body, they are left out of equals,
     * hashCode, toString and copy, so two goals differing only here compare equal.
     */
    var isActive: Boolean = IS_ACTIVE_DEFAULT
    var actorGoalId = ACTOR_GOAL_ID_DEFAULT
    companion object {
        /**
         * Default for actorGoalId, the value 1, which also sets that field's Int type.
         */
        const val ACTOR_GOAL_ID_DEFAULT = 1
        const val IS_ACTIVE_DEFAULT = false
    }
}
