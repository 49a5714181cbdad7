/*
 * Contract for showing or hiding the in-progress activity list and its empty-state view.
 */
package com.drasatia.alwayson.engagement_stream.views

interface IInProgressActivityView : BaseView {
    fun showInProgressActivities()
    fun hideInProgressActivities()
    fun showNoActivitiesView()
    fun hideNoActivitiesView()

}
