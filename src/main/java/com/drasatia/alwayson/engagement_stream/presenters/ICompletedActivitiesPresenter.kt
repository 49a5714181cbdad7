/*
 * Contract for the completed-activities presenter: a fetch, a factory for the ServiceController
 * that runs it, the handler for its status and body, and onResume.
 */
package com.drasatia.alwayson.engagement_stream.presenters

import android.content.Context
import com.drasatia.alwayson.apiservices.ServiceController
import org.json.JSONObject

interface ICompletedActivitiesPresenter {

    fun getCompletedActivities()

    fun getServiceController(context: Context?, params: JSONObject?, callback: ServiceController.IGetResultForVolley?) : ServiceController

    fun onResponseReceived(status: Int, result: String?)

    fun onResume()
}
