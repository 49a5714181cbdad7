/*
 * Home screen of guided programs whose content comes from DSGPHomePresenterImpl. Each resume
 * passes the current search text to the presenter, which answers through the setUp, show and hide
 * methods. Interactive and educational programs each fill a pager, the active programs fill
 * another, and search results fill a recycler list that replaces the default view while the search
 * box has text. Each pager's selected page is written to ProgramsCache, and the setUp methods take
 * a page to open. Four LiveData fields carry the page index and count that the bubble indicators
 * show. Category changes arrive by EventBus while the fragment is started.
 */
package com.drasatia.alwayson.engagement_stream.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.databinding.FragmentDsgpLaunchScreenBinding;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.FanButtonContentActivity;
import com.drasatia.alwayson.engagement_stream.adapters.ActiveProgramsViewPagerAdapter;
import com.drasatia.alwayson.engagement_stream.adapters.DSGPInactiveViewPagerAdapter;
import com.drasatia.alwayson.engagement_stream.adapters.InActiveDsgProgramsListAdapter;
import com.drasatia.alwayson.engagement_stream.cache.ProgramsCache;
import com.drasatia.alwayson.engagement_stream.events.ChallengeCategoryUpdateEvent;
import com.drasatia.alwayson.engagement_stream.models.dsgp.DigitalSelfGuidedProgramModel;
import com.drasatia.alwayson.engagement_stream.presenters.DSGPHomePresenter;
import com.drasatia.alwayson.engagement_stream.presenters.DSGPHomePresenterImpl;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;
import com.drasatia.alwayson.engagement_stream.views.BottomSheetProgramFilter;
import com.drasatia.alwayson.engagement_stream.views.DSGPHomeView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Guided programs home: the member's active programs, the interactive and educational programs
 * to start (filtered by category), and a search over them. A program guid in the arguments opens
 * that program once the lists have loaded.
 */
public class DSGPHomeFragment extends Fragment implements DSGPHomeView {

    /**
     * Page index and page count for the interactive and educational bubble indicators, updated by
     * the page listeners and by the setUp adapter methods; this fragment is passed to
     * setupPagerIndicators together with the root view.
     */
    public final MutableLiveData<Integer> interactiveBubblePageIndicatorActivePageIndex = new MutableLiveData<>(0);
    public final MutableLiveData<Integer> interactiveBubblePageIndicatorPageCount = new MutableLiveData<>(0);
    public final MutableLiveData<Integer> educationalBubblePageIndicatorActivePageIndex = new MutableLiveData<>(0);
    public final MutableLiveData<Integer> educationalBubblePageIndicatorPageCount = new MutableLiveData<>(0);

    private FragmentDsgpLaunchScreenBinding binding;
    private DSGPHomePresenter presenter;
    private Context mContext;

