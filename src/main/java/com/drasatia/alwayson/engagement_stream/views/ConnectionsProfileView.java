/*
 * Contract between a connection-profile presenter and the views that render a connection's
 * profile. It covers loading and error states, the name, avatar and status message, the tracker
 * and challenge lists, an empty-share message, and navigation to tracker, challenge and list
 * screens. getContext lets the presenter reach a Context through the view; Fragment-based
 * implementations inherit it from Fragment.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.content.Context;

import com.drasatia.alwayson.engagement_stream.models.Challenge;
import com.drasatia.alwayson.engagement_stream.models.ConnectionsProfile;
import com.drasatia.alwayson.engagement_stream.models.TrackersConfiguredList;

import java.util.List;

public interface ConnectionsProfileView {
    void showLoadingIndicator();
    void hideLoadingIndicator();
    void showError();
    void setProfileName(String name);
    void setProfileAvatar(String imageUrl);
    void setProfileStatusMessage(String message);
    void showTrackers(List<TrackersConfiguredList> trackers);
    void hideTrackers();
    void showNothingSharedText();
    void hideNothingSharedText();
    void showChallenges(List<Challenge> challenges);
    void showCompletedChallenges(List<Challenge> completedChallenges);
    /**
     * The connection is identified by both an int actor id and a String user id.
     * ConnectionsTrackersFragment forwards both into the detail screen's intent extras.
     */
    void navigateToTracker(int connectionActorId, String connectionUserId, String connectionName, TrackersConfiguredList tracker);
    void navigateToActiveChallenge(String connectionUserId, String connectionName, Challenge challenge, String imageUrl);
    void navigateToCompletedChallenge(String connectionUserId, String connectionName, Challenge challenge, String imageUrl);
    void navigateToAllChallenges(ConnectionsProfile connectionsProfile);
    void navigateToInactiveChallengeDetail(String connectionName, Challenge challenge);
    void navigateToAllTrackers();
    Context getContext();
}
