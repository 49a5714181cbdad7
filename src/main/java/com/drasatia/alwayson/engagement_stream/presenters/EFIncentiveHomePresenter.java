/*
 * Builds a two-tab rewards screen and picks its tab set and toolbar title from the member
 * configuration flags. On resume it re-initialises the view and rebuilds the tabs, then starts the
 * inherited current-points fetch. Each tab is described by an internal name paired with a display
 * name. The view turns internal names into pages through getTabFragment, and getTabName supplies
 * the localized labels. Progress is shown while the tabs are rebuilt and dismissed once the pager
 * is set up.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.engagement_stream.utility.IncentiveUtility;
import com.drasatia.alwayson.engagement_stream.views.EFEligibleActivityFragment;
import com.drasatia.alwayson.engagement_stream.views.EFIncentiveHistoryFragment;
import com.drasatia.alwayson.engagement_stream.views.EligibleActivityFragment;
import com.drasatia.alwayson.engagement_stream.views.IIncentiveHomePresenter;
import com.drasatia.alwayson.engagement_stream.views.IncentiveHomeView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class EFIncentiveHomePresenter extends IncentiveHomePresenter implements IIncentiveHomePresenter {

    public EFIncentiveHomePresenter(IncentiveHomeView view) {
        super(view);
    }

    @Override
    public void onResume() {
        updateView();
        fetchCurrentPoints();
    }

    @Override
    protected void updateView() {
        getView().initComponent();
        fetchIncentiveTabDetails();
    }

    @Override
    void fetchIncentiveTabDetails() {
        getView().showProgress();
        // The two lists are parallel: entry i of the internal list pairs with entry i of the
        // display list, so both must be filled in the same order.
        List<String> tabInternalNameList = new ArrayList<>();
        List<String> tabDisplayNameList = new ArrayList<>();
        // With both flags on, a points tab comes first and an incentives tab second. Their labels
        // come from the first two configured incentive types and fall back to "BluePoints" and
        // "Incentives". This branch needs at least two entries in that list, because get(1) throws
        // otherwise.
        if (AlwaysOnConstants.memberConfiguration.isBluePointsEnabled() && AlwaysOnConstants.memberConfiguration.isEFIncentivesEnabled()) {
            tabInternalNameList.add("EligibleActivities");
            tabInternalNameList.add("EFIncentiveActivities");
            tabDisplayNameList.add(IncentiveUtility.getMainTabName(AlwaysOnConstants.memberConfiguration.getArrayListIncentiveType().get(0).getMainTabName(), "BluePoints"));
            tabDisplayNameList.add(IncentiveUtility.getMainTabName(AlwaysOnConstants.memberConfiguration.getArrayListIncentiveType().get(1).getMainTabName(), "Incentives"));
            getView().setupToolBar(getView().getAppContext().getString(R.string.txt_rewards));
        } else if (AlwaysOnConstants.memberConfiguration.isEFIncentivesEnabled()) {
            tabInternalNameList.add("EFIncentiveActivities");
            tabInternalNameList.add("EFIIncentiveHistory");
            tabDisplayNameList.add(getTabName("EligibleActivities"));
            tabDisplayNameList.add(getTabName("IncentiveHistory"));
            getView().setupToolBar(getView().getAppContext().getString(R.string.txt_incentive));
        } else {
            tabInternalNameList.add("EligibleActivities");
            tabInternalNameList.add("IncentiveHistory");
            tabDisplayNameList.add(getTabName("EligibleActivities"));
            tabDisplayNameList.add(getTabName("IncentiveHistory"));
            getView().setupToolBar(getView().getAppContext().getString(R.string.txt_blue_points));
        }

        if (!tabInternalNameList.isEmpty()) {
            getView().setupViewPager(tabInternalNameList, tabDisplayNameList);
            getView().navigateToStoredTab();
        } else {
            getView().displayServerError();
        }
        getView().dismissProgress();
    }

    /**
     * Maps an internal tab name to a new fragment, ignoring case. Any unmatched name yields the
     * standard eligible-activity fragment instead of failing.
     */
    public Fragment getTabFragment(String tabInternalName) {
        if (tabInternalName.equalsIgnoreCase("EFIncentiveActivities")) {
            return new EFEligibleActivityFragment();
        } else if (tabInternalName.equalsIgnoreCase("EligibleActivities")) {
            return new EligibleActivityFragment();
        } else if (tabInternalName.equalsIgnoreCase("EFIIncentiveHistory")) {
            return new EFIncentiveHistoryFragment();
        } else {
            return new EligibleActivityFragment();
        }
    }

    /**
     * Resolves labels from string resources on the activity context. Both history internal names
     * share the history label, and any unmatched name gets the incentive label.
     */
    public String getTabName(String tabInternalName) {
        if (tabInternalName.equalsIgnoreCase("BluePoints")) {
            return getView().getActivityContext().getString(R.string.txt_blue_points);
        } else if (tabInternalName.equalsIgnoreCase("EligibleActivities")) {
            return getView().getActivityContext().getString(R.string.txt_activity);
        } else if (tabInternalName.equalsIgnoreCase("IncentiveHistory")) {
            return getView().getActivityContext().getString(R.string.txt_history);
        } else if (tabInternalName.equalsIgnoreCase("EFIIncentiveHistory")) {
            return getView().getActivityContext().getString(R.string.txt_history);
        } else {
            return getView().getActivityContext().getString(R.string.txt_incentive);
        }
    }

    /**
     * Builds a new controller on every call and keeps no reference to it.
     */
    ServiceController getServiceController(Context context, JSONObject authTokenObject, ServiceController.IGetResultForVolley callback) {
        return new ServiceController(context, authTokenObject, callback);
    }

}
