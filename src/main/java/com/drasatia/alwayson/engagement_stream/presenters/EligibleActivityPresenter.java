/*
 * Fetches the eligible activities for an incentive type and parses them with Gson. It fills the
 * fragment's activity list, category filter and how-to-earn section. A successful response
 * replaces eligibleActivity, and later category selections filter that stored data without another
 * request. The category list is stored in a static field on IncentiveHomeFragment, so any code
 * reading that field sees the latest load.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;

import com.google.gson.Gson;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.engagement_stream.fragments.IncentiveHomeFragment;
import com.drasatia.alwayson.engagement_stream.models.incentive_model.Category;
import com.drasatia.alwayson.engagement_stream.models.incentive_model.EligibleActivity;
import com.drasatia.alwayson.engagement_stream.models.incentive_model.Matrix;
import com.drasatia.alwayson.engagement_stream.views.EligibleActivityFragmentView;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

import java.net.HttpURLConnection;
import java.util.ArrayList;

import org.json.JSONObject;

public class EligibleActivityPresenter extends BasePresenter<EligibleActivity, EligibleActivityFragmentView> {
    private final String TAG = getClass().getSimpleName();
    /**
     * Holds the most recent parsed response; it is null until the first successful load.
     */
    private EligibleActivity eligibleActivity;
    /**
     * Null means the member configuration's type is used, read again on each request.
     */
    private String incentiveType = null;

    public EligibleActivityPresenter(EligibleActivityFragmentView view) {
        bindView(view);
    }

    public EligibleActivityPresenter(EligibleActivityFragmentView view, String incentiveType) {
        bindView(view);
        this.incentiveType = incentiveType;
    }

    @Override
    protected void updateView() {
        // This class dismisses progress only on its failure paths.
        getView().showProgress();
        fetchAPIDetails();
    }

    protected void fetchAPIDetails() {
        // Sends an empty JSON object as the auth token object.
        getServiceController(getView().getActivityContext(), new JSONObject(), (statusCode, data) -> {
            AlwaysOnLogger.INSTANCE.logEvent(TAG, "Status Code :" + statusCode + ", Eligible Activity Data :" + data);
            onEligibleActivitiesDetails(statusCode, data);
        }).getEligibleActivities(getIncentiveType());
    }

    String getIncentiveType() {
        return incentiveType != null ? incentiveType : AlwaysOnConstants.memberConfiguration.getIncentiveType();
    }

    public void onResume() {
        updateView();
    }

    protected void onEligibleActivitiesDetails(int statusCode, String data) {
        try {
            if ((statusCode == HttpURLConnection.HTTP_OK) && (data != null) && !data.trim().isEmpty()) {
                // Parsing into a JSONObject first makes a body that is not a JSON object throw
                // before Gson reads it.
                JSONObject responseDetails = new JSONObject(data);
                extractDetails(responseDetails.toString());
                IncentiveHomeFragment.categories = getDistinctCategoriesList(eligibleActivity.getCategories());
                handleHowToEarnIncentiveDetails(eligibleActivity);
                getView().setMatrices(eligibleActivity.getMatrices());
                getView().setAdapterForList(eligibleActivity.getMatrices(), eligibleActivity.isAlternativeViewEnabled());
                // The filter shows only when it is enabled and there is more than one category.
                // After getDistinctCategoriesList, that means the all-activities entry plus at
                // least one real category.
                getView().setFilterVisibility(eligibleActivity.isFilterEnabled() && IncentiveHomeFragment.categories.size() > 1);
            } else {
                getView().dismissProgress();
                getView().displayServerError();
            }
        } catch (Exception e) {
            getView().dismissProgress();
            AlwaysOnLogger.INSTANCE.logError(TAG, "JSON-Exception found while parsing data");
        }
    }

    /**
     * The how-to-earn details are shown only for one specific group name; all other groups hide
     * them.
     */
    void handleHowToEarnIncentiveDetails(EligibleActivity eligibleActivity) {
        if (AlwaysOnConstants.memberConfiguration.getGroupName().equalsIgnoreCase("HCSC")) {
            getView().showHowToEarnIncentiveDetails();
            getView().setHowToEarnIncentivesDetail(eligibleActivity.getPageTitle(), eligibleActivity.getDescription());
        } else {
            getView().hideHowToEarnIncentiveDetails();
        }
    }

    /**
     * Needs a prior successful load, because eligibleActivity is used directly here.
     */
    public void updateActivities(int categoryTypeId) {
        getView().setAdapterForList(filterBy(categoryTypeId), eligibleActivity.isAlternativeViewEnabled());
    }

    protected void extractDetails(String response) throws Exception {
        //Create a Gson object
        Gson gson = new Gson();
        eligibleActivity = gson.fromJson(response, EligibleActivity.class);
    }

    /**
     * Drops categories with type id 0 or a null name and treats them as uncategorized. It then
     * puts an all-activities entry first (type id -1, category id -2) when there is a real choice
     * to make. For example, types 1 and 2 give [All, 1, 2], type 1 plus an uncategorized entry
     * gives [All, 1], and type 1 alone gives just [1].
     */
    protected ArrayList<Category> getDistinctCategoriesList(ArrayList<Category> unRestructured) {
        boolean isUnCategorizedActivities = false;
        ArrayList<Category> distinctCate = new ArrayList<>();
        Category allCategories = new Category();
        allCategories.setActionCategoryTypeId(-1);
        allCategories.setActionCategoryTypeName(getView().getActivityContext().getString(R.string.txt_all_activities));
        allCategories.setActionCategoryId(-2);
        for (Category category : unRestructured) {
            if (category.getActionCategoryTypeId() == 0 || category.getActionCategoryTypeName() == null) {
                isUnCategorizedActivities = true;
            } else {
                distinctCate.add(category);
            }
        }

        if ((distinctCate.size() > 1) || (distinctCate.size() == 1 && isUnCategorizedActivities)) {
            distinctCate.add(0, allCategories);
        }

        return distinctCate;
    }

    /**
     * Returns an empty list before any load or when there are no matrices.
     */
    public ArrayList<Matrix> filterBy(int categoryTypeId) {
        ArrayList<Matrix> flterList = new ArrayList<>();
        if (eligibleActivity != null && eligibleActivity.getMatrices().size() > 0) {
            // -1 selects all activities
            if (categoryTypeId != -1) {
                for (Matrix eachMatrix : eligibleActivity.getMatrices()) {
                    // Matching uses the matrix's category type id; the all-activities id -1 is
                    // handled separately below.
                    if (eachMatrix.getActionCategoryTypeId() == categoryTypeId) {
                        flterList.add(eachMatrix);
                    }
                }
            } else {
                // For -1, the result is whatever getMatrices returns rather than a newly built
                // list.
                flterList = eligibleActivity.getMatrices();
            }
        }

        return flterList;
    }

    ServiceController getServiceController(Context appContext, JSONObject authTokenObject, ServiceController.IGetResultForVolley callback) {
        return new ServiceController(appContext, authTokenObject, callback);
    }

    EligibleActivity getEligibleActivity() {
        return eligibleActivity;
    }
}
