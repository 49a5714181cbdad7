/*
 * Inflates a tab layout and a ViewPager, then creates DSGPInteractiveProgramPresenter with this
 * view. initComponent builds two pages, daily check-in and progress, and gives each this
 * fragment's arguments so both read the same program. setupViewPager then binds the pages to the
 * tabs. onResume sets the toolbar title from the program parcelled under
 * DSGPUtility.getPROGRAM_DATA_KEY(). The context stored in onAttach serves the progress dialog and
 * the context getters.
 */
package com.drasatia.alwayson.engagement_stream.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.adapters.PagerAdapterForTabs;
import com.drasatia.alwayson.engagement_stream.models.dsgp.DigitalSelfGuidedProgramModel;
import com.drasatia.alwayson.engagement_stream.presenters.DSGPInteractiveProgramPresenter;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;
import com.drasatia.alwayson.engagement_stream.views.DSGPDailyCheckInFragment;
import com.drasatia.alwayson.engagement_stream.views.DSGPProgressFragment;
import com.drasatia.alwayson.engagement_stream.views.ITabLayoutViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * An active interactive program ("dsgpActiveProgramFragment", the program in the arguments): its
 * daily check-in and its progress, as two tabs.
 */
public class DSGPActiveProgramFragment extends Fragment implements ITabLayoutViewPager {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dsgp_active_program, container, false);
        tabLayout = view.findViewById(R.id.dsgp_active_program_tab_layout);
        viewPager = view.findViewById(R.id.dsgp_active_program_view_pager);
        // The presenter is not stored in a field here.
        new DSGPInteractiveProgramPresenter(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // requireArguments throws when there are no arguments. A missing program leaves the
        // toolbar title unchanged.
        DigitalSelfGuidedProgramModel program = requireArguments().getParcelable(DSGPUtility.getPROGRAM_DATA_KEY());
        if (program != null) {
            ESUtility.setToolBarTitle(mContext, getActivity(), program.getTitle());
        }
    }

    @Override
    public void initComponent() {
        PagerAdapterForTabs adapter = new PagerAdapterForTabs(getChildFragmentManager());
        DSGPDailyCheckInFragment dailyCheckIn = new DSGPDailyCheckInFragment();
        // The same Bundle instance returned by getArguments is passed to both pages.
        dailyCheckIn.setArguments(getArguments());
        // Check-in is added first, at position 0, and progress second, at position 1.
        // selectViewPager positions follow this order.
        adapter.addFragment(dailyCheckIn, getString(R.string.txt_daily_check_in));
        DSGPProgressFragment progress = new DSGPProgressFragment();
        progress.setArguments(getArguments());
        adapter.addFragment(progress, getString(R.string.txt_progress));
        setupViewPager(adapter);
    }

    @Override
    public void setupViewPager(PagerAdapterForTabs pagerAdapterForTabs) {
        viewPager.setAdapter(pagerAdapterForTabs);
        // The tabs are created from the adapter's pages, so this must come after setAdapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void selectViewPager(int position) {
        // ViewPager clamps the position into the page range. For example, 5 with two pages selects
        // position 1.
        viewPager.setCurrentItem(position);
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
        return mContext.getApplicationContext();
    }

    @Override
    public Context getActivityContext() {
        return mContext;
    }
}
