/*
 * Holds one goal entry from a coaching-programs JSON response so Gson can map it to Kotlin. Each
 * SerializedName annotation ties a property to its exact, case-sensitive JSON key.
 */
package com.drasatia.alwayson.engagement_stream.coaching.programs_home.model

import com.google.gson.annotations.SerializedName

/**
 * HidePoints, IsVerified and Opacity are read as nullable strings rather than booleans or numbers,
 * so callers must parse them. Gson fills fields directly instead of calling this constructor, so a
 * missing Int or Boolean key reads as 0 or false.
 */
data class ActorGoals(
        @SerializedName("ActorGoalID")
        val actorGoalID: Int,
        @SerializedName("ButtonText")
        val buttonText: String?,
        @SerializedName("Complete")
        val complete: Boolean,
        @SerializedName("CompleteClass")
        val completeClass: String?,
        @SerializedName("CompleteText")
        val completeText: String?,
        @SerializedName("EditRequestString")
        val editRequestString: String?,
        @SerializedName("GoalImageSrc")
        val goalImageSrc: String?,
        @SerializedName("GoalMenuName")
        val goalMenuName: String?,
        @SerializedName("GoalRecommendedVerbiage")
        val goalRecommendedVerbiage: String?,
        @SerializedName("GoalSystemName")
        val goalSystemName: String?,
        @SerializedName("HidePoints")
        val hidePoints: String?,
        @SerializedName("IsVerified")
        val isVerified: String?,
        @SerializedName("Opacity")
        val opacity: String?,
        @SerializedName("PointsControlHTML")
        val pointsControlHTML: String?,
        @SerializedName("Recommended")
        val recommended: Boolean,
        @SerializedName("ID")
        val iD: Int,
        @SerializedName("Name")
        val name: String?,
        @SerializedName("GoalGuid")
        val goalGuid: String?
)
