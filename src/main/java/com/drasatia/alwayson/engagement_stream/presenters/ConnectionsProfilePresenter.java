/*
 * Contract for a connected member's profile screen. The presenter holds a ConnectionsProfile,
 * loads it on resume and routes taps on challenges and trackers. It also exposes the display name
 * and decides whether anything shared is available to show.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import com.drasatia.alwayson.engagement_stream.models.Challenge;
import com.drasatia.alwayson.engagement_stream.models.ConnectionsProfile;
import com.drasatia.alwayson.engagement_stream.models.TrackersConfiguredList;
import com.drasatia.alwayson.engagement_stream.views.ConnectionsProfileView;

public abstract class ConnectionsProfilePresenter extends BasePresenter<ConnectionsProfile,ConnectionsProfileView >{

    public abstract void onResume();

    public abstract void onChallengeViewAllButtonClicked();
    public abstract void onTrackerViewAllButtonClicked();
    public abstract void onChallengeClicked(Challenge challenge);

    public abstract String getConnectionName();

    public abstract void onTrackerClicked(TrackersConfiguredList tracker);

    public abstract void showSharedInfo(ConnectionsProfile response);

    /**
     * The implementation treats any non-empty current-challenge, completed-challenge or tracker
     * list as shared data.
     */
    public abstract boolean isConnectionMemberSharedDataAvailable(ConnectionsProfile model);

}
