/*
 * View contract that titles a metric screen and shows one measurement, a list in a double layout,
 * or one measurement as a slider.
 */
package com.drasatia.alwayson.engagement_stream.views;

import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramEnrollmentMeasurement;

import java.util.ArrayList;

public interface IDSGPAssessmentMetricView extends BaseView{

    void setMetricTitle(String title);

    void displaySingleMetricView(ProgramEnrollmentMeasurement metric);

    void displayDoubleMetricView(ArrayList<ProgramEnrollmentMeasurement> metricsList);

    void displaySliderView(ProgramEnrollmentMeasurement metric);
}
