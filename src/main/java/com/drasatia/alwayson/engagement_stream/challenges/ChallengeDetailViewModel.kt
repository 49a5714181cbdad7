/*
 * Loads a challenge's detail and then its tracker data, exposing each stage through LiveData for a
 * screen to observe. fetchChallengeDetails stores the challenge GUID, shows the progress bar and
 * requests the challenge. A successful, non-blank reply is parsed, published and then triggers
 * fetchTrackerData, whose callback hides the progress bar and publishes the sorted tracker
 * measurements. A failure at either stage sets showAPIFailureError. fetchDevices runs on its own
 * and filters the device list by the categories held in the filter sheet.
 */
package com.drasatia.alwayson.engagement_stream.challenges

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.drasatia.alwayson.apiservices.ServiceController
import com.drasatia.alwayson.common.AlwaysOnConstants
import com.drasatia.alwayson.common.ManageDevices
import com.drasatia.alwayson.engagement_stream.ChallengesUtility
import com.drasatia.alwayson.engagement_stream.ESUtility
import com.drasatia.alwayson.engagement_stream.models.ActiveChallengeModel
import com.drasatia.alwayson.engagement_stream.models.Challenge
import com.drasatia.alwayson.engagement_stream.models.TrackersDataList
import com.drasatia.alwayson.engagement_stream.models.devices_model.BiometricDevicesModel
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility
import com.drasatia.alwayson.engagement_stream.views.BottomSheetFilterManageDevicesFragment
import com.drasatia.alwayson.logging.AlwaysOnLogger
import java.net.HttpURLConnection

class ChallengeDetailViewModel(private val application: Application): BaseViewModel(application) {

    /**
     * Set by fetchChallengeDetails so the later tracker request can pass it on; stays null until
     * that call.
     */
    private var challengeGuid:String? = null

    //this object holds challenge object and connectedDevice
    private val activeChallengeModel = MutableLiveData<ActiveChallengeModel>()
    val challengeDetail = MutableLiveData<Challenge>()
    val trackerDetail = MutableLiveData<TrackersDataList>()
    /**
     * Set true when the challenge request starts. Cleared on a challenge failure, or when the
     * tracker reply arrives whatever its status.
     */
    var showProgressBar = MutableLiveData<Boolean>()
    var showAPIFailureError = MutableLiveData<Boolean>()
    var isDeviceConnected = MutableLiveData<Boolean>()
    val devicesList: MutableLiveData<ArrayList<ManageDevices>> = MutableLiveData()
    private val tag = this::class.java.simpleName


    /**
     * connectedUserId defaults to an empty string, which is passed through to the request
     * unchanged.
     */
    fun fetchChallengeDetails(challengeGuid: String, connectedUserId: String = ""){
        this.challengeGuid = challengeGuid

        showProgressBar.value = true
        ServiceController(application, null) { status, result ->
            onChallengeResponseReceived(status, result)
        }.getActiveChallengeDetails(connectedUserId, challengeGuid)
    }

    private fun onChallengeResponseReceived(status: Int, result: String) {
        when(status) {
            HttpURLConnection.HTTP_OK -> {
                if(result.isNotBlank()){
                    val gsonObject = Gson()
                    val activeChallenge = gsonObject.fromJson(result, ActiveChallengeModel::class.java)
                    activeChallengeModel.value = activeChallenge

                    val challenge = activeChallenge.challenge

                    // Set before challengeDetail is published, so observers of challengeDetail
                    // already find the connection state in place.
                    isDeviceConnected.value = activeChallenge.hasDeviceConnected()

                    // formatting raw data points to show ruleEvaluated data points
                    if(challenge.isRuleBasedChallenge){
                        // Only rule-based challenges get ruleEvaluatedData filled before
                        // publishing; other challenges keep whatever Gson parsed.
                        challenge.ruleEvaluatedData = ChallengesUtility().getRuleEvaluatedDataList(challenge)
                    }
                    challengeDetail.value = challenge

                    challengeDetail.value = activeChallenge.challenge

                    // The tracker request runs only after a successful challenge parse, and on
                    // success its callback is where the progress bar is hidden.
                    fetchTrackerData(challenge.trackerGuid)
                }else {
                    // A blank 200 body is handled like a failed status and ends the loading state.
                    showProgressBar.value = false
                    showAPIFailureError.value = true
                }
            }
            else -> {
                showProgressBar.value = false
                showAPIFailureError.value = true
            }
        }
    }

    /**
     * Unlike the challenge flow, this request changes neither the progress bar nor the error flag.
     */
    fun fetchDevices(){
        ServiceController(application, null){ status, result ->
            onDevicesListResponseReceived(status, result)
        }.getCompleteDeviceList(ESUtility.getDeviceCategories(application))
    }

    private fun onDevicesListResponseReceived(status: Int, result: String) {
        // A non-200 or blank reply leaves devicesList unchanged.
        if (status == HttpURLConnection.HTTP_OK) {
            if (result.isNotBlank()) {

                val dsgpUtility = DSGPUtility()

                // filter devices based on category and connected.
                val gson = Gson()
                val biometricDevicesData = gson.fromJson(result, BiometricDevicesModel::class.java)
                val list = dsgpUtility.extractConnectedDeviceList(biometricDevicesData.devicesList)
                // The category selection is read from the filter fragment's class-level list, so
                // it reflects whatever that sheet last held.
                val selectedCategories = ESUtility.getSelectedCategoryList(BottomSheetFilterManageDevicesFragment.arrayListCategory)
                var filteredDevices = ESUtility.getFilteredDevices(list, selectedCategories, false)
                // Deduplication runs after category filtering, on the already filtered list.
                filteredDevices = ESUtility.getUniqueDevicesList(filteredDevices)

                devicesList.value = filteredDevices
            }
        }
    }

    private fun fetchTrackerData(trackerGuid: String){
        ServiceController(application, null) { status, result ->
            showProgressBar.value = false
            onTrackerResponseAvailable(status, result)
        }.getTrackersData(ESUtility.getUserId(application), trackerGuid, false, challengeGuid)
    }

    private fun onTrackerResponseAvailable(status: Int, result: String) {
        when(status) {
            HttpURLConnection.HTTP_OK -> {
                if(result.isNotBlank()) {
                    //sort measurements by their natural order
                    try {
                        val gsonObject = Gson()
                        val trackerDetailed = gsonObject.fromJson(result, TrackersDataList::class.java)

                        val trackerMeasurements = trackerDetailed.trackerMeasurements
                        // Sorted in place by the elements' natural ordering before the model is
                        // published.
                        trackerMeasurements.sort()
                        trackerDetail.value = trackerDetailed
                    } catch (e: Exception) {
                        AlwaysOnLogger.logError(tag, "Exception while parsing tracker details")
                    }
                } else {
                    showAPIFailureError.value = true
                }
            }
            else -> {
                showAPIFailureError.value = true
            }
        }
    }

    /**
     * Shares or unshares this challenge as the logged-in user's actor; success is reported through
     * sharedStatusUpdate.
     */
    fun postSharedStatus(challengeGuid:String, sharedStatusId:Int) {
        // 2 is the shared feature type of a challenge
        updateSharedConnectionStatus(AlwaysOnConstants.loggedInUser.actor_Id, challengeGuid, 2, sharedStatusId)
    }

}
