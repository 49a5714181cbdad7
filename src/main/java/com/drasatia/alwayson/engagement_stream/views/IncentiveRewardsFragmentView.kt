/*
 * Contract for the incentive rewards screen. It sets up components and the toolbar, binds reward
 * cards, opens one reward's detail, and shows a welcome message or a server error.
 */
package com.drasatia.alwayson.engagement_stream.views

import com.drasatia.alwayson.engagement_stream.models.IncentiveModel

import java.util.ArrayList

interface IncentiveRewardsFragmentView :BaseView{
    fun setupComponents()
    fun setupToolbar()
    fun setUpRewardCards(arrayListRewards: ArrayList<IncentiveModel>)
    fun navigateToRewardsDetail(incentiveModel: IncentiveModel)
    fun displayServerError()
    fun setWelcomeMessage(welcomeMessage: String)
}
