/*
 * Contract for a view that shows completed activities grouped in an Int-keyed map, with show/hide
 * pairs for the list and the empty state.
 */
package com.drasatia.alwayson.engagement_stream.views

import com.drasatia.alwayson.engagement_stream.models.dashboard.CompletedActivityModel

interface ICompletedActivityView : BaseView {
    fun showCompletedActivities(completeActivityParentMap:Map<Int, List<CompletedActivityModel>>)
    fun showCompletedActivities()
    fun hideCompletedActivities()
    fun showNoActivities()
    fun hideNoActivities()
}
