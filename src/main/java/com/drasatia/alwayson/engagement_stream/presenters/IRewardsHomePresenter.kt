package com.drasatia.alwayson.engagement_stream.presenters

/**
 * Interface to define the methods that the rewards home presenter will implement.
 */
interface IRewardsHomePresenter {
    /**
     * Reload the view.
     */
    fun onResume()
}
