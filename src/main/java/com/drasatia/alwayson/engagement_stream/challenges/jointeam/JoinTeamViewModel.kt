/*
 * Drives the join-team flow of a team challenge. It fetches the teams open to join, sends a join
 * request and checks whether the user has accepted the challenge terms, publishing each outcome
 * through LiveData fields. Every network call sets showProgress to true, and the ServiceController
 * callback clears it. The callback then routes the status code and body into either a data field
 * or showAPIFailureError. The companion object holds static values shared across instances;
 * TeamDetailsActivity reads some of them directly.
 */
package com.drasatia.alwayson.engagement_stream.challenges.jointeam

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.drasatia.alwayson.R
import com.drasatia.alwayson.apiservices.ServiceController
import com.drasatia.alwayson.common.AlwaysOnConstants
import com.drasatia.alwayson.engagement_stream.ESUtility
import com.drasatia.alwayson.engagement_stream.challenges.BaseViewModel
import com.drasatia.alwayson.engagement_stream.models.AvailableTeamChallenge
import com.drasatia.alwayson.engagement_stream.models.ChallengeHomeModel
import com.drasatia.alwayson.logging.AlwaysOnLogger
import com.drasatia.alwayson.login.LoginUtility
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

class JoinTeamViewModel(private val application: Application) :
    BaseViewModel(application) {

    /**
     * Tag used when logging a failure to build the join request body.
     */
    val TAG: String = this.javaClass.simpleName
    /**
     * Static state that outlives any single view model; TeamDetailsActivity reads
     * selectedTeamName, showTrackerInfo and userRank and resets them when it is destroyed for
     * good.
     */
    companion object{
        var selectedTeamName: String? = null
        var challengeUnit: String? = null
        var showTrackerInfo: Boolean = false
        var userRank: String? = null
        /**
         * Written by handleTOSCheck just before isTOSAccepted changes, so observers of that field
         * can tell which flow started the check.
         */
        var navigationType: NavigationType? = null
    }

    enum class NavigationType {
        CREATE_TEAM,
        JOIN_TEAM,
        VIEW_TEAM_MEMBERS
    }

    var arrayListAvailableTeams = MutableLiveData<ArrayList<AvailableTeamChallenge>>()
    var challenge = MutableLiveData<ChallengeHomeModel>()
    var showProgress = MutableLiveData<Boolean>()
    var showAPIFailureError = MutableLiveData<Boolean>()

    /**
     * Becomes true only after a successful join, after the success toast has been shown.
     */
    var hasJoinedChallenge = MutableLiveData<Boolean>()
    var isTOSAccepted = MutableLiveData<Boolean>()

    /**
     * Sends challengeId together with the logged-in user's group_Id; onAvailableTeamsResponse
     * handles the reply.
     */
    fun getAvailableTeamsToJoin(challengeId: String){
        showProgress.setValue(true)

        ServiceController(application, null){statusCode, result ->
            showProgress.setValue(false)
            onAvailableTeamsResponse(statusCode, result)

        }.getAvailableTeamChallengeDetail(challengeId, AlwaysOnConstants.loggedInUser.group_Id)
    }

    private fun onAvailableTeamsResponse(statusCode: Int, result: String?){

        // A null, empty or whitespace-only body counts as failure, just like a non-200 status.
        if (statusCode == 200 && result != null && !result.isNullOrBlank()) {
            // The body must be a JSON array of team objects; the TypeToken carries the ArrayList
            // element type that Gson would otherwise lose through erasure.
            arrayListAvailableTeams.value = Gson().fromJson(result, object : TypeToken<ArrayList<AvailableTeamChallenge>>() {
            }.type)
        }else{
            showAPIFailureError.value = true
        }

    }

    /**
     * teamName is used only in the success toast; the request body is built from teamID and
     * challengeGuid.
     */
    fun handleJoinTeam(teamID: Int, teamName: String, challengeGuid: String){
        showProgress.setValue(true)

        ServiceController(application, setupJSONObject(teamID, challengeGuid)){statusCode, result ->
            showProgress.setValue(false)

            // Success needs status 200 and a body that is non-blank after trimming; the toast is
            // shown before hasJoinedChallenge is set.
            if (statusCode == 200 && result != null && result.trim().length > 0) {
                showSuccessMessage(teamName)
                hasJoinedChallenge.value = true
            } else
                showAPIFailureError.value = true

        }.joinTeamChallenge()
    }

    fun handleTOSCheck(challengeInstanceId: Int, navType: NavigationType){
        showProgress.setValue(true)

        ServiceController(application, null){ statusCode, result ->
            showProgress.setValue(false)

            // A body that is literally "null", in any case, is handled like a missing body.
            if ((statusCode == 200) && result != null && result.length > 0 && !result.equals("null", ignoreCase = true))
            {
                // Assigned before isTOSAccepted so that an observer triggered by that value
                // already sees the matching navType.
                navigationType = navType
                // toBoolean gives true only for "true" ignoring case; any other body, such as
                // "yes", becomes false rather than an error.
                isTOSAccepted.value = result.toBoolean()
            } else {
                //Handle Error Here
                showAPIFailureError.value = true
            }
        }.getTeamChallengeTOSAcceptanceStatus(9, challengeInstanceId)
    }

    /**
     * Matching ignores case and all spaces on both sides. For example, team "Team Alpha" with
     * token " team a" compares "teamalpha" against "teama" and matches. An empty or all-space
     * token matches every team, and input order is kept.
     */
    fun getFilteredTeam(arrayListAvailableTeams: ArrayList<AvailableTeamChallenge>, token: String): ArrayList<AvailableTeamChallenge> {

        val filteredList = ArrayList<AvailableTeamChallenge>()
        for (team: AvailableTeamChallenge in arrayListAvailableTeams) {
            // Case Insensitive search by just removing the spaces in between
            if (team.teamName.lowercase(Locale.getDefault()).trim().replace(" ", "").contains(
                    token.lowercase(Locale.getDefault()).trim().replace(" ", "")
                )
            ) {
                filteredList.add(team)
            }
        }
        return filteredList
    }

    /**
     * If a JSONException occurs, it is logged and the object is returned with whatever keys were
     * put before the failure.
     */
    private fun setupJSONObject(teamID: Int, challengeGUID: String): JSONObject {

        val jsonObject = JSONObject()

        try {
            jsonObject.put("ChallengeGuid", challengeGUID)
            jsonObject.put("UserGuid", AlwaysOnConstants.loggedInUser.user_Id)
            jsonObject.put("TeamId", teamID)
            jsonObject.put("RowUpdatedBy", ESUtility.getUserDisplayName(application))
        } catch (ex: JSONException) {
            AlwaysOnLogger.logError(TAG, "Exception while creating JSON object")
        }
        return jsonObject
    }

    /**
     * Inserts teamName into the localized success message shown in the custom toast.
     */
    fun showSuccessMessage(teamName: String) {
        LoginUtility().displayCustomSuccessToast(
            application, application.getString(R.string.txt_success),
            application.getString(R.string.team_challenge_join_success, teamName)
        )
    }


}
