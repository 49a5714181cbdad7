package com.drasatia.alwayson.engagement_stream.views;

import android.view.View;

import com.drasatia.alwayson.engagement_stream.models.AcceptedTOSModel;
import com.drasatia.alwayson.engagement_stream.models.Challenge;
import com.drasatia.alwayson.engagement_stream.models.ProfileStatus;
import com.drasatia.alwayson.engagement_stream.models.TrackersConfiguredList;

import java.util.ArrayList;

/**
 * View contract for a profile screen. It shows the status with its share menu, active challenges
 * in a pager, trackers, accepted terms documents, and the image and display name. Sections are
 * revealed through container show calls. isFragmentAttachedToWindow lets the presenter check the
 * view before updating it.
 */
public interface IProfileView extends BaseView {

    void setUpComponents();

    void displayProfileStatusShareMenu(ProfileStatus profileStatusDetail, View anchorView);

    void showProfileStatus(boolean shouldShowProfileStatus);

    /**
     * Gets both the status model and the message text separately.
     */
    void handleProfileStatusMessage(ProfileStatus profileStatusDetail, String profileMessage);

    void hideProfileStatus();

    void displayChallengeShareMenu(Challenge anchorChallenge, View anchorView);

    void showChallengeContainer();

    /**
     * The flag decides whether a see-all control appears beside the pager.
     */
    void setupActiveChallengesViewPager(ArrayList<Challenge> activeChallenges, boolean shouldShowActiveChallengeSeeAll);

    void handleAcceptedTOSList(ArrayList<AcceptedTOSModel> acceptedTOSModels);

    void showTrackersContainer();

    void displayTrackerShareMenu(TrackersConfiguredList trackersConfiguredList, View anchorView);

    void setUpMyTrackers(ArrayList<TrackersConfiguredList> trackersConfiguredList);

    void setProfileImage(String imageUrl);

    void setDisplayName(String imageUrl);

    /**
     * The boolean says whether a loading indicator is present to hide.
     */
    void hideProfileLoadingIndicator(boolean hasLoadingIndicator);

    void showAcceptedTOSContainer();

    /**
     * Renders one accepted terms document from the list given to handleAcceptedTOSList.
     */
    void renderDocumentView(AcceptedTOSModel acceptedTOSModel);

    boolean isFragmentAttachedToWindow();

    void displayInternalServerError();

}
