/*
 * Describes one dashboard engagement tile as Gson decodes it from a JSON response, with each
 * property bound to its JSON key by @SerializedName rather than by its Kotlin name. Every property
 * is nullable, so a key that is missing from the payload or sent as null decodes to null, and
 * callers must supply their own defaults. Dates, colours, icons and badges arrive here raw: dates
 * stay strings, and nested objects go into their own response types with no conversion in this
 * class. The tile can also hold follow-up tiles of the same type, so one response may decode into
 * a tree of tiles.
 */
package com.drasatia.alwayson.features.dashboard.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys are matched exactly and are case-sensitive. Most are PascalCase, but lastUpdated,
 * articleLink, contentIdentifier and displayPriority are camelCase, so editing an annotation
 * string silently turns that property into a constant null. Some property names differ from their
 * keys: isCompleted reads "IsComplete" and gateKeeperText reads "GatekeeperText". Renaming the
 * Kotlin property is therefore harmless, but changing the annotation is not. Numeric fields are
 * typed, so a value that does not fit the declared type, such as 2.5 in DisplayOrder, makes
 * decoding fail. afterCallToActionCards is decoded recursively into further EngagementTileResponse
 * objects. Because this is a data class, equals compares all fields, including those nested lists.
 */
data class EngagementTileResponse(
    @SerializedName("CardGuid") val cardGuid: String?,
    @SerializedName("CardType") val cardType: String?,
    @SerializedName("CardStyle") val cardStyle: String?,
    @SerializedName("CardTemplateType") val cardTemplateType: String?,
    @SerializedName("ContentCategory") val contentCategory: String?,
    @SerializedName("DisplayWeight") val displayWeight: Float?,
    @SerializedName("IncentiveStatus") val incentiveStatus: Int?,
    @SerializedName("IncentiveMinimumValue") val incentiveMinimumValue: String?,
    @SerializedName("IncentiveText") val incentiveText: String?,
    @SerializedName("IncentiveNextAvailableDate") val incentiveNextAvailableDate: String?,
    @SerializedName("AlternateTitle") val alternateTitle: String?,
    @SerializedName("AlternateDescription") val alternateDescription: String?,
    @SerializedName("MoreInfoText") val moreInfoText: String?,
    @SerializedName("ShowAction") val showAction: Boolean?,
    @SerializedName("ActionText") val actionText: String?,
    @SerializedName("ShowDismiss") val showDismiss: Boolean?,
    @SerializedName("DismissActionText") val dismissActionText: String?,
    @SerializedName("ImageUrl") val imageUrl: String?,
    @SerializedName("AlternateImageUrl") val alternateImageUrl: String?,
    @SerializedName("Icon") val icon: IconResponse?,
    @SerializedName("AlternateIcon") val alternateIcon: IconResponse?,
    @SerializedName("CallToActionKey") val callToActionKey: String?,
    @SerializedName("CallToActionData") val callToActionData: String?,
    @SerializedName("RemoveAfterCallToAction") val removeAfterCallToAction: Boolean?,
    @SerializedName("DueDate") val dueDate: String?,
    @SerializedName("AfterCallToActionCards") val afterCallToActionCards: List<EngagementTileResponse>?,
    @SerializedName("IsClinical") val isClinical: Boolean?,
    @SerializedName("ImageText") val imageText: String?,
    @SerializedName("CallToActionTrackUrl") val callToActionTrackUrl: String?,
    @SerializedName("ContentSourceGuid") val contentSourceGuid: String?,
    @SerializedName("CardTemplateId") val cardTemplateId: String?,
    @SerializedName("IncentiveActionCategoryId") val incentiveActionCategoryId: Int?,
    @SerializedName("ValidStartDate") val validStartDate: String?,
    @SerializedName("ExpirationDate") val expirationDate: String?,
    @SerializedName("ExpiresInDays") val expiresInDays: Int?,
    @SerializedName("ExpiresInViews") val expiresInViews: Int?,
    @SerializedName("ExpirationFromSource") val expirationFromSource: Boolean?,
    @SerializedName("PlatformSupportId") val platformSupportId: Int?,
    @SerializedName("IsValidContent") val isValidContent: Boolean?,
    @SerializedName("Incentives") val incentives: List<IncentiveResponse>?,

    @SerializedName("IncentiveValue") val incentiveValue: Int?,

    @SerializedName("IncentiveTypeName") val incentiveTypeName: String?,

    @SerializedName("IncentiveSymbol") val incentiveSymbol: String?,

    @SerializedName("BackgroundColor") val backgroundColor: BackgroundColorResponse?,

    @SerializedName("Description") val description: String?,

    @SerializedName("ShortDescription") val shortDescription: String?,

    @SerializedName("DisplayOrder") val displayOrder: Int?,

    @SerializedName("ImagePath") val imagePath: String?,

    @SerializedName("Title") val title: String?,

    @SerializedName("Tooltip") val tooltip: String?,

    @SerializedName("IsComplete") val isCompleted: Boolean?,

    @SerializedName("NextAvailableDate") val nextAvailableDate: String?,

    @SerializedName("IsLockedForGateKeeper") val isLockedForGateKeeper: Boolean?,

    @SerializedName("GatekeeperText") val gateKeeperText: String?,

    @SerializedName("BadgeIcon") val badgeIcon: String?,

    @SerializedName("BadgeId") val badgeId: Int?,

    @SerializedName("BadgeUrl") val badgeUrl: String?,

    @SerializedName("CanEarn") val canEarn: Boolean?,

    @SerializedName("CanEarnText") val canEarnText: String?,

    @SerializedName("IsCompletedPointsAwarded") val isCompletedPointsAwarded: Boolean?,

    @SerializedName("IsEfi") val isEfi: Boolean?,

    @SerializedName("EfiValue") val efiValue: String?,

    @SerializedName("DualIncentiveValue") val dualIncentiveValue: String?,

    @SerializedName("IncentiveIndicatorText") val incentiveIndicatorText: String?,
    @SerializedName("FrequencyName") val frequencyName: String?,
    @SerializedName("CapValue") val capValue: Int?,
    @SerializedName("NextAvailableConditionDisplayText") val nextAvailableConditionDisplayText: String?,
    @SerializedName("IncentiveTypeId") val incentiveTypeId: Int?,
    @SerializedName("PrerequisiteAwardDisplayText") val prerequisiteAwardDisplayText: String?,
    @SerializedName("BadgeDetail") val badgeDetail: BadgeDetailResponse?,
    @SerializedName("AwardMet") val awardMet: Boolean?,
    @SerializedName("IncentiveNextAvailableText") val incentiveNextAvailableText: String?,
    @SerializedName("HideFrequency") val hideFrequency: Boolean?,
    @SerializedName("PointsAvailable") val pointsAvailable: String?,


    @SerializedName("lastUpdated") val lastUpdated: String?,
    @SerializedName("articleLink") val articleLink: String?,
    @SerializedName("contentIdentifier") val contentIdentifier: String?,
    @SerializedName("displayPriority") val displayPriority: String?,
    @SerializedName("DismissAsSkip") val dismissAsSkip: Boolean?
)
