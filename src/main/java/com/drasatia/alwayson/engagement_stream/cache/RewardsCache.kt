/*
 * Keeps rewards screen state in a singleton: header filters and tab plans, redemption items,
 * eligible activities and the incentive model, with availability flags for most of these groups.
 * clear() assigns new lists and a new HomeScreenItems instead of emptying the old ones. Any
 * reference a caller took before the reset still holds the old contents.
 */
package com.drasatia.alwayson.engagement_stream.cache

import com.drasatia.alwayson.engagement_stream.models.EFIncentiveActivityModel
import com.drasatia.alwayson.engagement_stream.rewards.FilterModel
import com.drasatia.alwayson.engagement_stream.rewards.IncentivePlanReward
import com.drasatia.alwayson.engagement_stream.rewards.eligible_activities.data_classes.EligibleActivityModel
import com.drasatia.alwayson.homescreen.HomeScreenItems

object RewardsCache  {
    var rewardShimmerProgress = 0
    var validUntil:Long = 0

    //header data
    var filterModel : ArrayList<FilterModel> = arrayListOf()
    var tabHeaderDetails: ArrayList<IncentivePlanReward> = arrayListOf()
    var walletDetailsAvailable = false
    var tabDetailsAvailable = false

    //redemption
    var homeScreenItems = HomeScreenItems()

    //eligible activities
    var eligibleActivitiesDataAvailable= false
    var eligibleActivity = arrayListOf<EligibleActivityModel>()

    //epc
    var efiDataAvailable= false
    /**
     * Null until it is set and again after clear(), which also resets efiDataAvailable to false.
     */
    var eligibleIncentive: EFIncentiveActivityModel? = null

    fun clear() {
        validUntil = 0
        rewardShimmerProgress = 0
        filterModel = arrayListOf()
        tabHeaderDetails = arrayListOf()
        walletDetailsAvailable = false
        tabDetailsAvailable =false
        homeScreenItems = HomeScreenItems()
        eligibleActivitiesDataAvailable = false
        eligibleActivity = arrayListOf()
        efiDataAvailable = false
        eligibleIncentive = null
    }
}
