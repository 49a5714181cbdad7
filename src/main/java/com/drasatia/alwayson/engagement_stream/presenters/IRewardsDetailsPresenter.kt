package com.drasatia.alwayson.engagement_stream.presenters

/**
 * Interface to define the methods that the rewards details presenter will implement.
 */
interface IRewardsDetailsPresenter {

    /**
     * Method to handle the sub program item selection.
     */
    fun onSubProgramItemSelected(index: Int)

    /**
     * Refresh the data on the view
     */
    fun onResume()

    /**
     * Fetches the redeem details.
     */
    fun fetchRedeemDetail()

    /**
     * Method to handle redeem button tap.
     */
    fun onRedeemTapped()

    /**
     * Method to handle the tapping on the recycler view.
     */
    fun handleEmptyHistoryDataTap()
}
