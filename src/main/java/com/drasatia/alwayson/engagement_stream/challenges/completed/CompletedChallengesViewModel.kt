/*
 * Loads completed challenges through ServiceController and exposes progress, error and list state
 * as LiveData. fetchCompletedChallenges, which also runs on every onResume, sets progress to true,
 * and the callback then hands status and body to onResponseReceived, which parses them with Gson
 * via ChallengeListTypeToken. A new list is published only for a 200 with a non-blank body that
 * parses. Any other outcome sets showError and keeps the previous list.
 */
package com.drasatia.alwayson.engagement_stream.challenges.completed

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.drasatia.alwayson.apiservices.ServiceController
import com.drasatia.alwayson.engagement_stream.models.Challenge
import com.drasatia.alwayson.logging.AlwaysOnLogger
import java.util.ArrayList
import org.json.JSONObject

/**
 * Completed Challenges View Model
 */
class CompletedChallengesViewModel(private val application: Application) : AndroidViewModel(application) {
    var showProgress = MutableLiveData<Boolean>()
    var showError = MutableLiveData<Boolean>()
    var completedChallengesList = MutableLiveData<ArrayList<Challenge>>()

    fun onResume() {
        fetchCompletedChallenges()
    }

    fun fetchCompletedChallenges(){
        // LiveData value setters require the main thread, so this method and the callback into
        // onResponseReceived must both run there.
        showProgress.value = true
        val callback = ServiceController.IGetResultForVolley { statusCode, response -> onResponseReceived(statusCode, response) }
        // The result arrives through callback.
        getServiceController(application, null, callback).getCompletedChallengesList()
    }

    fun onResponseReceived(statusCode: Int, response: String?) {
        when (statusCode) {
            200 -> {
                // A null body with status 200 throws at the !!, and a blank body such as "  "
                // counts as an error.
                if (response!!.trim().isNotEmpty()) {
                    // Reset first, so the check two lines down sees only a failure raised by this
                    // parse.
                    showError.value = false
                    val challenges = extractCompletedChallengesList(response)
                    if (showError.value != true) completedChallengesList.value = challenges
                } else {
                    showError.value = true
                }
            }
            else -> {
                showError.value = true
            }
        }
        // Reached on every path that does not throw, errors included, so the spinner stops.
        showProgress.value = false
    }

    /**
     * Method returns list of Challenges in java object form by extracting the JSON response from Webservice call.
     * @return java list object
     * */
    fun extractCompletedChallengesList(response: String): ArrayList<Challenge> {

        // When parsing fails this empty list is returned and showError is set, so the
        // previous list is kept.
        var challengeArrayList = ArrayList<Challenge>()

        try {
            challengeArrayList = Gson().fromJson<ArrayList<Challenge>>(response, ChallengeListTypeToken().type)

        } catch (ex: Exception) {
            AlwaysOnLogger.logError("TAG", "Exception while mapping the completed challenges list!!!")
            showError.value = true
        }

        return challengeArrayList
    }

    fun getServiceController(
        context: Context?,
        params: JSONObject?,
        chatResultCallback: ServiceController.IGetResultForVolley?
    ): ServiceController{
        return ServiceController(context, params, chatResultCallback)
    }

    fun getProgressStatus(): LiveData<Boolean> =
        showProgress

    fun showError(): LiveData<Boolean> =
        showError

    fun getCompletedChallenges(): LiveData<ArrayList<Challenge>> =
        completedChallengesList
}
