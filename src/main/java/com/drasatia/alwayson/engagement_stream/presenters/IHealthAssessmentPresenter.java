/*
 * Declares a presenter contract that fetches an HA URL and takes the result back as a string
 * through onHAUrlReceived, alongside a ServiceController factory. It also covers resume, privacy
 * acceptance, fetching programs with a message, the health pledge, a Boolean discovery-card
 * status, coach opt-out content and posting HA completion.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;

import com.drasatia.alwayson.apiservices.ServiceController;

import org.json.JSONObject;

public interface IHealthAssessmentPresenter {

    void onResume();

    void getHAURL();

    ServiceController getServiceController(
            Context context,
            JSONObject jsonObject,
            ServiceController.IGetResultForVolley callback);

    void onHAUrlReceived(String url);

    void onPrivacyAccepted();

    void fetchProgramsList(String message);

    void getHealthPledge();

    void getDiscoveryCardViewedStatus(Boolean status);

    void getCoachOptOutContent();

    void postHAComplete();
}
