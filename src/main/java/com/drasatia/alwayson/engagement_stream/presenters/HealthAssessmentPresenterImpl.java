/*
 * Drives the health assessment screen. It gets the assessment model from a static cache or from
 * the server, then either loads it or sends the user to a privacy disclosure first. After
 * completion it chains further requests: post completion, then fetch coach opt-out content. Other
 * requests fetch the health pledge, the discovery-card status and a program by GUID. Every request
 * goes through getServiceController, and each result reaches the view through a callback.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.core.preferences.wrappers.HealthAssessmentPreferences;
import com.drasatia.alwayson.engagement_stream.models.CoachOptOutModel;
import com.drasatia.alwayson.engagement_stream.models.HealthAssessmentModel;
import com.drasatia.alwayson.engagement_stream.models.dsgp.DigitalSelfGuidedProgramModel;
import com.drasatia.alwayson.engagement_stream.views.IHealthAssessmentView;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.services.ServicesModel.SiteActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Optional;

import org.json.JSONObject;

public class HealthAssessmentPresenterImpl extends BasePresenter<HealthAssessmentModel, IHealthAssessmentView> implements IHealthAssessmentPresenter {
    /**
     * Log tag taken from the runtime class, so a subclass logs under its own name.
     */
    private final String TAG = getClass().getSimpleName();

    public HealthAssessmentPresenterImpl(IHealthAssessmentView view){
        bindView(view);
    }

    @Override
    protected void updateView() {
    }

    /**
     * A progress indicator left over from an earlier visit is cleared before the URL lookup
     * starts.
     */
    @Override
    public void onResume() {
        getView().dismissProgress();
        if (AlwaysOnConstants.memberConfiguration.isHAPrivacyConfigured() &&
                !AlwaysOnConstants.memberConfiguration.isHAPrivacyAccepted()) {
            getView().navigateToPrivacyDisclosure();
        }
        getHAURL();
    }

    @Override
    public void getHAURL() {
        // The static cache is checked first, so only one network fetch happens per process while
        // the cached model stays non-null.
        if (AlwaysOnConstants.healthAssessmentModel != null) {
            handleHealthAssessmentData(AlwaysOnConstants.healthAssessmentModel);
        } else {
            getView().showProgress();
            getServiceController(getView().getActivityContext(), null, (statusCode, response) -> {
                getView().dismissProgress();
                // A null or empty body counts as a failure: the view shows a server error and
                // closes the assessment.
                if (response != null && !response.isEmpty()) {
                    onHAUrlReceived(response);
                } else {
                    getView().showInternalServerError();
                    getView().closeAssessment();
                }
            }).fetchHealthAssessmentURL();
        }
    }

    @Override
    public void onHAUrlReceived(String response) {
        // Any failure here is logged, an error is shown and the assessment is closed.
        try {
            // A parse failure throws here, before either cache is written, so the static cache and
            // the saved preferences keep their old values.
            HealthAssessmentModel model = getModel(response);
            // The model is written to both the static field and the preferences, so later getHAURL
            // calls skip the network.
            AlwaysOnConstants.healthAssessmentModel = model;
            HealthAssessmentPreferences.INSTANCE.saveModel(model);
            handleHealthAssessmentData(model);
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Beta HA URL retrieval failed.!");
            getView().showInternalServerError();
            getView().closeAssessment();
        }
    }

    /**
     * setModel must run first, because onPrivacyAccepted reads the stored model field.
     */
    private void handleHealthAssessmentData(HealthAssessmentModel model) {
        setModel(model);
        // Loads the assessment when privacy is not configured, or when it is configured and
        // accepted. Only configured-but-not-accepted goes to the disclosure.
        if (!AlwaysOnConstants.memberConfiguration.isHAPrivacyConfigured()) {
            onPrivacyAccepted();
        } else if (AlwaysOnConstants.memberConfiguration.isHAPrivacyAccepted()) {
            onPrivacyAccepted();
        } else {
            getView().navigateToPrivacyDisclosure();
        }
    }

    /**
     * Gson throws JsonSyntaxException on malformed JSON, and onHAUrlReceived catches it.
     */
    public HealthAssessmentModel getModel(String response) throws JsonSyntaxException {
        Gson gson = new Gson();
        return gson.fromJson(response, HealthAssessmentModel.class);
    }

    @Override
    public void getCoachOptOutContent() {
        // Every path other than a parsed model with isShowCoachOptOut true ends in finishActivity:
        // a non-200 status, a null body or a parse exception.
        getServiceController(getView().getActivityContext(), null, (statusCode, response) -> {
            if (statusCode == 200 && response != null) {
                try {
                    Gson gson = new Gson();
                    CoachOptOutModel coachOptOutModel = gson.fromJson(response, CoachOptOutModel.class);
                    if (coachOptOutModel.isShowCoachOptOut()) {
                        getView().navigateToCoachOptOut(coachOptOutModel);
                    } else {
                        getView().finishActivity();
                    }
                } catch (Exception exception) {
                    AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while fetching the coach opt out content");
                    getView().finishActivity();
                }
            } else {
                getView().finishActivity();
            }
        }).fetchCoachOptOutContent();
    }

    @Override
    public void postHAComplete() {
        getView().showProgress();
        getServiceController(getView().getActivityContext(), null, (statusCode, response) -> {
            // The callback runs later, so it checks that the view and its context still exist
            // before touching them.
            if (getView() != null && getView().getActivityContext() != null) {
                // Any non-null response, whatever its status, continues to getCoachOptOutContent.
                // A null response logs the event and finishes.
                if (response != null) {
                    getCoachOptOutContent();
                } else {
                    AlwaysOnLogger.INSTANCE.logEvent(TAG, "Updating HA_Completed failed ");
                    getView().finishActivity();
                }
            }
        }).postHealthAssessmentComplete();
    }
    
    @Override
    public ServiceController getServiceController(Context context, JSONObject requestBody, ServiceController.IGetResultForVolley callBack) {
        return new ServiceController(context, requestBody, callBack);
    }

    @Override
    public void getDiscoveryCardViewedStatus(Boolean oldHealthAssessment) {
        getServiceController(getView().getActivityContext(), null, (statusCode, response) -> {
            getView().dismissProgress();
            if (statusCode == 200 && response != null && !response.isEmpty()) {
                // The discovery card is shown only for status 200 with body "true" (any letter
                // case) when oldHealthAssessment is true. For example, body "TRUE" with
                // oldHealthAssessment false closes the assessment.
                if (response.equalsIgnoreCase("true") && oldHealthAssessment) {
                    getView().showDiscoveryModel();
                } else {
                    getView().closeAssessment();
                }
            } else {
                getView().closeAssessment();
            }
        }).discoveryCardViewedStatus();
    }

    @Override
    public void onPrivacyAccepted() {
        // Does nothing until handleHealthAssessmentData has stored a model.
        if (model != null) {
            getView().loadHA(model);
        }
    }

    @Override
    public void getHealthPledge() {
        getServiceController(getView().getActivityContext(), null, (statusCode, response) -> {
            if (response != null && !response.isEmpty() && statusCode == 200) {
                try {
                    Gson gson = new Gson();
                    SiteActivity siteActivity = gson.fromJson(response, SiteActivity.class);
                    // Progress is dismissed only on this navigation path. Every other outcome
                    // finishes the activity.
                    if (siteActivity.getPledge_content() != null && !siteActivity.getPledge_content().isEmpty()) {
                        getView().dismissProgress();
                        getView().navigateToSiteActivity(siteActivity);
                    } else {
                        getView().finishActivity();
                    }
                } catch (Exception exception) {
                    AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while parsing the Site activity response");
                    getView().finishActivity();
                }
            } else {
                getView().finishActivity();
            }
        }).fetchHealthPledge();
    }

    /**
     * Method is used to fetch the active programs list and
     * Filter the specific program based on the program guid
     *
     * @param programGuid
     */
    @Override
    public void fetchProgramsList(String programGuid) {
        getServiceController(getView().getActivityContext(), null, (statusCode, response) -> {
            // A non-200 status or a null body leaves the callback without doing anything, and the
            // fallback lookup is not attempted.
            if (statusCode == 200 && response != null) {
                ArrayList<DigitalSelfGuidedProgramModel> programList = extractProgramDetails(response);
                // Takes the first program whose GUID equals programGuid exactly (case-sensitive).
                Optional<DigitalSelfGuidedProgramModel> filteredProgram = programList.stream()
                        .filter(program -> program.getProgramGuid().equals(programGuid))
                        .findFirst();
                if (filteredProgram.isPresent()) {
                    getView().openProgram(filteredProgram.get());
                } else {
                    // If the GUID is not in the active list, the lookup falls back to the general
                    // programs list.
                    fetchNonActivePrograms(programGuid);
                }
            }
        }).getActiveSelfGuidedProgramsList();
    }

    /**
     * Fetching the program details which are active and non active
     *
     * @param programGuid
     */
    private void fetchNonActivePrograms(String programGuid) {
        getServiceController(getView().getActivityContext(), null, (statusCode, response) -> {
            if (statusCode == 200 && response != null) {
                ArrayList<DigitalSelfGuidedProgramModel> programList = extractProgramDetails(response);
                Optional<DigitalSelfGuidedProgramModel> filteredProgram = programList.stream()
                        .filter(program -> program.getProgramGuid().equals(programGuid))
                        .findFirst();
                // If the GUID is not found here either, nothing is opened and the view is not
                // told.
                if (filteredProgram.isPresent()) {
                    getView().openProgram(filteredProgram.get());
                }
            }
        }).getSelfGuidedProgramsList();
    }

    /**
     * Parses the program details list
     *
     * @param response
     * @return the program list details
     */
    public ArrayList<DigitalSelfGuidedProgramModel> extractProgramDetails(String response) {
        // On a parse error or an empty body this empty list is returned, so callers see no programs
        // rather than an exception.
        ArrayList<DigitalSelfGuidedProgramModel> programList = new ArrayList<>();
        try {
            Gson gson = new Gson();
            // An anonymous TypeToken subclass keeps the generic element type, which a plain
            // ArrayList.class would lose to erasure, so Gson builds DigitalSelfGuidedProgramModel
            // elements.
            Type listType = new TypeToken<ArrayList<DigitalSelfGuidedProgramModel>>() {}.getType();
            ArrayList<DigitalSelfGuidedProgramModel> parsedList = gson.fromJson(response, listType);
            if (parsedList != null) {
                programList = parsedList;
            }
        } catch (Exception e) {
            e.printStackTrace();
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while parsing program details");
        }
        return programList;
    }

}
