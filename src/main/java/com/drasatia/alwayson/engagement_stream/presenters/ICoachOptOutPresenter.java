/*
 * Presenter contract for posting a coach opt-out choice as a boolean. It holds string key
 * constants shared by implementers and a factory for a ServiceController that takes a JSONObject
 * request body and a Volley result callback.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;

import com.drasatia.alwayson.apiservices.ServiceController;

import org.json.JSONObject;

public interface ICoachOptOutPresenter {
    String COACH_OPT_OUT_KEY = "coachOptOut";
    String COACH_OPT_OUT_REQUEST_SAID_KEY = "said";
    String COACH_OPT_OUT_REQUEST_ACTOR_ID_KEY = "ActorID";
    String COACH_OPT_OUT_REQUEST_IS_OPT_OUT_KEY = "IsOptOut";

    void postResponse(boolean isCoachOptOut);

    ServiceController getServiceController(Context context, JSONObject requestBody, ServiceController.IGetResultForVolley callBack);
}
