/*
 * Presenter that passes captaincy to a chosen member and leaves the team.
 */
package com.drasatia.alwayson.engagement_stream.views;

public interface IDelegateCaptainshipPresenter {

    void onResume();
    void leaveCaptainshipAndTeam(int teamId, int designatedActorId);
}
