/*
 * Shows a member's progress in an active program, while DSGPProgressPresenter makes the decisions.
 * The fragment builds the presenter from its arguments when the view is made and hands it control
 * on every resume and on the leave and history taps. The presenter calls back through the
 * DSGPProgressView methods to fill the week and day, the graph, the habits pager and the resource
 * list. The fragment owns two bindings, the page and the tracker card nested in it, plus the
 * context kept from onAttach. Every view method needs onCreateView to have run first.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.databinding.DsgpProgressFragmentViewBinding;
import com.drasatia.alwayson.databinding.DsgpTrackerProgressViewBinding;
import com.drasatia.alwayson.engagement_stream.adapters.DSGPProgressDailyResourceAdapter;
import com.drasatia.alwayson.engagement_stream.adapters.DSGPProgressHealthyHabitsAdapter;
import com.drasatia.alwayson.engagement_stream.models.TrackerMeasurement;
import com.drasatia.alwayson.engagement_stream.models.dsgp.Habit;
import com.drasatia.alwayson.engagement_stream.presenters.DSGPDailyCheckInPresenter;
import com.drasatia.alwayson.engagement_stream.presenters.DSGPProgressPresenter;
import com.drasatia.alwayson.login.LoginUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Progress of an active interactive program: the week and day, the measurement's graph and
 * latest value, the healthy habits and the daily resources; the member can leave the program.
 */
public class DSGPProgressFragment extends Fragment implements DSGPProgressView {

    /**
     * Page binding, set in onCreateView; every view callback writes through it or through
     * trackerBinding.
     */
    private DsgpProgressFragmentViewBinding binding;
    /**
     * Tracker card included in the page layout. It is bound from the page's root by its id so the
     * graph, latest value, goal and history link can be reached.
     */
    private DsgpTrackerProgressViewBinding trackerBinding;
    /**
     * Created once per view; it gets the fragment's arguments, which are null when none were set.
     */
    private DSGPProgressPresenter presenter;
    /**
     * Host context kept from onAttach, used for layouts, adapters, dialogs and toasts.
     */
    private Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DsgpProgressFragmentViewBinding.inflate(inflater, container, false);
        trackerBinding = DsgpTrackerProgressViewBinding.bind(binding.getRoot().findViewById(R.id.dsgp_progress_tracker_view));
        presenter = new DSGPProgressPresenter(this, getArguments());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is resumed on every resume, not only the first.
        presenter.onResume();
    }

    @Override
    public void setUpComponents() {
        // The two taps only forward to the presenter, which decides what the leave alert or the
        // history shows.
        binding.dsgpProgressDailyResourceRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.txtLeaveProgram.setOnClickListener(v -> presenter.displayLeaveProgramAlert());
        trackerBinding.textTrackerViewHistory.setOnClickListener(v -> presenter.onViewHistoryTapped());
    }

    @Override
    public void handleLineGraph(ArrayList<TrackerMeasurement> measurements, String title, boolean isWeightLine, int unit, boolean showAll) {
        // A new TrackerGraphUtility is built per call and draws into the tracker card's graph
        // layout; the same list goes to its constructor and to setUpGraph.
        new TrackerGraphUtility(mContext, measurements).setUpGraph(title, isWeightLine, unit, measurements,
                trackerBinding.layoutProgressLineGraph, showAll);
    }

    @Override
    public void updateHealthyHabitsViewPager(List<Habit> habitsList) {
        binding.dsgpProgressHealthyHabitsViewPager.setAdapter(new DSGPProgressHealthyHabitsAdapter(mContext, habitsList));
    }

    @Override
    public void setWeekAndDayNumber(int weekCount, int dayCount) {
        // Each string resource takes its number as a format argument, so week 3, day 2 fill the
        // two placeholders with 3 and 2.
        binding.dsgpProgressWeekNumberText.setText(getString(R.string.txt_program_week_number, weekCount));
        binding.dsgpProgressDayNumberText.setText(getString(R.string.txt_program_day_number, dayCount));
    }

    @Override
    public void displayTrackedDetails(String messageTitle, String subtitle) {
        trackerBinding.textTrackerLatestValue.setText(messageTitle);
        trackerBinding.textGoalValue.setText(subtitle);
    }

    @Override
    public void setLeaveProgramViewVisibility(boolean isVisible) {
        // GONE rather than INVISIBLE, so the hidden link takes no space.
        binding.txtLeaveProgram.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setDailyResourceAdapter(int position) {
        // The adapter is replaced on each call and gets the presenter's position and the program
        // actor id constant from DSGPDailyCheckInPresenter.
        binding.dsgpProgressDailyResourceRecyclerView.setAdapter(
                new DSGPProgressDailyResourceAdapter(mContext, position, DSGPDailyCheckInPresenter.ACTOR_PROGRAM_ID));
    }

    @Override
    public void enableViewHistory(boolean isEnabled) {
        // A disabled link stays visible, but its click listener is not called.
        trackerBinding.textTrackerViewHistory.setEnabled(isEnabled);
    }

    @Override
    public void showErrorMessage() {
        // The same generic server-error toast is shown whatever failed.
        new LoginUtility().displayCustomErrorToast(mContext, getString(R.string.txt_hmm), getString(R.string.txt_internal_server_error));
    }

    @Override
    public void showProgress() {
        // The dialog carries no title or message; dismissProgress closes it through the same
        // context.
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
