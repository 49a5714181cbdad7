/*
 * Declares a presenter contract with a resume hook, parsing of a response string, a
 * ServiceController factory built from a context, JSON body and Volley callback, a View looked up
 * by int index, and a value refresh.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;
import android.view.View;

import com.drasatia.alwayson.apiservices.ServiceController;

import org.json.JSONObject;

public interface IDSGPGoalSetPresenter {
    void onResume();

    void extractProgramData(String response);

    ServiceController getServiceController(
            Context context,
            JSONObject jsonObject,
            ServiceController.IGetResultForVolley callback);

    View getMeasurementInputView(int i);

    void updateValues();
}
