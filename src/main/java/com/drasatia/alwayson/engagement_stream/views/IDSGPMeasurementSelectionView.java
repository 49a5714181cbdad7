/*
 * View contract that lists the valid measurements to choose from, enables the CTA, and hands back
 * an enrollment model instance.
 */
package com.drasatia.alwayson.engagement_stream.views;

import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramEnrollmentBaseModel;
import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramEnrollmentMeasurement;

import java.util.List;

public interface IDSGPMeasurementSelectionView extends BaseView {
    void setUpMeasurementAdapter(List<ProgramEnrollmentMeasurement> validMeasurements);

    void enableCTA();

    ProgramEnrollmentBaseModel getProgramEnrollmentModelInstance();
}
