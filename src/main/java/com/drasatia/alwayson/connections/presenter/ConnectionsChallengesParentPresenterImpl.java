/*
 * Fills the connection challenges screen from a profile each time the screen resumes. It sets the
 * name, then chooses between tabs and a single list.
 */
package com.drasatia.alwayson.connections.presenter;

import com.drasatia.alwayson.connections.view.ConnectionsChallengesParentView;
import com.drasatia.alwayson.engagement_stream.models.ConnectionsProfile;

public class ConnectionsChallengesParentPresenterImpl implements ConnectionsChallengesParentPresenter
{
    private final ConnectionsChallengesParentView mView;
    private final ConnectionsProfile              mProfile;

    public ConnectionsChallengesParentPresenterImpl(ConnectionsChallengesParentView view, ConnectionsProfile profile)
    {
        mView = view;
        mProfile = profile;
    }

    @Override
    public void onResume()
    {
        mView.setProfileName(getConnectionName());
        // Tabs appear only when both lists have entries; otherwise the one non-empty list is
        // shown, and when both are empty only the name is shown.
        if (mProfile.getChallenges().isEmpty() || mProfile.getHistoricalChallenges().isEmpty())
        {
            mView.hideTabLayout();
            if (!mProfile.getChallenges().isEmpty())
            {
                mView.showOnlyActiveChallenges(mProfile);
            }
            if (!mProfile.getHistoricalChallenges().isEmpty())
            {
                mView.showOnlyCompleteChallenges(mProfile);
            }
        }
        else
        {
            mView.showTabLayout();
            mView.setupViewPager(mProfile);
        }
    }

    private String getConnectionName()
    {
        String nickname = mProfile.getNickname();
        // Falls back to the first name when the nickname is null or empty, e.g. nickname "" and
        // first name Ann gives Ann.
        if (nickname == null || nickname.isEmpty())
        {
            nickname = mProfile.getFirstName();
        }
        return nickname;
    }
}
