/*
 * Drives the multi-page program enrollment flow. On resume it fetches the actor program id and
 * then loads the program's measurements. It stores them as the shared ProgramEnrollmentBaseModel
 * instance and rebuilds the page sequence in DSGPUtility's static fragment list.
 * updateEnrollmentData later maps the current page index in that list to the step to submit. The
 * actor program id and this view are written into static fields of DSGPEnrollmentBaseFragment,
 * which the other enrollment steps read, so getActorProgramId must finish before the selection,
 * habit and goal requests use that id.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;

import com.google.gson.Gson;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.fragments.DSGPEnrollmentBaseFragment;
import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramEnrollmentBaseModel;
import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramEnrollmentMeasurement;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;
import com.drasatia.alwayson.engagement_stream.views.IDSGPEnrollmentBaseView;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.login.LoginUtility;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DSGPEnrollmentBasePresenterImpl extends BasePresenter<ProgramEnrollmentMeasurement, IDSGPEnrollmentBaseView> implements IDSGPEnrollmentBasePresenter {

    private final String TAG = this.getClass().getSimpleName();
    /**
     * Set in onResume and stamped onto each parsed model, so later responses carry the GUID from
     * the most recent resume.
     */
    private String programGuid;
    private final DSGPUtility dsgpUtility;

    public DSGPEnrollmentBasePresenterImpl(IDSGPEnrollmentBaseView view) {
        dsgpUtility = new DSGPUtility();
        bindView(view);
        // Publishes the view statically so that other enrollment presenters, such as the goal-set
        // one, can advance the pager after their own requests.
        DSGPEnrollmentBaseFragment.idsgpEnrollmentBaseView = view;
    }

    @Override
    protected void updateView() {
    }

    @Override
    public void getProgramMeasurementList(String programGuid) {

        ServiceController serviceController = getServiceControllerInstance(getView().getActivityContext(), null, (statusCode, jsonResponse) -> {
            // Closes the dialog opened in getActorProgramId even if the fragment has since
            // detached. All further UI work is skipped for a detached fragment.
            if (getView() != null) {
                AlwaysOnUtilities.dismissProgressDialog(getView().getActivityContext());
            }
            if (getView() != null && getView().isFragmentAttachedToWindow()) {
                if (statusCode == HttpURLConnection.HTTP_OK) {
                    if (jsonResponse != null && !jsonResponse.isEmpty()) {
                        AlwaysOnLogger.INSTANCE.logEvent(TAG, "Program data: " + jsonResponse);
                        List<ProgramEnrollmentMeasurement> enrollmentBaseModels = extractMeasurementDetails(jsonResponse);
                        if (enrollmentBaseModels != null && !enrollmentBaseModels.isEmpty()) {
                            // updateFragmentList runs first and may itself post a selection
                            // update, whose response handles the single-measurement case.
                            updateFragmentList();
                            // Multi-measurement results, or any with an optional measurement (the
                            // filter keeps those that are not required), set the adapter here. A
                            // single required measurement is set up in updateMeasurementSelection's
                            // response instead.
                            if (enrollmentBaseModels.size() > 1 || dsgpUtility.filterRequiredMeasurements(enrollmentBaseModels).size() > 0) {
                                getView().updateLineViewCount();
                                getView().setProgramEnrollmentAdapter();
                            }
                        }
                    }
                } else {
                    // Any non-200 status shows an error toast. A 200 response with an empty body
                    // is ignored silently.
                    new LoginUtility().displayCustomErrorToast(getView().getActivityContext(), getView().getActivityContext().getString(R.string.txt_sorry), "unable to fetch program data");
                }
            }
        });
        serviceController.getProgramMeasurementDetails(programGuid, DSGPEnrollmentBaseFragment.ACTOR_PROGRAM_ID);
    }

    public void updateMeasurementSelection() {

        ServiceController serviceController = getServiceControllerInstance(getView().getActivityContext(), null, (statusCode, jsonResponse) -> {
            if (getView() != null && getView().isFragmentAttachedToWindow()) {
                // The shared model is replaced by the server's copy here. For exactly one
                // measurement the adapter is set, covering the case that getProgramMeasurementList
                // leaves out.
                if (statusCode == HttpURLConnection.HTTP_OK && jsonResponse != null && !jsonResponse.isEmpty()) {
                    List<ProgramEnrollmentMeasurement> enrollmentBaseModels = extractMeasurementDetails(jsonResponse);
                    if (enrollmentBaseModels.size() == 1) {
                        getView().updateLineViewCount();
                        getView().setProgramEnrollmentAdapter();
                    }
                }
            }
        });
        // Posts the ids that DSGPUtility picks from the shared model, wrapped as a JSON array,
        // together with the static program GUID and actor program id.
        serviceController.updateMeasurementSelection(DSGPEnrollmentBaseFragment.PROGRAM_GUID, new JSONArray(dsgpUtility.getSelectedMeasurementIdList(ProgramEnrollmentBaseModel.getProgramEnrollmentBaseModelInstance().getProgramEnrollmentMeasurements())), DSGPEnrollmentBaseFragment.ACTOR_PROGRAM_ID);

    }

    public void saveHabits() {
        ServiceController serviceController = getServiceControllerInstance(getView().getActivityContext(), null, (statusCode, jsonResponse) -> {
            if (statusCode == HttpURLConnection.HTTP_OK && jsonResponse != null && !jsonResponse.isEmpty()) {
                // The returned measurements only refresh the shared model. Nothing on screen
                // changes, and failures are silent.
                extractMeasurementDetails(jsonResponse);
            }
        });
        serviceController.updateMeasurementHabits(DSGPEnrollmentBaseFragment.PROGRAM_GUID, DSGPEnrollmentBaseFragment.ACTOR_PROGRAM_ID, ESUtility.getSelectedHabitsObject());
    }

    public void updateValues() {
        ServiceController serviceController = getServiceControllerInstance(getView().getActivityContext(), null, (statusCode, jsonResponse) -> {
            if (statusCode == HttpURLConnection.HTTP_OK && jsonResponse != null && !jsonResponse.isEmpty()) {
                extractMeasurementDetails(jsonResponse);
            }
        });
        serviceController.updateMeasurementGoal(DSGPEnrollmentBaseFragment.PROGRAM_GUID, DSGPEnrollmentBaseFragment.ACTOR_PROGRAM_ID, ESUtility.getTargetValuesObject(dsgpUtility.filterSelectedMeasurements(ProgramEnrollmentBaseModel.getProgramEnrollmentBaseModelInstance().getProgramEnrollmentMeasurements())));
    }

    @Override
    public void updateEnrollmentData(int currentPage) {
        // currentPage must index the list built by updateFragmentList. Pages without a case, such
        // as the add-device page, submit nothing. The tracker and confirmation pages both finish
        // enrollment, but only confirmation sets the completion result first.
        switch (DSGPUtility.getPROGRAM_ENROLLMENT_FRAGMENT().get(currentPage)) {
            case "dsgpEnrollmentTrackerMeasurementFragment":
                getView().finishEnrollment();
                break;
            case "dsgpEnrollmentSetTargetFragment":
                updateValues();
                break;
            case "dsgpEnrollmentAddHabitsFragment":
                saveHabits();
                break;
            case "dsgpEnrollmentConfirmationFragment":
                getView().setResultAfterEnrollmentCompletion();
                getView().finishEnrollment();
                break;
        }
    }

    @Override
    public void onResume(String programGuid) {
        this.programGuid = programGuid;
        getActorProgramId(programGuid);
    }

    private void getActorProgramId(String programGuid) {
        // On success this dialog is closed by getProgramMeasurementList's callback; on failure it
        // is closed in this callback.
        AlwaysOnUtilities.showProgressDialog(getView().getActivityContext(), "", "");
        ServiceController serviceController = getServiceControllerInstance(getView().getActivityContext(), null, (statusCode, jsonResponse) -> {
            if (statusCode == HttpURLConnection.HTTP_OK && jsonResponse != null && !jsonResponse.isEmpty()) {
                // The body is the bare actor program id as text. It is stored statically for every
                // later request in the flow.
                DSGPEnrollmentBaseFragment.ACTOR_PROGRAM_ID = Integer.parseInt(jsonResponse);
                getProgramMeasurementList(programGuid);
            } else {
                AlwaysOnUtilities.dismissProgressDialog(getView().getActivityContext());
            }
        });
        serviceController.getActorProgramId(programGuid, false, DSGPUtility.getACTOR_PROGRAM_STATUS_INITIATED(), 0);
    }


    @Override
    public ServiceController getServiceControllerInstance(Context context, JSONObject requestObject, ServiceController.IGetResultForVolley iGetResultForVolley) {
        // Every request in this class is built through this one factory, which is part of the
        // presenter interface.
        return new ServiceController(context, requestObject, iGetResultForVolley);
    }

    @Override
    public ArrayList<ProgramEnrollmentMeasurement> extractMeasurementDetails(String jsonResult) {
        // Parses the whole enrollment model and installs it as the shared instance. On a parse
        // failure the earlier shared instance stays in place and its measurements are returned
        // instead of an error.
        try {
            Gson gson = new Gson();
            ProgramEnrollmentBaseModel model = gson.fromJson(jsonResult,ProgramEnrollmentBaseModel.class);
            model.setProgramGuid(programGuid);
            ProgramEnrollmentBaseModel.setProgramEnrollmentBaseModelInstance(model);
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while extracting program measurement details");
        }
        return ProgramEnrollmentBaseModel.getProgramEnrollmentBaseModelInstance().getProgramEnrollmentMeasurements();
    }

    @Override
    public void updateFragmentList() {
        // Precondition: the shared model holds at least one measurement, because models.get(0) is
        // read when filterRequiredMeasurements yields nothing. getProgramMeasurementList checks
        // this before calling.
        List<ProgramEnrollmentMeasurement> models = ProgramEnrollmentBaseModel.getProgramEnrollmentBaseModelInstance().getProgramEnrollmentMeasurements();
        List<String> fragmentList = new ArrayList<>();
        // The static list is emptied and rebuilt from scratch, so pages from an earlier load do
        // not linger.
        DSGPUtility.getPROGRAM_ENROLLMENT_FRAGMENT().clear();

        // Example: if filterRequiredMeasurements returns one item, the pages are tracker, set
        // target, add habits, confirmation. If it returns none and the first measurement has its
        // device flag set, the pages are set target, add device, add habits, confirmation.
        if (dsgpUtility.filterRequiredMeasurements(models).size() > 0) {
            fragmentList.add("dsgpEnrollmentTrackerMeasurementFragment");
        }
        fragmentList.add("dsgpEnrollmentSetTargetFragment");
        if (dsgpUtility.filterRequiredMeasurements(models).size() <= 0 && models.get(0).isMeasurementDeviceEnabled()) {
            fragmentList.add("dsgpEnrollmentAddDeviceFragment");
        }
        fragmentList.add("dsgpEnrollmentAddHabitsFragment");
        fragmentList.add("dsgpEnrollmentConfirmationFragment");

        // When filterRequiredMeasurements yields nothing, every measurement is marked selected and
        // the selection is posted at once.
        if (dsgpUtility.filterRequiredMeasurements(models).size() <= 0) {
            ProgramEnrollmentBaseModel.getProgramEnrollmentBaseModelInstance().updateSelectedStatusToAllMeasurements();
            updateMeasurementSelection();
        }

        DSGPUtility.getPROGRAM_ENROLLMENT_FRAGMENT().addAll(fragmentList);
    }

}
