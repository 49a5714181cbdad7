/*
 * Drives the flow for leaving a team challenge, from a confirmation dialog through a network
 * request to closing the screen. A confirm tap picks one of three requests based on captaincy and
 * team size. When a captain leaves a team that has more members, the available teams are fetched
 * and the remaining members are passed to the hosting context, which then hands over captaincy.
 * Each request shows a progress dialog and answers through a ServiceController callback. On
 * success the code shows a toast, posts a QuitChallengeEvent and finishes the hosting Activity.
 */
package com.drasatia.alwayson.engagement_stream.utility

import android.app.Activity
import android.content.Context

import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.drasatia.alwayson.R
import com.drasatia.alwayson.apiservices.ServiceController
import com.drasatia.alwayson.common.AlwaysOnConstants
import com.drasatia.alwayson.common.AlwaysOnUtilities
import com.drasatia.alwayson.engagement_stream.events.QuitChallengeEvent
import com.drasatia.alwayson.engagement_stream.models.AvailableTeamChallenge
import com.drasatia.alwayson.engagement_stream.models.Challenge
import com.drasatia.alwayson.engagement_stream.models.TeamActorDetail
import com.drasatia.alwayson.engagement_stream.models.TeamChallengeLeaderboard
import com.drasatia.alwayson.engagement_stream.models.TeamMemberDetails
import com.drasatia.alwayson.engagement_stream.views.AlertDialogLeaveTeamChallenge
import com.drasatia.alwayson.engagement_stream.views.IDelegateCaptaincyAndLeaveTeamChallenge
import com.drasatia.alwayson.engagement_stream.views.IOnConfirm
import com.drasatia.alwayson.logging.AlwaysOnLogger
import com.drasatia.alwayson.login.LoginUtility

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * The context must be an Activity for finishActivity to work, and it must implement
 * IDelegateCaptaincyAndLeaveTeamChallenge for a captain to hand over captaincy.
 */
