package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.engagement_stream.models.incentive_model.Achievement;
import com.drasatia.alwayson.engagement_stream.models.incentive_model.Matrix;
import com.drasatia.alwayson.engagement_stream.views.IAchievementFragmentView;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Loads the member's achievements and shows them split into completed and pending lists.
 */
public class AchievementsFragmentPresenter extends BasePresenter<Achievement, IAchievementFragmentView> implements IAchievementsPresenter {

    private final String TAG = this.getClass().getSimpleName();
    private String incentiveType = null;
    private Achievement achievement;

    public AchievementsFragmentPresenter(IAchievementFragmentView view) {
        bindView(view);
    }

    public AchievementsFragmentPresenter(IAchievementFragmentView view, String incentiveType) {
        bindView(view);
        this.incentiveType = incentiveType;
    }

    @Override
    protected void updateView() {
        getView().showProgress();
        fetchAchievementsDetails();
    }

    /**
     * Every resume shows progress and issues a fresh request. Progress is dismissed only in
     * onAchievementDetailsReceived.
     */
    @Override
    public void onResume() {
        updateView();
    }

    /**
     * Fetches all achievement details from server.
     */
    void fetchAchievementsDetails() {
        // The request body is an empty JSON object; the incentive type is passed as the call
        // argument instead.
        getServiceController(getView().getActivityContext(), new JSONObject(), (statusCode, result) -> {
            AlwaysOnLogger.INSTANCE.logEvent(TAG, "Status Code :" + statusCode + " ,Achievements Data :" + result);
            onAchievementDetailsReceived(statusCode, result);
        }).getIncentiveAchievements(getIncentiveType());
    }

    /**
     * Returns the incentive type given to this presenter, or the member configuration's incentive type otherwise.
     *
     * @return String value.
     */
    String getIncentiveType() {
        // A type given to the constructor always wins. Otherwise the global member configuration
        // is read anew on each call.
        return incentiveType == null ? AlwaysOnConstants.memberConfiguration.getIncentiveType() : incentiveType;
    }

    /**
     * Handles response received from the server.
     *
     * @param statusCode Integer value which describes the status of API.
     * @param result     String value which contains JSON response and can be parsed to generate an object.
     */
    void onAchievementDetailsReceived(int statusCode, String result) {
        try {
            // A non-200 status, a null body or a blank body is shown as a server error. Progress
            // is dismissed on both branches.
            if (statusCode == 200 && result != null && !result.trim().isEmpty()) {
                extractAchievementDetails(result);
                // After a fetch, the pending (not completed) achievements are shown first.
                getView().setAdapterForList(filterByCompleteStatus(false), false);
            } else {
                getView().displayServerError();
            }
            getView().dismissProgress();
        } catch (Exception e) {
            getView().displayServerError();
            getView().dismissProgress();
            AlwaysOnLogger.INSTANCE.logError(TAG, "JSON-Exception found while parsing data");
        }
    }

    /**
     * Extracts achievements details form response and maps it to {@link Achievement} object.
     *
     * @param response response received from the server.
     * @throws JsonSyntaxException Thrown when an invalid response is received.
     */
    void extractAchievementDetails(String response) throws JsonSyntaxException {
        Gson gson = new Gson();
        // Each successful response replaces the previously cached achievement.
        achievement = gson.fromJson(response, Achievement.class);
    }

    @Override
    public void onFilterTapped(boolean isCompleted, TextView textViewSelected, TextView textViewUnselected) {
        getView().showProgress();
        getView().setBackgroundForButtons(textViewSelected, textViewUnselected);
        // Filtering reuses the cached achievement and sends no new request.
        getView().setAdapterForList(filterByCompleteStatus(isCompleted), isCompleted);
        getView().dismissProgress();
    }

    /**
     * Filters all achievements according to the complete/pending status.
     *
     * @param isCompleted true if required to perform filter for completed achievements, false otherwise.
     * @return A list containing filter achievements.
     */
    ArrayList<Matrix> filterByCompleteStatus(boolean isCompleted) {
        ArrayList<Matrix> list = new ArrayList<>();
        // Before any successful fetch, achievement is null and the list comes back empty.
        if (achievement != null && !achievement.getMatrices().isEmpty()) {
            for (Matrix m : achievement.getMatrices()) if (m.isComplete() == isCompleted) list.add(m);
        }
        return list;
    }


    /**
     * Creates {@link ServiceController} object.
     *
     * @param context  Activity context.
     * @param params   JSONObject containing API parameters.
     * @param resultCB Callback for received result.
     * @return {@link ServiceController} object.
     */
    ServiceController getServiceController(Context context, JSONObject params, ServiceController.IGetResultForVolley resultCB) {
        // Each fetch builds a new controller; none is reused between requests.
        return new ServiceController(context, params, resultCB);
    }

    /**
     * @return achievement.
     */
    Achievement getAchievement() {
        return achievement;
    }
}
