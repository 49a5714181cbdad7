/*
 * Converts nullable remote engagement tile responses into non-null domain entities. Absent strings
 * become empty text, absent numbers -1 and absent flags false. The list mapper sorts tiles by
 * display weight and maps nested after-call-to-action tiles back through the same list mapper, so
 * nesting goes as deep as the response does. Each tile also gets an Incentive object built
 * straight from the raw response; its dual incentive value string and type name come from the
 * incentives list, type id, symbol and badge fields. The icon, badge detail and background colour
 * helpers accept a null response and return default-filled entities instead of null.
 */
package com.drasatia.alwayson.features.dashboard.data.remote.mappers

import com.drasatia.alwayson.engagement_stream.models.incentive_model.Incentive
import com.drasatia.alwayson.engagement_stream.utility.IncentiveUtility
import com.drasatia.alwayson.features.dashboard.data.remote.models.BackgroundColorResponse
import com.drasatia.alwayson.features.dashboard.data.remote.models.BadgeDetailResponse
import com.drasatia.alwayson.features.dashboard.data.remote.models.EngagementTileResponse
import com.drasatia.alwayson.features.dashboard.data.remote.models.IconResponse
import com.drasatia.alwayson.features.dashboard.data.remote.models.IncentiveResponse
import com.drasatia.alwayson.features.dashboard.domain.entities.BackgroundColorEntity
import com.drasatia.alwayson.features.dashboard.domain.entities.BadgeDetailEntity
import com.drasatia.alwayson.features.dashboard.domain.entities.EngagementTileEntity
import com.drasatia.alwayson.features.dashboard.domain.entities.IconEntity
import com.drasatia.alwayson.features.dashboard.domain.entities.IncentiveEntity

/**
 * A null list yields an empty list rather than null. Otherwise every element is mapped first and
 * then ordered by the mapped displayWeight, so a missing weight already holds its -1 default when
 * the sort runs.
 */
fun mapEngagementTileResponseListToEntityList(
    responseList: List<EngagementTileResponse>?
): List<EngagementTileEntity> {

    return responseList?.let { list ->
        val mappedList = list.map { mapEngagementTileResponseToEntity(it) }

        // sortedByDescending is stable, so tiles with equal weights keep their response order. For
        // example, weights 2.0, null and 5.0 come out as 5.0, 2.0, then the -1 tile.
        val sortedList =
            mappedList.sortedByDescending { it.displayWeight }

        return@let sortedList
    } ?: run {
        return@run emptyList()
    }

}

/**
 * Each field falls back independently, so a partly filled response still maps.
 * afterCallToActionCards recurses through the list mapper, which sorts each nested level by its
 * own weights. The incentive field is built from the raw response rather than from this entity, so
 * it keeps nulls where this entity uses empty strings.
 */
