/*
 * Declares a presenter contract for fetching coach info and handling the raw result as an int
 * response code and a string body, the same pair the Volley callback delivers. It then parses that
 * body into CoachDetails, updates with those details and derives a certifications string from
 * them.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;

import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.services.ServicesModel.CoachDetails;

import org.json.JSONObject;

public interface IMyCoachPresenter {
    void getCoachInfo();

    void handleCoachInfoResponse(int responseCode, String response);

    CoachDetails extractCoachInfo(String response);

    void updateCoachInfo(CoachDetails info);

    String getCoachCertifications(CoachDetails coachDetails);

    ServiceController getServiceController(
            Context context,
            JSONObject jsonObject,
            ServiceController.IGetResultForVolley callback
    );
}
