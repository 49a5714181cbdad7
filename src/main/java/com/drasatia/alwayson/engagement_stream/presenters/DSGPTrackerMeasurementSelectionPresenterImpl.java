/*
 * Saves the user's measurement choice during program enrollment and moves the pager on.
 * updateMeasurementSelection sends the ids selected in the shared ProgramEnrollmentBaseModel
 * singleton, together with the program GUID and actor program id held statically on
 * DSGPEnrollmentBaseFragment. The reply replaces that singleton, and updateStepIndicator then adds
 * or removes the add-device page in the shared fragment list before navigation. Both the request
 * and the page logic read the singleton, so its selection flags must be set before the next button
 * is handled.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;

import androidx.annotation.VisibleForTesting;

import com.google.gson.Gson;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.engagement_stream.fragments.DSGPEnrollmentBaseFragment;
import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramEnrollmentBaseModel;
import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramEnrollmentMeasurement;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;
import com.drasatia.alwayson.engagement_stream.views.IDSGPMeasurementSelectionView;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.login.LoginUtility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DSGPTrackerMeasurementSelectionPresenterImpl
        extends BasePresenter<ProgramEnrollmentBaseModel, IDSGPMeasurementSelectionView>
        implements IDSGPTrackerMeasurementPresenter {

    private final String TAG = this.getClass().getSimpleName();
    private final DSGPUtility dsgpUtility = new DSGPUtility();

    // Pre-requisite notes: Here view should bind Presenter
    public DSGPTrackerMeasurementSelectionPresenterImpl(IDSGPMeasurementSelectionView view) {
        bindView(view);
    }

    @Override
    protected void updateView() {

    }

    @Override
    public ServiceController getServiceController(Context context, JSONObject requestInfo, ServiceController.IGetResultForVolley listener) {
        return new ServiceController(context, requestInfo, listener);
    }

    /**
     * Method to hit web service to update the selected measurement(s)
     */
    @Override
    public void updateMeasurementSelection() {

        getView().showProgress();
        // The request body is built from the singleton's selections at the moment of this call,
        // not from the reply.
        getServiceController(getView().getActivityContext(), null, (statusCode, result) -> {
            // The progress is closed as soon as any reply arrives, before success or failure is
            // decided.
            getView().dismissProgress();
            // On success these steps must stay in order: extraction stores the reply in the
            // singleton that the step indicator reads, and the pager must be updated before
            // navigation so the right next page is shown.
            if (statusCode == 200 && result != null && !result.isEmpty()) {
                // To store measurement data
                extractMeasurementDetails(result);

                // To update stepIndicator
                updateStepIndicator();

                // To navigate to the next page
                DSGPEnrollmentBaseFragment.idsgpEnrollmentBaseView.navigateToNextPage();

            } else {
                // Any other reply shows a generic server-error toast and stays on this page.
                new LoginUtility().displayCustomErrorToast(getView().getActivityContext(), getView().getActivityContext().getString(R.string.txt_hmm), getView().getActivityContext().getString(R.string.txt_internal_server_error));
            }
        }).updateMeasurementSelection(
                DSGPEnrollmentBaseFragment.PROGRAM_GUID,
                new JSONArray(dsgpUtility.getSelectedMeasurementIdList(ProgramEnrollmentBaseModel.getProgramEnrollmentBaseModelInstance().getProgramEnrollmentMeasurements())),
                DSGPEnrollmentBaseFragment.ACTOR_PROGRAM_ID);
    }

    /**
     * Method to extract response from Service call
     *
     * @param result Response
     *
     */
    @VisibleForTesting
    public ArrayList<ProgramEnrollmentMeasurement> extractMeasurementDetails(String result) {
        try {
            // If parsing throws, the previous singleton is kept, so the method returns the old
            // measurements.
            ProgramEnrollmentBaseModel.setProgramEnrollmentBaseModelInstance(new Gson().fromJson(result, ProgramEnrollmentBaseModel.class));
        } catch (Exception error) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while extracting program enrollment data");
        }
        return ProgramEnrollmentBaseModel.getProgramEnrollmentBaseModelInstance().getProgramEnrollmentMeasurements();
    }

    /**
     * Method to handle the next CTA button click by updating the measurement selection
     *
     * @param selectedMeasurement selected measurement
     */
    @Override
    public void handleNextCTAClick(ProgramEnrollmentMeasurement selectedMeasurement) {
        // The argument is not used; the selection is read from the shared singleton instead.
        updateMeasurementSelection();
    }

    /**
     * Method to update the StepIndicator, Pager Adapter depends on Measurement type selection by the user
     */
    @Override
    public void updateStepIndicator() {

        // Only the first selected measurement is checked: if it uses a device and the list lacks
        // the add-device page, that page is inserted at index 2, so a four-page list becomes five
        // with it in third place.
        if (dsgpUtility.filterSelectedMeasurements(ProgramEnrollmentBaseModel.getProgramEnrollmentBaseModelInstance().getProgramEnrollmentMeasurements()).get(0).isMeasurementDeviceEnabled() && !DSGPUtility.getPROGRAM_ENROLLMENT_FRAGMENT().contains("dsgpEnrollmentAddDeviceFragment")) {
            DSGPUtility.getPROGRAM_ENROLLMENT_FRAGMENT().add(2, "dsgpEnrollmentAddDeviceFragment");
            DSGPEnrollmentBaseFragment.idsgpEnrollmentBaseView.updatePagerAdapter();
            DSGPEnrollmentBaseFragment.idsgpEnrollmentBaseView.updateLineViewCount();
        } else if (!dsgpUtility.filterSelectedMeasurements(ProgramEnrollmentBaseModel.getProgramEnrollmentBaseModelInstance().getProgramEnrollmentMeasurements()).get(0).isMeasurementDeviceEnabled() && DSGPUtility.getPROGRAM_ENROLLMENT_FRAGMENT().contains("dsgpEnrollmentAddDeviceFragment")) {
            // In the opposite case the page is removed by index 2, the slot where it was inserted;
            // both branches refresh the pager and the line view to the new count.
            DSGPUtility.getPROGRAM_ENROLLMENT_FRAGMENT().remove(2);
            DSGPEnrollmentBaseFragment.idsgpEnrollmentBaseView.updatePagerAdapter();
            DSGPEnrollmentBaseFragment.idsgpEnrollmentBaseView.updateLineViewCount();
        }
    }
}
