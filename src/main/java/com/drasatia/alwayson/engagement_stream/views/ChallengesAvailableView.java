/*
 * Declares what a screen of available challenges exposes: toolbar and setup, the personal and team
 * challenge pagers, category filtering, and navigation to challenge detail and device management
 * pages. It also declares show and hide calls for the sections it contains.
 */
package com.drasatia.alwayson.engagement_stream.views;

import com.drasatia.alwayson.engagement_stream.models.Challenge;
import com.drasatia.alwayson.engagement_stream.models.ChallengeCategory;

import java.util.ArrayList;

public interface ChallengesAvailableView extends BaseView {
    void setUpToolBar();
    void init();

    void setUpRecyclerAdapter(ArrayList<Challenge> activeChallengesList, boolean isEnrolledInPersonal);

    void updateFilter(ArrayList<Challenge> results);

    /**
     * The personal page takes the individual data type id, while the team variant below takes the
     * group data type id.
     */
    void navigateToActiveChallengePage(String distributionId, String challengeName,
                                       int indivDataTypeId, boolean isEnrolledInPersonal);

    void navigateToActiveTeamChallengePage(String distributionId, String challengeName,
                                           int groupDataTypeId, boolean isEnrolledInTeam);

    void navigateToInactiveChallengePage(Challenge challenge, boolean isEnrolledInPersonal);

    void setupActiveChallengesViewPager(ArrayList<Challenge> activeChallengesList, boolean isEnrolledInPersonal);

    void setupGroupChallengesViewPager(ArrayList<Challenge> groupChallengesReceivedList, boolean isEnrolledInTeam);

    void setFilteredText(ArrayList<Challenge> activeChallengesList, ArrayList<ChallengeCategory> arrayListCategory);

    void displayDeviceSyncAlert();

    /**
     * Show and hide calls come in pairs: for active challenges, group challenges, the group
     * section header and the view-all control.
     */
    void showActiveChallengesView();

    void hideActiveChallengesView();

    void showGroupChallenges();

    void hideGroupChallenges();

    void showGroupChallengeSectionHeader();

    void hideGroupChallengeSectionHeader();

    void startManageDevices(int dataTypeID, String challengeId, boolean isEnrolled);

    void navigateToViewAllActiveChallenges(ArrayList<Challenge> activeChallengesList, boolean isEnrolledInPersonal);

    void showViewAll();

    void hideViewAll();

    /**
     * Lets callers check whether the fragment is attached before using the methods that change its
     * views.
     */
    boolean isFragmentAttachedToWindow();

    void showToastMessage(int action, String challengeId);

    void displayErrorMsg(int msgResId, int analyticsAction);

    void checkForGuidArgument();

    void enablePersonalChallenges(boolean enable);
}
