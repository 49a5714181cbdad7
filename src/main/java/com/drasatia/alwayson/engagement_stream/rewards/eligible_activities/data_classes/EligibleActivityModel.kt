/*
 * Holds one eligible reward activity as Gson reads it from the JSON keys named in the annotations,
 * and turns it into the app's Incentive model. getIncentive builds a new Incentive on each call.
 * It either wraps the activity's only IncentiveResponse or copies the activity's own symbol,
 * value, texts, frequency, cap, award state and badge. It then sets the lock, dual value,
 * indicator text and badge flag the same way on both paths.
 */
package com.drasatia.alwayson.engagement_stream.rewards.eligible_activities.data_classes

import com.google.gson.annotations.SerializedName
import com.drasatia.alwayson.engagement_stream.models.incentive_model.Incentive
import com.drasatia.alwayson.features.dashboard.data.remote.mappers.getDualIncentiveValue
import com.drasatia.alwayson.features.dashboard.data.remote.models.BadgeDetailResponse
import com.drasatia.alwayson.features.dashboard.data.remote.models.IncentiveResponse

data class EligibleActivityModel(
    @SerializedName("ActivityTitle") val activityTitle: String?,
    @SerializedName("ActivityDescription") val activityDescription:String?,
    @SerializedName("PlanActionCategoryKey") val planActionCategoryKey:Int,
    @SerializedName("ActionCategoryId") val actionCategoryId:Int,
    @SerializedName("ActionId") val actionId:Int,
    @SerializedName("Value") val value:Int,
    @SerializedName("PlanValue") val planValue:Int,
    @SerializedName("ActivityType") val activityType:String?,
    @SerializedName("ImageUrl") val imageUrl:String?,
    @SerializedName("ActionCategoryDisplayId") val actionCategoryDisplayId:Int,
    @SerializedName("PlanId") val planId:String?,
    @SerializedName("Actions") val actions: ArrayList<Actions>?,
    @SerializedName("EvaluationCohortRuleKey") val evaluationCohortRuleKey:Int,
    @SerializedName("IncentiveTypeKey") val incentiveTypeKey:Int,
    @SerializedName("StartDateTime") val startDateTime:String?,
    @SerializedName("EndDateTime") val endDateTime:String?,
    @SerializedName("BelowCap") val belowCap:Boolean,
    @SerializedName("AwardMet") val awardMet:Boolean,
    @SerializedName("VisibilityMet") val visibilityMet:Boolean,
    @SerializedName("LinkValue") val linkValue:String?,
    @SerializedName("LookupTitle") val lookupTitle:String?,
    @SerializedName("FrequencyName") val frequencyName:String?,
    @SerializedName("FrequencyKey") val frequencyKey:Int,
    @SerializedName("CapValue") val capValue:Int,
    @SerializedName("CapTypeName") val capTypeName:String?,
    @SerializedName("IncentiveTypeName") val incentiveTypeName:String?,
    @SerializedName("IncentiveSymbol") val incentiveSymbol:String?,
    @SerializedName("DisplayParameter") val displayParameter:String?,
    @SerializedName("PrerequisiteAwardDisplayText") val prerequisiteAwardDisplayText:String?,
    @SerializedName("SortOrder") val sortOrder:Int,
    @SerializedName("BadgeDetail") val badgeDetail: BadgeDetailResponse?,
    @SerializedName("IncentiveIndicatorText") val incentiveIndicatorText:String?,
    @SerializedName("DualIncentiveValue") val dualIncentiveValue:String?,
    @SerializedName("NextAvailableConditionDisplayText") val nextAvailableConditionDisplayText:String?,
    @SerializedName("Incentives") val incentives:ArrayList<IncentiveResponse>?,
    @SerializedName("HideFrequency") val hideFrequency:Boolean,
    @SerializedName("DualIncentiveTypeList") val dualIncentiveTypeList:List<String>?
){
    // Builds the result in two stages: a branch-specific fill, then four assignments shared by
    // both branches.
    fun getIncentive(): Incentive {
        var incentive = Incentive()
        // A single incentive is used as is; otherwise the model's own fields fill the incentive
        if (incentives != null && incentives.size == 1) {
            incentive = Incentive(incentives[0])
        } else {
            incentive.run {
                incentiveSymbol = this@EligibleActivityModel.incentiveSymbol
                // The activity's Value field becomes the incentive amount in this branch.
                incentiveValue = this@EligibleActivityModel.value
                incentiveTypeName = this@EligibleActivityModel.incentiveTypeName
                prerequisiteAwardDisplayText = this@EligibleActivityModel.prerequisiteAwardDisplayText
                nextAvailableConditionDisplayText =
                    this@EligibleActivityModel.nextAvailableConditionDisplayText
                frequencyName = this@EligibleActivityModel.frequencyName
                capValue = this@EligibleActivityModel.capValue
                isAwardMet = this@EligibleActivityModel.awardMet
                // Converts the response badge into a BadgeDetail, leaving badgeDetail null when
                // the activity has none.
                badgeDetail = this@EligibleActivityModel.badgeDetail?.run {
                    BadgeDetail(badgeId, name, description, badgeUrl, badgeClass)
                }
                // The badge id and URL are also copied to the incentive's separate fields only
                // when a badge exists; otherwise they keep the values from Incentive().
                this@EligibleActivityModel.badgeDetail?.let {
                    badgeID = it.badgeId
                    badgeUrl = it.badgeUrl
                }
            }
        }
        // These assignments run after either branch, so they override whatever
        // Incentive(incentives[0]) set for the same properties.
        incentive.isLockedForGateKeeper = false
        // Receives the whole incentives list, null or with any number of entries, regardless of
        // which branch ran above.
        incentive.dualIncentiveValue = getDualIncentiveValue(incentives)
        incentive.incentiveIndicatorText = this.incentiveIndicatorText
        // The badge is marked visible in every case, even when badgeDetail was left null.
        incentive.isShowBadge = true
        return incentive
    }
}
