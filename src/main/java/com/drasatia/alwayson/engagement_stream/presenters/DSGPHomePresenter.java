/*
 * Declares the operations a presenter for the digital self-guided programs home screen must
 * provide. These cover search and filtering, fetching the full and active program lists, parsing
 * responses into program models, and filling separate educational and interactive program tabs.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;

import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.engagement_stream.models.ChallengeCategory;
import com.drasatia.alwayson.engagement_stream.models.dsgp.DigitalSelfGuidedProgramModel;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;
import com.drasatia.alwayson.engagement_stream.views.DSGPHomeView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public abstract class DSGPHomePresenter extends BasePresenter<DigitalSelfGuidedProgramModel, DSGPHomeView> {

    public abstract void handleSearch(String stringFilterHint);

    public abstract void onResume(String eventTag);

    public abstract void updateFilterText(ArrayList<DigitalSelfGuidedProgramModel> challengeCuratedList, ArrayList<ChallengeCategory> list);

    public abstract void updatePrograms(ArrayList<ChallengeCategory> list);

    public abstract void launchFilter();

    public abstract void resetFilter();

    public abstract void resetData();

    /**
     * Subclasses decide how the ServiceController is built from the activity context, request body
     * and result callback.
     */
    public abstract ServiceController getServiceControllerInstance(Context activityContext,
                                                                   JSONObject form,
                                                                   ServiceController.IGetResultForVolley resultCallback);


    public abstract void handleSearchEducationalProgramsTab(String stringFilterHint);

    public abstract void handleSearchGuidedProgramsTab(String stringFilterHint);

    public abstract void setUpEducationalPrograms(List<DigitalSelfGuidedProgramModel> filteredEducationalProgramsList);

    public abstract void setUpInteractivePrograms(List<DigitalSelfGuidedProgramModel> filteredInteractiveProgramsList);

    /**
     * Turns a raw response string into program models; implementations may throw IOException on
     * failure.
     */
    public abstract List<DigitalSelfGuidedProgramModel> extractProgramDetails(String response) throws IOException;

    public abstract void fetchProgramsList();

    public abstract void fetchActiveProgramsList();

    /**
     * Called once a program GUID becomes known.
     */
    public abstract void onProgramGuidAvailable(String programGuid);

    /**
     * Gives callers the DSGPUtility that the presenter uses.
     */
    public abstract DSGPUtility getDSGPUtilityInstance();

}
