/*
 * Backs a two-tab challenge screen: position 0 is the dashboard fragment and position 1 is the
 * completed-challenges fragment, built from the list given to the constructor. The number of tabs
 * comes from the caller, not from the two fragments.
 */
package com.drasatia.alwayson.engagement_stream.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.drasatia.alwayson.engagement_stream.challenges.home.ChallengesDashboardFragment;
import com.drasatia.alwayson.engagement_stream.fragments.ChallengesCompleteFragment;
import com.drasatia.alwayson.engagement_stream.models.Challenge;

import java.util.ArrayList;

public class ChallengesParentAdapter extends FragmentPagerAdapter {

    private static final int AVAILABLE_TAB = 0;
    private static final int COMPLETE_TAB = 1;
    private final ChallengesDashboardFragment challengesAvailableFragment;
    private final ChallengesCompleteFragment challengesCompleteFragment;
    private final int totalTabs;

    public ChallengesParentAdapter(FragmentManager fm, int numberOfTabs, ArrayList<Challenge> completedChallengesList) {
        super(fm);
        this.totalTabs = numberOfTabs;
        // Both fragments are created once here, and the same instances are returned on every
        // getItem call.
        challengesAvailableFragment = new ChallengesDashboardFragment();
        challengesCompleteFragment = ChallengesCompleteFragment.newInstance(completedChallengesList);
    }

    @Override
    public int getCount() {
        return totalTabs;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case COMPLETE_TAB:
                return challengesCompleteFragment;
            case AVAILABLE_TAB:
                return challengesAvailableFragment;
        }
        // Any position other than 0 or 1 returns no fragment.
        return null;
    }
}
