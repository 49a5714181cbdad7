/*
 * Fetches in-progress activities and switches the view between the list and a no-activities view.
 * The constructor binds the view, and both updateView and onResume start a fetch through the
 * controller from getServiceController, whose callback goes to onResponseReceived.
 * DashboardCache.inProgressShowProgress controls the progress indicator. It stays true until a
 * non-empty list is stored in DashboardCache.inProgressActivitiesList, and refreshes after that
 * run without a progress indicator.
 */
package com.drasatia.alwayson.engagement_stream.presenters

import android.content.Context
import com.drasatia.alwayson.apiservices.ServiceController
import com.drasatia.alwayson.engagement_stream.cache.DashboardCache
import com.drasatia.alwayson.engagement_stream.models.dashboard.InProgressActivityModel
import com.drasatia.alwayson.engagement_stream.models.dashboard.InprogressActivityBaseModel
import com.drasatia.alwayson.engagement_stream.utility.ExtractionUtility
import com.drasatia.alwayson.engagement_stream.views.IInProgressActivityView
import org.json.JSONObject

class InProgressActivityPresenterImpl (
    view: IInProgressActivityView
) : BasePresenter<InprogressActivityBaseModel, IInProgressActivityView>(),
    IInProgressActivityPresenter {

    init {
        bindView(view)
    }

    override fun updateView() {
        fetchInprogressActivities()
    }

    override fun onResume() {
        updateView()
    }

    override fun fetchInprogressActivities() {
        if(DashboardCache.inProgressShowProgress){
            view.showProgress()
        }

        val serviceController = getServiceController(view.activityContext, null
        ) { status, result -> onResponseReceived(status, result) }
        serviceController.getInprogressActivities()
    }

    override fun onResponseReceived(status: Int, result: String?) {
        // Checks the same flag as the fetch, so progress is dismissed only when this presenter
        // showed it.
        if(DashboardCache.inProgressShowProgress){
            view.dismissProgress()
        }
        var list: ArrayList<InProgressActivityModel>?
        if (status == 200 && !result.isNullOrEmpty()) {
            list = ExtractionUtility().extractInprogressActivities(result)
            // A null result from extraction and an empty list both fall through to the
            // no-activities path below.
            if (list != null && list.isNotEmpty()) {
                DashboardCache.inProgressShowProgress = false
                DashboardCache.inProgressActivitiesList = list
                view?.hideNoActivitiesView()
                view?.showInProgressActivities()
                return
            }
        }
        // Reached for a non-200 status, a null or empty body, or an extracted list that is null or
        // empty. It turns the progress indicator back on for the next fetch.
        DashboardCache.inProgressShowProgress = true
        view?.showNoActivitiesView()
        view?.hideInProgressActivities()
    }

    override fun getServiceController(
        context: Context?,
        params: JSONObject?,
        callback: ServiceController.IGetResultForVolley?
    ) = ServiceController(context, params, callback)
}
