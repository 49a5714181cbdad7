/*
 * Holds one completed dashboard activity card as Gson fills it from JSON, with each property bound
 * to a PascalCase key through @SerializedName. Keys missing from the JSON keep the declared
 * defaults: false for the flags, 0 for capValue and null for the rest. The incentive-related
 * values are not read on their own. Instead they are copied into one Incentive object each time
 * the incentive property is read, so callers always see the current values of these mutable vars.
 */
package com.drasatia.alwayson.engagement_stream.models.dashboard

import com.google.gson.annotations.SerializedName
import com.drasatia.alwayson.engagement_stream.models.incentive_model.Incentive

/**
 * Data-class equals, hashCode, toString and copy cover only these constructor properties. The
 * incentive property declared in the body is left out, and a copy starts with a fresh Incentive
 * that is refilled on its first read.
 */
data class CompletedActivityModel (
  @SerializedName("JourneyDisplayName")
    var journeyDisplayName: String? = null,

  @SerializedName("Title")
    var title: String? = null,

  @SerializedName("Description")
    var description: String? = null,

  @SerializedName("CardTemplateId")
    var cardTemplateId: String? = null,

  @SerializedName("IsJourney")
    var isJourney: Boolean = false,

  @SerializedName("DueDate")
    var dueDate: String? = null,

  @SerializedName("CallToActionKey")
    var callToActionKey: String? = null,

  @SerializedName("ContentCategory")
    var contentCategory: String? = null,

  @SerializedName("ContentCategoryId")
    var contentCategoryId: Int? = null,

  @SerializedName("CallToActionData")
    var callToActionData: String? = null,

  @SerializedName("ActionText")
    var actionText: String? = null,

  @SerializedName("MoreInfoText")
    var moreInfoText: String? = null,

  @SerializedName("ActionCompleteDate")
    var actionCompleteDate: String? = null,

  @SerializedName("DismissDate")
    var dismissDate: String? = null,

  @SerializedName("ActiveDate")
    var activeDate: String? = null,

  @SerializedName("CardGuid")
    var cardGuid: String? = null,

  @SerializedName("RemoveAfterCallToAction")
    var removeAfterCallToAction: Boolean = false,

  @SerializedName("PercentComplete")
    var percentComplete: Double? = null,

  @SerializedName("Status")
    var status: Int? = null,

  @SerializedName("SortOrder")
    var sortOrder: String? = null,

  @SerializedName("ImageUrl")
    var imageUrl: String? = null,

  @SerializedName("IconKey")
    var iconKey: String? = null,

  @SerializedName("IncentiveStatus")
    var incentiveStatus: Int? = null,

  @SerializedName("IncentiveValue")
    var incentiveValue: Int? = null,

  @SerializedName("IncentiveTypeId")
    var incentiveTypeId: Int? = null,

  @SerializedName("IncentiveText")
    var incentiveText: String? = null,

  @SerializedName("IncentiveSymbol")
    var incentiveSymbol: String? = null,

  @SerializedName("GatekeeperText")
    var gateKeeperText: String? = null,

  @SerializedName("IncentiveNextAvailableDate")
    var incentiveNextAvailableDate: String? = null,

  @SerializedName("BadgeId")
    var badgeId: Int? = null,

  @SerializedName("BadgeIcon")
    var badgeIcon: String? = null,

  @SerializedName("BadgeUrl")
    var badgeUrl: String? = null,

  @SerializedName("MemberJourneys")
    var memberJourneys: String? = null,

  @SerializedName("ImageText")
    var imageText: String? = null,

  @SerializedName("CanEarnText")
    var canEarnText: String? = null,

  @SerializedName("IsLockedForGateKeeper")
    var isLockedForGateKeeper: Boolean = false,

  @SerializedName("IsComplete")
    var isComplete: Boolean = false,

  @SerializedName("CallToActionTrackUrl")
    var callToActionTrackUrl: String? = null,

  @SerializedName("CallToActionResultUrl")
    var callToActionResultUrl: String? = null,

  @SerializedName("DualIncentiveValue")
    var dualIncentiveValue: String? = null,

  @SerializedName("IncentiveIndicatorText")
    var incentiveIndicatorText: String? = null,

  @SerializedName("FrequencyName")
    var frequencyName: String? = null,

  @SerializedName("PrerequisiteAwardDisplayText")
    var prerequisiteAwardDisplayText: String? = null,

  @SerializedName("NextAvailableConditionDisplayText")
    var nextAvailableConditionDisplayText: String? = null,

  @SerializedName("CapValue")
    var capValue: Int = 0,

  @SerializedName("BadgeDetail")
    var badgeDetail: String? = null,

  @SerializedName("AwardMet")
    var isAwardMet: Boolean = false,
) {
  // Refreshed from this activity's fields on every read, always marked as earned
  var incentive = Incentive()
    get() {
      // Every read mutates and returns the same backing instance. A reference a caller kept
      // earlier therefore changes after a later read, once any source field has been altered.
      field.incentiveSymbol = incentiveSymbol
      // Null is passed through unchanged when the JSON had no IncentiveValue.
      field.incentiveValue = incentiveValue
      field.isCompleted = false
      field.canEarnText =canEarnText
      field.badgeUrl = badgeUrl
      // The source is badgeId and the target is named badgeID, so a rename must keep both sides in
      // step.
      field.badgeID = badgeId
      field.badgeIcon = badgeIcon
      field.gateKeeperText = gateKeeperText
      field.dualIncentiveValue = dualIncentiveValue
      field.incentiveIndicatorText = incentiveIndicatorText
      field.prerequisiteAwardDisplayText = prerequisiteAwardDisplayText
      // This is a non-null Int, so an absent CapValue reaches the Incentive as 0 rather than null.
      field.capValue = capValue
      field.frequencyName = frequencyName
      field.nextAvailableConditionDisplayText = nextAvailableConditionDisplayText
      field.isLockedForGateKeeper = isLockedForGateKeeper
      // The source property is incentiveNextAvailableDate, while the Incentive side is
      // nextAvailableDate.
      field.nextAvailableDate = incentiveNextAvailableDate
      field.incentiveEarnStatus = "EARNED"
      // This is called on every read, after all the fields above have been copied.
      field.setHorizontalPoints(true)
      // Returns the backing field itself, not a copy. Assigning a new Incentive through the
      // default setter only replaces the instance, and the next read overwrites these fields
      // again.
      return field
    }
  }
