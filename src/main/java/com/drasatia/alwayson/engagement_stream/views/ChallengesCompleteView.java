/*
 * Declares the single callback that fills a pager with completed challenges.
 */
package com.drasatia.alwayson.engagement_stream.views;

import com.drasatia.alwayson.engagement_stream.models.Challenge;

import java.util.List;

public interface ChallengesCompleteView extends BaseView {

    void setupCompletedChallengesViewPager(List<Challenge> completedChallengesList);
}