fun mapEngagementTileResponseToEntity(
    response: EngagementTileResponse
): EngagementTileEntity {

    return EngagementTileEntity(
        title = response.title.orEmpty(),
        imageUrl = response.imageUrl.orEmpty(),
        alternateImageUrl = response.alternateImageUrl.orEmpty(),
        pointsAvailable = response.pointsAvailable.orEmpty(),
        lastUpdated = response.lastUpdated.orEmpty(),
        articleLink = response.articleLink.orEmpty(),
        shortDescription = response.shortDescription.orEmpty(),
        contentIdentifier = response.contentIdentifier.orEmpty(),
        displayPriority = response.displayPriority.orEmpty(),
        cardGuid = response.cardGuid.orEmpty(),
        cardType = response.cardType.orEmpty(),
        description = response.description.orEmpty(),
        cardStyle = response.cardStyle.orEmpty(),
        contentCategory = response.contentCategory.orEmpty(),
        displayWeight = response.displayWeight ?: -1f,
        alternateTitle = response.alternateTitle.orEmpty(),
        alternateDescription = response.alternateDescription.orEmpty(),
        moreInfoText = response.moreInfoText.orEmpty(),
        dismissActionText = response.dismissActionText.orEmpty(),
        callToActionKey = response.callToActionKey.orEmpty(),
        callToActionData = response.callToActionData.orEmpty(),
        actionText = response.actionText.orEmpty(),
        showAction = response.showAction ?: false,
        showDismiss = response.showDismiss ?: false,
        dismissAsSkip = response.dismissAsSkip ?: false,
        removeAfterCallToAction = response.removeAfterCallToAction ?: false,
        incentiveStatus = response.incentiveStatus ?: -1,
        incentiveValue = response.incentiveValue ?: -1,
        incentiveTypeId = response.incentiveTypeId ?: -1,
        incentiveText = response.incentiveText.orEmpty(),
        incentiveSymbol = response.incentiveSymbol.orEmpty(),
        gateKeeperText = response.gateKeeperText.orEmpty(),
        incentiveNextAvailableDate = response.incentiveNextAvailableDate.orEmpty(),
        badgeId = response.badgeId ?: -1,
        badgeIcon = response.badgeIcon.orEmpty(),
        isCompleted = response.isCompleted ?: false,
        isLockedForGateKeeper = response.isLockedForGateKeeper ?: false,
        badgeUrl = response.badgeUrl.orEmpty(),
        canEarn = response.canEarn ?: false,
        canEarnText = response.canEarnText.orEmpty(),
        afterCallToActionCards = mapEngagementTileResponseListToEntityList(response.afterCallToActionCards),
        icon = mapIconResponseToEntity(response.icon),
        alternateIcon = mapIconResponseToEntity(response.alternateIcon),
        dualIncentiveValue = response.dualIncentiveValue.orEmpty(),
        incentiveIndicatorText = response.incentiveIndicatorText.orEmpty(),
        frequencyName = response.frequencyName.orEmpty(),
        prerequisiteAwardDisplayText = response.prerequisiteAwardDisplayText.orEmpty(),
        nextAvailableConditionDisplayText = response.nextAvailableConditionDisplayText.orEmpty(),
        capValue = response.capValue ?: -1,
        badgeDetail = mapBadgeDetailResponseToEntity(response.badgeDetail),
        awardMet = response.awardMet ?: false,
        cardTemplateType = response.cardTemplateType.orEmpty(),
        incentiveMinimumValue = response.incentiveMinimumValue.orEmpty(),
        dueDate = response.dueDate.orEmpty(),
        isClinical = response.isClinical ?: false,
        imageText = response.imageText.orEmpty(),
        callToActionTrackUrl = response.callToActionTrackUrl.orEmpty(),
        contentSourceGuid = response.contentSourceGuid.orEmpty(),
        cardTemplateId = response.cardTemplateId.orEmpty(),
        incentiveActionCategoryId = response.incentiveActionCategoryId ?: -1,
        validStartDate = response.validStartDate.orEmpty(),
        expirationDate = response.expirationDate.orEmpty(),
        expiresInDays = response.expiresInDays ?: -1,
        expiresInViews = response.expiresInViews ?: -1,
        expirationFromSource = response.expirationFromSource ?: false,
        platformSupportId = response.platformSupportId ?: -1,
        isValidContent = response.isValidContent ?: false,
        incentives = mapIncentiveResponseListToEntityList(response.incentives),
        incentiveTypeName = response.incentiveTypeName.orEmpty(),
        backgroundColor = mapBackgroundColorResponseToEntity(response.backgroundColor),
        displayOrder = response.displayOrder ?: -1,
        imagePath = response.imagePath.orEmpty(),
        tooltip = response.tooltip.orEmpty(),
        nextAvailableDate = response.nextAvailableDate.orEmpty(),
        isCompletedPointsAwarded = response.isCompletedPointsAwarded ?: false,
        isEfi = response.isEfi ?: false,
        efiValue = response.efiValue.orEmpty(),
        incentiveNextAvailableText = response.incentiveNextAvailableText.orEmpty(),
        hideFrequency = response.hideFrequency ?: false,
        incentive = mapIncentive(response)
    )
}


/**
 * A null colour object and a null single channel both give -1 for that channel, so a missing
 * object yields -1 in all four channels.
 */
private fun mapBackgroundColorResponseToEntity(
    backgroundColorResponse: BackgroundColorResponse?
): BackgroundColorEntity {

    return BackgroundColorEntity(
        red = backgroundColorResponse?.red ?: -1,
        green = backgroundColorResponse?.green ?: -1,
        blue = backgroundColorResponse?.blue ?: -1,
        alpha = backgroundColorResponse?.alpha ?: -1
    )
}

/**
 * Unlike the tile list mapper, this keeps the response order and does no sorting; a null list
 * becomes empty.
 */
private fun mapIncentiveResponseListToEntityList(
    incentiveResponseList: List<IncentiveResponse>?
): List<IncentiveEntity> {

    return incentiveResponseList?.let { list ->
        val mappedList = list.map { mapIncentiveResponseToEntity(it) }
        return@let mappedList
    } ?: run {
        return@run emptyList()
    }

}

/**
 * Only the string fields and capValue get defaults here. planId, type key, symbol, value, type
 * name, awardMet, hideFrequency and actionId pass through unchanged, so their nullability follows
 * the entity's declared types.
 */
