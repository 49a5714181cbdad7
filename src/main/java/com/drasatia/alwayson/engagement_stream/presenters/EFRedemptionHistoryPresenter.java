/*
 * Loads paged incentive or redemption history from the service and gathers the pages into one
 * list. It drives the fragment's list, its empty-state messages and its how-to-earn section.
 * Paging state lives in pageNo, reachedEnd and arrayListHistory: onResume resets all three and
 * asks for page one, and each later fetchHistoryDetails call asks for the next page until an empty
 * page marks the end. Each response is parsed with Gson by extractDetails, which also keeps the
 * whole parsed object so the how-to-earn section can read its title and description afterwards.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;

import com.google.gson.Gson;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.engagement_stream.models.EFIncentiveEarned;
import com.drasatia.alwayson.engagement_stream.models.incentive_model.IncentiveHistory;
import com.drasatia.alwayson.engagement_stream.models.incentive_model.IncentiveHistoryList;
import com.drasatia.alwayson.engagement_stream.views.IEFERedemptionHistoryPresenter;
import com.drasatia.alwayson.engagement_stream.views.IEFIncentiveRedemptionHistoryFragmentView;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

import java.net.HttpURLConnection;
import java.util.ArrayList;

import org.json.JSONObject;

public class EFRedemptionHistoryPresenter extends BasePresenter<EFIncentiveEarned, IEFIncentiveRedemptionHistoryFragmentView>
        implements IEFERedemptionHistoryPresenter {
    private final String TAG = getClass().getSimpleName();
    /**
     * Holds the last parsed response, which handleHCSCIncentiveDetails reads after each page.
     */
    private IncentiveHistory incentiveHistory;
    /**
     * Holds every page received since the last onResume, in arrival order; the adapter is always
     * given this whole list.
     */
    private final ArrayList<IncentiveHistoryList> arrayListHistory = new ArrayList<>();
    /**
     * Holds the last page requested; 0 means none yet, because fetching increments before sending.
     */
    private int pageNo = 0;
    /**
     * Set once a page comes back empty; it blocks further page requests until onResume clears it.
     */
    private boolean reachedEnd = false;
    private final boolean isRedemptionHistory; // True for redemption, false for history
    private final String incentiveType;

    public EFRedemptionHistoryPresenter(IEFIncentiveRedemptionHistoryFragmentView view, boolean isRedemptionHistory) {
        bindView(view);
        this.isRedemptionHistory = isRedemptionHistory;
        // Redemption mode always requests incentive type "2"; history mode uses the member's
        // configured type.
        this.incentiveType = isRedemptionHistory
                ? String.valueOf(2)
                : AlwaysOnConstants.memberConfiguration.getIncentiveType();
    }

    /**
     * Lets the caller fix the incentive type whatever the redemption flag says.
     */
    public EFRedemptionHistoryPresenter(IEFIncentiveRedemptionHistoryFragmentView view, boolean isRedemptionHistory, String incentiveType) {
        bindView(view);
        this.isRedemptionHistory = isRedemptionHistory;
        this.incentiveType = incentiveType;
    }


    @Override
    protected void updateView() {
        fetchHistoryDetails();
    }

    @Override
    public void onResume() {
        reachedEnd = false;
        pageNo = 0;
        // Clearing here stops entries from an earlier visit being appended to again after
        // returning to the screen.
        arrayListHistory.clear();
        fetchHistoryDetails();
    }

    @Override
    public void fetchHistoryDetails() {
        if (!reachedEnd) {
            // The increment comes before the request, so the first call after a reset asks for
            // page 1 and the next asks for page 2.
            ++pageNo;
            fetchEFIRedemptionHistoryDetails();
        }
    }

    @Override
    public void handleEmptyHistory() {
        getView().navigateToEligibleActivities();
    }

    void fetchEFIRedemptionHistoryDetails() {
        getView().showProgress();
        getServiceController(getView().getActivityContext(), null, (statusCode, historyDetails) -> {
            AlwaysOnLogger.INSTANCE.logEvent(TAG, "Status Code :" + statusCode + ", History Data :" + historyDetails);
            onHistoryDetailsReceived(statusCode, historyDetails);
        }).getRedemptionHistory(pageNo, 30, getIncentiveType(), isRedemptionHistory);
    }

    void onHistoryDetailsReceived(int statusCode, String historyDetails) {
        try {
            // A non-OK status or a blank body shows the empty message. pageNo stays advanced and
            // reachedEnd stays false, so the next fetch asks for the following page.
            if ((statusCode == HttpURLConnection.HTTP_OK) && (historyDetails != null) && !historyDetails.trim().isEmpty()) {
                ArrayList<IncentiveHistoryList> arrayList = extractDetails(historyDetails);
                if (arrayList.isEmpty()) {
                    handleEmptyResponse();
                } else {
                    getView().hideIncentiveInformationError();
                    getView().hideEmptyHistoryText();
                    getView().showRecyclerView();
                    // New entries are appended to the running list, so after two full pages the
                    // adapter gets all 60 entries.
                    arrayListHistory.addAll(arrayList);
                    getView().setRedemptionAdapter(arrayListHistory);
                }
                // Runs after both empty and non-empty pages, using whatever extractDetails stored
                // last.
                handleHCSCIncentiveDetails();
            } else {
                showEmptyError();
                getView().hideRecyclerView();
            }
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception found while parsing data");
        }
        getView().dismissProgress();
    }

    /**
     * An empty page 1 means there is no history at all, so the list is hidden and the empty
     * message shown. An empty later page leaves the loaded entries visible and only stops further
     * paging.
     */
    void handleEmptyResponse() {
        reachedEnd = true;
        if (pageNo == 1) {
            getView().hideRecyclerView();
            showEmptyError();
        } else {
            getView().dismissProgress();
        }
    }

    void showEmptyError() {
        // Redemption mode uses the incentive-information error, and history mode uses the
        // empty-history text.
        if (isRedemptionHistory) {
            getView().showIncentiveInformationError();
        } else {
            getView().showEmptyHistoryText();
        }
    }

    void handleHCSCIncentiveDetails() {
        // The how-to-earn block is shown only for one specific group name combined with incentive
        // type "1"; every other case hides both its parts.
        if (AlwaysOnConstants.memberConfiguration.getGroupName().equalsIgnoreCase("HCSC") && getIncentiveType().equalsIgnoreCase(String.valueOf(1))) {
            handleHowToEarnIncentiveDetails(incentiveHistory);
        } else {
            getView().hideHowToEarnIncentiveTitle();
            getView().hideHowToEarnIncentiveDescription();
        }
    }

    /**
     * Title and description are shown or hidden independently, each depending on whether its own
     * value is present.
     */
    void handleHowToEarnIncentiveDetails(IncentiveHistory incentiveHistory) {
        if (incentiveHistory != null && incentiveHistory.getPageTitle() != null) {
            getView().showHowToEarnIncentiveTitle();
            getView().setHowToEarnIncentiveTitle(incentiveHistory.getPageTitle());
        } else {
            getView().hideHowToEarnIncentiveTitle();
        }

        if (incentiveHistory != null && incentiveHistory.getDescription() != null) {
            getView().showHowToEarnIncentiveDescription();
            getView().setHowToEarnIncentiveDescription(incentiveHistory.getDescription());
        } else {
            getView().hideHowToEarnIncentiveDescription();
        }
    }

    /**
     * On a parse failure this returns an empty list, which the caller treats as the end of the
     * history.
     */
    protected ArrayList<IncentiveHistoryList> extractDetails(String response) {
        //Create a Gson object
        ArrayList<IncentiveHistoryList> arrayListEligibleActivities = new ArrayList<>();
        try {
            Gson gson = new Gson();
            this.incentiveHistory = gson.fromJson(response, IncentiveHistory.class);
            arrayListEligibleActivities = this.incentiveHistory.getIncentiveHistoryLists();
            return arrayListEligibleActivities;
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while mapping the history response");
            return arrayListEligibleActivities;
        }
    }

    ServiceController getServiceController(Context appContext, JSONObject authTokenObject, ServiceController.IGetResultForVolley callback) {
        return new ServiceController(appContext, authTokenObject, callback);
    }

    String getIncentiveType() {
        return incentiveType;
    }
}
