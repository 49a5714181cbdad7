/*
 * Holds one goal's details as Gson maps them from the JSON keys in each @SerializedName, and
 * derives timing facts from its start and end strings. startDate() and the private endDate() parse
 * those strings into Date values through AlwaysOnDates, and timeline() passes both to its
 * day-difference helper. isFinished() reads the end string separately with java.time and a
 * different pattern. Nothing is cached, so each call parses the strings again.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details.models

import com.google.gson.annotations.SerializedName
import com.drasatia.alwayson.common.AlwaysOnDates
import com.drasatia.alwayson.engagement_stream.models.TrackerMeasurement
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date

data class GoalOverviewModel(
    @SerializedName("ActorGoalId")
    val actorGoalId: Int,
    @SerializedName("GoalActions")
    val goalActions: List<GoalActions>,
    @SerializedName("GoalEndDate")
    val goalEndDate: String?,
    @SerializedName("GoalName")
    val goalName: Int,
    @SerializedName("GoalRecommendedArticles")
    val goalRecommendedArticles: List<GoalRecommendedArticles>,
    @SerializedName("GoalStartDate")
    val goalStartDate: String?,
    @SerializedName("GoalTitle")
    val goalTitle: String?,
    @SerializedName("GoalVideo")
    val goalVideo: List<GoalVideo>,
    @SerializedName("IsVerified")
    val isVerified: Boolean,
    @SerializedName("Journal")
    val journal: Journal,
    @SerializedName("TrackerTypeName")
    val trackerTypeName: String?,
    @SerializedName("UserDefinedGoalName")
    val userDefinedGoalName: String?,
    @SerializedName("TrackerName")
    val trackerName: String?,
    @SerializedName("TrackerVerbiage")
    val trackerVerbiage: String?,
    @SerializedName("TrackerTitle")
    val trackerTitle: String?,
    @SerializedName("TrackerGuid")
    val trackerGuid: String?,
    @SerializedName("Frequency")
    val frequency: Int,
    @SerializedName("TrackerMeasurements")
    val trackerMeasurements: List<TrackerMeasurement>,
    @SerializedName("GoalHeader")
    val goalHeader: String?,
    @SerializedName("TrackerSourceType")
    val trackerSourceType: Int,
    @SerializedName("ContextID")
    val contextID: Int,
    @SerializedName("ErrorResource")
    val errorResource: ErrorResource,
    @SerializedName("GoalTargetValue")
    val goalTargetValue: GoalTargetValue,
    @SerializedName("RequiredGoalActions")
    val requiredGoalActions: List<RequiredGoalActions>,
    @SerializedName("SelectedActions")
    val selectedActions: String?,
    @SerializedName("GoalTrackerDetails")
    val goalTrackerDetails: List<GoalTrackerDetails>
) {

    // Uses a new AlwaysOnDates on each call, with a pattern that has no zone suffix, unlike the
    // one isFinished() uses.
    fun startDate(): Date {
        return AlwaysOnDates().convertStringToDate(goalStartDate, "yyyy-MM-dd'T'HH:mm:ss")
    }


    // Private; only timeline() calls it.
    private fun endDate(): Date {
        return AlwaysOnDates().convertStringToDate(goalEndDate, "yyyy-MM-dd'T'HH:mm:ss")
    }


    // The day count comes from AlwaysOnDates comparing startDate() with endDate(), and both
    // strings are parsed again on every call.
    fun timeline(): Int {
        return AlwaysOnDates().getDateDifferenceInNumberOfDays(startDate(),endDate())
    }


    fun isFinished():Boolean{
        // Returns false if goalEndDate is null. The quoted 'Z' must be present but is matched as literal
        // text, so the time is read as local time with no zone conversion. This pattern differs
        // from the one endDate() uses.
        val endDate = LocalDateTime.parse(goalEndDate ?: return false, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'"))
        val nowDate = LocalDateTime.now()
        // This is also true earlier on the end day itself: with an end time of 18:00 and a current
        // time of 09:00 on that same day, isAfter is false but the dates match, so the goal counts
        // as finished.
        return nowDate.isAfter(endDate) || nowDate.toLocalDate().isEqual(endDate.toLocalDate())
    }
}
