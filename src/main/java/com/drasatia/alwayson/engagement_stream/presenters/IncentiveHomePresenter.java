/*
 * Drives the incentive home screen. On each resume it initializes the view, requests the tab
 * header list, filters and orders it, and hands the view parallel lists of internal tab names and
 * titles before restoring the stored tab. The view later calls getTabFragment and getTabName to
 * turn an internal name into a fragment or a localized label. Two further requests load the redeem
 * link and the member's current and total points. Every response callback first checks that the
 * view still exists and is attached, and returns without touching it otherwise.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.engagement_stream.models.IncentiveModel;
import com.drasatia.alwayson.engagement_stream.models.TabHeaderDetails;
import com.drasatia.alwayson.engagement_stream.views.AchievementsFragment;
import com.drasatia.alwayson.engagement_stream.views.EFRedemptionHistoryFragment;
import com.drasatia.alwayson.engagement_stream.views.EligibleActivityFragment;
import com.drasatia.alwayson.engagement_stream.views.IIncentiveHomePresenter;
import com.drasatia.alwayson.engagement_stream.views.IncentiveHomeView;
import com.drasatia.alwayson.engagement_stream.views.IncentiveSummaryFragment;
import com.drasatia.alwayson.homescreen.HomeScreenItems;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.services.ServicesModel.RedeemLink;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public class IncentiveHomePresenter extends BasePresenter<IncentiveModel, IncentiveHomeView> implements IIncentiveHomePresenter {

    private final String TAG = this.getClass().getSimpleName();

    public IncentiveHomePresenter(IncentiveHomeView view) {
        super();
        bindView(view);
    }

    @Override
    public void onResume() {
        // Refetches on every resume, so returning to the screen rebuilds the tabs from a fresh
        // response.
        updateView();
    }

    @Override
    protected void updateView() {
        // The view is initialized before the fetch, because the fetch callback later calls
        // setupViewPager on it.
        getView().initComponent();
        fetchIncentiveTabDetails();
    }

    void fetchIncentiveTabDetails() {
        // Progress is shown before the request and dismissed at the end of the callback, after
        // both the success and error branches.
        getView().showProgress();
        getServiceController(getView().getActivityContext(), null, (result, response) -> {
            try {
                if (getView() == null || !getView().isFragmentAttachedToWindow()) {
                    return;
                }

                if (result == HttpURLConnection.HTTP_OK && response != null && !response.isEmpty()) {
                    Gson gson = new Gson();
                    // An anonymous TypeToken subclass keeps the generic element type, so Gson
                    // builds TabHeaderDetails objects rather than untyped maps.
                    Type listType = new TypeToken<ArrayList<TabHeaderDetails>>() {
                    }.getType();
                    ArrayList<TabHeaderDetails> incentiveTabHeaderDetailsList = gson.fromJson(response, listType);

                    Iterator<TabHeaderDetails> iterator = incentiveTabHeaderDetailsList.iterator();

                    // Collects the display order of each kept tab. A set drops duplicates, so its
                    // size shows whether every kept tab has a distinct order.
                    Set<Integer> tabDisplayOrdersSet = new HashSet<>();
                    while (iterator.hasNext()) {
                        TabHeaderDetails currentTabHeaderDetails = iterator.next();
                        // Unavailable tabs and the Redeem tab, matched in any letter case, are
                        // removed through the iterator, which avoids a
                        // ConcurrentModificationException during the loop.
                        if ((!currentTabHeaderDetails.isAvailable()) || currentTabHeaderDetails.getTabInternalName().equalsIgnoreCase("Redeem")) {
                            iterator.remove();
                            continue;
                        }
                        tabDisplayOrdersSet.add(currentTabHeaderDetails.getDisplayOrder());
                    }

                    List<String> incentiveTabs = new ArrayList<>();
                    List<String> incentiveTabNames = new ArrayList<>();

                    // Example: kept tabs with orders 1, 2 and 3 give a set of size 3, which equals
                    // the list size, so the list is sorted by TabHeaderDetails' own ordering and
                    // the server titles are used. Orders 1, 2 and 2 give a set of size 2, so the
                    // fallback below runs.
                    if (tabDisplayOrdersSet.size() == incentiveTabHeaderDetailsList.size()) {
                        Collections.sort(incentiveTabHeaderDetailsList);
                        for (TabHeaderDetails tabDetails : incentiveTabHeaderDetailsList) {
                            incentiveTabs.add(tabDetails.getTabInternalName());
                            incentiveTabNames.add(tabDetails.getTabTitle());
                        }
                    } else {
                        // The fallback fixes the tab order to this array and keeps only the
                        // headers the server still lists, matched ignoring case. Here the internal
                        // name is also used as the title.
                        String[] predefinedTabHeaders = {
                                "ProgramSummary",
                                "EligibleActivities",
                                "IncentiveHistory",
                                "Achievements"
                        };
                        for (String header : predefinedTabHeaders) {
                            if (containsDisplayName(incentiveTabHeaderDetailsList, header)) {
                                incentiveTabs.add(header);
                                incentiveTabNames.add(header);
                            }
                        }
                    }

                    // An empty tab list, for example when every tab was unavailable, is treated
                    // like a failed request.
                    if (!incentiveTabs.isEmpty()) {
                        getView().setupViewPager(incentiveTabs, incentiveTabNames);
                        getView().navigateToStoredTab();
                    } else {
                        getView().displayServerError();
                    }
                } else {
                    getView().displayServerError();
                }
            } catch (Exception e) {
                // Any parse or data failure, such as malformed JSON or a null tab name, ends here
                // and shows the server error.
                AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while parsing the tab header details");
                getView().displayServerError();
            }
            getView().dismissProgress();
        }).getTabHeaderDetails(AlwaysOnConstants.memberConfiguration.getIncentiveType());
    }

    /**
     * Returns true when any kept tab's internal name equals the given header, ignoring case. An
     * empty list returns false.
     */
    private boolean containsDisplayName(ArrayList<TabHeaderDetails> incentiveTabHeaderDetailsList, String displayName) {
        for (TabHeaderDetails tabDetails : incentiveTabHeaderDetailsList) {
            if (tabDetails.getTabInternalName().equalsIgnoreCase(displayName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void getRedeemURL() {
        getView().showProgress();
        getServiceController(getView().getActivityContext(), null, (result, response) -> {
            try {
                if (getView() == null || !getView().isFragmentAttachedToWindow()) {
                    return;
                }
                // Unlike the tab request, progress is dismissed before the body is examined, so
                // every outcome on an attached view clears it.
                getView().dismissProgress();

                if (response != null && !response.isEmpty()) {
                    Gson gson = new Gson();
                    RedeemLink redeemLink = gson.fromJson(response, RedeemLink.class);
                    String str_redeem_url = redeemLink.getRedeem_url();
                    String str_response = redeemLink.getResponse();

                    // Acceptance depends on the body alone: the response field must equal Passed,
                    // ignoring case, and redeem_url must be non-empty. Anything else, including an
                    // exception from reading these fields, shows the server error.
                    if (str_response.equalsIgnoreCase("Passed") && str_redeem_url != null && !str_redeem_url.isEmpty()) {
                        getView().loadRedeemURL(str_redeem_url);
                    } else {
                        getView().displayServerError();
                    }
                } else {
                    getView().displayServerError();
                }
            } catch (Exception e) {
                getView().displayServerError();
            }
        }).getRedeemURL();
    }

    @Override
    public void fetchCurrentPoints() {
        // Points are requested only when the member configuration allows it. Otherwise the points
        // area is hidden at once.
        if (AlwaysOnConstants.memberConfiguration.isIncentiveTargetEarnedEligible()) {
            try {
                JSONObject jsonParamObj = AlwaysOnUtilities.getJSONObjectDashboardTile();
                // Built directly rather than through getServiceController, with the dashboard tile
                // JSON as its parameter object.
                ServiceController serviceController = new ServiceController(getView().getActivityContext(), jsonParamObj, ((result, response) -> {
                    try {
                        if (getView() == null || !getView().isFragmentAttachedToWindow()) {
                            return;
                        }

                        // A non-OK or blank response leaves the points area in whatever state it
                        // already had.
                        if (result == HttpURLConnection.HTTP_OK && response != null && !response.trim().isEmpty()) {
                            Gson gson = new Gson();
                            HomeScreenItems homeScreenItems = gson.fromJson(response, HomeScreenItems.class);
                            int incentivePoints = homeScreenItems.getPoints();
                            int totalIncentivePoints = homeScreenItems.getTotalIncentiveCanEarn();
                            // Example: 120 of 500 displays "120" and "500", and 0 of 500 still
                            // displays. A total of 0, or negative points, hides the area.
                            if (incentivePoints >= 0 && totalIncentivePoints != 0) {
                                getView().displayCurrentPoints(String.valueOf(incentivePoints), String.valueOf(totalIncentivePoints));
                            } else {
                                getView().hideCurrentPoints();
                            }
                        }

                    } catch (Exception e) {
                        AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while getting incentive value");
                        getView().hideCurrentPoints();
                    }
                }));
                serviceController.getUserIncentivePoints();
            } catch (Exception e) {
                // Catches failures raised while building the parameters or starting the request,
                // which happen outside the callback.
                AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while pinging 'dashboardtiles' API");
                getView().hideCurrentPoints();
            }
        } else {
            getView().hideCurrentPoints();
        }
    }

    @Override
    public Fragment getTabFragment(String tabInternalName) {
        // Matching ignores case. An unknown name falls back to the summary fragment, the same as
        // ProgramSummary. Each call returns a new fragment instance.
        if (tabInternalName.equalsIgnoreCase("Achievements")) {
            return new AchievementsFragment();
        } else if (tabInternalName.equalsIgnoreCase("EligibleActivities")) {
            return new EligibleActivityFragment();
        } else if (tabInternalName.equalsIgnoreCase("IncentiveHistory")) {
            return new EFRedemptionHistoryFragment();
        } else if (tabInternalName.equalsIgnoreCase("ProgramSummary")) {
            return new IncentiveSummaryFragment();
        } else {
            return new IncentiveSummaryFragment();
        }
    }

    @Override
    public String getTabName(String tabInternalName) {
        // Maps the same four internal names to localized labels read through the view's context.
        // Any other name gets the generic incentive label.
        if (tabInternalName.equalsIgnoreCase("Achievements")) {
            return getView().getActivityContext().getString(R.string.txt_badges);
        } else if (tabInternalName.equalsIgnoreCase("EligibleActivities")) {
            return getView().getActivityContext().getString(R.string.txt_activity);
        } else if (tabInternalName.equalsIgnoreCase("IncentiveHistory")) {
            return getView().getActivityContext().getString(R.string.txt_history);
        } else if (tabInternalName.equalsIgnoreCase("ProgramSummary")) {
            return getView().getActivityContext().getString(R.string.txt_summary);
        } else {
            return getView().getActivityContext().getString(R.string.txt_incentive);
        }
    }

    /**
     * Factory for the controllers used by the tab and redeem requests. fetchCurrentPoints
     * constructs its own controller instead.
     */
    ServiceController getServiceController(Context context, JSONObject jsonParamObj, ServiceController.IGetResultForVolley iGetResultForVolley) {
        return new ServiceController(context, jsonParamObj, iGetResultForVolley);
    }
}
