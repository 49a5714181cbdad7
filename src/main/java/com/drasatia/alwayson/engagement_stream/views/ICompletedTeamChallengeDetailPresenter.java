/*
 * Presenter callbacks for the taps that view team members or all teams of a completed challenge.
 */
package com.drasatia.alwayson.engagement_stream.views;

public interface ICompletedTeamChallengeDetailPresenter
{
    void onViewTeamMembersTapped();
    void onViewAllTeamsTapped();
}
