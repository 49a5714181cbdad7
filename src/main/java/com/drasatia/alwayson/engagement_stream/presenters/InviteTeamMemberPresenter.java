/*
 * Lists the team members invited to a challenge and sends new invitations to it, showing both
 * through the bound view. Each onResume rebuilds the toolbar and view, then fetches the invited
 * list for challengeGUID. handleSendInvitation and fetchInvitedMember each make one
 * ServiceController request whose callback updates the view. A successful invite triggers a fresh
 * fetch. A successful fetch replaces the cached list and pushes it to the view with a singular or
 * plural member count.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.engagement_stream.models.AvailableTeamChallenge;
import com.drasatia.alwayson.engagement_stream.models.InvitedTeamMember;
import com.drasatia.alwayson.engagement_stream.views.IInviteTeamMemberPresenter;
import com.drasatia.alwayson.engagement_stream.views.IInviteTeamMemberView;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class InviteTeamMemberPresenter extends BasePresenter<AvailableTeamChallenge, IInviteTeamMemberView> implements IInviteTeamMemberPresenter {

    private final String TAG = getClass().getSimpleName();
    /**
     * Starts empty and is replaced, not appended to, only when a fetch parses successfully.
     */
    private ArrayList<InvitedTeamMember> arrayListInvitedTeamMember = new ArrayList<>();
    private final String challengeGUID;

    public InviteTeamMemberPresenter(IInviteTeamMemberView inviteTeamMemberView, String challengeGUID) {
        this.challengeGUID = challengeGUID;
        bindView(inviteTeamMemberView);
    }

    @Override
    protected void updateView() {
        getView().setUpToolbar();
        getView().init();
    }

    @Override
    public void onResume() {
        // The view is set up before the fetch, so the list arrives into an initialised view on
        // every resume.
        updateView();
        fetchInvitedMember();
    }

    /**
     * Send the invitation to the email address entered in the input field.
     * Perform the api call
     *
     * @param emailAddress email address to send invitation to
     */
    @Override
    public void handleSendInvitation(String emailAddress) {
        getView().showProgress();
        getServiceController(getView().getActivityContext(), null, (statusCode, result) -> {
            // Success needs both status 200 and a non-blank body. A 200 with a blank body falls
            // through to the generic error branch.
            if (statusCode == 200 && result != null && !result.trim().isEmpty()) {
                // Refetches the list so the newly invited member appears without a manual refresh.
                fetchInvitedMember();
                getView().showInviteSuccessMessage();
                getView().clearInputField();
            } else if (result != null && !result.trim().isEmpty()) {
                try {
                    getView().handleExceptionMessage(new JSONObject(result).getString("ExceptionMessage"));
                } catch (JSONException e) {
                    AlwaysOnLogger.INSTANCE.logError(TAG, "Error while parsing message");
                    getView().showErrorMessage();
                }
            } else {
                getView().showErrorMessage();
            }
            getView().dismissProgress();
        }).inviteTeamMember(challengeGUID, emailAddress);
    }

    /**
     * fetch all the invited team member
     */
    private void fetchInvitedMember() {
        getView().showProgress();
        getServiceController(getView().getActivityContext(), null, (statusCode, result) -> {
            // Unlike the invite check, this test does not trim, so a whitespace-only body is
            // passed on to extractDetails.
            if (statusCode == 200 && result != null && !result.isEmpty()) {
                ArrayList<InvitedTeamMember> invitedMembers = extractDetails(result);
                // A failed parse keeps the previous list and leaves the view untouched. A non-200
                // response also only dismisses progress, with no error shown.
                if (invitedMembers != null) {
                    arrayListInvitedTeamMember = invitedMembers;
                    setValue(arrayListInvitedTeamMember);
                }
            }
            getView().dismissProgress();
        }).fetchInvitedTeamMember(challengeGUID);
    }

    /**
     * Mapping the array list of invited Team member from json
     *
     * @param result json response from service
     * @return list of invited team members
     */
    private ArrayList<InvitedTeamMember> extractDetails(String result) {
        // A parse exception returns null instead of throwing.
        ArrayList<InvitedTeamMember> challengeDetails = new ArrayList<>();
        try {
            Gson gson = new Gson();
            // The anonymous subclass keeps the generic element type, so Gson builds
            // InvitedTeamMember objects and not untyped maps.
            Type listType = new TypeToken<ArrayList<InvitedTeamMember>>() {
            }.getType();
            challengeDetails = gson.fromJson(result, listType);
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Error in Mapping the list");
            return null;
        }
        return challengeDetails;
    }

    /**
     * Update the view
     *
     * @param arrayListInvitedTeamMember array List of Invited team member list
     */
    private void setValue(ArrayList<InvitedTeamMember> arrayListInvitedTeamMember) {
        getView().handleInvitedMemberList(arrayListInvitedTeamMember);
        // The singular string is used only when the size is exactly 1. For example, 0 or 3 members
        // select team_challenge_members, formatted with that number.
        getView().showTeamMemberCount(
                getView().getActivityContext().getString(
                        arrayListInvitedTeamMember.size() == 1 ? R.string.team_challenge_member : R.string.team_challenge_members,
                        arrayListInvitedTeamMember.size()
                )
        );
    }

    /**
     * Creates a new controller for each request. Being package-private and non-final, it can be
     * overridden by a subclass in this package to supply a different controller.
     */
    ServiceController getServiceController(Context context, JSONObject jsonObject, ServiceController.IGetResultForVolley iGetResultForVolley) {
        return new ServiceController(context, jsonObject, iGetResultForVolley);
    }
}
