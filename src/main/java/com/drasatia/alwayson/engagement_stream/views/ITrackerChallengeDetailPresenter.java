package com.drasatia.alwayson.engagement_stream.views;

import com.drasatia.alwayson.engagement_stream.models.Challenge;
import com.drasatia.alwayson.engagement_stream.models.Data;

import java.util.ArrayList;
import java.util.Date;

/**
 * Presenter for an active challenge detail screen. It fetches details, updates tracker data for a
 * date, and steps leaderboard pages left or right by position. It also shares a challenge at three
 * levels and handles the leave, edit, invite, chat and view-all-teams actions.
 */
public interface ITrackerChallengeDetailPresenter {

    void handleRankingInfo();

    void getActiveChallengeDetails();

    void onResume();

    void onViewTeamMembersTapped();

    void handleTeamChatNavigation();

    void handleLeaveTeamChallenge();

    void inviteTeamMembers();

    /**
     * The flag says whether the date should be converted to UTC before the health data is applied.
     */
    void updateChallengeTrackerData(ArrayList<Data> healthDataList, Date date, boolean isUTCConversion);

    void onChallengeShareMenuClicked();

    void onChallengeShareOptionInnerCircleClicked(Challenge challenge);

    void onChallengeShareOptionOuterCircleClicked(Challenge challenge);

    void onChallengeShareOptionOnlyMeClicked(Challenge challenge);

    void updateLeaderboard();

    /**
     * The position is the current pager page, used to decide which navigation arrows show.
     */
    void handleVisibilityOfViewPagerNavigators(int position);

    void handleLeftArrowClickListener(int position);

    void handleRightArrowClickListener(int position);

    void handleLeaveChallengeClickListener();

    /**
     * Turns an int rank into leaderboard display text.
     */
    String getLeaderboardTeamRankingText(int rank);

    void handleEditTeam();

    void onViewAllTeamsTapped();
}
