/*
 * Presenter contract for the achievements screen: resume, and switching between all and completed
 * challenge filters.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.widget.TextView;

public interface IAchievementsPresenter {

    void onResume();
    void onFilterTapped(boolean allChallengesSelected, TextView allChallenges, TextView completedChallenges);

}
