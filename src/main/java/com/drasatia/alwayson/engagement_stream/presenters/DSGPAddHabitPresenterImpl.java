/*
 * Saves the habits a user picked during program enrollment, then advances the enrollment flow.
 * saveHabits sends the selected habits in an update request. On success it parses the response
 * into the shared enrollment model and chains a second request for the actor program id. That
 * second callback posts a clear-search event, drops the secure-message and enrollment actions,
 * prompts for notification preferences, stores the returned id and asks the enrollment view to
 * move to the next page. The program GUID and actor program id are static fields of
 * DSGPEnrollmentBaseFragment that these requests both read and write.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;

import androidx.annotation.VisibleForTesting;

import com.google.gson.Gson;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.cache.ProgramsCache;
import com.drasatia.alwayson.engagement_stream.events.ClearSearchEvent;
import com.drasatia.alwayson.engagement_stream.fragments.DSGPEnrollmentBaseFragment;
import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramEnrollmentBaseModel;
import com.drasatia.alwayson.engagement_stream.utility.ActionDropController;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;
import com.drasatia.alwayson.engagement_stream.utility.UpdateNotificationPreference;
import com.drasatia.alwayson.engagement_stream.views.IDSGPAddHabitsView;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.login.LoginUtility;

import java.net.HttpURLConnection;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class DSGPAddHabitPresenterImpl extends BasePresenter<ProgramEnrollmentBaseModel, IDSGPAddHabitsView> implements IDSGPAddHabitPresenter {
    private final String TAG = this.getClass().getSimpleName();
    /**
     * Holds the last successfully parsed enrollment model. A failed parse leaves the earlier value
     * in place.
     */
    private ProgramEnrollmentBaseModel programEnrollmentBaseModel;
    private LoginUtility loginUtility;

    public DSGPAddHabitPresenterImpl(IDSGPAddHabitsView idsgpAddHabitsView) {
        bindView(idsgpAddHabitsView);
    }

    @Override
    protected void updateView() {
        // No views to update
    }

    @Override
    public ServiceController getServiceController(Context context, JSONObject input, ServiceController.IGetResultForVolley callback) {
        // Every request in this presenter gets a new ServiceController bound to its own callback
        // through this method.
        return new ServiceController(context, input, callback);
    }

    @Override
    public void saveHabits() {
        getView().showProgress();

        // The cache's valid-until value is reset to 0 before the request is sent, so this happens
        // even when the save later fails.
        ProgramsCache.INSTANCE.setValidUntil(0);

        /* Preparing the callback for habit update API */
        ServiceController.IGetResultForVolley habitCallback = (status, response) -> {
            // A non-200 status, a null body or an empty body ends the chain here with an error
            // toast. The actor program id is then never requested.
            if (status != HttpURLConnection.HTTP_OK || response == null || response.isEmpty()) {
                getView().dismissProgress();
                getLoginUtility().displayCustomErrorToast(getView().getActivityContext(), "", getView().getActivityContext().getString(R.string.txt_internal_server_error));
                return;
            }
            // The parsed model is not checked. If parsing throws, it is only logged, and the actor
            // program id request still follows.
            extractProgramData(response);
            getActorProgramId();
        };

        getServiceController(getView().getActivityContext(), null, habitCallback)
                .updateMeasurementHabits(DSGPEnrollmentBaseFragment.PROGRAM_GUID, DSGPEnrollmentBaseFragment.ACTOR_PROGRAM_ID, ESUtility.getSelectedHabitsObject());
    }

    /**
     * Runs only after a successful habit save. It requests the active actor program id for the
     * current program GUID, passing the currently stored id.
     */
    void getActorProgramId() {
        /* Preparing the callback for actor program id API */
        ServiceController.IGetResultForVolley callback = (status, response) -> {
            // The progress indicator is dismissed before the status is checked, so it closes on
            // both outcomes.
            getView().dismissProgress();
            if (status == HttpURLConnection.HTTP_OK && response != null && !response.isEmpty()) {
                /* Event to clear search query */
                EventBus.getDefault().post(new ClearSearchEvent(true));

                /* Drop action for secure enrollment message */
                ActionDropController.dropActionForSecureMessage(getView().getActivityContext(), "secureInteractiveEnrollmentKey", DSGPEnrollmentBaseFragment.PROGRAM_GUID);

                /* Drop action for program enrollment */
                ActionDropController.dropAction(getView().getActivityContext(), DSGPEnrollmentBaseFragment.ACTOR_PROGRAM_ID, "interactiveProgramEnrollmentKey", "programs", DSGPEnrollmentBaseFragment.PROGRAM_GUID);

                /* Prompt for notification preference */
                checkNotificationPrompt();

                // A non-numeric body makes parseInt throw a NumberFormatException. The event, the
                // action drops and the prompt have already run by then, but navigation does not
                // happen.
                DSGPEnrollmentBaseFragment.ACTOR_PROGRAM_ID = Integer.parseInt(response);
                DSGPEnrollmentBaseFragment.idsgpEnrollmentBaseView.navigateToNextPage();
            } else {
                getLoginUtility().displayCustomErrorToast(getView().getActivityContext(), "", getView().getActivityContext().getString(R.string.txt_internal_server_error));
            }
        };

        getServiceController(getView().getActivityContext(), null, callback).getActorProgramId(DSGPEnrollmentBaseFragment.PROGRAM_GUID, true, DSGPUtility.getACTOR_PROGRAM_STATUS_ACTIVE(), DSGPEnrollmentBaseFragment.ACTOR_PROGRAM_ID);

    }

    @Override
    public ProgramEnrollmentBaseModel extractProgramData(String response) {
        try {
            Gson gson = new Gson();
            // On success, the parsed model is also published as the shared singleton instance. On
            // failure, the singleton is not touched and the previous field value is returned.
            programEnrollmentBaseModel = gson.fromJson(response, ProgramEnrollmentBaseModel.class);
            ProgramEnrollmentBaseModel.setProgramEnrollmentBaseModelInstance(programEnrollmentBaseModel);
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while extracting program enrollment data");
        }
        return programEnrollmentBaseModel;
    }

    @Override
    public void dropActionOnAccessingVideo() {
        /* Drop action when the habit help video is accessed */
        ActionDropController.dropAction(getView().getActivityContext(), DSGPEnrollmentBaseFragment.ACTOR_PROGRAM_ID, "interactiveNeedHabitHelpVideoKey", "programs", DSGPEnrollmentBaseFragment.PROGRAM_GUID);
    }

    @Override
    public void checkNotificationPrompt() {
        UpdateNotificationPreference updateNotificationPreference = new UpdateNotificationPreference(getView().getActivityContext(), "programs");
        updateNotificationPreference.handleNotificationPrompt();
    }

    @VisibleForTesting
    LoginUtility getLoginUtility() {
        // Created on first use and then reused for every later toast.
        if (loginUtility == null) {
            loginUtility = new LoginUtility();
        }
        return loginUtility;
    }
}
