package com.drasatia.alwayson.engagement_stream.views;

import android.view.View;

import com.drasatia.alwayson.engagement_stream.models.Challenge;
import com.drasatia.alwayson.engagement_stream.models.ProfileStatus;
import com.drasatia.alwayson.engagement_stream.models.TrackersConfiguredList;

/**
 * Presenter for a profile screen. It refreshes and updates status, handles share menus for the
 * status, challenges and trackers, and manages the profile image. Each share target (a challenge
 * or a tracker) has three options: only me, inner circle and outer circle. Each option is its own
 * method taking the item. Accepted terms content is fetched page by page.
 */
public interface IProfilePresenter  {

    void refreshPage();

    void onDestroy();

    void onResume();

    void updateProfileStatusDetails();

    /**
     * The status is an int code passed unchanged from the tapped option.
     */
    void onProfileStatusOptionTapped(int status);

    /**
     * anchorView is the view the share menu is attached to.
     */
    void onProfileStatusShareMenuTapped(ProfileStatus profileStatus, View anchorView);

    void onChallengeShareMenuClicked(Challenge challenge, View anchorView);

    void onChallengeShareOptionInnerCircleClicked(Challenge challenge);

    void onChallengeShareOptionOnlyMeClicked(Challenge challenge);

    void onChallengeShareOptionOuterCircleClicked(Challenge challenge);

    void onTrackerShareOptionInnerCircleClicked(TrackersConfiguredList tracker);

    void onTrackerShareOptionOuterCircleClicked(TrackersConfiguredList tracker);

    void onTrackerShareOptionOnlyMeClicked(TrackersConfiguredList tracker);

    /**
     * The flag tells whether the image at thumbnailPath should be uploaded or only shown.
     */
    void updateDisplayImage(boolean shouldUploadImage, String thumbnailPath);

    /**
     * Takes the current page index and the total page count, so callers can page through accepted
     * terms content.
     */
    void getAcceptedToSContent(int currentPageIndex, int totalPages);

    void getTrackerList();

    void deleteImage();

    /**
     * Takes a uri String, unlike deleteImage which takes no argument.
     */
    void deleteTempImage(String uri);

    void onTrackerShareMenuClicked(TrackersConfiguredList tracker, View anchorView);

}
