/*
 * Hosts the dashboard's three tabs in a ViewPager2 with TabLayout titles, plus an optional banner.
 * TabLayoutMediator keeps the tabs and pages in step, and DashboardCache supplies the page to open
 * on. The banner flag is kept in a field so the parent can set it before or after the view exists.
 * The child pages return to the first tab through selectTab.
 */
package com.drasatia.alwayson.engagement_stream.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayoutMediator;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.databinding.FragmentDashboardBinding;
import com.drasatia.alwayson.engagement_stream.adapters.DashboardFragmentPagerAdapter;
import com.drasatia.alwayson.engagement_stream.cache.DashboardCache;

/**
 * The home page: tabs for the dashboard cards, the activities in progress and the completed ones,
 * reopened on the tab last chosen, with the banner the home screen turns on.
 */
public class DashboardFragment extends Fragment {
    private static final int[] TAB_TITLES = {R.string.dashboard_tab_home, R.string.dashboard_tab_in_progress,
            R.string.dashboard_tab_completed};
    private FragmentDashboardBinding binding;
    /**
     * Stored so a call made while no view exists is applied when onCreateView runs.
     */
    private boolean showBanner;

    public static DashboardFragment newInstance() {
        return new DashboardFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentDashboardBinding.inflate(inflater, container, false);
        binding.viewPager.setAdapter(new DashboardFragmentPagerAdapter(this));
        binding.tabLayout.addOnTabSelectedListener(new DashboardTabListener());
        // Titles are looked up by page position, so DashboardFragmentPagerAdapter must not report
        // more pages than TAB_TITLES has entries, or the lookup throws.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                (tab, position) -> tab.setText(TAB_TITLES[position])).attach();
        // Set after the mediator is attached, without smooth scrolling, so the restored tab shows
        // at once and its tab is selected to match.
        binding.viewPager.setCurrentItem(DashboardCache.INSTANCE.getDashboardCurrentTab(), false);
        handleDashboardBannerText(showBanner);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /** Shows or hides the dashboard banner. */
    public void handleDashboardBannerText(boolean enable) {
        showBanner = enable;
        // With no binding only the flag changes; onCreateView replays it through this method.
        if (binding != null) {
            binding.txtDashboardBanner.setText(R.string.dashboard_banner_text);
            binding.txtDashboardBanner.setVisibility(enable ? View.VISIBLE : View.GONE);
        }
    }

    /** Turns to a tab (0 is the home page). */
    public void selectTab(int position) {
        // Ignored while the view is destroyed. Unlike the restore in onCreateView, this uses the
        // pager's default smooth scroll.
        if (binding != null) {
            binding.viewPager.setCurrentItem(position);
        }
    }
}
