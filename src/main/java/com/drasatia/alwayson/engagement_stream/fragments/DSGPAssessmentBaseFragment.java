/*
 * Runs a mid or final assessment as a full-screen dialog holding a pager whose swiping is
 * disabled, so pages change only through updatePagerView. The pages are a measurement page
 * followed by the questionnaire, or the questionnaire alone, and each gets the same arguments
 * Bundle. The child pages hold no reference to this dialog; they call the static
 * updateStaticPagerView, which goes through the currentAssessment hook. Each onCreateView resets
 * that hook and showAssessmentHelpPage, so only the most recently created assessment can be
 * advanced. Moving past the last page dismisses the dialog.
 */
package com.drasatia.alwayson.engagement_stream.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.common.CustomViewPager;
import com.drasatia.alwayson.engagement_stream.adapters.PagerAdapterForTabs;
import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramEnrollmentMeasurement;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;
import com.drasatia.alwayson.engagement_stream.views.IDSGPAssessmentBaseView;

import java.util.ArrayList;

/**
 * A program's mid or final assessment, full screen: first the measurements (when the program has
 * any), then the questionnaire. The arguments are handed to each page.
 */
public class DSGPAssessmentBaseFragment extends DialogFragment implements IDSGPAssessmentBaseView {

    /** Set by the measurement page when a mid-assessment value calls for the help page. */
    public static boolean showAssessmentHelpPage;
    /**
     * Points at the open assessment's updatePagerView, and is null while no assessment view
     * exists, in which case updateStaticPagerView does nothing.
     */
    private static DSGPAssessmentInterface currentAssessment;

    private CustomViewPager viewPager;
    private int totalPageCount;
    private Context mContext;

    /** Moves the open assessment to its next page. */
    public static void updateStaticPagerView() {
        if (currentAssessment != null) {
            currentAssessment.updatePagerView();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Material_Light_NoActionBar);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewPager = new CustomViewPager(mContext);
        // The pager is built in code rather than inflated, so it is given a generated id instead
        // of one from a layout.
        viewPager.setId(View.generateViewId());
        viewPager.setPagingEnabled(false);
        // Cleared for each new assessment so a value from an earlier run does not carry over.
        showAssessmentHelpPage = false;
        currentAssessment = this::updatePagerView;
        setUpComponent();
        return viewPager;
    }

    @Override
    public void onDestroyView() {
        // Cleared so a page call made after the view is gone cannot drive a destroyed pager.
        currentAssessment = null;
        super.onDestroyView();
    }

    @Override
    public void setUpComponent() {
        Bundle arguments = requireArguments();
        PagerAdapterForTabs adapter = new PagerAdapterForTabs(getChildFragmentManager());
        ArrayList<ProgramEnrollmentMeasurement> measurements = arguments.getParcelableArrayList(DSGPUtility.getMEASUREMENT_LIST_KEY());
        // With no measurements the dialog has one page, and the first updatePagerView call
        // finishes the assessment.
        if (measurements != null && !measurements.isEmpty()) {
            DSGPAssessmentMetricFragment metricFragment = new DSGPAssessmentMetricFragment();
            metricFragment.setArguments(arguments);
            adapter.addFragment(metricFragment, "");
        }
        DSGPQuestionnaireFragment questionnaireFragment = new DSGPQuestionnaireFragment();
        questionnaireFragment.setArguments(arguments);
        adapter.addFragment(questionnaireFragment, "");
        setupViewPager(adapter);
    }

    @Override
    public void setupViewPager(PagerAdapterForTabs pagerAdapterForTabs) {
        viewPager.setAdapter(pagerAdapterForTabs);
        setTotalPageCount(pagerAdapterForTabs.getCount());
    }

    @Override
    public void updateLineViewCount() {
        // Keeps every page alive: 2 pages give a limit of 1, and 1 page also gives 1 because of
        // Math.max.
        viewPager.setOffscreenPageLimit(Math.max(1, totalPageCount - 1));
    }

    @Override
    public void updatePagerView() {
        // With 2 pages, item 0 moves to item 1. From item 1, 1 + 1 is not below 2, so the
        // assessment finishes.
        if (viewPager.getCurrentItem() + 1 < totalPageCount) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        } else {
            finishAssessment();
        }
    }

    @Override
    public void finishAssessment() {
        // Dismisses even after the host's state has been saved, where a plain dismiss would throw.
        dismissAllowingStateLoss();
    }

    @Override
    public void setTotalPageCount(int totalPageCount) {
        // The offscreen limit is recomputed here, so it always tracks the page count.
        this.totalPageCount = totalPageCount;
        updateLineViewCount();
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