private fun mapIncentiveResponseToEntity(
    incentiveResponse: IncentiveResponse
): IncentiveEntity {

    return IncentiveEntity(
        planId = incentiveResponse.planId,
        incentiveTypeKey = incentiveResponse.incentiveTypeKey,
        incentiveSymbol = incentiveResponse.incentiveSymbol,
        value = incentiveResponse.value,
        incentiveTypeName = incentiveResponse.incentiveTypeName,
        linkValue = incentiveResponse.linkValue.orEmpty(),
        lookUpTitle = incentiveResponse.lookUpTitle.orEmpty(),
        prerequisiteAwardDisplayText = incentiveResponse.prerequisiteAwardDisplayText.orEmpty(),
        nextAvailableConditionDisplayText = incentiveResponse.nextAvailableConditionDisplayText.orEmpty(),
        frequencyName = incentiveResponse.frequencyName.orEmpty(),
        capTypeName = incentiveResponse.capTypeName.orEmpty(),
        capValue = incentiveResponse.capValue ?: -1,
        awardMet = incentiveResponse.awardMet,
        hideFrequency = incentiveResponse.hideFrequency,
        badgeDetail = mapBadgeDetailResponseToEntity(incentiveResponse.badgeDetail),
        actionId = incentiveResponse.actionId
    )
}


/**
 * A null icon response gives an entity with both fields empty.
 */
private fun mapIconResponseToEntity(response: IconResponse?): IconEntity {
    return IconEntity(
        key = response?.key ?: "",
        description = response?.description ?: ""
    )
}

/**
 * A null badge detail gives id -1 and empty text fields. Both the tile mapper and the incentive
 * mapper use this, so neither can end up with a null badge detail entity.
 */
private fun mapBadgeDetailResponseToEntity(response: BadgeDetailResponse?): BadgeDetailEntity {
    return BadgeDetailEntity(
        badgeId = response?.badgeId ?: -1,
        name = response?.name ?: "",
        description = response?.description ?: "",
        badgeUrl = response?.badgeUrl ?: "",
        badgeClass = response?.badgeClass ?: ""
    )
}

/**
 * Fields copied without a fallback, such as nextAvailableDate and gateKeeperText, stay null when
 * the response omits them, while flags and capValue get defaults.
 */
private fun mapIncentive(response: EngagementTileResponse): Incentive {

    val incentive = Incentive()

    // Basic properties
    incentive.nextAvailableDate = response.nextAvailableDate
    incentive.isLockedForGateKeeper = response.isLockedForGateKeeper ?: false
    incentive.gateKeeperText = response.gateKeeperText
    incentive.isCanEarn = response.canEarn ?: false
    incentive.canEarnText = response.canEarnText
    incentive.nextAvailableConditionDisplayText = response.nextAvailableConditionDisplayText

    // Dual incentive value mapping
    incentive.dualIncentiveValue = getDualIncentiveValue(response.incentives)

    // Other properties
    incentive.incentiveIndicatorText = response.incentiveIndicatorText
    incentive.frequencyName = response.frequencyName
    incentive.prerequisiteAwardDisplayText = response.prerequisiteAwardDisplayText
    incentive.capValue = response.capValue ?: -1
    incentive.isAwardMet = response.awardMet ?: false
    // Set unconditionally, whatever badge data the response carries.
    incentive.isShowBadge = true

    // Incentive status and completion
    incentive.isCompleted = response.incentiveStatus == 2

    // Incentive type name
    incentive.incentiveTypeName = getIncentiveTypeName(response)

    return incentive
}

/**
 * Builds a display string from at most two incentive kinds: points with dollars, points with a
 * badge, dollars with a badge, or any one alone. When points, dollars and badges are all present,
 * the badge is left out. A null or empty list returns an empty string.
 */
