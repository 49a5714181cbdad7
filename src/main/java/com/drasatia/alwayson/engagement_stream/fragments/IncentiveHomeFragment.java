/*
 * Hosts the incentive screen as a passive view: it inflates the layout and creates
 * IncentiveHomePresenter, and each resume hands control to that presenter, which calls back into
 * the view methods. Those callbacks set the toolbar, wire the redeem button, fetch and show
 * points, build the tabs and move to a stored tab. Each tab comes from an internal name that the
 * presenter maps to a fragment and a display name. The pager adapter keeps those internal names so
 * a tab named in the arguments can be found by position. The two static fields are shared by every
 * instance.
 */
package com.drasatia.alwayson.engagement_stream.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.drasatia.alwayson.apiservices.AlwaysOnVolleyConstants;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.databinding.ActivityIncentiveParentLayoutBinding;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.models.incentive_model.Category;
import com.drasatia.alwayson.engagement_stream.presenters.IncentiveHomePresenter;
import com.drasatia.alwayson.engagement_stream.views.IncentiveHomeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Incentive home: the member's points, a redeem button and the incentive tabs the server lists
 * (summary, eligible activities, history, achievements). The activity categories of the eligible
 * activities tab and the one chosen in its filter are kept here for that tab and its filter.
 */
public class IncentiveHomeFragment extends Fragment implements IncentiveHomeView {

    /**
     * Static, so one list is shared by every instance and outlives any single fragment.
     */
    public static ArrayList<Category> categories = new ArrayList<>();
    /**
     * Starts at -1, which is not a valid index into categories. It is also static and shared.
     */
    public static int categorySelected = -1;

    private ActivityIncentiveParentLayoutBinding binding;
    private IncentiveHomePresenter presenter;
    private Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is created here and never cleared, so isFragmentAttachedToWindow relies on
        // isAdded once the fragment is gone.
        binding = ActivityIncentiveParentLayoutBinding.inflate(inflater, container, false);
        // Built after the binding, since the presenter's calls into this view touch binding.
        presenter = new IncentiveHomePresenter(this);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume passes control to the presenter created in onCreateView.
        presenter.onResume();
    }

    @Override
    public void displayCurrentPoints(String earnedPoints, String symbol) {
        // For example, earnedPoints "120" and symbol "pts" show as "120 / pts". The view is made
        // visible again, since hideCurrentPoints may have hidden it.
        binding.incentiveValue.setText(earnedPoints + " / " + symbol);
        binding.incentiveValue.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCurrentPoints() {
        binding.incentiveValue.setVisibility(View.GONE);
    }

    @Override
    public void initComponent() {
        setupToolBar(ESUtility.getIncentiveTitle(mContext));
        // The tap only calls the presenter's getRedeemURL. A page is opened only in loadRedeemURL.
        binding.incentiveRedeemBtn.setOnClickListener(v -> presenter.getRedeemURL());
        // Linked before any adapter exists; the tabs follow the pager once setupViewPager sets
        // one.
        binding.incentiveTabs.setupWithViewPager(binding.viewpager);
        presenter.fetchCurrentPoints();
    }

    @Override
    public void setupToolBar(String toolBarTitle) {
        ESUtility.setToolBarTitle(mContext, getActivity(), toolBarTitle);
    }

    @Override
    public void setupViewPager(List<String> titleList, List<String> contentList) {
        // A new adapter on each call, so calling again replaces every tab. The child fragment
        // manager ties the tab fragments to this fragment.
        IncentivePagerAdapter adapter = new IncentivePagerAdapter(getChildFragmentManager());
        for (String internalName : titleList) {
            // The presenter supplies the fragment and the display name, and the internal name is
            // stored as-is for navigateToStoredTab.
            adapter.addFragment(presenter.getTabFragment(internalName), presenter.getTabName(internalName), internalName);
        }
        binding.viewpager.setAdapter(adapter);
    }

    @Override
    public void loadRedeemURL(String redeemUrl) {
        // Hands the URL to whichever app handles ACTION_VIEW for it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(redeemUrl)));
    }

    @Override
    public void displayServerError() {
        AlwaysOnVolleyConstants.showInternalServerErrorMessage(mContext);
    }

    @Override
    public void navigateToStoredTab() {
        // The wanted tab is the internal name under SELECT_TAB_NAME; with no arguments there is no
        // tab.
        String tabName = getArguments() == null ? null : getArguments().getString(ESUtility.SELECT_TAB_NAME);
        IncentivePagerAdapter adapter = (IncentivePagerAdapter) binding.viewpager.getAdapter();
        // Nothing moves unless the name is set, the adapter exists and it holds that name. For
        // example, internal names [a, b, c] and a stored "c" select page 2.
        if (tabName != null && adapter != null && adapter.getInternalNames().contains(tabName)) {
            binding.viewpager.setCurrentItem(adapter.getInternalNames().indexOf(tabName));
        }
    }

    @Override
    public boolean isFragmentAttachedToWindow() {
        // False before the view is inflated or once the fragment is no longer added; use it as a
        // check before touching views.
        return isAdded() && binding != null;
    }

    @Override
    public void showProgress() {
        AlwaysOnUtilities.showProgressDialog(mContext, "", "");
    }

    @Override
    public void dismissProgress() {
        AlwaysOnUtilities.dismissProgressDialog(mContext);
    }

    @Override
    public Context getAppContext() {
        // mContext is set in onAttach, so this method and getActivityContext need the fragment to
        // have been attached.
        return mContext.getApplicationContext();
    }

    @Override
    public Context getActivityContext() {
        return mContext;
    }
}
