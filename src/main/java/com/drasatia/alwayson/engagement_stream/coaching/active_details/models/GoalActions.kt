/*
 * Holds one goal-action record as delivered in JSON, and Gson's SerializedName annotations map
 * each wire key to a Kotlin property. One flat object carries the action's own fields, the goal it
 * belongs to and optional comment details, so callers read all three from one instance. Numeric
 * identifiers such as ActionID and GoalID are Int, while most other values, including dates and
 * several IDs, stay as nullable Strings exactly as received.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details.models

import com.google.gson.annotations.SerializedName

/**
 * Gson matches each SerializedName key exactly and case-sensitively, so property names can differ
 * from wire names, and the key behind wasSuccessful is lowercase unlike the rest. The class has no
 * no-argument constructor, so Gson builds it without running the Kotlin constructor: an absent key
 * leaves an Int at 0 and a String? at null. For example, {"ActionID": 5, "GoalName": "Walk"}
 * yields actionID 5, goalName "Walk", goalID 0 and actionName null. Data-class equality, hashCode
 * and copy cover every one of these properties.
 */
data class GoalActions(
    @SerializedName("ActionDescription")
    val actionDescription: String?,
    @SerializedName("ActionID")
    val actionID: Int,
    @SerializedName("ActionName")
    val actionName: String?,
    @SerializedName("CSSClassName")
    val cSSClassName: String?,
    @SerializedName("FrequencyAbbreviatedText")
    val frequencyAbbreviatedText: String?,
    @SerializedName("FrequencyID")
    val frequencyID: String?,
    @SerializedName("Rank")
    val rank: String?,
    @SerializedName("TrackerUIElementSpec")
    val trackerUIElementSpec: String?,
    @SerializedName("TrackerRank")
    val trackerRank: String?,
    @SerializedName("TrackerUIElementID")
    val trackerUIElementID: String?,
    @SerializedName("Frequency")
    val frequency: String?,

    @SerializedName("ActorGoalID") val actorGoalID: Int,
    @SerializedName("ConsumerActorID") val consumerActorID: Int,
    @SerializedName("AssignedByActorID") val assignedByActorID: Int,
    @SerializedName("GoalID") val goalID: Int,
    @SerializedName("GoalCloseReasonID") val goalCloseReasonID: String?,
    @SerializedName("GoalCloseReasonInternalName") val goalCloseReasonInternalName: String?,
    @SerializedName("ServiceCycleID") val serviceCycleID: Int,
    @SerializedName("StartDate") val startDate: String?,
    @SerializedName("EndDate") val endDate: String?,
    @SerializedName("UserDefinedGoalName") val userDefinedGoalName: String?,
    @SerializedName("StartAssessmentAnswerSetActorID") val startAssessmentAnswerSetActorID: String?,
    @SerializedName("EndAssessmentAnswerSetActorID") val endAssessmentAnswerSetActorID: String?,
    @SerializedName("GoalStatusTypeID") val goalStatusTypeID: Int,
    @SerializedName("CompletionDate") val completionDate: String?,
    @SerializedName("wasSuccessful") val wasSuccessful: String?,
    @SerializedName("VerifiedByActorID") val verifiedByActorID: String?,
    @SerializedName("GoalCompletionReasonID") val goalCompletionReasonID: String?,
    @SerializedName("CompletedByActorID") val completedByActorID: String?,
    @SerializedName("TrackerActorID") val trackerActorID: String?,

    @SerializedName("GoalInternalName") val goalInternalName: String?,
    @SerializedName("GoalName") val goalName: String?,
    @SerializedName("GoalDescription") val goalDescription: String?,
    @SerializedName("InitialAssessmentActionID") val initialAssessmentActionID: Int,

    // Comment-related fields (which may be null)
    @SerializedName("CommentID") val commentID: String?,
    @SerializedName("CommentText") val commentText: String?,
    @SerializedName("DateRemovalRequest") val dateRemovalRequest: String?,
    @SerializedName("CommentTypeID") val commentTypeID: String?,
    @SerializedName("CommentTypeName") val commentTypeName: String?,

    @SerializedName("ActionUIElementID") val actionUIElementID: String?
)
