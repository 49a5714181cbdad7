/*
 * Drives the parent challenges screen. On each resume it shows progress and fetches the completed
 * challenges. A non-empty result shows the completed section; an empty list or a failed request
 * leaves only the available challenges. Progress is dismissed only while the fragment is still
 * attached.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.engagement_stream.models.Challenge;
import com.drasatia.alwayson.engagement_stream.views.ChallengesParentFragmentView;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.util.ArrayList;

import org.json.JSONObject;

public class ChallengesParentPresenter extends BasePresenter<Challenge, ChallengesParentFragmentView>{

    private final String TAG = this.getClass().getSimpleName();

    public ChallengesParentPresenter(ChallengesParentFragmentView view){
        this.bindView(view);
    }

    @Override
    protected void updateView() {
        getCompletedChallengesData();
    }

    public void onResume(){
        // Progress is shown here rather than in updateView, so it appears only on the resume path.
        getView().showProgress();
        updateView();
    }

    /**
     * Method to fetch the completed challenges from endpoint
     */
    void getCompletedChallengesData(){
        getServiceController(getView().getActivityContext(), null, (mStatusCode, response) -> {
            // If the fragment has detached, the whole result is ignored, including the dismissal
            // of progress.
            if(getView() != null && getView().isFragmentAttachedToWindow()){
                // Any status other than 200, or a blank body, falls through to the available-only
                // layout.
                if (mStatusCode == HttpURLConnection.HTTP_OK && !response.trim().isEmpty()) {
                    ArrayList<Challenge> completedChallengesList = extractCompletedChallengesList(response);
                    if (!completedChallengesList.isEmpty()) {
                        getView().showCompletedChallenges();
                        getView().setCompletedChallenges(completedChallengesList);
                    } else {
                        getView().setOnlyAvailableChallenges();
                    }
                } else {
                    getView().setOnlyAvailableChallenges();
                }
                getView().dismissProgress();
            }
        }).getCompletedChallengesList();
    }

    /**
     * Parses a bare JSON array into an ArrayList of Challenge using the type from Guava's
     * TypeToken. A parse failure or a null result yields an empty list, so the caller never
     * receives null.
     */
    ArrayList<Challenge> extractCompletedChallengesList(String response) {
        ArrayList<Challenge> challengeArrayList = new ArrayList<>();
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<Challenge>>() {
            }.getType();
            challengeArrayList = gson.fromJson(response, type);
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while mapping the device list!!!");
        }
        return challengeArrayList != null ? challengeArrayList : new ArrayList<>();
    }

    /**
     * Every fetch gets a fresh controller from this single method, so a subclass can replace it.
     */
    ServiceController getServiceController(Context context, JSONObject jsonObject, ServiceController.IGetResultForVolley iGetResultForVolley) {
        return new ServiceController(context, jsonObject, iGetResultForVolley);
    }
    
}
