/*
 * Contract for the in-progress activities presenter: a fetch, the onResponseReceived handler for
 * its status and body, a ServiceController factory and onResume.
 */
package com.drasatia.alwayson.engagement_stream.presenters

import android.content.Context
import com.drasatia.alwayson.apiservices.ServiceController
import org.json.JSONObject

interface IInProgressActivityPresenter {

    fun onResume()

    fun fetchInprogressActivities()

    fun onResponseReceived(status: Int, result: String?)

    fun getServiceController(
        context: Context?,
        params: JSONObject?,
        callback: ServiceController.IGetResultForVolley?
    ): ServiceController
}
