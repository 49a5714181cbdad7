/*
 * Loads recommended programs each time the screen resumes: onResume calls updateView, which
 * requests the self-guided program list. A successful reply is parsed, filtered by DSGPUtility and
 * passed to the view's adapter only when the filtered list is not empty. Failures are logged and
 * leave the view untouched.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.engagement_stream.models.dsgp.DigitalSelfGuidedProgramModel;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;
import com.drasatia.alwayson.engagement_stream.views.DSGPRecommendationView;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Presenter class for DSGPRecommendationHomePresenter.
 */

public class DSGPRecommendationHomePresenterImpl extends DSGPRecommendationHomePresenter {

    private final String TAG = this.getClass().getSimpleName();

    // Pre-requisite notes: Here view should bind Presenter
    public DSGPRecommendationHomePresenterImpl(DSGPRecommendationView view) {
        super();
        bindView(view);
    }

    @Override
    public void onResume() {
        updateView();
    }

    @Override
    protected void updateView() {
        fetchProgramsList();
    }

    /**
     * Method to fetch list of recommended programs.
     */
    @Override
    public void fetchProgramsList() {
        // Only a 200 reply with a non-empty body is processed; any exception from parsing,
        // filtering or the view is caught and logged, so the screen keeps its previous content.
        getServiceControllerInstance(getView().getActivityContext(),null,(statusCode, result) ->{
            try {
                if (statusCode == 200 && result != null && !result.isEmpty()) {
                    ArrayList<DigitalSelfGuidedProgramModel> programModelArrayList = extractProgramDetails(result);
                    programModelArrayList = new DSGPUtility().filterRecommendedProgramList(programModelArrayList);
                    // An empty filtered list means the adapter is not set up at all.
                    if (!programModelArrayList.isEmpty())
                        getView().setUpRecommendationAdapter(programModelArrayList);
                }
            } catch (Exception error) {
                AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while fetching recommended program list");
            }

        }).getSelfGuidedProgramsList();

    }

    @Override
    public ServiceController getServiceControllerInstance(Context context, JSONObject requestInfo, ServiceController.IGetResultForVolley listener) {
        return new ServiceController(context,requestInfo,listener);
    }

    @Override
    public ArrayList<DigitalSelfGuidedProgramModel> extractProgramDetails(String strResultJson) {

        // The anonymous TypeToken subclass captures the generic list type that Gson needs to build
        // program models rather than untyped maps.
        Type type = new TypeToken<ArrayList<DigitalSelfGuidedProgramModel>>(){}.getType();
        // Returned as is when parsing throws, so callers get an empty list instead of null.
        ArrayList<DigitalSelfGuidedProgramModel> programArrayList = new ArrayList<>();
        try {

            programArrayList = new Gson().fromJson(strResultJson, type);
        } catch (Exception exception) {
            exception.printStackTrace();
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while parsing program details");
        }
        return programArrayList;
    }
}
