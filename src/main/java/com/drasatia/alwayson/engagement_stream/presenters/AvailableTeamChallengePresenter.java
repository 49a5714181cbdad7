/*
 * Lists the teams of a team challenge that the logged-in member's group can join, and drives
 * joining one. Each resume re-initialises the view and fetches the teams again, storing the parsed
 * list as the model. Searching filters a copy of the model and never replaces it, so widening the
 * search brings teams back. A join or view tap opens the terms screen with a request code.
 * joinTeamChallenge then posts the join and, on success, sets the activity's result.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.models.AvailableTeamChallenge;
import com.drasatia.alwayson.engagement_stream.views.IAvailableTeamChallengePresenter;
import com.drasatia.alwayson.engagement_stream.views.IAvailableTeamChallengeView;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Presenter for the teams of a team challenge that the member can join: loads them, filters them
 * by name, and joins one once the member has accepted the team-challenge terms.
 */
public class AvailableTeamChallengePresenter extends BasePresenter<ArrayList<AvailableTeamChallenge>, IAvailableTeamChallengeView>
        implements IAvailableTeamChallengePresenter {

    /** Request codes of the terms screen: join the team, or view its members. */
    private static final int REQUEST_JOIN_TEAM = 100;
    private static final int REQUEST_VIEW_MEMBERS = 101;

    /**
     * Log tag taken from the runtime class name.
     */
    private final String TAG = getClass().getSimpleName();
    private final String challengeGUID;
    /**
     * The member limits are not used here; they are only passed to the view with the team list.
     */
    private final int maxMembersPerTeam;
    private final int minMembersPerTeam;

    public AvailableTeamChallengePresenter(IAvailableTeamChallengeView view, String challengeGUID,
                                           int maxMembersPerTeam, int minMembersPerTeam) {
        this.challengeGUID = challengeGUID;
        this.maxMembersPerTeam = maxMembersPerTeam;
        this.minMembersPerTeam = minMembersPerTeam;
        // Called after the fields are set, so nothing bound to the view sees them unset.
        bindView(view);
    }

    @Override
    public void onResume() {
        getView().setUpToolbar();
        getView().init();
        getView().showProgress();
        // The request is sent by the chained getAvailableTeamChallengeDetail call for this
        // challenge and the logged-in user's group.
        new ServiceController(getView().getActivityContext(), null, (statusCode, result) -> {
            // Progress is dismissed first, whatever the outcome.
            getView().dismissProgress();
            if (statusCode == 200 && result != null && !result.trim().isEmpty()) {
                try {
                    // The anonymous TypeToken subclass captures the generic list type, so Gson
                    // builds AvailableTeamChallenge elements rather than untyped maps.
                    setModel(new Gson().fromJson(result, new TypeToken<ArrayList<AvailableTeamChallenge>>() {
                    }.getType()));
                    // Returning here skips the error message below; parse exceptions fall through
                    // to it.
                    return;
                } catch (Exception e) {
                    AlwaysOnLogger.INSTANCE.logError(TAG, "Error while parsing the teams");
                }
            }
            // Reached on a non-200 status, a blank body or a parse failure.
            getView().showErrorMessage();
        }).getAvailableTeamChallengeDetail(challengeGUID, AlwaysOnConstants.loggedInUser.getGroup_Id());
    }

    @Override
    protected void updateView() {
        getView().displaySearchField();
        showTeams(model);
    }

    private void showTeams(ArrayList<AvailableTeamChallenge> teams) {
        // A null model, from before the first successful load, also shows the no-teams state.
        if (teams == null || teams.isEmpty()) {
            getView().hideTeamsRecyclerView();
            getView().showNoTeamsFound();
        } else {
            getView().hideNoTeamsFound();
            getView().showTeamsRecyclerView();
            getView().showAvailableTeamsInChallenge(teams, maxMembersPerTeam, minMembersPerTeam);
        }
    }

    /** Shows the teams whose names hold the search text, spaces and case ignored. */
    @Override
    public void handleTeamSearch(String searchTeam) {
        // Searching before the teams have loaded does nothing.
        if (model == null) {
            return;
        }
        // Both sides are lowercased and stripped of spaces, so "red t" becomes "redt" and matches
        // a team named "Red Team". An empty search keeps every team that has a name. A null search
        // text is not handled.
        String token = searchTeam.toLowerCase(Locale.getDefault()).replace(" ", "");
        ArrayList<AvailableTeamChallenge> filtered = new ArrayList<>();
        for (AvailableTeamChallenge team : model) {
            // Teams with no name never match, not even an empty search.
            if (team.getTeamName() != null && team.getTeamName().toLowerCase(Locale.getDefault()).replace(" ", "").contains(token)) {
                filtered.add(team);
            }
        }
        showTeams(filtered);
    }

    @Override
    public void handleJoinTeamClick(boolean isJoinTeamClicked, AvailableTeamChallenge availableTeam) {
        // The request code tells the terms screen's result whether the member meant to join or
        // only to view members.
        getView().navigateToTeamChallengeTOS(availableTeam, isJoinTeamClicked ? REQUEST_JOIN_TEAM : REQUEST_VIEW_MEMBERS);
    }

    @Override
    public void joinTeamChallenge(int teamId, String teamName) {
        JSONObject body = new JSONObject();
        // A JSONException is only logged, and the request is still sent with whatever fields were
        // put before it.
        try {
            body.put("ChallengeGuid", challengeGUID);
            body.put("UserGuid", AlwaysOnConstants.loggedInUser.getUser_Id());
            body.put("TeamId", teamId);
            body.put("RowUpdatedBy", ESUtility.getUserDisplayName(getView().getAppContext()));
        } catch (JSONException e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while creating JSON object");
        }
        getView().showProgress();
        new ServiceController(getView().getActivityContext(), body, (statusCode, result) -> {
            getView().dismissProgress();
            // Success needs both a 200 status and a non-blank body.
            if (statusCode == 200 && result != null && !result.trim().isEmpty()) {
                getView().showSuccessMessage(teamName);
                // Lets the caller know a team was joined.
                getView().setResultToFinishActivity();
            } else {
                getView().showErrorMessage();
            }
        }).joinTeamChallenge();
    }
}
