package com.drasatia.alwayson.engagement_stream.views;

import com.drasatia.alwayson.engagement_stream.models.Challenge;

import java.util.ArrayList;

/**
 * Parent view that switches between showing only available challenges and available plus completed
 * ones.
 */
public interface ChallengesParentFragmentView extends BaseView {


    /**
     * To display completed challenges.
     *
     */
    void showCompletedChallenges();

    /**
     * To hide completed challenges.
     *
     */
    void hideCompletedChallenges();

    /**
     * To populate challenges list.
     *
     */
    void setOnlyAvailableChallenges();

    /**
     * To append completed challenges list to available list.
     *
     * @param completedChallenges The completed challenge list.
     */
    void setCompletedChallenges(ArrayList<Challenge> completedChallenges);

    /**
     * To check the status of fragment added to current activity context.
     *
     * @return The current fragment status.
     */
    boolean isFragmentAttachedToWindow();
}
