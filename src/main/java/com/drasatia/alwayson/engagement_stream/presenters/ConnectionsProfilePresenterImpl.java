/*
 * Loads and presents another member's profile. fetchConnectionProfile requests it for the
 * signed-in actor and the connection's actor id. On a 200 response, Gson parses it, and entries
 * whose shared-with-connection status is 0 are removed from the trackers, current challenges and
 * historical challenges. setupViewWithConnectionProfile then fills in the name, status, avatar and
 * shared lists. The parsed profile, user id and display name are cached in fields that the tap
 * handlers read later, so those handlers depend on a completed fetch.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;

import com.google.gson.Gson;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.engagement_stream.ChallengesUtility;
import com.drasatia.alwayson.engagement_stream.models.Challenge;
import com.drasatia.alwayson.engagement_stream.models.ConnectionsProfile;
import com.drasatia.alwayson.engagement_stream.models.TrackersConfiguredList;
import com.drasatia.alwayson.engagement_stream.views.ConnectionsProfileView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ConnectionsProfilePresenterImpl extends ConnectionsProfilePresenter {

    /**
     * Actor id of the profile being shown. It is fixed at construction and sent with the profile
     * request and with tracker taps.
     */
    private final int mConnectionActorId;
    /**
     * Set when a response parses, or through setConnectionsProfile. It is null before that, and
     * onChallengeClicked reads its avatar URL.
     */
    private ConnectionsProfile mConnectionsProfile;
    /**
     * The nickname when it is non-empty, otherwise the first name. Set in
     * setupViewWithConnectionProfile.
     */
    private String mConnectionName;
    private String mConnectionUserId;

    private final ChallengesUtility challengesUtility = new ChallengesUtility();

    public ConnectionsProfilePresenterImpl(int connectionMemberActorId) {
        mConnectionActorId = connectionMemberActorId;
    }

    @Override
    public void onResume() {
        getView().showLoadingIndicator();
        fetchConnectionProfile();
    }

    @Override
    public void onChallengeViewAllButtonClicked() {
        getView().navigateToAllChallenges(mConnectionsProfile);
    }

    @Override
    public void onChallengeClicked(Challenge challenge) {
        // All three dates are converted to epoch milliseconds so they can be compared with
        // getCurrentTimeInMillis.
        long challengeStartDate = challengesUtility.getChallengeStartDate(challenge.getStartDate()).getTime();
        long challengeEndDate = challengesUtility.getChallengeEndDate(challenge.getEndDate()).getTime();
        long softCompletionChallengeDate = challengesUtility.getChallengeSoftCompletionDate(challenge.getSoftCompletionDate()).getTime();
        // The order of checks matters. A participating challenge that hasn't started goes to the
        // inactive screen first. Otherwise the challenge counts as completed only when both the
        // soft-completion date and the end date are at or before now, and is active in every other
        // case. For example, an end date that has passed with a soft-completion date still ahead
        // gives the active screen. A not-yet-started challenge the member isn't participating in
        // falls through to these date checks.
        if (challenge.isParticipating() && challengeStartDate > getCurrentTimeInMillis()) {
            getView().navigateToInactiveChallengeDetail(mConnectionName, challenge);
        } else if((softCompletionChallengeDate <= getCurrentTimeInMillis()) && (challengeEndDate <= getCurrentTimeInMillis())) {
            getView().navigateToCompletedChallenge(mConnectionUserId, mConnectionName, challenge, mConnectionsProfile.getAvatarUrl());
        } else {
            getView().navigateToActiveChallenge(mConnectionUserId, mConnectionName, challenge, mConnectionsProfile.getAvatarUrl());
        }
    }

    /**
     * Package-private clock hook. Overriding it fixes "now" for every comparison in
     * onChallengeClicked.
     */
    long getCurrentTimeInMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public void onTrackerViewAllButtonClicked() {
        getView().navigateToAllTrackers();
    }

    @Override
    public void onTrackerClicked(TrackersConfiguredList tracker) {
        getView().navigateToTracker(mConnectionActorId, mConnectionUserId, mConnectionName, tracker);
    }

    void setupViewWithConnectionProfile(ConnectionsProfile response) {

        // A null or empty nickname falls back to the first name.
        if(null != response.getNickname() && !response.getNickname().isEmpty()) {
            mConnectionName = response.getNickname();
        } else {
            mConnectionName = response.getFirstName();
        }

        getView().setProfileName(mConnectionName);
        getView().setProfileStatusMessage(response.getStatusMessage());
        getView().setProfileAvatar(response.getAvatarUrl());
        showSharedInfo(response);

    }

    @Override
    public void showSharedInfo(ConnectionsProfile response) {
        // The nothing-shared text appears only when all three lists are null or empty.
        if(!isConnectionMemberSharedDataAvailable(response)){
            getView().showNothingSharedText();
        } else {
            getView().hideNothingSharedText();
            updateViews(response);
        }
    }

    void updateViews(ConnectionsProfile response) {

        // An empty challenge list leaves its section untouched; only the tracker section is hidden
        // explicitly.
        if(isChallengesAvailable(response.getChallenges())) {
            getView().showChallenges(response.getChallenges());
        }
        if(isChallengesAvailable(response.getHistoricalChallenges())) {
            getView().showCompletedChallenges(response.getHistoricalChallenges());
        }

        if(isTrackersAvailable(response.getTrackers())) {
            getView().showTrackers(response.getTrackers());
        } else {
            getView().hideTrackers();
        }
    }

    void fetchConnectionProfile() {
        getServiceController(getView().getContext(), null, (responseCode, response) -> {
            // If the response arrives after the view is unbound, nothing is shown and the loading
            // indicator is not touched.
            if (getView() == null) {
                return;
            }
            // Any code other than 200, including other 2xx codes, is treated as an error.
            if(responseCode == 200) {
                try {
                    Gson gson = new Gson();
                    mConnectionsProfile = gson.fromJson(response, ConnectionsProfile.class);
                    mConnectionUserId = mConnectionsProfile.getUserId();
                    // Items whose shared-with-connection status is 0 are collected first and
                    // removed afterwards. Removing them inside the for-each loop would throw
                    // ConcurrentModificationException.
                    List<TrackersConfiguredList> trackersToRemove = new ArrayList<>();
                    for(TrackersConfiguredList tracker : mConnectionsProfile.getTrackers()) {
                        if(tracker.getSharedWithConnectionStatus() == 0) {
                            trackersToRemove.add(tracker);
                        }
                    }
                    mConnectionsProfile.getTrackers().removeAll(trackersToRemove);
                    List<Challenge> challengesToRemove = new ArrayList<>();
                    for(Challenge challenge : mConnectionsProfile.getChallenges()) {
                        if(challenge.getSharedWithConnectionStatus() == 0) {
                            challengesToRemove.add(challenge);
                        }
                    }
                    mConnectionsProfile.getChallenges().removeAll(challengesToRemove);
                    List<Challenge> historicalChallengesToRemove = new ArrayList<>();
                    for(Challenge challenge : mConnectionsProfile.getHistoricalChallenges()) {
                        if(challenge.getSharedWithConnectionStatus() == 0) {
                            historicalChallengesToRemove.add(challenge);
                        }
                    }
                    mConnectionsProfile.getHistoricalChallenges().removeAll(historicalChallengesToRemove);
                    setupViewWithConnectionProfile(mConnectionsProfile);
                } catch (Exception e) {
                    getView().showError();
                }
            } else {
                getView().showError();
            }
            // Reached on success and on both error paths.
            getView().hideLoadingIndicator();
        }).fetchConnectedMemberProfile(AlwaysOnConstants.loggedInUser.getActor_Id(), mConnectionActorId);
    }



    @Override
    public boolean isConnectionMemberSharedDataAvailable(ConnectionsProfile model) {
        return isChallengesAvailable(model.getChallenges()) ||
                isChallengesAvailable(model.getHistoricalChallenges()) ||
                isTrackersAvailable(model.getTrackers());
    }

    @Override
    protected void updateView() {
        //No-Op
    }

    /**
     * A null list counts as unavailable, the same as an empty one.
     */
    boolean isTrackersAvailable(List<TrackersConfiguredList> trackersConfiguredList) {
        return (trackersConfiguredList != null && !trackersConfiguredList.isEmpty());
    }

    /**
     * A null list counts as unavailable, the same as an empty one.
     */
    boolean isChallengesAvailable(List<Challenge> challenges) {
        return (challenges != null && !challenges.isEmpty());
    }

    ServiceController getServiceController(Context context, JSONObject json, ServiceController.IGetResultForVolley onSuccess) {
        return new ServiceController(context, json, onSuccess);
    }

    @Override
    public String getConnectionName() {
        return mConnectionName;
    }

    public ConnectionsProfile getConnectionsProfile() {
        return mConnectionsProfile;
    }

    /**
     * Replaces the cached profile without refreshing the view.
     */
    public void setConnectionsProfile (ConnectionsProfile connectionsProfile) {
        mConnectionsProfile = connectionsProfile;
    }
}