    public static DSGPHomeFragment newInstance() {
        return new DSGPHomeFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDsgpLaunchScreenBinding.inflate(inflater, container, false);
        presenter = new DSGPHomePresenterImpl(this);
        // setupComponents runs in onCreateView, before the presenter's first reload in onResume,
        // so all listeners are in place when content arrives.
        setupComponents();
        DSGPHomeFragmentExtensionsKt.setupPagerIndicators(this, binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so category updates sent while the screen is
        // stopped are not received here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        ESUtility.setToolBarTitle(mContext, getActivity(), ESUtility.getMenuName(mContext, ESUtility.DSGP_CONSTANT));
        // The current search text goes with every reload.
        presenter.onResume(binding.searchProgramEditText.getText().toString());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCategoryUpdate(ChallengeCategoryUpdateEvent event) {
        // Nothing from the event is used here; the chosen categories are read from
        // BottomSheetProgramFilter's static categoriesList.
        presenter.updatePrograms(BottomSheetProgramFilter.categoriesList);
    }

    @Override
    public void setupComponents() {
        binding.inactiveDsgpRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Both the filter section and its icon open the filter.
        binding.dsgpFilterSection.setOnClickListener(v -> presenter.launchFilter());
        binding.dsgpFilterIcon.setOnClickListener(v -> presenter.launchFilter());
        // Each search tab passes the text currently in the box.
        binding.searchGuidedProgramTab.setOnClickListener(v -> presenter.handleSearchGuidedProgramsTab(searchText()));
        binding.searchEducationalProgramTab.setOnClickListener(v -> presenter.handleSearchEducationalProgramsTab(searchText()));
        // Clearing the text fires afterTextChanged with length 0, which restores the default view.
        binding.searchProgramClear.setOnClickListener(v -> binding.searchProgramEditText.setText(""));
        binding.searchProgramEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit: typing "abc" searches "a", "ab" and then "abc", and deleting
                // the last character returns to the default view without a search.
                if (s.length() == 0) {
                    hideSearchContentView();
                    showDefaultView();
                } else {
                    hideDefaultView();
                    showSearchContentView();
                    presenter.handleSearch(s.toString());
                }
            }
        });
        binding.interactiveProgramsPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The selected page is kept in ProgramsCache and mirrored to the indicator's
                // index.
                ProgramsCache.INSTANCE.setInteractiveProgramsPage(position);
                interactiveBubblePageIndicatorActivePageIndex.setValue(position);
            }
        });
        binding.educationalProgramsPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ProgramsCache.INSTANCE.setEducationalProgramsPage(position);
                educationalBubblePageIndicatorActivePageIndex.setValue(position);
            }
        });
        binding.activeDsgpRecyclerView.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The active programs pager has no bubble indicator; only its page is kept in
                // ProgramsCache.
                ProgramsCache.INSTANCE.setActiveProgramsPage(position);
            }
        });
    }

    private String searchText() {
        return binding.searchProgramEditText.getText().toString();
    }

    @Override
    public void showDefaultView() {
        // The default and search views are switched as a pair by afterTextChanged.
        binding.launchDefaultView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDefaultView() {
        binding.launchDefaultView.setVisibility(View.GONE);
    }

    @Override
    public void showSearchContentView() {
        binding.searchContentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSearchContentView() {
        binding.searchContentView.setVisibility(View.GONE);
    }

    @Override
    public void showSearchProgramRecyclerView() {
        binding.inactiveDsgpRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSearchProgramRecyclerView() {
        binding.inactiveDsgpRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void setFilteredText(String filter) {
        binding.selectedDsgpCategoryText.setText(filter);
    }

    @Override
    public boolean isFragmentAttachedToWindow() {
        return isAdded() && binding != null;
    }

    @Override
    public void displaySearchField() {
        binding.programSearchContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void displayActiveProgramRecycler(boolean showActiveProgramRecycler) {
        // The tile layout and the pager are shown or hidden together.
        binding.activeDsgpTileLayout.setVisibility(showActiveProgramRecycler ? View.VISIBLE : View.GONE);
        binding.activeDsgpRecyclerView.setVisibility(showActiveProgramRecycler ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSelectProgramsText(boolean isNotActiveProgramPresent) {
        binding.txtSelectBelow.setVisibility(isNotActiveProgramPresent ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setGuidedProgramsSelected() {
        // The two tabs are always set opposite to each other.
        binding.searchGuidedProgramTab.setSelected(true);
        binding.searchEducationalProgramTab.setSelected(false);
    }

    @Override
    public void setEducationalProgramsSelected() {
        binding.searchGuidedProgramTab.setSelected(false);
        binding.searchEducationalProgramTab.setSelected(true);
    }

    @Override
    public void setUpInteractiveProgramAdapter(List<DigitalSelfGuidedProgramModel> list, int page) {
        // A new adapter is created on every call. The pager then opens the given page, and the
        // indicator gets the list size and that page; for example, 4 programs and page 2 give
        // count 4 and index 2.
        binding.interactiveProgramsPager.setAdapter(new DSGPInactiveViewPagerAdapter(mContext, list));
        binding.interactiveProgramsPager.setCurrentItem(page);
        interactiveBubblePageIndicatorPageCount.setValue(list.size());
        interactiveBubblePageIndicatorActivePageIndex.setValue(page);
    }

    @Override
    public void hideNoInteractiveProgramsText() {
        binding.noInteractiveProgramsText.setVisibility(View.GONE);
    }

    @Override
    public void showNoInteractiveProgramsText() {
        binding.noInteractiveProgramsText.setVisibility(View.VISIBLE);
    }

    @Override
    public void setUpEducationalProgramAdapter(List<DigitalSelfGuidedProgramModel> list, int page) {
        // Same steps as the interactive pager, feeding the educational indicator.
        binding.educationalProgramsPager.setAdapter(new DSGPInactiveViewPagerAdapter(mContext, list));
        binding.educationalProgramsPager.setCurrentItem(page);
        educationalBubblePageIndicatorPageCount.setValue(list.size());
        educationalBubblePageIndicatorActivePageIndex.setValue(page);
    }

    @Override
    public void hideNoEducationalProgramsText() {
        binding.noEducationalProgramsText.setVisibility(View.GONE);
    }

    @Override
    public void showNoEducationalProgramsText() {
        binding.noEducationalProgramsText.setVisibility(View.VISIBLE);
    }

    @Override
    public void setUpActiveProgramAdapter(List<DigitalSelfGuidedProgramModel> digitalSelfGuidedProgramModelList, int page) {
        // A new adapter is created on each call; this pager's dot indicator is toggled separately
        // by displayDotIndicator.
        binding.activeDsgpRecyclerView.setAdapter(new ActiveProgramsViewPagerAdapter(mContext, digitalSelfGuidedProgramModelList));
        binding.activeDsgpRecyclerView.setCurrentItem(page);
    }

    @Override
    public void openProgramDetails(DigitalSelfGuidedProgramModel program) {
        // Opens FanButtonContentActivity with "selectedItem" set to "programDetailedOverView" and
        // the program as a parcelable extra.
        Intent intent = new Intent(mContext, FanButtonContentActivity.class);
        intent.putExtra("selectedItem", "programDetailedOverView");
        intent.putExtra(DSGPUtility.getPROGRAM_DATA_KEY(), program);
        startActivity(intent);
    }

    @Override
    public void showSearchProgramsList(List<DigitalSelfGuidedProgramModel> allPrograms) {
        // Search results replace the recycler's adapter on each call.
        binding.inactiveDsgpRecyclerView.setAdapter(new InActiveDsgProgramsListAdapter(mContext, allPrograms));
    }

    @Override
    public void displayDotIndicator(boolean isActiveProgramPresent) {
        binding.activeDsgpDotIndicator.setVisibility(isActiveProgramPresent ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setUpFilter(List<DigitalSelfGuidedProgramModel> allPrograms) {
        BottomSheetProgramFilter filter = new BottomSheetProgramFilter();
        Bundle bundle = new Bundle();
        // The programs are copied into an ArrayList for the bundle under "programs_list", and the
        // sheet is shown on the child fragment manager.
        bundle.putParcelableArrayList("programs_list", new ArrayList<>(allPrograms));
        filter.setArguments(bundle);
        filter.show(getChildFragmentManager(), filter.getTag());
    }

    @Override
    public void enableFilter(boolean isEnabled) {
        // The section and the icon are enabled or disabled together, matching their shared click
        // handler.
        binding.dsgpFilterSection.setEnabled(isEnabled);
        binding.dsgpFilterIcon.setEnabled(isEnabled);
    }

    @Override
    public void hideNoProgramsAvailable() {
        binding.textNoProgramsAvailable.setVisibility(View.GONE);
    }

    @Override
    public void showNoProgramsAvailable() {
        binding.textNoProgramsAvailable.setVisibility(View.VISIBLE);
    }

    @Override
    public void checkProgramGuidAvailable() {
        Bundle arguments = getArguments();
        // A guid is handled only when the arguments exist and hold one under the program guid key.
        if (arguments != null && arguments.getString(DSGPUtility.getPROGRAM_GUID_KEY()) != null) {
            String programGuid = arguments.getString(DSGPUtility.getPROGRAM_GUID_KEY());
            // Opened once: a later reload does not open it again.
            arguments.remove(DSGPUtility.getPROGRAM_GUID_KEY());
            presenter.onProgramGuidAvailable(programGuid);
        }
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
