/*
 * Fills the eligible-incentives screen. Each resume shows progress, fetches the available
 * incentives, logs the status and body, and parses a 200 non-blank body with Gson. The parsed
 * model drives the page title and description, the incentive list, and a notice shown when any
 * incentive or nested qualifying activity is mandatory. Errors and empty results show the
 * information-error state instead of the list.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;

import com.google.gson.Gson;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.engagement_stream.models.EFIncentive;
import com.drasatia.alwayson.engagement_stream.models.EFIncentiveActivityModel;
import com.drasatia.alwayson.engagement_stream.views.EFEligibleActivityFragmentView;
import com.drasatia.alwayson.engagement_stream.views.IEFEligibleActivityPresenter;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

import java.util.ArrayList;

import org.json.JSONObject;

public class EFEligibleActivityPresenter extends BasePresenter<EFIncentive, EFEligibleActivityFragmentView> implements IEFEligibleActivityPresenter {

    private final String TAG = getClass().getSimpleName();

    public EFEligibleActivityPresenter(EFEligibleActivityFragmentView eligibleActivityFragmentView) {
        bindView(eligibleActivityFragmentView);
    }

    @Override
    protected void updateView() {
        getView().showProgress();
        fetchEFIActivitiesDetails();
    }

    @Override
    public void onResume() {
        // Every resume refetches, so the list reflects the server each time the screen returns.
        updateView();
    }

    void fetchEFIActivitiesDetails() {
        getServiceController(getView().getActivityContext(), null, (int statusCode, final String responseString) -> {
            AlwaysOnLogger.INSTANCE.logEvent(TAG, "Status Code :" + statusCode + ", Eligible Activity Data :" + responseString);
            onEligibleActivitiesDetails(statusCode, responseString);
        }).getAvailableEFIncentives();
    }

    void onEligibleActivitiesDetails(int statusCode, String responseString) {
        try {
            // A non-200 code or a null or blank body goes to the error state, which also hides the
            // title and description.
            if (statusCode == 200 && responseString != null && !responseString.trim().isEmpty()) {
                EFIncentiveActivityModel eligibleIncentive = extractDetails(responseString);
                ArrayList<EFIncentive> arrayListIncentiveActivity;
                // A null model, which Gson returns for a JSON null body, is treated as an empty
                // list.
                if (eligibleIncentive == null) {
                    arrayListIncentiveActivity = new ArrayList<>();
                } else {
                    arrayListIncentiveActivity = eligibleIncentive.getAvailableIncentives();
                }
                // Title and description are handled before the list, so they can still show when
                // the list turns out empty.
                handleHowToEarnIncentiveDetails(eligibleIncentive);
                if (arrayListIncentiveActivity.isEmpty()) {
                    getView().showIncentiveInformationError();
                    getView().hideRecyclerView();
                    getView().hideMandatoryIndicatorMessage();
                } else {
                    getView().hideIncentiveInformationError();
                    getView().showRecyclerView();
                    getView().setAdapterForList(arrayListIncentiveActivity);
                    if (isActivityIndicatorAvailable(arrayListIncentiveActivity)) {
                        getView().showMandatoryIndicatorMessage();
                    } else {
                        getView().hideMandatoryIndicatorMessage();
                    }
                }
            } else {
                getView().showIncentiveInformationError();
                getView().hideRecyclerView();
                getView().hideMandatoryIndicatorMessage();
                getView().hideHowToEarnIncentiveTitle();
                getView().hideHowToEarnIncentiveDescription();
            }
        } catch (Exception e) {
            // Any exception in the block, such as a null incentive list, is only logged, so the
            // view may be left partly updated.
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception found while parsing data");
        }
        // Outside the try, so progress is dismissed on every path, including after an exception.
        getView().dismissProgress();
    }

    void handleHowToEarnIncentiveDetails(EFIncentiveActivityModel eligibleIncentive) {
        if (eligibleIncentive == null) {
            getView().hideHowToEarnIncentiveTitle();
            getView().hideHowToEarnIncentiveDescription();
        } else {
            // Title and description are shown or hidden independently; a null value hides only its
            // own element.
            if (eligibleIncentive.getPageTitle() == null) {
                getView().hideHowToEarnIncentiveTitle();
            } else {
                getView().showHowToEarnIncentiveTitle();
                getView().setHowToEarnIncentiveTitle(eligibleIncentive.getPageTitle());
            }
            if (eligibleIncentive.getPageDescription() == null) {
                getView().hideHowToEarnIncentiveDescription();
            } else {
                getView().showHowToEarnIncentiveDescription();
                getView().setHowToEarnIncentiveDescription(eligibleIncentive.getPageDescription());
            }
        }
    }


    protected EFIncentiveActivityModel extractDetails(String responseString) {
        // Starts from an empty model so a Gson exception returns an empty model rather than null.
        // A successful parse can still return null.
        EFIncentiveActivityModel incentiveActivity = new EFIncentiveActivityModel();
        try {
            incentiveActivity = new Gson().fromJson(responseString, EFIncentiveActivityModel.class);
        } catch (Exception exception) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while mapping the response");
        }
        return incentiveActivity;
    }

    /**
     * A depth-first search through each incentive's qualifying activities that stops at the first
     * mandatory flag. For example, [A not mandatory with qualifying [B mandatory]] returns true. A
     * null or empty list returns false.
     */
    boolean isActivityIndicatorAvailable(ArrayList<EFIncentive> arrayListActivities) {
        boolean isActivityAvailable = false;
        if (arrayListActivities != null && !arrayListActivities.isEmpty()) {
            for (EFIncentive incentiveActivity : arrayListActivities) {
                if (incentiveActivity.isMandatoryIndicator()) {
                    isActivityAvailable = true;
                    break;
                } else {
                    if (isActivityIndicatorAvailable(incentiveActivity.getQualifyingActivities())) {
                        isActivityAvailable = true;
                        break;
                    }
                }
            }
        }
        return isActivityAvailable;
    }

    ServiceController getServiceController(Context context, JSONObject jsonObject, ServiceController.IGetResultForVolley iGetResultForVolley) {
        return new ServiceController(context, jsonObject, iGetResultForVolley);
    }
}
