/*
 * Fills the earned-incentives history screen in the same way as the eligible screen. Each resume
 * shows progress, fetches the earned incentives, logs them, and parses a 200 non-blank body with
 * Gson into a model. The model supplies the list for the adapter and the page description, and the
 * title is always hidden here. Errors and empty lists show the information-error state, and
 * progress is always dismissed at the end.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;

import com.google.gson.Gson;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.engagement_stream.models.EFIncentiveEarned;
import com.drasatia.alwayson.engagement_stream.models.EFIncentiveEarnedModel;
import com.drasatia.alwayson.engagement_stream.views.EFIncentiveHistoryFragmentView;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

import java.util.ArrayList;

import org.json.JSONObject;

public class EFIncentiveHistoryPresenter extends BasePresenter<EFIncentiveEarned, EFIncentiveHistoryFragmentView> {
    private final String TAG = getClass().getSimpleName();

    public EFIncentiveHistoryPresenter(EFIncentiveHistoryFragmentView efIncentiveHistoryFragmentView) {
        bindView(efIncentiveHistoryFragmentView);
    }

    @Override
    protected void updateView() {
        getView().showProgress();
        fetchEFIHistoryDetails();
    }

    public void onResume() {
        // Each resume refetches the history.
        updateView();
    }

    void fetchEFIHistoryDetails() {
        getServiceController(getView().getActivityContext(), null, (int statusCode, final String responseString) -> {
            AlwaysOnLogger.INSTANCE.logEvent(TAG, "Status Code :" + statusCode + ", History Data :" + responseString);
            onHistoryDetailsReceived(statusCode, responseString);
        }).getEarnedEFIncentives();
    }

    void onHistoryDetailsReceived(int statusCode, String responseString) {
        try {
            if (statusCode == 200 && responseString != null && !responseString.trim().isEmpty()) {
                EFIncentiveEarnedModel eligibleIncentive = extractDetails(responseString);
                ArrayList<EFIncentiveEarned> arrayListEFIncentiveEarned;
                // A null model from Gson gives an empty list, which shows the information-error
                // state.
                if (eligibleIncentive == null) {
                    arrayListEFIncentiveEarned = new ArrayList<>();
                } else {
                    arrayListEFIncentiveEarned = eligibleIncentive.getEarnedIncentives();
                }
                // Runs before the list check, so the description can appear even when no earned
                // incentives exist.
                handleHowToEarnIncentiveDetails(eligibleIncentive);
                if (arrayListEFIncentiveEarned.isEmpty()) {
                    getView().showIncentiveInformationError();
                    getView().hideRecyclerView();
                } else {
                    getView().hideIncentiveInformationError();
                    getView().showRecyclerView();
                    getView().setAdapterForList(arrayListEFIncentiveEarned);
                }
            } else {
                getView().showIncentiveInformationError();
                getView().hideRecyclerView();
                getView().hideHowToEarnIncentiveTitle();
                getView().hideHowToEarnIncentiveDescription();
            }
        } catch (Exception e) {
            // Exceptions, such as a null earned list, are only logged; dismissProgress below still
            // runs.
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception found while parsing data");
        }
        getView().dismissProgress();
    }

    void handleHowToEarnIncentiveDetails(EFIncentiveEarnedModel earnedIncentive) {
        // With no model or no description, the description is hidden.
        if (earnedIncentive == null) {
            getView().hideHowToEarnIncentiveDescription();
        } else {
            if (earnedIncentive.getPageDescription() == null) {
                getView().hideHowToEarnIncentiveDescription();
            } else {
                getView().showHowToEarnIncentiveDescription();
                getView().setHowToEarnIncentiveDescription(earnedIncentive.getPageDescription());
            }
        }
        // The title is hidden on every path because this screen never shows one.
        getView().hideHowToEarnIncentiveTitle();
    }


    protected EFIncentiveEarnedModel extractDetails(String responseString) {
        // Defaults to an empty model so a Gson exception does not return null, though a JSON null
        // body still yields null.
        EFIncentiveEarnedModel incentiveEarned = new EFIncentiveEarnedModel();
        try {
            incentiveEarned = new Gson().fromJson(responseString, EFIncentiveEarnedModel.class);
        } catch (Exception exception) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while mapping the response");
        }
        return incentiveEarned;
    }

    /**
     * Each request gets a new controller wired to the given callback.
     */
    ServiceController getServiceController(Context context, JSONObject jsonObject, ServiceController.IGetResultForVolley iGetResultForVolley) {
        return new ServiceController(context, jsonObject, iGetResultForVolley);
    }
}
