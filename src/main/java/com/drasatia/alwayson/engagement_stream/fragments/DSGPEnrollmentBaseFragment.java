/*
 * Runs the enrolment steps in a pager whose own paging is turned off, so steps change only through
 * navigateToNextPage and navigateBack. The step list comes from
 * DSGPUtility.getPROGRAM_ENROLLMENT_FRAGMENT(). The step text, the line indicator, back handling
 * and the last-step check all count that list. The presenter loads with the program guid.
 * setProgramEnrollmentAdapter installs the steps, and updateLineViewCount and updatePagerAdapter
 * refresh the indicator and the pages when the list changes. The static fields expose the
 * enrolment to the step classes.
 */
package com.drasatia.alwayson.engagement_stream.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.databinding.FragmentDsgpEnrollmentBaseLayoutBinding;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.adapters.DSGPEnrollmentPagerAdapter;
import com.drasatia.alwayson.engagement_stream.models.dsgp.DigitalSelfGuidedProgramModel;
import com.drasatia.alwayson.engagement_stream.presenters.DSGPEnrollmentBasePresenterImpl;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;
import com.drasatia.alwayson.engagement_stream.views.IDSGPEnrollmentBaseView;

/**
 * Enrolment in an interactive program ("dsgpEnrollmentFragment", the program in the arguments):
 * a wizard of steps (measurement, goal, device, habits, confirmation) that the steps move forward
 * through this view. Back saves the step and goes one step back, or leaves from the first step.
 */
public class DSGPEnrollmentBaseFragment extends Fragment implements IDSGPEnrollmentBaseView {

    /** The enrolment the steps work on; shared with their presenters. */
    public static int ACTOR_PROGRAM_ID;
    /**
     * Taken from the program in the arguments on each onCreateView; because it is static, the
     * latest enrolment screen's value replaces any earlier one.
     */
    public static String PROGRAM_GUID;
    /**
     * The confirmation step calls setResultAfterEnrollmentCompletion and finishEnrollment through
     * this field, so it must hold a live view when that step's button is pressed.
     */
    public static IDSGPEnrollmentBaseView idsgpEnrollmentBaseView;

    private FragmentDsgpEnrollmentBaseLayoutBinding binding;
    private DSGPEnrollmentBasePresenterImpl presenter;
    /**
     * Null until setProgramEnrollmentAdapter runs; while it is null, navigateBack closes the
     * screen instead of stepping back.
     */
    private DSGPEnrollmentPagerAdapter adapter;
    private DigitalSelfGuidedProgramModel programModel;
    private Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDsgpEnrollmentBaseLayoutBinding.inflate(inflater, container, false);
        programModel = requireArguments().getParcelable(DSGPUtility.getPROGRAM_DATA_KEY());
        PROGRAM_GUID = programModel.getProgramGuid();
        // Passed false so the pager's own paging is off, and steps move only through
        // setCurrentItem calls in this fragment.
        binding.enrollmentStepsViewPager.setPagingEnabled(false);
        binding.enrollmentStepsViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateStep(position);
            }
        });
        // Tied to the view lifecycle, so the callback is removed with the view; while it lives,
        // back goes to navigateBack rather than to the activity's default.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                navigateBack();
            }
        });
        presenter = new DSGPEnrollmentBasePresenterImpl(this);
        presenter.onResume(PROGRAM_GUID);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume from the program in the arguments.
        ESUtility.setToolBarTitle(mContext, getActivity(), programModel.getTitle());
    }

    private void navigateBack() {
        int current = binding.enrollmentStepsViewPager.getCurrentItem();
        // With no adapter or no steps there is nothing to go back through, so back closes the
        // screen.
        if (adapter == null || DSGPUtility.getPROGRAM_ENROLLMENT_FRAGMENT().isEmpty()) {
            finishEnrollment();
            return;
        }
        // The current step's data is saved through the presenter before moving, including from the
        // first step.
        presenter.updateEnrollmentData(current);
        if (isFragmentAttachedToWindow() && !requireActivity().isFinishing()) {
            // From step 0, back closes the screen; otherwise it goes one step back, for example
            // from index 2 to index 1.
            if (current == 0) {
                finishEnrollment();
            } else {
                binding.enrollmentStepsViewPager.setCurrentItem(current - 1);
            }
        }
    }

    private void updateStep(int position) {
        int count = DSGPUtility.getPROGRAM_ENROLLMENT_FRAGMENT().size();
        binding.horizontalLineIndicator.setCurrentItem(position);
        // Position is 0-based, so index 1 of 5 steps formats the text with 2 and 5.
        binding.enrollmentStepIndicatorText.setText(getString(R.string.txt_enrollment_step, position + 1, count));
    }

    @Override
    public void setProgramEnrollmentAdapter() {
        adapter = new DSGPEnrollmentPagerAdapter(getChildFragmentManager(), mContext, this);
        binding.enrollmentStepsViewPager.setAdapter(adapter);
        // A new adapter starts at the first step, so the indicator is set for that step directly.
        updateStep(0);
    }

    @Override
    public void updateLineViewCount() {
        binding.horizontalLineIndicator.setViewCount(DSGPUtility.getPROGRAM_ENROLLMENT_FRAGMENT().size());
        // Re-renders the step text with the new total for the step in view.
        updateStep(binding.enrollmentStepsViewPager.getCurrentItem());
    }

    @Override
    public void updatePagerAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void navigateToNextPage() {
        int next = binding.enrollmentStepsViewPager.getCurrentItem() + 1;
        binding.enrollmentStepsViewPager.setCurrentItem(next);
        // Reaching the last step hides both indicators; with 5 steps, moving to index 4 hides
        // them.
        if (next == DSGPUtility.getPROGRAM_ENROLLMENT_FRAGMENT().size() - 1) {
            hideStepIndicator();
        }
    }

    @Override
    public void finishEnrollment() {
        // The null check lets this run when the fragment is no longer attached to an activity.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void hideStepIndicator() {
        binding.enrollmentStepIndicatorText.setVisibility(View.GONE);
        binding.horizontalLineIndicator.setVisibility(View.GONE);
    }

    @Override
    public void setResultAfterEnrollmentCompletion() {
        requireActivity().setResult(Activity.RESULT_OK);
    }

    @Override
    public DigitalSelfGuidedProgramModel getProgramInformation() {
        return programModel;
    }

    @Override
    public boolean isFragmentAttachedToWindow() {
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
        return mContext.getApplicationContext();
    }

    @Override
    public Context getActivityContext() {
        return mContext;
    }
}