fun getDualIncentiveValue(incentives: List<IncentiveResponse>?): String {

    if(incentives?.isNotEmpty() == true) {

        // groupBy keeps list order inside each group, and incentives whose key is not 1, 2 or 3
        // are ignored.
        val incentiveResponseMap = incentives.groupBy { it.incentiveTypeKey }

        val pointsIncentiveResponseList = (incentiveResponseMap[1]
                ?: emptyList())

        val dollarsIncentiveResponseList = (incentiveResponseMap[2]
                ?: emptyList())

        val badgesIncentiveResponseList = (incentiveResponseMap[3]
                ?: emptyList())

        // The highest-value entry of each group is the one shown. Because the sort is stable,
        // equal top values pick the first such entry in the response.
        val pointsIncentiveResponse = pointsIncentiveResponseList.sortedByDescending {
            it.value
        }.firstOrNull()

        val dollarsIncentiveResponse = dollarsIncentiveResponseList.sortedByDescending {
            it.value
        }.firstOrNull()

        val badgesIncentiveResponse = badgesIncentiveResponseList.sortedByDescending {
            it.value
        }.firstOrNull()


        // The points branch comes first, so dollars are preferred over a badge as the partner of
        // points.
        if(pointsIncentiveResponseList.isNotEmpty()) {
            val pointsValueString = pointsIncentiveResponse?.let {
                IncentiveUtility.getIncentiveDisplayValue(
                    it.value,
                    it.incentiveSymbol,
                    it.incentiveTypeKey
                ).trim()
            } ?: ""

            if(dollarsIncentiveResponseList.isNotEmpty()) {

                val dollarsValueString = dollarsIncentiveResponse?.let {
                    IncentiveUtility.getIncentiveDisplayValue(
                        it.value,
                        it.incentiveSymbol,
                        it.incentiveTypeKey
                    ).trim()
                } ?: ""

                // The bar appears only when the left part is non-blank. If points format to "P"
                // and dollars to "D", the result is "P|D". If points format to blank text, it is
                // just "D".
                return "${pointsValueString}${if (dollarsIncentiveResponse != null && pointsValueString.isNotBlank()) "|" else ""}${dollarsValueString}"

            } else if(badgesIncentiveResponseList.isNotEmpty()) {

                val badgeUrl = badgesIncentiveResponse?.badgeDetail?.badgeUrl

                // A badge whose detail or url is null adds neither the bar nor a badge part, so
                // the result falls back to the points string alone.
                return "${pointsValueString}${if (badgeUrl != null && pointsValueString.isNotBlank()) "|" else ""}${if(badgeUrl != null) "https://static-images.example${badgeUrl}" else ""}"

            }

            return pointsValueString

        } else if(dollarsIncentiveResponseList.isEmpty()) {

            if(badgesIncentiveResponseList.isNotEmpty() && badgesIncentiveResponse != null) {
                val badgeUrl = badgesIncentiveResponse.badgeDetail?.badgeUrl

                // A missing badge detail or url leaves nothing to show, so the result is empty.
                badgeUrl ?: return ""
                return "https://static-images.example${badgeUrl}"
            }

            return ""

        }  else {
            // Reached with dollars present and no points, so dollars take the left side of any
            // pairing.
            val dollarsValueString = dollarsIncentiveResponse?.let {
                IncentiveUtility.getIncentiveDisplayValue(
                    it.value,
                    it.incentiveSymbol,
                    it.incentiveTypeKey
                ).trim()
            } ?: ""

            if(badgesIncentiveResponseList.isNotEmpty()) {

                val badgeUrl = badgesIncentiveResponse?.badgeDetail?.badgeUrl

                // Same joining rule as the points-and-badge case, with dollars on the left.
                return "${dollarsValueString}${if (badgeUrl != null && dollarsValueString.isNotBlank()) "|" else ""}${if(badgeUrl != null) "https://static-images.example${badgeUrl}" else ""}"

            }
            return dollarsValueString
        }


    } else {
        return ""
    }


}

/**
 * A null or zero type id falls back to the incentive symbol. Otherwise the id picks the name,
 * after the points-to-badges adjustment.
 */
private fun getIncentiveTypeName(response: EngagementTileResponse): String? {

    var incentiveTypeInt = response.incentiveTypeId

    if(incentiveTypeInt == null || incentiveTypeInt == 0) {
        return getIncentiveTypeNameForSymbol(response.incentiveSymbol)
    } else {

        // A points tile without a points value falls back to badges when it carries a valid badge
        if(incentiveTypeInt == 1) {
            if(response.incentiveValue != 0 && response.incentiveValue != null) {

            } else if(isValidBadge(response)) {
                incentiveTypeInt = 3
            }
        }


        // Example: id 1, value 0, badgeId 7, and non-empty icon and url give "Badges". The same
        // tile with value 50 gives "Points". Ids other than 1, 2 and 3 give null.
        return when(incentiveTypeInt) {

            1 -> "Points"

            2 -> "Dollars"

            3 -> "Badges"

            else -> null
        }
    }

}

/**
 * Matching ignores case, so "pts" and "Badge" match too. Null, empty or unrecognised symbols
 * return null.
 */
private fun getIncentiveTypeNameForSymbol(incentiveSymbol: String?): String? {
    if(incentiveSymbol != null && incentiveSymbol.isNotEmpty()) {
        return if(incentiveSymbol.equals("$", true)) {
            "Dollars"
        } else if(incentiveSymbol.equals("PTS", true)) {
            "Points"
        } else if(incentiveSymbol.equals("BADGE", true)) {
            "Badges"
        } else {
            null
        }
    } else {
        return null
    }
}

/**
 * Requires a strictly positive badge id and a non-empty icon and url. A badge id of 0 or below
 * fails even when the other two are set.
 */
private fun isValidBadge(response: EngagementTileResponse): Boolean {
    return response.badgeId != null && response.badgeId > 0 && response.badgeIcon != null &&
            response.badgeIcon.isNotEmpty() && response.badgeUrl != null && response.badgeUrl.isNotEmpty()
}
