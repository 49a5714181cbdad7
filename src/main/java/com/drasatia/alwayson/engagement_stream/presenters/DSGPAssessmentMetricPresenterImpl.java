/*
 * Shows the measurement inputs for a program's mid or final assessment and saves the entered
 * values. The constructor reads the measurements, program GUID, mid-assessment flag and program
 * start date from the bundle, then picks a slider, single or double input view. saveAssessmentData
 * sends one save request per measurement and counts successful replies. When every request has
 * succeeded, it dismisses the progress indicator and refreshes the static pager in
 * DSGPAssessmentBaseFragment. For a mid assessment, each value also goes through validate, and any
 * true result sets that fragment's static showAssessmentHelpPage flag.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.os.Bundle;

import androidx.annotation.VisibleForTesting;

import com.drasatia.alwayson.apiservices.AlwaysOnVolleyConstants;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.common.AlwaysOnDates;
import com.drasatia.alwayson.engagement_stream.fragments.DSGPAssessmentBaseFragment;
import com.drasatia.alwayson.engagement_stream.models.dsgp.DigitalSelfGuidedProgramModel;
import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramEnrollmentMeasurement;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;
import com.drasatia.alwayson.engagement_stream.utility.RuleEngine;
import com.drasatia.alwayson.engagement_stream.views.IDSGPAssessmentMetricView;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class DSGPAssessmentMetricPresenterImpl extends BasePresenter<ProgramEnrollmentMeasurement, IDSGPAssessmentMetricView> implements IDSGPAssessmentMetricPresenter {
    private final String TAG = this.getClass().getSimpleName();
    private String programGuid = "";
    /**
     * Filled only by initializeProgramDates, which only the tobacco-free branch of validate calls.
     */
    private Date programStartDate, programCurrentDate;
    private String programStartDateStr = "";
    /**
     * Shared by every callback of one save run. It is reset to 0 when a run starts and again when
     * any request fails.
     */
    private int count = 0;
    private boolean isMidAssessment;

    public DSGPAssessmentMetricPresenterImpl(IDSGPAssessmentMetricView idsgpAssessmentMetricView, Bundle bundle) {
        super();
        bindView(idsgpAssessmentMetricView);
        updateInputViews(bundle);
    }

    @Override
    protected void updateView() {

    }

    private void updateInputViews(Bundle bundle) {
        // Without the measurement key, nothing is read: programGuid stays empty and the
        // mid-assessment flag stays false.
        if (bundle != null && bundle.containsKey(DSGPUtility.getMEASUREMENT_LIST_KEY())) {
            ArrayList<ProgramEnrollmentMeasurement> measurements = bundle.getParcelableArrayList(DSGPUtility.getMEASUREMENT_LIST_KEY());
            programGuid = bundle.getString(DSGPUtility.getPROGRAM_GUID_KEY());
            isMidAssessment = bundle.getBoolean(DSGPUtility.getIS_MID_ASSESSMENT());
            // The program data parcelable must be present, or reading its start date throws a
            // NullPointerException.
            DigitalSelfGuidedProgramModel model = bundle.getParcelable(DSGPUtility.getPROGRAM_DATA_KEY());
            programStartDateStr = model.getProgramStartDate();
            if (measurements != null && !measurements.isEmpty()) {
                // Exactly one measurement gets the slider or single view. Two or more all go to
                // the double view. An empty list shows nothing.
                if (measurements.size() == 1) {
                    // measurement type 3 is shown as a slider
                    if (measurements.get(0).getMeasurementTypeId() == 3) {
                        getView().displaySliderView(measurements.get(0));
                    } else {
                        getView().displaySingleMetricView(measurements.get(0));
                    }
                } else {
                    getView().displayDoubleMetricView(measurements);
                }
            }
        }
    }

    private void initializeProgramDates() {
        Calendar programCurrDate = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            programStartDate = sdf.parse(programStartDateStr);
            // Formatting and re-parsing the current time drops the time of day, so the day
            // difference counts whole days. On a parse error only an event is logged, and the date
            // fields keep their earlier values, which are null on first use.
            String currDate = sdf.format(programCurrDate.getTime());
            programCurrentDate = sdf.parse(currDate);
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logEvent(TAG, "Date parse exception");
        }
    }

    @Override
    public void onResume(Bundle arguments) {

    }

    @Override
    public void saveAssessmentData(ArrayList<ProgramEnrollmentMeasurement> assessmentData) {
        getView().showProgress();
        count = 0;

        for (int i = 0; i < assessmentData.size(); i++) {
            ProgramEnrollmentMeasurement data = assessmentData.get(i);
            int assessmentType = isMidAssessment ? DSGPUtility.getPROGRAM_MID_ASSESSMENT_TYPE() : DSGPUtility.getPROGRAM_FINAL_ASSESSMENT_TYPE();
            // Chooses the value stored for this assessment phase. A null Double is sent as-is to
            // the save request.
            Double assessmentValue = isMidAssessment ? data.getMidAssessmentValue() : data.getFinalAssessmentValue();
            /* In case of mid assessment trigger help pages if validation fails */
            if (isMidAssessment) {
                Double baseLinevalue = data.getBaseLineValue();
                double targetValue = data.getTargetValue();
                // The OR keeps the flag true once any measurement sets it. The flag is static and
                // this presenter never clears it, so it also carries over between save runs.
                DSGPAssessmentBaseFragment.showAssessmentHelpPage = DSGPAssessmentBaseFragment.showAssessmentHelpPage || this.validate(data, assessmentValue, baseLinevalue, targetValue);
            }
            /* Handler to call assessment save and decide what to show once API calls are complete */
            ServiceController.IGetResultForVolley callback = (status, response) -> {
                // Success needs only status 200 and a non-null body. An empty body still counts.
                if (status == HttpURLConnection.HTTP_OK && response != null) {
                    count = count + 1;
                    // For example, with three measurements, the pager updates after the third 200
                    // reply. If the order is OK, failure, OK, then count goes 1, 0, 1 and never
                    // reaches 3, so the pager is not updated.
                    if (count == assessmentData.size()) {
                        getView().dismissProgress();
                        DSGPAssessmentBaseFragment.updateStaticPagerView();
                    }
                } else {
                    getView().dismissProgress();
                    count = 0;
                    AlwaysOnVolleyConstants.showInternalServerErrorMessage(getView().getActivityContext());
                }
            };

            // Each measurement gets its own controller and callback. The requests are started back
            // to back without waiting for earlier replies.
            new ServiceController(getView().getActivityContext(), null, callback).assessmentSave(assessmentType, programGuid, assessmentValue, data.getMeasurementId());
        }
    }

    @VisibleForTesting
    boolean validate(ProgramEnrollmentMeasurement enrollmentMeasurement, Double assessmentValue, Double baseLineValue, double targetValue) {
        // For the tobacco-free program, the comparison target grows by one per day since the
        // program start. For example, a baseline of 2 after 10 days compares the value against 12
        // using operator id 1. baseLineValue is unboxed here, so it must not be null.
        if (DSGPUtility.getPROGRAM_GUID_STAYING_TOBACCO_FREE().equalsIgnoreCase(programGuid)) {
            //Tobacco free program validation
            initializeProgramDates();
            AlwaysOnDates alwaysOnDates = new AlwaysOnDates();
            long days = alwaysOnDates.getDateDifferenceInNumberOfDays(programStartDate, programCurrentDate);
            Double comparisonValue = baseLineValue + days;
            return RuleEngine.isValidValue(enrollmentMeasurement.getMidpointValidationOperatorId1(), assessmentValue, comparisonValue);
        } else if (enrollmentMeasurement.getMidpointValidationOperatorId2() != 0) {
            //For programs with 2 midpoint validations
            boolean validation = true;
            // The first branch gates on RuleEngine operator 1 between baseline and target. The
            // second uses the measurement's own baseline-target operator. Each branch then checks
            // the value against the baseline with its own midpoint operator.
            boolean midpointValidation1 = RuleEngine.isValidValue(1, baseLineValue, targetValue) && RuleEngine.isValidValue(enrollmentMeasurement.getMidpointValidationOperatorId1(), assessmentValue, baseLineValue);
            boolean midpointValidation2 = RuleEngine.isValidValue(enrollmentMeasurement.getBaselineTargetComparisonOperatorId(), baseLineValue, targetValue) && RuleEngine.isValidValue(enrollmentMeasurement.getMidpointValidationOperatorId2(), assessmentValue, baseLineValue);
            if (DSGPUtility.getPROGRAM_GUID_BP().equalsIgnoreCase(programGuid)) {
                // For the BP program, both branches also need the value above 120 for a systolic
                // measurement and above 80 for any other. For example, a systolic value of 118
                // makes validate return false.
                midpointValidation1 = midpointValidation1 && (enrollmentMeasurement.getMeasurementId() == DSGPUtility.getMEASUREMENT_ID_SYSTOLIC() ? assessmentValue > 120 : assessmentValue > 80);
                midpointValidation2 = midpointValidation2 && (enrollmentMeasurement.getMeasurementId() == DSGPUtility.getMEASUREMENT_ID_SYSTOLIC() ? assessmentValue > 120 : assessmentValue > 80);
            }
            validation = midpointValidation1 || midpointValidation2;
            return validation;
        } else {
            //For programs with 1 midpoint validations
            return RuleEngine.isValidValue(enrollmentMeasurement.getMidpointValidationOperatorId1(), assessmentValue, baseLineValue);
        }
    }

}
