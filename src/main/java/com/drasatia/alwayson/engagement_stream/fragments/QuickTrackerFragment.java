/*
 * Acts as the passive view of TrackerQuickUpdatePresenter. It creates the presenter, forwards the
 * Update tap, the add/remove tap and onResume to it, and the presenter calls back through
 * TrackerQuickUpdateView to set the toolbar, fill the list, toggle the Update button and show
 * toasts or progress. The list switches mode by swapping the RecyclerView's adapter between two
 * kinds. The entry adapter gets enableUpdate as its callback, and the add/remove adapter gets
 * none. The fragment holds no tracker data of its own.
 */
package com.drasatia.alwayson.engagement_stream.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.databinding.ActivityTrackerQuickUpdateBinding;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.models.TrackerQuickUpdate;
import com.drasatia.alwayson.engagement_stream.presenters.TrackerQuickUpdatePresenter;
import com.drasatia.alwayson.engagement_stream.views.ITrackerQuickUpdatePresenter;
import com.drasatia.alwayson.engagement_stream.views.TrackerQuickUpdateView;
import com.drasatia.alwayson.engagement_stream.views.TrackersQuickUpdateAdapter;
import com.drasatia.alwayson.engagement_stream.views.TrackersQuickUpdateAddRemoveAdapter;
import com.drasatia.alwayson.login.LoginUtility;

import java.util.ArrayList;

/**
 * Quick tracker entry: a value for each of the member's chosen trackers, sent together with
 * Update; the add/remove button switches to choosing which trackers are listed.
 */
public class QuickTrackerFragment extends Fragment implements TrackerQuickUpdateView {
    private ActivityTrackerQuickUpdateBinding binding;
    private ITrackerQuickUpdatePresenter presenter;

    public static QuickTrackerFragment newInstance() {
        return new QuickTrackerFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ActivityTrackerQuickUpdateBinding.inflate(inflater, container, false);
        binding.activityTrackerQuickUpdateRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The listeners read presenter when tapped, not when set, so assigning it two lines later
        // is enough.
        binding.activityTrackerQuickUpdateTextViewUpdate.setOnClickListener(v -> presenter.updateTrackerData());
        binding.activityTrackerQuickUpdateImageViewAddRemove.setOnClickListener(v -> presenter.handleAddRemoveButtonClick());
        presenter = new TrackerQuickUpdatePresenter(this);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is asked to do its work on every resume, not only the first.
        presenter.onResume();
    }

    @Override
    public void init() {
        setUpToolBar();
    }

    @Override
    public void setUpToolBar() {
        ESUtility.setToolBarTitle(requireContext(), requireActivity(), getString(R.string.txt_quick_tracker_menu));
    }

    @Override
    public void populateTrackers(ArrayList<TrackerQuickUpdate> trackerQuickUpdatesList) {
        // A new adapter replaces the previous one and its state; the adapter turns the Update
        // button on or off through enableUpdate.
        binding.activityTrackerQuickUpdateRecyclerView.setAdapter(
                new TrackersQuickUpdateAdapter(requireContext(), trackerQuickUpdatesList, this::enableUpdate));
    }

    @Override
    public void populateTrackersForAddRemove(ArrayList<TrackerQuickUpdate> trackerQuickUpdatesList) {
        // This adapter gets no enableUpdate callback, so while choosing trackers it cannot change
        // the Update button's state.
        binding.activityTrackerQuickUpdateRecyclerView.setAdapter(
                new TrackersQuickUpdateAddRemoveAdapter(requireContext(), trackerQuickUpdatesList));
    }

    @Override
    public void showMessage(String title, String description) {
        new LoginUtility().displayCustomSuccessToast(requireContext(), title, description);
    }

    @Override
    public void showError(String title, String description) {
        new LoginUtility().displayCustomErrorToast(requireContext(), title, description);
    }

    @Override
    public void setAddRemoveImage(int imageId) {
        binding.activityTrackerQuickUpdateImageViewAddRemove.setImageResource(imageId);
    }

    @Override
    public void visibleUpdate(boolean isVisible) {
        binding.activityTrackerQuickUpdateTextViewUpdate.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void enableUpdate(boolean isEnable) {
        binding.activityTrackerQuickUpdateTextViewUpdate.setEnabled(isEnable);
        // Half alpha is the visible sign of the disabled state.
        binding.activityTrackerQuickUpdateTextViewUpdate.setAlpha(isEnable ? 1f : 0.5f);
    }

    @Override
    public void showProgress() {
        // Shown with an empty title and an empty message.
        AlwaysOnUtilities.showProgressDialog(requireContext(), "", "");
    }

    @Override
    public void dismissProgress() {
        AlwaysOnUtilities.dismissProgressDialog(requireContext());
    }

    @Override
    public Context getAppContext() {
        // Both context getters use requireContext or requireActivity, which throw
        // IllegalStateException when the fragment is not attached.
        return requireContext().getApplicationContext();
    }

    @Override
    public Context getActivityContext() {
        return requireActivity();
    }
}
