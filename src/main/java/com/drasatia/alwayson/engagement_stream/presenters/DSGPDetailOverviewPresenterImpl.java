/*
 * Drives the detailed overview screen of a self-guided program. onResume stores the program. An
 * educational program without an actor program id first requests one through
 * ServiceControllerUtility and waits for a ServiceControllerEvent on the main thread; any other
 * program goes straight to updateView. updateView fetches the detailed overview into
 * programOverViewModel and sets up the leave-program controller. When the reply arrives,
 * updateContent fills the toolbar, title, description, adapter, image, icon and visibility flags.
 * The presenter registers on the default EventBus at construction, and programModel must be set by
 * onResume or setProgramModel before updateView runs.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;

import com.google.gson.Gson;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.cache.ProgramsCache;
import com.drasatia.alwayson.engagement_stream.events.ServiceControllerEvent;
import com.drasatia.alwayson.engagement_stream.models.dsgp.DSGPDailyResourceInfoModel;
import com.drasatia.alwayson.engagement_stream.models.dsgp.DigitalSelfGuidedProgramModel;
import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramDetailOverViewModel;
import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramOverViewModel;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;
import com.drasatia.alwayson.engagement_stream.utility.LeaveProgramController;
import com.drasatia.alwayson.engagement_stream.utility.ServiceControllerUtility;
import com.drasatia.alwayson.engagement_stream.views.ProgramDetailedOverView;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class DSGPDetailOverviewPresenterImpl extends BasePresenter<ProgramDetailOverViewModel, ProgramDetailedOverView> implements IDSGPDetailOverviewPresenter {
    private final String TAG = getClass().getSimpleName();
    /**
     * Set by onResume or setProgramModel. Its actor program id is changed in place by onEvent, and
     * its image path by the updateImage callback.
     */
    private DigitalSelfGuidedProgramModel programModel;
    /**
     * Overwritten on every 200 reply with a body, becoming null when parsing fails; it keeps its
     * old value when the request fails.
     */
    private ProgramOverViewModel programOverViewModel;
    /**
     * Created at most once, only for an educational program with a non-zero actor program id.
     */
    private LeaveProgramController leaveProgramController;
    /**
     * Marks that this presenter asked for an actor program id, so onEvent acts only on events that
     * follow its own request, and only once.
     */
    private boolean isGetActorProgramIdTriggered = false;

    public DSGPDetailOverviewPresenterImpl(ProgramDetailedOverView view) {
        bindView(view);
        // The isRegistered check keeps the same instance from being registered twice on the
        // default bus.
        if (EventBus.getDefault() != null && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void updateView() {
        // The fetch is asynchronous, so initLeaveProgramController runs before the details arrive;
        // it depends only on programModel.
        getProgramDetails();
        initLeaveProgramController();
    }

    /**
     * Initialize LeaveProgramController object
     */
    void initLeaveProgramController() {
        // A non-educational program or an actor id of 0 leaves the controller null. Repeated
        // updateView calls never create a second controller.
        if (programModel.isEducational() && leaveProgramController == null && programModel.getActorProgramID() != 0) {
            leaveProgramController = new LeaveProgramController(getView().getActivityContext(), programModel.getProgramGuid(), programModel.getActorProgramID());
            leaveProgramController.initiateLeaveProgram();
        }
    }

    @Override
    public void getProgramDetails() {
        // Progress is shown before the request and dismissed in the callback on both the success
        // and the failure path.
        getView().showProgress();
        // The actor program id is sent only for educational programs and null otherwise. A 200
        // reply that fails to parse skips updateContent without showing an error.
        getServiceController(getView().getActivityContext(), null, (responseCode, jsonObjectOrString) -> {
            if (responseCode == 200 && jsonObjectOrString != null && !jsonObjectOrString.isEmpty()) {
                programOverViewModel = extractDetails(jsonObjectOrString);
                if (programOverViewModel != null)
                    updateContent();
            } else {
                getView().showInternalServerError();
            }
            getView().dismissProgress();
        }).getDetailedOverView(programModel.getProgramGuid(), programModel.isEducational(), programModel.isEducational() ? programModel.getActorProgramID() : null);
    }

    @Override
    public ProgramOverViewModel extractDetails(String response) {
        try {
            Gson gson = new Gson();
            // A parse failure is logged and yields null, which getProgramDetails stores and then
            // skips drawing.
            return gson.fromJson(response, ProgramOverViewModel.class);
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while fetching detailed overview content");
            return null;
        }
    }

    @Override
    public void onResume(DigitalSelfGuidedProgramModel programModel) {
        this.programModel = programModel;
        // The flag is set before the request so that the event it produces is accepted by onEvent,
        // which then calls updateView.
        if (programModel.isEducational() && programModel.getActorProgramID() == 0) {
            isGetActorProgramIdTriggered = true;
            new ServiceControllerUtility(getView().getActivityContext())
                    .getActorProgramId(programModel.getProgramGuid(), false, DSGPUtility.getACTOR_PROGRAM_STATUS_INITIATED(), 0);
        } else
            updateView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ServiceControllerEvent event) {
        // Events carrying id 0, or arriving when no request is pending, are ignored. The flag is
        // cleared first, so a second event triggers no further fetch.
        if (event.actorProgramId != 0 && isGetActorProgramIdTriggered) {
            isGetActorProgramIdTriggered = false;
            // Writing the id into programModel lets the following updateView pass the non-zero
            // check in initLeaveProgramController and send the id with the overview request.
            programModel.setActorProgramID(event.actorProgramId);
            getView().updateActorProgramId(event.actorProgramId);
            updateView();
        }
    }

    @Override
    public void updateContent() {
        DSGPUtility dsgpUtility = new DSGPUtility();
        // getProgramWeekSummaryListInstance returns null when the progress content is null or
        // empty, so nothing is drawn in that case. The title and description come from its first
        // entry.
        if (programModel != null && programOverViewModel != null && getProgramWeekSummaryListInstance() != null) {
            getView().setUpToolbar(programModel.isEducational() && dsgpUtility.isLessonInProgress(programOverViewModel.getActorProgramProgressContent()));
            getView().setUpTitle(ESUtility.formatHtml(getProgramWeekSummaryListInstance().get(0).getTitle()));
            getView().setDescription(ESUtility.formatHtml(getProgramWeekSummaryListInstance().get(0).getProgramDescription()));
            getView().setupAdapter(programOverViewModel);
            getView().setCTATextVisibility();
            updateImage();
            getView().setProgramDisclaimerVisibility();
            // Leave is offered only for an educational program whose lesson is in progress and
            // that is not complete. For example, an educational program that is in progress and
            // complete gets the toolbar flag true but no leave option.
            getView().setLeaveProgramVisibility(programModel.isEducational() && !dsgpUtility.isProgramComplete(programOverViewModel) && dsgpUtility.isLessonInProgress(programOverViewModel.getActorProgramProgressContent()));
            getView().showIncentives(programModel);
            getView().setUpIcon(programModel.getProgramIconURL());
        }
    }

    private void updateImage(){
        // Fetches only when no image path is cached and the GUID passes the check. Once a reply
        // stores a path in programModel, later calls skip the request.
        if (programModel.getProgramImagePath() == null && !ESUtility.isNotValidGUID(programModel.getProgramImageGuid())) {
            ServiceController serviceController = new ServiceController(getView().getActivityContext(), null, (responseCode, jsonObjectOrString) -> {
                if (responseCode == 200) {
                    if (jsonObjectOrString != null && !jsonObjectOrString.isEmpty() &&
                            !jsonObjectOrString.equals("null")) {
                        DSGPDailyResourceInfoModel dsgpDailyResourceInfoModel = extractImageInfo(jsonObjectOrString);
                        if (dsgpDailyResourceInfoModel == null)
                            return;
                        // Prefers the repository URI over the thumbnail. An empty result is stored
                        // as null in both the view and programModel, so the next call will fetch
                        // again.
                        String imagePath = dsgpDailyResourceInfoModel.getMediaRepositoryURI().isEmpty() ?
                                dsgpDailyResourceInfoModel.getMediaThumbnailURI() : dsgpDailyResourceInfoModel.getMediaRepositoryURI();
                        getView().setUpBackGroundImage(imagePath.isEmpty() ? null : imagePath);
                        programModel.setProgramImagePath(imagePath.isEmpty() ? null : imagePath);
                    }
                }
            });
            serviceController.getVideoDetails(programModel.getProgramImageGuid());
        }
        // Runs immediately with the cached path, or null, before any fetch completes; the callback
        // later sets the fetched image.
        getView().setUpBackGroundImage(programModel.getProgramImagePath());
    }

    /**
     * This method is used for extracting image information
     */
    private DSGPDailyResourceInfoModel extractImageInfo(String response) {
        DSGPDailyResourceInfoModel resourceInfoModel;
        try {
            Gson gson = new Gson();
            resourceInfoModel = gson.fromJson(response, DSGPDailyResourceInfoModel.class);
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while extracting daily resource information");
            return null;
        }
        return resourceInfoModel;
    }

    @Override
    public ArrayList<ProgramDetailOverViewModel> getProgramWeekSummaryListInstance() {
        // Returns a new ArrayList copy on each call, so callers cannot alter the model's list.
        // updateContent calls this three times and gets three copies.
        if (programOverViewModel.getActorProgramProgressContent() != null && programOverViewModel.getActorProgramProgressContent() != null
                && !programOverViewModel.getActorProgramProgressContent().isEmpty())
            return new ArrayList<>(programOverViewModel.getActorProgramProgressContent());
        return null;
    }

    /**
     * show leave program dialog
     */
    @Override
    public void displayLeaveProgramConfirmationDialog() {
        if (programModel != null) {
            // The cache validity is reset to 0 before the points lookup starts.
            // leaveProgramController is non-null only when initLeaveProgramController created it,
            // which requires an educational program with an actor id.
            ProgramsCache.INSTANCE.setValidUntil(0L);
            leaveProgramController.getAwardedPointsInformation(programModel.getProgramGuid());
        }
    }

    /**
     * get the object of serviceController
     */
    @Override
    public ServiceController getServiceController(Context activityContext, JSONObject parameters,
                                           ServiceController.IGetResultForVolley iGetResultForVolley) {
        return new ServiceController(activityContext, parameters, iGetResultForVolley);
    }

    public DigitalSelfGuidedProgramModel getProgramModel() {
        return programModel;
    }

    public ProgramOverViewModel getProgramOverViewModel() {
        return programOverViewModel;
    }

    /**
     * Replaces the shared model without refreshing the view; call updateView or updateContent
     * afterwards to redraw.
     */
    public void setProgramModel(DigitalSelfGuidedProgramModel programModel) {
        this.programModel = programModel;
    }

    public void setProgramOverViewModel(ProgramOverViewModel programOverViewModel) {
        this.programOverViewModel = programOverViewModel;
    }
}
