/*
 * Declares the contract for the presenter of the recommended-programs screen. Subclasses refetch
 * on resume, load the program list through a controller from the factory method and parse the JSON
 * reply into program models.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;

import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.engagement_stream.models.dsgp.DigitalSelfGuidedProgramModel;
import com.drasatia.alwayson.engagement_stream.views.DSGPRecommendationView;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONObject;

abstract public class DSGPRecommendationHomePresenter extends BasePresenter<DigitalSelfGuidedProgramModel,DSGPRecommendationView> {

    public DSGPRecommendationHomePresenter(){

    }

    public abstract void onResume();

    public abstract void fetchProgramsList();

    public abstract ServiceController getServiceControllerInstance(Context context, JSONObject requestInfo, ServiceController.IGetResultForVolley listener);

    /**
     * The signature allows an IOException, but the shown implementation catches its own parse
     * errors.
     */
    public abstract ArrayList<DigitalSelfGuidedProgramModel> extractProgramDetails(String strResultJson) throws IOException;



}
