/*
 * Methods a view implements to build a paged challenge display from a ConnectionsProfile, show or
 * hide its tabs, show a name, or keep only active or only complete challenges.
 */
package com.drasatia.alwayson.connections.view;

import com.drasatia.alwayson.engagement_stream.models.ConnectionsProfile;

public interface ConnectionsChallengesParentView {
    void setupViewPager(ConnectionsProfile profile);
    void showTabLayout();
    void hideTabLayout();
    void setProfileName(String name);
    void showOnlyActiveChallenges(ConnectionsProfile profile);
    void showOnlyCompleteChallenges(ConnectionsProfile profile);
}
