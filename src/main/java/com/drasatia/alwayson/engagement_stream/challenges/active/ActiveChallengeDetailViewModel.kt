/*
 * Loads a challenge (active or completed) and its tracker measurements from the backend, and posts
 * new tracker entries for it. It publishes the results through LiveData and the shared repository.
 * A fetch stores challengeGuid, parses the challenge into challengeDetail, and then loads tracker
 * data into trackerDetail. The tracker-data step reads challengeDetail.value with a non-null
 * assertion, so the challenge must be set first. The boolean tracker callback builds post data and
 * sends it through updateTrackerData and postTrackersData; a successful post triggers a new
 * challenge fetch. showProgress is switched on when a fetch starts and off when the tracker
 * response arrives, when the completed-challenge call succeeds, or when the active-challenge call
 * fails.
 */
package com.drasatia.alwayson.engagement_stream.challenges.active

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.drasatia.alwayson.R
import com.drasatia.alwayson.apiservices.ServiceController
import com.drasatia.alwayson.common.AlwaysOnConstants
import com.drasatia.alwayson.common.AlwaysOnDates
import com.drasatia.alwayson.common.ManageDevices
import com.drasatia.alwayson.engagement_stream.ChallengesUtility
import com.drasatia.alwayson.engagement_stream.ESUtility
import com.drasatia.alwayson.engagement_stream.cache.ChallengesCache
import com.drasatia.alwayson.engagement_stream.challenges.BaseViewModel
import com.drasatia.alwayson.engagement_stream.challenges.ChallengeDetailsSharedRepository
import com.drasatia.alwayson.engagement_stream.models.ActiveChallengeModel
import com.drasatia.alwayson.engagement_stream.models.Challenge
import com.drasatia.alwayson.engagement_stream.models.CompletedChallengeBaseModel
import com.drasatia.alwayson.engagement_stream.models.Data
import com.drasatia.alwayson.engagement_stream.models.TrackersDataList
import com.drasatia.alwayson.engagement_stream.models.devices_model.BiometricDevicesModel
import com.drasatia.alwayson.engagement_stream.utility.BooleanTrackerUtility
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility
import com.drasatia.alwayson.engagement_stream.views.BottomSheetFilterManageDevicesFragment
import com.drasatia.alwayson.engagement_stream.views.ESTRMTrackerUtility
import com.drasatia.alwayson.logging.AlwaysOnLogger
import com.drasatia.alwayson.login.LoginUtility
import org.json.JSONArray
import java.net.HttpURLConnection
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

const val FEATURE_CHALLENGE_TYPE = 2

/**
 * Open so that subclasses can override fetchLeaderboardDetails. It implements the boolean tracker
 * callback itself and hands that out through booleanValueUpdate.
 */
