/*
 * Shows the program's habits in a swipeable pager after a mid-point assessment, with actions to
 * add a habit, open the tutorial video, or leave by finishing the activity. The fragment is the
 * passive view of DSGPAssessmentHelpPresenterImpl: it wires clicks to the presenter, and the
 * presenter calls back setupAdapter, showProgress and dismissProgress. Two LiveData fields hold
 * the pager's page count and current page for the bubble dot indicator. A HabitCreatedEvent from
 * the event bus feeds a new habit list back through the presenter while the view exists.
 */
package com.drasatia.alwayson.engagement_stream.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.databinding.DsgpAssessmentHelpLayoutBinding;
import com.drasatia.alwayson.engagement_stream.adapters.DSGPDailyHabitPagerAdapter;
import com.drasatia.alwayson.engagement_stream.events.HabitCreatedEvent;
import com.drasatia.alwayson.engagement_stream.models.dsgp.Habit;
import com.drasatia.alwayson.engagement_stream.presenters.DSGPAssessmentHelpPresenterImpl;
import com.drasatia.alwayson.engagement_stream.views.IDSGPAssessmentHelpView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Date;
import java.util.List;

/**
 * Help after a mid-point assessment that shows the member off track ("dsgpAssessmentHelpFragment",
 * program guid in the arguments): the program's habits, with the way to add one, and back to the
 * program.
 */
public class DSGPMidAssessmentHelpFragment extends Fragment implements IDSGPAssessmentHelpView {

    /**
     * Written by the page change listener and by setupAdapter on the main thread, and handed to
     * setupPagerIndicators through this fragment; the count starts at 0, so no dots exist before
     * the first adapter.
     */
    public final MutableLiveData<Integer> bubbleDotIndicatorActivePageIndex = new MutableLiveData<>(0);
    public final MutableLiveData<Integer> bubbleDotIndicatorPageCount = new MutableLiveData<>(0);

    private DsgpAssessmentHelpLayoutBinding binding;
    private DSGPAssessmentHelpPresenterImpl presenter;
    private Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DsgpAssessmentHelpLayoutBinding.inflate(inflater, container, false);
        // The presenter is created per view, after the binding, because setUpUIComponents and the
        // presenter's callbacks both touch binding views.
        presenter = new DSGPAssessmentHelpPresenterImpl(this);
        setUpUIComponents();
        DSGPMidAssessmentHelpFragmentExtensionsKt.setupPagerIndicators(this, binding.getRoot());
        // Registration here pairs with the unregister in onDestroyView, so events reach this
        // fragment only while the binding exists; registering twice without that unregister would
        // make EventBus throw.
        EventBus.getDefault().register(this);
        // Runs last, after the click and page listeners exist, so any adapter the presenter sets
        // up right away already updates the dot LiveData.
        presenter.onResume(requireArguments());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * MAIN delivery keeps the LiveData setValue calls and the pager changes on the main thread, as
     * setValue requires. An event with isHabitCreated false or a null list changes nothing;
     * otherwise the list goes to the presenter's model first, then to the pager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HabitCreatedEvent event) {
        if (event.isHabitCreated && event.updatedHabitList != null) {
            presenter.updateHabitListInModel(event.updatedHabitList);
            presenter.setUpDailyHabitPagerAdapter(event.updatedHabitList);
        }
    }

    @Override
    public void setUpUIComponents() {
        binding.optionalActionAddHabitCta.setOnClickListener(v -> presenter.handleAddHabitClickListener(getChildFragmentManager()));
        binding.optionalActionWatchTutorialText.setOnClickListener(v -> presenter.dropActionOnAccessingVideo());
        binding.optionActionReturnToProgramCta.setOnClickListener(v -> requireActivity().finish());
        binding.optionalActionCloseIcon.setOnClickListener(v -> requireActivity().finish());
        binding.dsgpOptionActionHabitViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                bubbleDotIndicatorActivePageIndex.setValue(position);
            }
        });
    }

    @Override
    public void setupAdapter(List<Habit> habits, Date chapterSeenTime, String programGuid) {
        binding.dsgpOptionActionHabitViewPager.setAdapter(new DSGPDailyHabitPagerAdapter(mContext, getChildFragmentManager(),
                habits, chapterSeenTime, programGuid, false));
        // A new adapter starts on its first page, so the index is reset. For example, three habits
        // give a count of 3 and index 0; a null list throws here.
        bubbleDotIndicatorPageCount.setValue(habits.size());
        bubbleDotIndicatorActivePageIndex.setValue(0);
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
        // mContext is set in onAttach, so both context getters need the fragment to be attached
        // first.
        return mContext.getApplicationContext();
    }

    @Override
    public Context getActivityContext() {
        return mContext;
    }
}
