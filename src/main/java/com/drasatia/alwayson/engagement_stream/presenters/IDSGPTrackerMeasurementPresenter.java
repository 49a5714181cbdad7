/*
 * Declares a presenter contract that refreshes a step indicator and a measurement selection,
 * handles a next click carrying a ProgramEnrollmentMeasurement, and builds a ServiceController
 * from a context, JSON body and Volley-result callback.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;

import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramEnrollmentMeasurement;

import org.json.JSONObject;

public interface IDSGPTrackerMeasurementPresenter {
    void updateStepIndicator();

    void updateMeasurementSelection();

    void handleNextCTAClick(ProgramEnrollmentMeasurement programEnrollmentMeasurement);

    ServiceController getServiceController(
            Context context,
            JSONObject jsonObject,
            ServiceController.IGetResultForVolley callback);

}
