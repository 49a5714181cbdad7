/*
 * Pairs a selection flag with a measurement, both stored as passed in; nothing ties the two
 * together, so the measurement can be null whatever the flag says.
 */
package com.drasatia.alwayson.engagement_stream.events;

import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramEnrollmentMeasurement;

public class ProgramMeasurementSelectionEvent {
    public boolean isMeasurementSelected;
    public ProgramEnrollmentMeasurement measurement;

    public ProgramMeasurementSelectionEvent(boolean isMeasurementSelected,  ProgramEnrollmentMeasurement selectedMeasurement) {
        this.isMeasurementSelected = isMeasurementSelected;
        this.measurement = selectedMeasurement;
    }
}
