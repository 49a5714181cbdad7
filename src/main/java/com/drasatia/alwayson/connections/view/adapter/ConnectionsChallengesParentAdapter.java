/*
 * Supplies the two pages of a connections challenges pager, both built from one
 * ConnectionsProfile: position 0 is the active-challenges fragment and position 1 the completed
 * one.
 */
package com.drasatia.alwayson.connections.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.drasatia.alwayson.connections.view.ConnectionsChallengesActiveFragment;
import com.drasatia.alwayson.connections.view.ConnectionsChallengesCompleteFragment;
import com.drasatia.alwayson.engagement_stream.models.ConnectionsProfile;

public class ConnectionsChallengesParentAdapter extends FragmentPagerAdapter {

    /**
     * getCount returns NUM_TABS, so the pager only asks for 0 or 1 and the null default branch is
     * not reached.
     */
    private static final int ACTIVE_TAB = 0;
    private static final int COMPLETE_TAB = 1;
    private static final int NUM_TABS = 2;
    private final ConnectionsProfile mProfile;

    public ConnectionsChallengesParentAdapter(FragmentManager fm, ConnectionsProfile profile) {
        super(fm);
        mProfile = profile;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when it holds no fragment for a position, so
        // each case builds a new fragment.
        switch (position){
            case ACTIVE_TAB: {
                return ConnectionsChallengesActiveFragment.newInstance(mProfile);
            }
            case COMPLETE_TAB: {
                return ConnectionsChallengesCompleteFragment.newInstance(mProfile);
            }
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return NUM_TABS;
    }
}
