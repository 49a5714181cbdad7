/*
 * Narrows the tracker challenge detail contract for active team challenges and redeclares its
 * resume and view-all-teams actions.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import com.drasatia.alwayson.engagement_stream.views.ITrackerChallengeDetailPresenter;

public interface IActiveTeamChallengeDetailPresenter extends ITrackerChallengeDetailPresenter{
    @Override
    void onResume();
    @Override
    void onViewAllTeamsTapped();
}
