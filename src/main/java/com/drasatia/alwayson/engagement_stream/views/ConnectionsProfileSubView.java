/*
 * Base class for the fragments that make up parts of the connection profile screen. It implements
 * every ConnectionsProfileView callback except getContext as an empty method, and getContext is
 * already supplied by Fragment. A subclass overrides only the callbacks it actually displays. It
 * also implements the imported tracing interface by storing the Trace it receives in a public
 * field. onStart and onStop only delegate to Fragment.
 */
package com.drasatia.alwayson.engagement_stream.views;

import androidx.fragment.app.Fragment;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.tracing.Trace;
import com.drasatia.alwayson.engagement_stream.models.Challenge;
import com.drasatia.alwayson.engagement_stream.models.ConnectionsProfile;
import com.drasatia.alwayson.engagement_stream.models.TrackersConfiguredList;

import java.util.List;

/**
 * Sub views for the Connections Profile screen.
 */
public abstract class ConnectionsProfileSubView extends Fragment implements ConnectionsProfileView, TraceFieldInterface {

    /**
     * Written by _nr_setTrace and exposed publicly for the tracing interface.
     */
    public Trace _nr_trace;

    /**
     * Like every callback below, this is empty. A presenter can therefore call any view method on
     * any sub view without a failure, and the call only has an effect where a subclass overrides
     * it.
     */
    @Override
    public void showLoadingIndicator() {

    }

    @Override
    public void hideLoadingIndicator() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void setProfileName(String name) {

    }

    @Override
    public void setProfileAvatar(String imageUrl) {

    }

    @Override
    public void setProfileStatusMessage(String message) {

    }

    @Override
    public void showTrackers(List<TrackersConfiguredList> trackers) {

    }

    @Override
    public void hideTrackers() {

    }

    @Override
    public void showNothingSharedText() {

    }

    @Override
    public void hideNothingSharedText() {

    }

    @Override
    public void showChallenges(List<Challenge> challenges) {

    }

    @Override
    public void showCompletedChallenges(List<Challenge> completedChallenges) {

    }

    /**
     * The navigation requests are also empty here. On a subclass that doesn't override one, that
     * request produces no screen change.
     */
    @Override
    public void navigateToTracker(int connectionActorId, String connectionUserId, String connectionName, TrackersConfiguredList tracker) {

    }

    @Override
    public void navigateToActiveChallenge(String connectionUserId, String connectionName, Challenge challenge, String imageUrl) {

    }

    @Override
    public void navigateToCompletedChallenge(String connectionUserId, String connectionName, Challenge challenge, String imageUrl) {

    }

    @Override
    public void navigateToAllChallenges(ConnectionsProfile connectionsProfile)
    {

    }

    @Override
    public void navigateToInactiveChallengeDetail(String connectionName, Challenge challenge)
    {

    }

    @Override
    public void navigateToAllTrackers() {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        try {
            _nr_trace = trace;
        } catch (Exception e) {
        }
    }
}
