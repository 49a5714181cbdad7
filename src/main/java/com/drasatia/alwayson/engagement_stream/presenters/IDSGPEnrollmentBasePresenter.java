/*
 * Presenter contract for the enrollment flow. It resumes with a measurement id, fetches a
 * program's measurement list by GUID and parses it into ProgramEnrollmentMeasurement entries. It
 * then updates enrollment data from a list size and refreshes the fragment list.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;

import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramEnrollmentMeasurement;

import java.util.ArrayList;

import org.json.JSONObject;

public interface IDSGPEnrollmentBasePresenter {
    void onResume(String measurementId);

    void getProgramMeasurementList(String programGuid);

    ArrayList<ProgramEnrollmentMeasurement> extractMeasurementDetails(String response);

    void updateEnrollmentData(int listSize);

    void updateFragmentList();


    /**
     * Factory for the ServiceController used by every request in the enrollment flow, taking a
     * context, a request body and a result callback.
     */
    ServiceController getServiceControllerInstance(Context context, JSONObject requestBody, ServiceController.IGetResultForVolley callBack);

}
