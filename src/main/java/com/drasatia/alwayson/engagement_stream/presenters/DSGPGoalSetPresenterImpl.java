/*
 * Presents the target-setting page of program enrollment. It reads the selected measurements from
 * the shared ProgramEnrollmentBaseModel instance and shows the first one's tip, title and icon. It
 * then picks one input view: a slider, an edit-text layout, or a combined layout when several
 * measurements are selected. Submitting posts the target values for the selected measurements. On
 * success, the shared model is replaced with the server's copy and the pager advances through the
 * view stored statically on DSGPEnrollmentBaseFragment, which the enrollment base presenter must
 * have set first.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.fragments.DSGPEnrollmentBaseFragment;
import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramEnrollmentBaseModel;
import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramEnrollmentMeasurement;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;
import com.drasatia.alwayson.engagement_stream.views.IDSGPGoalSetView;
import com.drasatia.alwayson.engagement_stream.views.ProgramEnrollmentTargetSetLayoutWithDoubleMetric;
import com.drasatia.alwayson.engagement_stream.views.ProgramEnrollmentTargetSetLayoutWithEditText;
import com.drasatia.alwayson.engagement_stream.views.ProgramEnrollmentTargetSetWithSliderView;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.login.LoginUtility;

import java.net.HttpURLConnection;
import java.util.List;

import org.json.JSONObject;

public class DSGPGoalSetPresenterImpl extends BasePresenter<ProgramEnrollmentBaseModel, IDSGPGoalSetView> implements IDSGPGoalSetPresenter {

    /**
     * Both fields are filled by updateView and read by getMeasurementInputView, so updateView must
     * run before an input view is built.
     */
    private List<ProgramEnrollmentMeasurement> selectedMeasurementList;
    private ProgramEnrollmentMeasurement selectedMeasurement;
    private final String TAG = this.getClass().getSimpleName();
    private final DSGPUtility dsgpUtility;

    public DSGPGoalSetPresenterImpl(IDSGPGoalSetView view) {
        dsgpUtility = new DSGPUtility();
        bindView(view);
    }

    @Override
    protected void updateView() {
        selectedMeasurementList = dsgpUtility.filterSelectedMeasurements(ProgramEnrollmentBaseModel.getProgramEnrollmentBaseModelInstance().getProgramEnrollmentMeasurements());
        // When no measurement is selected, nothing on the page is filled in.
        if (!selectedMeasurementList.isEmpty()) {
            selectedMeasurement = selectedMeasurementList.get(0);
            getView().setMeasurementBaseLineTip(selectedMeasurement.getMeasurementTip());
            getView().setMeasurementGoalText(selectedMeasurement.getMeasurementTitle());
            getView().setMeasurementIcon(new DSGPUtility().getProgramIconPath(ESUtility.getMeasurementNameToGetIcon(selectedMeasurement), true));

            // Several selected measurements share one combined input view (-1)
            int selectedId =selectedMeasurementList.size()>1?-1:selectedMeasurement.getMeasurementTypeId();
            // Example: two selected measurements give the double-metric layout over the whole
            // list, while a single measurement of type 3 gets the slider.
            getView().addInputViews(getMeasurementInputView(selectedId));
        }
    }

    @Override
    public void onResume() {
        updateView();
    }

    @Override
    public void updateValues() {
        getView().showProgress();
        ServiceController serviceController = getServiceController(getView().getActivityContext(), null, (statusCode, jsonResponse) -> {
            // Dismissing first clears the progress indicator on both success and failure.
            getView().dismissProgress();
            if (statusCode == HttpURLConnection.HTTP_OK && jsonResponse != null && !jsonResponse.isEmpty()) {
                extractProgramData(jsonResponse);
                // The pager advances only after the response has been stored, through the base
                // view published by the enrollment base presenter.
                DSGPEnrollmentBaseFragment.idsgpEnrollmentBaseView.navigateToNextPage();
            } else {
                new LoginUtility().displayCustomErrorToast(getView().getActivityContext(), getView().getActivityContext().getString(R.string.txt_hmm), getView().getActivityContext().getString(R.string.txt_internal_server_error));
            }
        });
        // Targets are read from the selected measurements of the shared model at the moment of
        // submission.
        java.util.ArrayList<ProgramEnrollmentMeasurement> filteredMeasurements = new DSGPUtility().filterSelectedMeasurements(ProgramEnrollmentBaseModel.getProgramEnrollmentBaseModelInstance().getProgramEnrollmentMeasurements());
        serviceController.updateMeasurementGoal(DSGPEnrollmentBaseFragment.PROGRAM_GUID, DSGPEnrollmentBaseFragment.ACTOR_PROGRAM_ID, ESUtility.getTargetValuesObject(filteredMeasurements));
    }

    @Override
    public View getMeasurementInputView(int measurementTypeId) {
        View view;
        if (measurementTypeId != -1) {

            switch (measurementTypeId) {
                case 3:
                    // Only type 3 enables the call-to-action here. The edit-text layout is given
                    // the view itself, and the double-metric branch leaves the call-to-action as
                    // it is.
                    getView().enableCTA(true);
                    view = new ProgramEnrollmentTargetSetWithSliderView(getView().getActivityContext(), selectedMeasurement);
                    break;
                default:
                    view = new ProgramEnrollmentTargetSetLayoutWithEditText(getView().getActivityContext(), getView(), selectedMeasurement);

            }
        } else {
            view = new ProgramEnrollmentTargetSetLayoutWithDoubleMetric(getView().getActivityContext(), selectedMeasurementList);
        }
        return view;
    }

    @Override
    public void extractProgramData(String jsonResult) {
        try {
            Gson gson = new Gson();
            // On a parse failure the previous shared instance is kept. updateValues still
            // navigates onward in that case, since it does not check the outcome.
            ProgramEnrollmentBaseModel.setProgramEnrollmentBaseModelInstance(gson.fromJson(jsonResult,ProgramEnrollmentBaseModel.class));
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while extracting program enrollment data");
        }
    }

    @Override
    public ServiceController getServiceController(Context context, JSONObject requestObject, ServiceController.IGetResultForVolley iGetResultForVolley) {
        // Every request in this presenter is built through this one factory, which is part of the
        // presenter interface.
        return new ServiceController(context, requestObject, iGetResultForVolley);
    }
}
