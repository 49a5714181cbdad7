/*
 * Holds one in-progress activity read from JSON, with each property bound to its JSON key by
 * Gson's SerializedName. The incentive property gathers these loose fields into one Incentive
 * object. Its getter copies the activity's current values into the single instance kept in the
 * backing field and returns that same instance. Reading incentive therefore both builds and
 * refreshes it, so callers need no separate sync step after changing the var properties.
 */
package com.drasatia.alwayson.engagement_stream.models.dashboard

import com.google.gson.annotations.SerializedName
import com.drasatia.alwayson.engagement_stream.models.incentive_model.Incentive
import com.drasatia.alwayson.engagement_stream.rewards.eligible_activities.data_classes.BadgeDetail
import com.drasatia.alwayson.features.dashboard.data.remote.mappers.getDualIncentiveValue
import com.drasatia.alwayson.features.dashboard.data.remote.models.BackgroundColorResponse
import com.drasatia.alwayson.features.dashboard.data.remote.models.IncentiveResponse

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-arg constructor, which lets
 * Gson create instances and keep these defaults for keys absent from the JSON. Because incentive
 * is declared in the class body, it is left out of the generated equals, hashCode, toString and
 * copy. A copied model therefore starts with its own fresh Incentive.
 */
data class InProgressActivityModel(

    @SerializedName("ActivityType")
    var activityType: String? = null,

    @SerializedName("ActivityName")
    var activityName: String? = null,

    @SerializedName("ActivityIdentifier")
    var activityIdentifier: String? = null,

    @SerializedName("ActivityCategory")
    var activityCategory: String? = null,

    @SerializedName("ActivityStartDate")
    var activityStartDate: String? = null,

    @SerializedName("IncentiveType")
    var incentiveType: String? = null,

    @SerializedName("IncentiveValue")
    var incentiveValue: Int? = null,

    @SerializedName("IncentiveSymbol")
    var incentiveSymbol: String? = null,

    @SerializedName("BackgroundColor")
    val backgroundColor: BackgroundColorResponse? = null,

    @SerializedName("Description")
    val description: String? = null,

    @SerializedName("ShortDescription")
    val shortDescription: String? = null,

    @SerializedName("DisplayOrder")
    val displayOrder: Int? = null,

    @SerializedName("ImagePath")
    val imagePath: String? = null,

    @SerializedName("Title")
    val title: String? = null,

    @SerializedName("GoalId")
    var goalId: Int? = null,

    @SerializedName("TrackerType")
    var trackerType: String? = null,

    @SerializedName("TrackerGuid")
    var trackerGuid: String? = null,

    @SerializedName("ChallengeTemplateGuid")
    var challengeTemplateGuid: String? = null,

    @SerializedName("Incentives")
    val incentives: List<IncentiveResponse>? = null,

    @SerializedName("IsCompleted")
    var isCompleted: Boolean = false,

    @SerializedName("NextAvailableDate")
    var nextAvailableDate: String? = null,

    @SerializedName("IsLockedForGateKeeper")
    var isLockedForGateKeeper: Boolean = false,

    @SerializedName("GateKeeperText")
    var gateKeeperText: String? = null,

    @SerializedName("BadgeIcon")
    var badgeIcon: String? = null,

    @SerializedName("BadgeID")
    var badgeID: Int? = null,

    @SerializedName("BadgeUrl")
    var badgeUrl: String? = null,

    @SerializedName("CanEarn")
    var canEarn: Boolean = false,

    @SerializedName("CanEarnText")
    var canEarnText: String? = null,

    @SerializedName("IsCompletedPointsAwarded")
    val isCompletedPointsAwarded: Boolean? = null,

    @SerializedName("IsEfi")
    val isEfi: Boolean? = null,

    @SerializedName("EfiValue")
    val efiValue: String? = null,

    @SerializedName("NextAvailableConditionDisplayText")
    var nextAvailableConditionDisplayText: String? = null,

    @SerializedName("IncentiveTypeId")
    val incentiveTypeId: Int? = null,

    @SerializedName("DualIncentiveValue")
    var dualIncentiveValue: String? = null,

    @SerializedName("IncentiveIndicatorText")
    var incentiveIndicatorText: String? = null,

    @SerializedName("FrequencyName")
    var frequencyName: String? = null,

    @SerializedName("PrerequisiteAwardDisplayText")
    var prerequisiteAwardDisplayText: String? = null,

    @SerializedName("CapValue")
    var capValue: Int = 0,

    @SerializedName("BadgeDetail")
    var badgeDetail: BadgeDetail? = null,

    @SerializedName("AwardMet")
    var isAwardMet: Boolean = false,

    @SerializedName("IncentiveNextAvailableText")
    val incentiveNextAvailableText: String? = null,

    @SerializedName("HideFrequency")
    val hideFrequency: Boolean? = false
) {
    // Refreshes the shared Incentive from this activity's current values on every read
    var incentive = Incentive()
        get() {
            // Assignments run on every get, so a reference obtained earlier shows later changes
            // once anyone reads incentive again. Values a caller writes straight into these
            // Incentive fields are overwritten at the next read. Incentive fields not listed here
            // keep whatever was set on them. Model properties such as description, title,
            // imagePath and shortDescription are never copied.
            field.nextAvailableDate = nextAvailableDate
            field.isLockedForGateKeeper = isLockedForGateKeeper
            field.isCanEarn = canEarn
            field.canEarnText = canEarnText
            field.nextAvailableConditionDisplayText = nextAvailableConditionDisplayText
            // The dual value is recomputed from the incentives list on each read by
            // getDualIncentiveValue. It is not taken from this model's dualIncentiveValue
            // property, so setting that property does not change the returned Incentive.
            field.dualIncentiveValue = getDualIncentiveValue(incentives)
            field.incentiveIndicatorText = incentiveIndicatorText
            field.frequencyName = frequencyName
            field.prerequisiteAwardDisplayText = prerequisiteAwardDisplayText
            field.capValue = capValue
            field.isAwardMet = isAwardMet
            // isShowBadge is fixed to true whatever the JSON held, as is isHorizontalPoints
            // further down.
            field.isShowBadge = true
            field.isCompleted = isCompleted
            // The incentiveType string fills incentiveTypeName, while incentiveTypeId is not
            // copied at all.
            field.incentiveTypeName = incentiveType
            field.gateKeeperText = gateKeeperText
            field.incentiveSymbol = incentiveSymbol
            field.incentiveValue = incentiveValue
            field.badgeUrl = badgeUrl
            field.badgeID = badgeID
            field.badgeIcon = badgeIcon
            field.isHorizontalPoints = true
            field.badgeDetail = badgeDetail
            // Returns the backing instance itself rather than a copy, so every caller reading the
            // same model shares one Incentive object.
            return field
        }
}
