package com.drasatia.alwayson.engagement_stream.utility;

import android.app.Activity;
import android.content.Context;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.engagement_stream.events.QuitChallengeEvent;
import com.drasatia.alwayson.engagement_stream.models.Challenge;
import com.drasatia.alwayson.engagement_stream.models.TeamChallengeLeaderboard;
import com.drasatia.alwayson.engagement_stream.models.TeamMemberDetails;
import com.drasatia.alwayson.engagement_stream.views.IDelegateCaptainshipAndLeaveTeamChallenge;
import com.drasatia.alwayson.login.LoginUtility;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * <h1> Leave Team Challenge controller Class</h1>
 * <p>
 * This Class is Used to handle the leave team challenge functionality.
 * </p>
 */


public class LeaveTeamChallengeController {

    /**
     * The setters can replace these after construction, and handleLeaveTeamChallenge reads
     * whichever values are current.
     */
    private TeamChallengeLeaderboard teamChallengeLeaderboard;
    private ArrayList<TeamMemberDetails> arrayListTeamMemberDetails;
    private final boolean isActiveChallenge;
    private Context context;
    private LoginUtility loginUtility = new LoginUtility();
    /**
     * This is set only when the context implements the interface; otherwise it stays null. The
     * delegate branch therefore needs such a context.
     */
    private IDelegateCaptainshipAndLeaveTeamChallenge delegateCaptainshipAndLeaveTeamChallenge;
    private Challenge challenge;

    public LeaveTeamChallengeController(Context context, TeamChallengeLeaderboard teamChallengeLeaderboard, ArrayList<TeamMemberDetails> arrayListTeamMemberDetails, Challenge challenge, boolean isActiveChallenge) {
        this.context = context;
        this.teamChallengeLeaderboard = teamChallengeLeaderboard;
        this.arrayListTeamMemberDetails = arrayListTeamMemberDetails;
        this.isActiveChallenge = isActiveChallenge;
        this.challenge = challenge;
        if (context instanceof IDelegateCaptainshipAndLeaveTeamChallenge) {
            delegateCaptainshipAndLeaveTeamChallenge = (IDelegateCaptainshipAndLeaveTeamChallenge)
                    context;
        }
    }

    /**
     * Function used to handle the leave team challenge,
     * Logic :
     * If captain has members in his team then the logic will navigate him to delegate captain screen,
     * if he does not have members then
     * the logic will navigate the captain to call leaveCaptainshipAndChallenge() function.
     * If the user is not the captain, the logic will call the leaveTeamChallenge() function.
     */

    public void handleLeaveTeamChallenge() {

        //Checking the captain of the team or member of the team then leave the team accordingly

        if (teamChallengeLeaderboard.getCaptain() != null && teamChallengeLeaderboard.getCaptain() && !arrayListTeamMemberDetails.isEmpty()) {

            //If there is more than one member, let the captain delegate captainship first
            if (arrayListTeamMemberDetails.size() > 1 && challenge.getGuid() != null) {
                // Delegation needs more than one member and a non-null challenge GUID. A captain
                // with a single member, or without a GUID, leaves captainship and the challenge
                // together.
                delegateCaptainshipAndLeaveTeamChallenge.navigateToDeligateCaptainshipActivity(teamChallengeLeaderboard.getTeamId(), arrayListTeamMemberDetails, challenge.getGuid());
            }
            //Otherwise the captain leaves the captainship and the challenge together
            else {
                leaveCaptainshipAndChallenge(teamChallengeLeaderboard.getTeamId());
            }
        } else {
            // A null or false captain flag, or an empty member list, takes the plain member leave
            // path.
            leaveTeamChallenge(teamChallengeLeaderboard.getTeamId());
        }
    }

    /**
     * Function for the captain to leave the captainship and the challenge without delegating to another member
     */