class ControllerLeaveTeamChallenge(
    private var context: Context,
    private var teamChallengeLeaderboard: TeamChallengeLeaderboard?,
    private var arrayListTeamMemberDetails: ArrayList<TeamMemberDetails>?,
    private var challenge: Challenge?,
    private val isActiveChallenge: Boolean
) : IOnConfirm {

    private val TAG = ControllerLeaveTeamChallenge::class.java.simpleName
    /**
     * Set only in init, and only when the context implements the interface; its !! use in
     * fetchAvailableTeamMembers is inside the try, so a missing delegate is caught there and
     * logged.
     */
    private var delegateCaptainshipAndLeaveTeamChallenge: IDelegateCaptaincyAndLeaveTeamChallenge? =
        null
    /**
     * The getter recreates a LoginUtility whenever the field is null, so reads never return null;
     * only this class can assign it.
     */
    var loginUtility: LoginUtility? = null
        get() {
            if (field == null) {
                field = LoginUtility()
            }
            return field
        }
        private set

    init {
        loginUtility = LoginUtility()
        if (context is IDelegateCaptaincyAndLeaveTeamChallenge) {
            this.delegateCaptainshipAndLeaveTeamChallenge =
                context as IDelegateCaptaincyAndLeaveTeamChallenge
        }
    }

    /**
     * The dialog appears only when a leaderboard is set, and this object is passed as the
     * IOnConfirm, so confirming the dialog calls onConfirmTapped.
     */
    fun handleLeaveTeamChallenge() {
        teamChallengeLeaderboard?.let {
            AlertDialogLeaveTeamChallenge().showLeaveChallengeDialog(
                context,
                this,
                isActiveChallenge
            )
        }
    }

    override fun onConfirmTapped() {
        // check if team captain, hand over captaincy if team members > 1
        val teamChallengeLeaderboard = teamChallengeLeaderboard
        val challenge = challenge
        // For example, a captain with 3 members and a challenge guid fetches teams, and a captain
        // with 1 member calls leaveCaptainshipAndChallenge. A captain with an empty member list,
        // or a non-captain, falls through to leaveTeamChallenge. For a captain the member list
        // must be set, and the leaderboard must be non-null at the end.
        if (teamChallengeLeaderboard?.captain == true) {
            if (arrayListTeamMemberDetails!!.isNotEmpty()) {
                val challengeGUID = challenge?.guid
                if (this.arrayListTeamMemberDetails!!.size > 1 && challengeGUID != null) {
                    //User can move captainship to other team members and then leave the team/challenge.
                    fetchAvailableTeamMembers(challengeGUID)
                } else {
                    leaveCaptainshipAndChallenge(teamChallengeLeaderboard.teamId)
                }
                return
            }
        }
        leaveTeamChallenge(teamChallengeLeaderboard!!.teamId)
    }

    fun fetchAvailableTeamMembers(challengeGUID: String) {
        // The progress dialog shown here is dismissed at the end of the callback on every branch,
        // including after a caught exception.
        showProgress()
        getServiceController(
            context,
            null
        ) { result, output ->
            if (result == 200) {
                // Trimming every char up to a space also drops control characters, so a body made
                // only of whitespace counts as empty and shows the error.
                if (output != null && output.trim { it <= ' ' }.isNotEmpty()) {
                    try {
                        val arrayListAvailableTeam = extractDetails(output)
                        // An empty list calls no delegate and shows no error; a null list shows an
                        // error. The progress dialog is still dismissed.
                        if (arrayListAvailableTeam != null && !arrayListAvailableTeam.isEmpty()) {
                            // The members of the matching team are chosen first, and the captain
                            // is then removed, so the delegate receives only members who can take
                            // over captaincy.
                            val arrayListFilterTeamMembers: ArrayList<TeamActorDetail> =
                                getFilterTeamMembers(arrayListAvailableTeam)
                            val arrayListTeamMembers: ArrayList<TeamActorDetail> =
                                removeCaptainFromTeamMembers(
                                    arrayListFilterTeamMembers
                                )
                            delegateCaptainshipAndLeaveTeamChallenge!!.populateTeamList(
                                teamChallengeLeaderboard!!.teamId,
                                arrayListTeamMembers, challenge!!.guid
                            )
                        } else if (arrayListAvailableTeam == null) {
                            showErrorMessage()
                        }
                    } catch (ex: Exception) {
                        AlwaysOnLogger.logError(TAG, "Exception while mapping the getAvailableTeamChallengeDetail list!!!")
                    }
                } else {
                    showErrorMessage()
                }
            } else {
                showErrorMessage()
            }
            dismissProgress()
        }.getAvailableTeamChallengeDetail(
            challengeGUID, AlwaysOnConstants.loggedInUser.group_Id
        )
    }

    /**
     * Returns the actor details of the last available team whose teamID matches the team id of any
     * known member detail, or an empty list when none matches or the member list is null.
     */
    fun getFilterTeamMembers(arrayListAvailableTeam: ArrayList<AvailableTeamChallenge>): ArrayList<TeamActorDetail> {

        var arrayListTeamMembers: ArrayList<TeamActorDetail> = arrayListOf()
        for (availableTeamChallenge in arrayListAvailableTeam) {
            if (arrayListTeamMemberDetails != null &&
                checkIfValidTeam(availableTeamChallenge, arrayListTeamMemberDetails!!)
            ) {
                arrayListTeamMembers = availableTeamChallenge.teamActorDetails
            }
        }
        return arrayListTeamMembers
    }

    /**
     * Removes only the first member flagged as captain, in place, and returns the same list; for
     * example [A(captain), B, C] becomes [B, C]. Breaking right after the removal keeps the loop
     * from iterating a list that has just been modified, which would throw.
     */
    fun removeCaptainFromTeamMembers(arrayListTeamMembers: ArrayList<TeamActorDetail>): ArrayList<TeamActorDetail> {
        for (teamMemberDetails in arrayListTeamMembers) {
            if (teamMemberDetails.isCaptain) {
                arrayListTeamMembers.remove(teamMemberDetails)
                break
            }
        }
        return arrayListTeamMembers
    }

    /**
     * Returns true if any member detail shares the team's id; an empty member list gives false.
     */
    fun checkIfValidTeam(
        availableTeam: AvailableTeamChallenge,
        arrayListTeamMemberDetails: ArrayList<TeamMemberDetails>
    ): Boolean {
        var isValidTeam = false
        for (memberDetails in arrayListTeamMemberDetails) {
            if (memberDetails.teamId == availableTeam.teamID) {
                isValidTeam = true
                break
            }
        }
        return isValidTeam
    }

    /**
     * Returns null when parsing throws or when Gson maps the body to null, for example a JSON
     * "null".
     */
    protected fun extractDetails(result: String?): ArrayList<AvailableTeamChallenge>? {
        // The initial empty list is always replaced, either by Gson's result or by null in the
        // catch block.
        var arrayListAvailableTeamChallenge: ArrayList<AvailableTeamChallenge>? = arrayListOf()

        try {
            // The TypeToken subclass keeps the generic element type, so Gson builds
            // AvailableTeamChallenge objects instead of untyped maps.
            arrayListAvailableTeamChallenge =
                Gson().fromJson(
                    result,
                    object : TypeToken<ArrayList<AvailableTeamChallenge>>() {}.type
                )
        } catch (ex: Exception) {
            AlwaysOnLogger.logError(TAG, "Exception while mapping the response")
            arrayListAvailableTeamChallenge = null
        }
        return arrayListAvailableTeamChallenge
    }

    /**
     * Asks the server to drop captaincy and leave the team; success needs status 200 and a
     * non-blank body, and every other outcome shows the same error toast.
     */
    fun leaveCaptainshipAndChallenge(teamId: Int) {
        showProgress()
        getServiceController(
            context,
            null
        ) { result, output ->
            dismissProgress()
            if (result == 200) {
                if (output != null && output.trim { it <= ' ' }.isNotEmpty()) {
                    var message = ""
                    // Active challenges get the quit-challenge wording, and others get the
                    // leave-team wording.
                    message = if (isActiveChallenge) {
                        context.getString(R.string.txt_successfully_quit_challenge)
                    } else {
                        context.getString(R.string.txt_leave_team_success_message)
                    }
                    showSuccessMessage(message)
                    // The event carries the current challenge, which may be null, and is posted
                    // before the activity finishes.
                    EventBus.getDefault().post(QuitChallengeEvent(challenge))
                    // The Activity cast throws if the context is not an Activity.
                    finishActivity(context)
                } else {
                    showErrorMessage()
                }
            } else {
                showErrorMessage()
            }
        }.leaveCaptainshipAndTeam(teamId, 0)
    }

    /**
     * Uses the same response handling as leaveCaptainshipAndChallenge, but sends only the team id
     * through leaveTeam.
     */
    fun leaveTeamChallenge(teamId: Int) {
        showProgress()
        getServiceController(
            context,
            null
        ) { result, output ->
            dismissProgress()
            if (result == 200) {
                if (output != null && output.trim { it <= ' ' }.isNotEmpty()) {
                    var message = ""
                    message = if (isActiveChallenge) {
                        context.getString(R.string.txt_successfully_quit_challenge)
                    } else {
                        context.getString(R.string.txt_leave_team_success_message)
                    }
                    showSuccessMessage(message)
                    EventBus.getDefault().post(QuitChallengeEvent(challenge))
                    finishActivity(context)
                } else {
                    showErrorMessage()
                }
            } else {
                showErrorMessage()
            }
        }.leaveTeam(teamId)
    }

    /**
     * Shows a progress dialog with an empty title and an empty message.
     */
    fun showProgress() {
        AlwaysOnUtilities.showProgressDialog(context, "", "")
    }

    fun dismissProgress() {
        AlwaysOnUtilities.dismissProgressDialog(context)
    }

    fun showSuccessMessage(message: String) {
        loginUtility?.displayCustomSuccessToast(
            context,
            context.getString(R.string.txt_success),
            message
        )
    }

    /**
     * Every failure shows this same fixed title and server-error text, whatever the status code.
     */
    fun showErrorMessage() {
        loginUtility?.displayCustomErrorToast(
            context,
            context.getString(R.string.txt_hmm),
            context.getString(R.string.txt_internal_server_error)
        )
    }

    fun finishActivity(context: Context) {
        (context as Activity).finish()
    }

    /**
     * Every request in this class is built here with null post data and the given result callback.
     */
    fun getServiceController(context: Context?,
                             jsonPostData: JSONObject?,
                             callback: ServiceController.IGetResultForVolley?
    ): ServiceController {
        return ServiceController(context, jsonPostData, callback)
    }

    /**
     * The setters replace state that onConfirmTapped and the callbacks read later. setContext does
     * not re-resolve the delegate, which stays the one found in init.
     */
    fun setArrayListTeamMemberDetails(arrayListTeamMemberDetails: ArrayList<TeamMemberDetails>) {
        this.arrayListTeamMemberDetails = arrayListTeamMemberDetails
    }

    fun setChallenge(challenge: Challenge) {
        this.challenge = challenge
    }

    fun setContext(context: Context) {
        this.context = context
    }

    fun setTeamChallengeLeaderboard(teamChallengeLeaderboard: TeamChallengeLeaderboard) {
        this.teamChallengeLeaderboard = teamChallengeLeaderboard
    }
}
