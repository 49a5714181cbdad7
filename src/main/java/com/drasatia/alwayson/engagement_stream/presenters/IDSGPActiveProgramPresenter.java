/*
 * Presenter contract for the active program screen: resume, plus a ServiceController factory that
 * takes a request body and a result callback.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;

import com.drasatia.alwayson.apiservices.ServiceController;

import org.json.JSONObject;

public interface IDSGPActiveProgramPresenter {
    void onResume();

    ServiceController getServiceController(Context context, JSONObject requestBody, ServiceController.IGetResultForVolley callBack);
}
