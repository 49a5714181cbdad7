/*
 * Shows an active challenge as seen by a connected member. Challenge details, and tracker data
 * when a tracker GUID is set, are both fetched with the connection's user id. A boolean tracker
 * hides the history section. Any other tracker gets a history list trimmed to the challenge's
 * start and end dates. The leave option is always hidden.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import com.drasatia.alwayson.engagement_stream.models.Challenge;
import com.drasatia.alwayson.engagement_stream.models.TrackersDataList;
import com.drasatia.alwayson.engagement_stream.views.ActiveChallengeDetailView;
import com.drasatia.alwayson.engagement_stream.views.ESTRMTrackerUtility;

public class ConnectionsActiveChallengeDetailPresenter extends ActiveChallengeDetailPresenter {

    /**
     * User id of the connection whose challenge is shown. Both detail fetches pass it in place of
     * the signed-in user's id.
     */
    private final String mConnectionUserId;
    private final String trackerGUID;

    public ConnectionsActiveChallengeDetailPresenter(ActiveChallengeDetailView view, String challengeId, String connectionUserId, String challengeTrackerGUID, boolean isDeviceConnected) {
        super(view, challengeId, challengeTrackerGUID, false);
        mConnectionUserId = connectionUserId;
        // Kept here so getActiveChallengeDetails can decide whether to request tracker data at
        // all.
        trackerGUID = challengeTrackerGUID;
    }

    @Override
    public void getActiveChallengeDetails() {
        getActiveChallengeDetails(mConnectionUserId, challengeId);
        //Challenge tracker details call will be only made if a tracker is associated with a challenge
        if (trackerGUID != null) {
            getTrackerDetails(mConnectionUserId, trackerGUID, challengeId);
        }
    }

    @Override
    void setUpHistorySection(TrackersDataList trackerData, Challenge challengeDetails) {
        // Boolean trackers skip the history section entirely, and the view sets up only the
        // tracker-specific components.
        if (trackerData.isBooleanTracker()) {
            getView().hideHistorySection();
            getView().handleTrackerSectionHeight();
            getView().setUpTrackerSpecificComponents(trackerData, challengeDetails);
        } else {
            getView().setUpHistoryView();
            getView().showHistorySection();
            getView().handleTrackerViewVisibility();
            // filterMeasurementData is given the challenge's start and end dates. Its result, not
            // the raw tracker data, feeds the history view.
            TrackersDataList filteredTrackerData = ESTRMTrackerUtility.filterMeasurementData(trackerData, challengeDetails.getStartDate(), challengeDetails.getEndDate());
            getView().setUpHistorySpecificComponents(filteredTrackerData, challengeDetails.getStartDate(), challengeDetails.getEndDate());
        }

    }

    @Override
    void handleQuitChallengeVisibility(Challenge challengeDetails) {
        // Hidden regardless of the challenge details, since the viewer is looking at another
        // member's challenge.
        getView().hideLeaveChallengeView();
    }
}
