package com.drasatia.alwayson.engagement_stream.views;

import com.drasatia.alwayson.engagement_stream.models.Challenge;

import java.util.ArrayList;

/**
 * View contract listing active challenges. The flag marks whether only an active wellness
 * challenge is available.
 */
public interface IViewAllActiveChallengesView extends BaseView {

    void setUpToolBar();

    /**
     * The flag passes along whether only a wellness challenge is active.
     */
    void setUpActiveChallenges(ArrayList<Challenge> challengeList, boolean isOnlyActiveWellnessChallengeAvailable);

    void showError();
}