    void leaveCaptainshipAndChallenge(int teamId) {
        // The callback is built before progress is shown and the request is sent. Success needs
        // status 200 and a non-blank body.
        ServiceController mServiceController = getServiceController(context, null, (statusCode, resultResponse) -> {
            //Dismiss Progress
            dismissProgress();

            if (statusCode == 200 && resultResponse != null && !resultResponse.trim().isEmpty()) {
                //Display message to user upon successfully leaving the team
                showSuccessMessage(isActiveChallenge ?
                        context.getString(R.string.txt_successfully_quit_challenge) :
                        context.getString(R.string.txt_leave_team_success_message));
                //Post event to inform the activity
                EventBus.getDefault().post(new QuitChallengeEvent(challenge));
                // The event is posted before the screen closes, and the context must be an
                // Activity for the cast to work.
                finishActivity(context);
            } else {
                showErrorMessage();
            }
        });
        //Show Progress
        showProgress();
        mServiceController.leaveCaptainshipAndTeam(teamId, 0);
    }

    /**
     * Function to leave team challenge
     */
    void leaveTeamChallenge(int teamId) {
        // Same success rule and outcome as leaveCaptainshipAndChallenge, but it calls the plain
        // leave-team endpoint.
        ServiceController mServiceController = getServiceController(context, null, (statusCode, resultResponse) -> {
            //Dismiss Progress
            dismissProgress();

            if (statusCode == 200 && resultResponse != null && !resultResponse.trim().isEmpty()) {
                //Display message to user upon successfully leaving the team
                showSuccessMessage(isActiveChallenge ?
                        context.getString(R.string.txt_successfully_quit_challenge) :
                        context.getString(R.string.txt_leave_team_success_message));
                //Post event to inform the activity
                EventBus.getDefault().post(new QuitChallengeEvent(challenge));
                finishActivity(context);
            } else {
                showErrorMessage();
            }

        });
        //Show Progress
        showProgress();
        mServiceController.leaveTeam(teamId);

    }
    /**
     * Function to display progress
     */
    public void showProgress() {
        AlwaysOnUtilities.showProgressDialog(context, "", "");
    }

    /**
     * Function to dismiss progress
     */
    public void dismissProgress() {
        //Dismiss progress on getting response
        AlwaysOnUtilities.dismissProgressDialog(context);
    }

    /**
     * Function to display success message
     * @param message - Success message which to be displayed
     */
    public void showSuccessMessage(String message) {
        //Display  message to user upon successfully leaving the team
        getLoginUtility().displayCustomSuccessToast(context, context.getString(R.string.txt_success), message);
    }

    /**
     * Function to display error message
     */
    public void showErrorMessage() {
        getLoginUtility().displayCustomErrorToast(context,
                context.getString(R.string.txt_hmm),
                context.getString(R.string.txt_internal_server_error));
    }

    /**
     * Function to finish activity
     * @param context - To finish activity
     */
    public void finishActivity(Context context) {
        ((Activity) context).finish();
    }

    /**
     * Function to handle service controller
     */
    ServiceController getServiceController(Context context, JSONObject jsonRequest, ServiceController.IGetResultForVolley iGetResultForVolley) {
        return new ServiceController(context, jsonRequest, iGetResultForVolley);
    }

    /**
     * Function to handle Login Utility
     */
    LoginUtility getLoginUtility() {
        // A lazy fallback. The field already starts non-null, so this only runs if it is nulled
        // later.
        if (loginUtility == null) {
            loginUtility = new LoginUtility();
        }
        return loginUtility;
    }

    /**
     * Function used to set array list team member details
     */
    public void setArrayListTeamMemberDetails(ArrayList<TeamMemberDetails> arrayListTeamMemberDetails) {
        this.arrayListTeamMemberDetails = arrayListTeamMemberDetails;
    }

    /**
     * Function used to set Challenge
     */
    public void setChallenge(Challenge challenge) {
        this.challenge = challenge;
    }

    /**
     * Function used to set context
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Function used to set team challenge leaderboard
     */
    public void setTeamChallengeLeaderboard(TeamChallengeLeaderboard teamChallengeLeaderboard) {
        this.teamChallengeLeaderboard = teamChallengeLeaderboard;
    }
}
