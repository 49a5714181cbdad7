/*
 * Presenter contract for the assessment metric screen: resume from a Bundle, and save a list of
 * ProgramEnrollmentMeasurement entries.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.os.Bundle;

import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramEnrollmentMeasurement;

import java.util.ArrayList;

public interface IDSGPAssessmentMetricPresenter {
    void onResume(Bundle bundle);

    void saveAssessmentData(ArrayList<ProgramEnrollmentMeasurement> measurementList);
}
