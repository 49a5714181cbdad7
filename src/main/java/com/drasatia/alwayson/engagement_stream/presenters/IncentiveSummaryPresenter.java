/*
 * Loads the incentive program summary text. Each resume shows progress, requests the summary for
 * an incentive type, and gives the view the description of the first summary in the response. The
 * type is the one given to the constructor, or the member's configured type when none was given.
 * Progress is dismissed after every response.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.engagement_stream.models.incentive_model.IncentiveSummary;
import com.drasatia.alwayson.engagement_stream.views.IIncentiveSummaryView;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.util.ArrayList;

import org.json.JSONObject;

public class IncentiveSummaryPresenter extends BasePresenter<IncentiveSummary, IIncentiveSummaryView> implements IIncentiveSummaryPresenter {

    private final String TAG = this.getClass().getSimpleName();
    /**
     * Null means the member configuration is used, read again on each request.
     */
    private String incentiveType = null;

    /**
     * Without a type, getIncentiveType falls back to the member configuration.
     */
    public IncentiveSummaryPresenter(IIncentiveSummaryView view) {
        super();
        bindView(view);
    }

    public IncentiveSummaryPresenter(IIncentiveSummaryView view, String incentiveType) {
        super();
        bindView(view);
        this.incentiveType = incentiveType;
    }

    @Override
    protected void updateView() {
        fetchProgramSummaryContent();
    }

    @Override
    public void onResume() {
        updateView();
    }

    void fetchProgramSummaryContent() {
        getView().showProgress();
        getServiceController(getView().getActivityContext(), null, (result, response) -> {
                    onIncentiveSummaryReceived(result, response);
                }
        ).getProgramSummaryContent(getIncentiveType());
    }
    String getIncentiveType() {
        return incentiveType == null ? AlwaysOnConstants.memberConfiguration.getIncentiveType() : incentiveType;
    }

    /**
     * A non-OK or empty response shows the server error. A parse problem does not, because
     * extractIncentiveSummaryDescription returns an empty string, which is then loaded as the
     * content.
     */
    void onIncentiveSummaryReceived(int result, String response) {
        try {
            if (result == HttpURLConnection.HTTP_OK && response != null && !response.isEmpty()) {
                String summaryData = extractIncentiveSummaryDescription(response);
                getView().loadProgramSummaryContent(summaryData);
            } else {
                getView().displayServerError();
            }

        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while getting the response for Incentive Summary Page!");
            getView().displayServerError();
        }
        getView().dismissProgress();
    }
    /**
     * Reads the response as a JSON array and takes its first element. A two-element array yields
     * the first element's description. An empty array makes get(0) throw, which is logged, and the
     * method returns an empty string.
     */
    String extractIncentiveSummaryDescription(String response) {
        String description = "";
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<IncentiveSummary>>() {
            }.getType();
            ArrayList<IncentiveSummary> arrayList = gson.fromJson(response, type);
            IncentiveSummary instance = arrayList.get(0);
            description = instance.getDescription();
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Program summary content parsing error");
        }
        return description;
    }

    /**
     * Passes its arguments through to the controller unchanged.
     */
    ServiceController getServiceController(Context context, JSONObject jsonParamObj, ServiceController.IGetResultForVolley iGetResultForVolley) {
        return new ServiceController(context, jsonParamObj, iGetResultForVolley);
    }
}
