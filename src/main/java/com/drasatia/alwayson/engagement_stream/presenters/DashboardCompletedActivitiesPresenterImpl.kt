/*
 * Loads the completed activities from the service and switches the view between the list and a
 * no-activities state. The constructor binds the view, and both updateView and onResume start a
 * fetch whose callback passes the status and body to onResponseReceived.
 * DashboardCache.completedShowProgress decides whether a progress indicator is shown and dismissed
 * around each request. It is set to false only after a non-empty result is stored in
 * DashboardCache.completedActivitiesList, so refreshes after a success update without a progress
 * indicator.
 */
package com.drasatia.alwayson.engagement_stream.presenters

import android.content.Context
import com.drasatia.alwayson.apiservices.ServiceController
import com.drasatia.alwayson.engagement_stream.cache.DashboardCache
import com.drasatia.alwayson.engagement_stream.models.dashboard.CompletedActivityModel
import com.drasatia.alwayson.engagement_stream.utility.ExtractionUtility
import com.drasatia.alwayson.engagement_stream.views.ICompletedActivityView
import org.json.JSONObject

class DashboardCompletedActivitiesPresenterImpl(completedActivityView: ICompletedActivityView) : BasePresenter<CompletedActivityModel, ICompletedActivityView>(), ICompletedActivitiesPresenter {
    init {
        bindView(completedActivityView)
    }

    override fun updateView() {
        getCompletedActivities()
    }

    override fun onResume() {
        updateView()
    }

    override fun getCompletedActivities() {
        if(DashboardCache.completedShowProgress) view.showProgress()
        getServiceController(view.activityContext, null, { status: Int, result: String? ->
            onResponseReceived(status, result)
        }).getCompletedActivities()
    }

    override fun getServiceController(context: Context?, params: JSONObject?, callback: ServiceController.IGetResultForVolley?) = ServiceController(context, params, callback)

    override fun onResponseReceived(status: Int, result: String?) {
        // Reads the same cache flag as getCompletedActivities, so the dismiss matches the earlier
        // show while nothing else changes the flag in between.
        if(DashboardCache.completedShowProgress) view.dismissProgress()

        if(status == 200 && !result.isNullOrEmpty()) {
            val completedActivities = ExtractionUtility().extractCompletedActivitiesList(result)
            //Group the completed activities by content category id
            val completedActivitiesMap = completedActivities!!.groupByTo(mutableMapOf()) { it.contentCategoryId!! }

            // The grouped map is used only to test for emptiness: an empty extracted list groups
            // to an empty map and takes this branch.
            if(completedActivitiesMap.isEmpty()) {
                DashboardCache.completedShowProgress = true
                view.showNoActivities()
                view.hideCompletedActivities()
                return
            }

            // From here on, refreshes run without a progress indicator until a failed or empty
            // response sets the flag back.
            DashboardCache.completedShowProgress = false
            DashboardCache.completedActivitiesList = completedActivities
            view.hideNoActivities()
            view.showCompletedActivities()
        }else{
            // Covers any non-200 status, such as 500, and a null or empty body, and turns the
            // progress indicator back on for the next fetch.
            DashboardCache.completedShowProgress = true
            view.showNoActivities()
            view.hideCompletedActivities()
        }
    }
}