open class ActiveChallengeDetailViewModel(private val application: Application,
                                     val sharedRepository: ChallengeDetailsSharedRepository) : BaseViewModel(application),
    BooleanTrackerUtility.OnBooleanValueUpdate {
    val activeChallengeModel: MutableLiveData<ActiveChallengeModel> = MutableLiveData()
    /**
     * Set by fetchChallengeDetails or fetchCompletedChallengeDetails. fetchTrackerData and
     * postTrackersData read it, so calling either of them first throws
     * UninitializedPropertyAccessException.
     */
    lateinit var challengeGuid: String
    val challengeDetail: MutableLiveData<Challenge> = MutableLiveData()
    val trackerDetail: MutableLiveData<TrackersDataList> = MutableLiveData()
    val devicesList: MutableLiveData<ArrayList<ManageDevices>> = MutableLiveData()
    var showAPIFailureError: MutableLiveData<Boolean> = MutableLiveData()
    val tag = this.javaClass.simpleName
    private var onBooleanValueUpdate: BooleanTrackerUtility.OnBooleanValueUpdate = this
    /**
     * Replaced with a fresh instance on every boolean update, so the value from one entry is never
     * reused by the next.
     */
    private var calendar: Calendar = Calendar.getInstance()
    private val alwaysOnDates: AlwaysOnDates = AlwaysOnDates()
    private var arrayListPostData: ArrayList<Data> = ArrayList()
    /**
     * Remembered by updateTrackerData so that the later network callback can choose which success
     * message to show.
     */
    private var isTracked: Boolean = false
    /**
     * Filled only while null, from the first active-challenge response. Later refreshes keep
     * requesting that same tracker.
     */
    private var trackerGuid: String? = null
    var isDeviceConnected = false
    var isCompletedChallenge: MutableLiveData<Boolean> = MutableLiveData(false)
    var joinChallengeResponse = MutableLiveData<String>()
    /**
     * This single lazy instance is used only for the preference storage; the rule-evaluation calls
     * below build a new ChallengesUtility each time.
     */
    private val challengesUtility by lazy { ChallengesUtility() }

    /**
     * The non-null assertion on result makes a callback with a null body throw instead of reaching
     * the failure branch.
     */
    fun fetchChallengeDetails(connectedUserId: String, challengeGuid: String) {
        this.challengeGuid = challengeGuid
        sharedRepository.showProgress.postValue(true)
        ServiceController(application, null) { responseCode, result ->
            onChallengeResponseReceived(responseCode, result!!)
        }.getActiveChallengeDetails(connectedUserId, challengeGuid)
    }

    /**
     * A null id returns before any request or progress change. The optional challenge is used as a
     * fallback if the request fails.
     */
    fun fetchCompletedChallengeDetails(challengeId: String?, challenge: Challenge? = null) {
        challengeId ?: return
        sharedRepository.showProgress.postValue(true)
        this.challengeGuid = challengeId
        ServiceController(application, null) { status, result ->
            onCompletedChallengeResponseReceived(status, result, challenge)
        }.getCompletedChallengeDetail("", challengeId)
    }

    private fun onCompletedChallengeResponseReceived(status: Int, result: String?, challenge: Challenge?) {
        // Rule-evaluated data is computed here whatever the type of the challenge. The active path
        // below computes it only for rule-based challenges.
        if (status == HttpURLConnection.HTTP_OK && result!!.isNotEmpty()) {
            sharedRepository.showProgress.postValue(false)
            val completedChallengeBaseModel = Gson().fromJson(result, CompletedChallengeBaseModel::class.java)
            val ruleEvaluatedDataList = ChallengesUtility().getRuleEvaluatedDataList(completedChallengeBaseModel
                .challenge.challengeDetails)

            completedChallengeBaseModel.challenge.challengeDetails.ruleEvaluatedData = ruleEvaluatedDataList
            // challengeDetail must be assigned before setTrackerDetail, which asserts
            // challengeDetail.value is non-null. Assigning through value, unlike postValue, must
            // happen on the main thread.
            challengeDetail.value = completedChallengeBaseModel.challenge.challengeDetails
            sharedRepository.sharedChallengeDetails.postValue(completedChallengeBaseModel.challenge.challengeDetails)

            val trackersData = completedChallengeBaseModel.challenge.trackerReportedData
            setTrackerDetail(trackersData)
            isDeviceConnected = completedChallengeBaseModel.hasDeviceConnected()
        } else {
            challenge?.let{
                // A start date containing "0001" is replaced with the local time two years before
                // now, formatted without a zone. The later measurement filter therefore runs from
                // that point.
                if (challenge.startDate.contains("0001")) {
                    val inputFormatterForPost = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
                    challenge.startDate = (LocalDateTime.now().minusYears(2).format(inputFormatterForPost))
                }
                val ruleEvaluatedDataList = ChallengesUtility().getRuleEvaluatedDataList(challenge)
                challenge.ruleEvaluatedData = ruleEvaluatedDataList
                challengeDetail.value = challenge
                sharedRepository.sharedChallengeDetails.postValue(challenge)

                // Progress is cleared by the tracker callback. When challenge is null, no branch
                // here clears it.
                fetchTrackerData(challenge.trackerGuid)
            }

        }
    }

    /**
     * Does nothing beyond showing progress when no challenge has been loaded. The response is
     * published only for a 200 status with a non-blank body.
     */
    fun joinChallenge() {
        sharedRepository.showProgress.postValue(true)
        val challenge = challengeDetail.value
        challenge?.let {
            ServiceController(application, null) { status, result ->
                sharedRepository.showProgress.postValue(false)
                if (status == HttpURLConnection.HTTP_OK && result!!.isNotBlank()) {
                    joinChallengeResponse.value = result
                }
            }.joinChallenge(challenge.challengeTemplateGuid, challenge.isGroupChallenge)
        }
    }

    /**
     * On success, this sets the model and the challenge, stores the challenge in preferences,
     * records whether the user has tracked and whether a device is connected, and then chains into
     * the tracker fetch. Any other status or a blank body hides progress and raises the error
     * flag.
     */
    private fun onChallengeResponseReceived(responseCode: Int, result: String?) {
        if (responseCode == HttpURLConnection.HTTP_OK && !result.isNullOrBlank()) {
            val activeChallengeModel = Gson().fromJson(result, ActiveChallengeModel::class.java)
            this.activeChallengeModel.value = activeChallengeModel
            activeChallengeModel.let {
                val challenge = activeChallengeModel.challenge
                challengesUtility.storeSelectedChallengeToSharedPreferences(application, challenge)
                isDeviceConnected = it.hasDeviceConnected()

                if (challenge.isRuleBasedChallenge) {
                    val ruleEvaluatedDataList = ChallengesUtility().getRuleEvaluatedDataList(challenge)
                    challenge.ruleEvaluatedData = ruleEvaluatedDataList
                }

                challengeDetail.value = challenge
                sharedRepository.sharedChallengeDetails.postValue(challenge)
                // The shared repository keeps hasTracked as a plain field, so it is not observed
                // like the LiveData fields.
                sharedRepository.hasTracked = activeChallengeModel.hasTracked()

                if (trackerGuid == null)
                    trackerGuid = activeChallengeModel.challenge.trackerGuid
                fetchTrackerData(trackerGuid)
            }
        } else {
            sharedRepository.showProgress.postValue(false)
            showAPIFailureError.value = true
        }
    }

    /**
     * Progress is turned off as soon as any response arrives, before its status is checked. The
     * user id comes from ESUtility, and challengeGuid ties the request to this challenge.
     */
    fun fetchTrackerData(trackerGuid: String?) {
        ServiceController(application, null) { responseCode, result ->
            sharedRepository.showProgress.postValue(false)
            onTrackerResponseAvailable(responseCode, result!!)
        }.getTrackersData(ESUtility.getUserId(application), trackerGuid, false, challengeGuid)
    }

    private fun onTrackerResponseAvailable(responseCode: Int, result: String?) {
        if (responseCode == HttpURLConnection.HTTP_OK && !result.isNullOrBlank()) {
            try {
                val trackersData = Gson().fromJson(result, TrackersDataList::class.java)
                // Sorts the measurements in place, by their natural order, before filtering and
                // display.
                trackersData.trackerMeasurements.sort()
                setTrackerDetail(trackersData)
            } catch (e: Exception) {
                AlwaysOnLogger.logError(tag ?: "", "Exception while parsing tracker details")
            }
        } else {
            showAPIFailureError.value = true
        }
    }

    fun fetchDevices() {
        ServiceController(application, null) { responseCode, result ->
            onDevicesListResponseReceived(responseCode, result!!)
        }.getCompleteDeviceList(ESUtility.getDeviceCategories(application))
    }

    private fun onDevicesListResponseReceived(responseCode: Int, result: String?) {
        if (responseCode == HttpURLConnection.HTTP_OK && !result.isNullOrBlank()) {
            val dsgpUtility = DSGPUtility()
            val devicesList = Gson().fromJson(result, BiometricDevicesModel::class.java).devicesList
            // Keeps only the connected devices, narrows them to the categories currently selected
            // in the filter sheet's static list, and then removes duplicates.
            val uniqueDevicesList = ESUtility.getUniqueDevicesList(
                ESUtility.getFilteredDevices(
                    dsgpUtility.extractConnectedDeviceList(devicesList),
                    ESUtility.getSelectedCategoryList(BottomSheetFilterManageDevicesFragment.arrayListCategory),
                    false
                )
            )
            this.devicesList.value = uniqueDevicesList
        } else {
            // Unlike the other failure paths, this one uses postValue, so it may be called off the
            // main thread.
            showAPIFailureError.postValue(true)
        }
    }

    fun postSharedStatus(challengeGuid: String, sharedStatusId: Int) {
        // The logged-in user's actor id is always used, and 2 is passed as the third argument.
        updateSharedConnectionStatus(AlwaysOnConstants.loggedInUser.actor_Id,
            challengeGuid, 2, sharedStatusId)
    }


    val booleanValueUpdate: BooleanTrackerUtility.OnBooleanValueUpdate
        get() = onBooleanValueUpdate

    /**
     * Parses a "yyyy-MM-dd" date into calendar. If parsing returns null, the assertion throws, the
     * exception is caught, and calendar keeps the current date and time.
     */
    override fun onBooleanValueUpdate(date: String, value: String, isTracked: Boolean, trackerFrequencyOverride: Int?) {
        try {
            calendar = Calendar.getInstance()
            calendar.time = alwaysOnDates.convertStringToDate(date, "yyyy-MM-dd")!!
        } catch (e: Exception) {
            AlwaysOnLogger.logError(tag ?: "", "Exception in onBooleanValueUpdate")
        }

        // The same date is converted to a UTC-style "yyyy-MM-dd'T'HH:mm:ss'Z'" string for the post
        // data.
        arrayListPostData = ESTRMTrackerUtility.getTrackerPostData(trackerDetail.value,
            alwaysOnDates.getDateInFormat(date, "yyyy-MM-dd",
                "yyyy-MM-dd'T'HH:mm:ss'Z'"))
        // Requires getTrackerPostData to return at least one element; an empty list throws
        // IndexOutOfBoundsException here.
        arrayListPostData[0].setValueUpdated(value)
        arrayListPostData[0].isValueModified = true
        arrayListPostData[0].isValueValid = true

        // A date without a time of day gets the current time
        if (calendar.get(Calendar.HOUR_OF_DAY) == 0
            && calendar.get(Calendar.MINUTE) == 0
            && calendar.get(Calendar.SECOND) == 0) {
            // A parsed 00:00:00 becomes that same day at the current hour, minute and second of
            // the system default zone.
            val zonedDateTime = ZonedDateTime.now()
            calendar.set(Calendar.HOUR_OF_DAY, zonedDateTime.hour)
            calendar.set(Calendar.MINUTE, zonedDateTime.minute)
            calendar.set(Calendar.SECOND, zonedDateTime.second)
        }
        updateTrackerData(arrayListPostData, calendar.time, isTracked, trackerFrequencyOverride)

    }

    /**
     * The override frequency wins when it is non-null; otherwise the loaded tracker's
     * trackingFrequency is used, so trackerDetail must already hold a value.
     */
    fun updateTrackerData(arrayListPostData: ArrayList<Data>, date: Date, isTracked: Boolean,
                          trackerFrequencyOverride: Int? = null) {
        this.isTracked = isTracked
        val frequency = trackerFrequencyOverride
            ?: this.trackerDetail.value!!.trackingFrequency

        val postJsonArray =
            ESTRMTrackerUtility.getTrackerUpdateJSONObject(ESTRMTrackerUtility.getTrackerEntryDate(
                frequency, date),
                arrayListPostData, this.trackerDetail.value, 2)
        // The non-null assertion throws if the utility returns no JSON array.
        postTrackersData(postJsonArray!!)
    }

    private fun postTrackersData(postJsonArray: JSONArray) {
        // Requires trackerDetail and challengeDetail to be loaded, because their guid, instanceId
        // and the constant 29 go into the request.
        ServiceController(application, null) { responseCode, result ->
            if (responseCode == HttpURLConnection.HTTP_OK) {
                // ChallengesCache.validUntil is zeroed before any refresh, then the challenge is
                // fetched again with an empty user id.
                ChallengesCache.validUntil = 0
                val title = application.getString(R.string.txt_success)
                val message = if (isTracked) application.getString(R.string.txt_tracked_successfully) else
                    application.getString(R.string.txt_quick_trackers_success_message)
                showSuccessToast(title, message)
                fetchChallengeDetails("", challengeGuid)
                // Only team challenges go to fetchLeaderboardDetails, which does nothing unless a
                // subclass overrides it.
                if (challengeDetail.value!!.isTeamChallenge)
                    fetchLeaderboardDetails(challengeGuid)
                ESTRMTrackerUtility.handleFeedBackResponse(result)
            } else {
                // A failed post shows no toast and starts no refresh; it only raises the error
                // flag.
                showAPIFailureError.postValue(true)
            }
        }.postTrackersData(
            trackerDetail.value!!.guid,
            postJsonArray,
            29,
            challengeDetail.value!!.instanceId,
            challengeDetail.value!!.guid)
    }

    private fun setTrackerDetail(trackersData: TrackersDataList) {
        // Non-rule-based challenges have their measurements summed for the graph.
        if (!challengeDetail.value!!.isRuleBasedChallenge)
            trackersData.isDataSummationForGraph = true
        // Measurements are limited to the challenge's start and end dates. The result goes both to
        // trackerDetail and, through postValue, to the shared repository.
        trackerDetail.value = ESTRMTrackerUtility.filterMeasurementData(trackersData,
            challengeDetail.value?.startDate,
            challengeDetail.value?.endDate)
        sharedRepository.sharedTrackerDetail.postValue(trackerDetail.value)
    }

    // Does nothing here; subclasses may override it to load a leaderboard
    open fun fetchLeaderboardDetails(challengeGuid: String){

    }

    /**
     * Every call builds a new LoginUtility just to display the toast.
     */
    private fun showSuccessToast(title: String, message: String) {
        LoginUtility().displayCustomSuccessToast(application, title, message)
    }

}
