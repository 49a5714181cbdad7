/*
 * Shows the teammates a captain can hand captainship to, and lets the captain leave the team. On
 * resume it fetches the challenge's available teams for the logged-in user's group. It then takes
 * the team whose id matches one of the member details given to the constructor, drops the captain
 * from its actor list, sorts the rest by first name and shows them. Leaving posts the user and
 * participation ids; on success the message depends on whether the challenge has started, and the
 * activity finishes with an OK result.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.engagement_stream.models.AvailableTeamChallenge;
import com.drasatia.alwayson.engagement_stream.models.TeamActorDetail;
import com.drasatia.alwayson.engagement_stream.models.TeamChallengeLeaderboard;
import com.drasatia.alwayson.engagement_stream.models.TeamMemberDetails;
import com.drasatia.alwayson.engagement_stream.views.IDelegateCaptainshipPresenter;
import com.drasatia.alwayson.engagement_stream.views.IDelegateCaptainshipView;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

public class DelegateCaptainshipPresenter extends BasePresenter<TeamChallengeLeaderboard, IDelegateCaptainshipView> implements IDelegateCaptainshipPresenter {
    private final String TAG = getClass().getSimpleName();
    /**
     * Only the team ids in these details are used, to decide which fetched team belongs to this
     * member; a setter can replace the list.
     */
    private ArrayList<TeamMemberDetails> arrayListTeamMemberDetail;
    private final boolean isChallengeStarted;
    private final String challengeGUID;

    public DelegateCaptainshipPresenter(IDelegateCaptainshipView delegateCaptainshipView,
                                        ArrayList<TeamMemberDetails> arrayListTeamMemberDetail,
                                        String challengeGUID, boolean isChallengeStarted) {
        bindView(delegateCaptainshipView);
        this.arrayListTeamMemberDetail = arrayListTeamMemberDetail;
        this.challengeGUID = challengeGUID;
        this.isChallengeStarted = isChallengeStarted;
    }

    @Override
    public void onResume() {
        updateView();
    }

    @Override
    protected void updateView() {
        getView().setUpToolbar();
        getView().init();
        getAvailableTeamMember(challengeGUID);
    }

    @Override
    public void leaveCaptainshipAndTeam(int userId, int challengeParticipateId) {
        // With no bound view the call does nothing, so no request is sent.
        if (getView() != null) {
            getView().showProgress();
            getServiceController(getView().getActivityContext(), null, (statusCode, result) -> {
                getView().dismissProgress();
                if (statusCode == 200 && result != null && !result.trim().isEmpty()) {
                    // A started challenge gets the quit-challenge message, otherwise the
                    // leave-team message.
                    getView().showSuccessMessage(isChallengeStarted ?
                            getView().getActivityContext().getString(R.string.txt_successfully_quit_challenge) :
                            getView().getActivityContext().getString(R.string.txt_leave_team_success_message));
                    getView().finishActivityWithResultOk();
                } else
                    getView().showErrorMessage();
            }).leaveCaptainshipAndTeam(userId, challengeParticipateId);
        }
    }

    void handleCaptainshipView(ArrayList<TeamActorDetail> arrayListTeamActorDetail) {
        // The captain is removed before sorting, and both steps change the same list in place
        // before it is handed to the view.
        removeCaptain(arrayListTeamActorDetail);
        sortTeamMembersByFirstName(arrayListTeamActorDetail);
        getView().showTeamMembers(arrayListTeamActorDetail);
    }

    void removeCaptain(ArrayList<TeamActorDetail> arrayListTeamActorDetail) {
        // Only the first captain found is removed, and the break also stops the loop before the
        // shifted indexes are read. Example: A, captain, B becomes A, B.
        for (int i = 0; i < arrayListTeamActorDetail.size(); i++) {
            if (arrayListTeamActorDetail.get(i).getIsCaptain()) {
                arrayListTeamActorDetail.remove(i);
                break;
            }
        }
    }

    void sortTeamMembersByFirstName(ArrayList<TeamActorDetail> teamActorDetailList) {
        // Comparison ignores case, so "anna" sorts before "Ben".
        Collections.sort(teamActorDetailList, (object1, object2) -> {
            return object1.getFirstName().compareToIgnoreCase(object2.getFirstName());
        });
    }

    void getAvailableTeamMember(String challengeGUID) {
        getView().showProgress();
        getServiceController(getView().getActivityContext(), null, (statusCode, result) -> {
            // An empty mapped list shows nothing and no error; exceptions thrown while filtering
            // or showing are logged and swallowed.
            if (statusCode == 200 && result != null && !result.trim().isEmpty()) {
                try {
                    ArrayList<AvailableTeamChallenge> extractedData = extractDetails(result);
                    if (!extractedData.isEmpty()) {
                        ArrayList<TeamActorDetail> arrayListTeamActorDetail = getFilterTeamMembers(extractedData);
                        handleCaptainshipView(arrayListTeamActorDetail);
                    }
                } catch (Exception exe) {
                    AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while mapping the getAvailableTeamChallengeDetail list!!!");
                }
            } else
                getView().showErrorMessage();

            // Progress is dismissed at the end of every path, after the list or the error is
            // shown.
            getView().dismissProgress();
        }).getAvailableTeamChallengeDetail(challengeGUID, AlwaysOnConstants.loggedInUser.getGroup_Id());
    }

    ArrayList<TeamActorDetail> getFilterTeamMembers(ArrayList<AvailableTeamChallenge> arrayListAvailableTeam) {
        ArrayList<TeamActorDetail> arrayListTeamActorDetail = new ArrayList<>();
        // If several teams match, the last match wins; with no match the new empty list is
        // returned.
        for (AvailableTeamChallenge availableTeam : arrayListAvailableTeam) {
            if (checkIfValidTeam(availableTeam))
                arrayListTeamActorDetail = availableTeam.getTeamActorDetails();
        }
        return arrayListTeamActorDetail;
    }

    boolean checkIfValidTeam(AvailableTeamChallenge availableTeam) {
        for (TeamMemberDetails teamMember : arrayListTeamMemberDetail) {
            if (teamMember.getTeamId() == availableTeam.getTeamID())
                return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    protected ArrayList<AvailableTeamChallenge> extractDetails(String result) {
        ArrayList<AvailableTeamChallenge> extractedData = new ArrayList<>();
        try {
            Gson gson = new Gson();
            // The anonymous subclass captures the generic ArrayList of AvailableTeamChallenge, so
            // Gson builds elements of that class.
            Type type = new TypeToken<ArrayList<AvailableTeamChallenge>>() {
            }.getType();
            extractedData = gson.fromJson(result, type);
        } catch (Exception exe) {
            // If mapping fails, an error is shown and the empty list created above is returned.
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while mapping the response");
            getView().showErrorMessage();
        }

        return extractedData;
    }

    /**
     * Factory for the network controller; a subclass can override it to supply a different
     * controller.
     */
    ServiceController getServiceController(Context context, JSONObject jsonObject, ServiceController.IGetResultForVolley resultHandler) {
        return new ServiceController(context, jsonObject, resultHandler);
    }

    public void setArrayListTeamMemberDetail(ArrayList<TeamMemberDetails> arrayListTeamMemberDetail) {
        // Replaces the list that checkIfValidTeam matches fetched teams against.
        this.arrayListTeamMemberDetail = arrayListTeamMemberDetail;
    }
}
