/*
 * Declares a presenter contract with a resume hook and acceptance of the terms of service.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

public interface ITeamChallengeTermsOfServicesPresenter {
    void onResume();

    void acceptTermsOfServices();
}
