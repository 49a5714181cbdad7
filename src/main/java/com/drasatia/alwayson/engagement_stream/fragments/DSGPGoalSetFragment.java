/*
 * Lets the member set the target for the measurement chosen earlier. The presenter fills the icon,
 * tip, goal text and input views through the setters, and the next button goes to
 * presenter.updateValues. The refresh runs only when the step is both resumed and visible to the
 * user, from whichever of onResume and setUserVisibleHint comes last. The button starts disabled
 * and then follows the validity that TrackerUpdateEvent reports while the view exists.
 */
package com.drasatia.alwayson.engagement_stream.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.databinding.FragmentDsgpEnrollSetTargetLayoutBinding;
import com.drasatia.alwayson.engagement_stream.events.TrackerUpdateEvent;
import com.drasatia.alwayson.engagement_stream.presenters.DSGPGoalSetPresenterImpl;
import com.drasatia.alwayson.engagement_stream.views.IDSGPEnrollmentBaseView;
import com.drasatia.alwayson.engagement_stream.views.IDSGPGoalSetView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Enrolment step: the target of the chosen measurement. The inputs are built for the measurement
 * chosen on the step before, each time this step is shown.
 */
public class DSGPGoalSetFragment extends Fragment implements IDSGPGoalSetView {

    private FragmentDsgpEnrollSetTargetLayoutBinding binding;
    private DSGPGoalSetPresenterImpl presenter;
    private Context mContext;

    public static DSGPGoalSetFragment newInstance(IDSGPEnrollmentBaseView enrollmentBaseView) {
        return new DSGPGoalSetFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDsgpEnrollSetTargetLayoutBinding.inflate(inflater, container, false);
        presenter = new DSGPGoalSetPresenterImpl(this);
        setUpComponents();
        // Registered once the button exists and unregistered in onDestroyView, so each created
        // view registers exactly once; EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /** The two-measurement inputs tell whether their values are valid. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TrackerUpdateEvent event) {
        // An invalid value disables the button again.
        enableCTA(event.isValidValue);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A page the pager builds ahead of time is resumed while not visible, so it skips the
        // refresh here and gets it from setUserVisibleHint when shown.
        if (getUserVisibleHint()) {
            presenter.onResume();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The binding and resumed checks skip calls that arrive before the view exists or before
        // onResume; onResume covers those cases.
        if (isVisibleToUser && binding != null && isResumed()) {
            presenter.onResume();
        }
    }

    @Override
    public void setUpComponents() {
        // Disabled until a valid value is reported.
        enableCTA(false);
        binding.txtNextCta.setOnClickListener(v -> presenter.updateValues());
    }

    @Override
    public void setMeasurementIcon(String imageUrl) {
        Glide.with(mContext).load(imageUrl).into(binding.selectedCategoryIcon);
    }

    @Override
    public void setMeasurementBaseLineTip(String baseLineTip) {
        binding.textSetTargetTip.setText(baseLineTip);
    }

    @Override
    public void setMeasurementGoalText(String goalText) {
        binding.txtSetMeasurementGoal.setText(goalText);
    }

    @Override
    public void addInputViews(View inputViews) {
        // Old inputs are removed first, so a repeat refresh replaces them rather than adding a
        // second set.
        binding.lytTargetValues.removeAllViews();
        binding.lytTargetValues.addView(inputViews);
    }

    @Override
    public void enableCTA(boolean shouldEnable) {
        binding.txtNextCta.setEnabled(shouldEnable);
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
