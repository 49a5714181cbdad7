/*
 * Declares a presenter contract with a resume hook and two taps that reveal more teams.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

public interface IViewAllTeamsPresenter {
    void onResume();

    void onTapViewFourMoreTeams();

    void onTapViewTwoMoreTeams();
}
