/*
 * Shows a program's overview from the DigitalSelfGuidedProgramModel passed in the arguments:
 * title, description collapsed to three lines, background and icon images, incentive, and a list
 * of week summaries. The presenter gets the model on every onResume and fills the screen through
 * the setter methods, so the screen refreshes when the member returns to it. The same model object
 * goes to the list adapter, and updateActorProgramId writes into it. The leave-program control
 * opens the presenter's confirmation dialog; it is shown only to enrolled members.
 */
package com.drasatia.alwayson.engagement_stream.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.drasatia.alwayson.apiservices.AlwaysOnVolleyConstants;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.databinding.FragmentProgramDetailedOverviewBinding;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.adapters.WeekSummaryRecyclerAdapter;
import com.drasatia.alwayson.engagement_stream.models.dsgp.DigitalSelfGuidedProgramModel;
import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramOverViewModel;
import com.drasatia.alwayson.engagement_stream.presenters.DSGPDetailOverviewPresenterImpl;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;
import com.drasatia.alwayson.engagement_stream.utility.IncentiveViewUtils;
import com.drasatia.alwayson.engagement_stream.views.ProgramDetailedOverView;

/**
 * A program's overview ("programDetailedOverView"): its title, description and picture, and the
 * summary of each week or lesson, from which the lessons start. A member in the middle of an
 * educational program can leave it from here.
 */
public class DSGPDetailOverviewFragment extends Fragment implements ProgramDetailedOverView {

    private FragmentProgramDetailedOverviewBinding binding;
    private DSGPDetailOverviewPresenterImpl presenter;
    private DigitalSelfGuidedProgramModel programModel;
    private Context mContext;
    /**
     * Toggled by the expand controls and reset to collapsed whenever a new description is set.
     */
    private boolean isDescriptionExpanded;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProgramDetailedOverviewBinding.inflate(inflater, container, false);
        // Must be present in the arguments; the other methods read it without a null check.
        programModel = requireArguments().getParcelable(DSGPUtility.getPROGRAM_DATA_KEY());
        presenter = new DSGPDetailOverviewPresenterImpl(this);
        setUpComponents();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so the content is reloaded each time the
        // screen comes back into view.
        presenter.onResume(programModel);
    }

    @Override
    public void setUpComponents() {
        binding.programDetailWeekSummaryRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The text and the icon toggle the same state.
        binding.txtExpandCollapse.setOnClickListener(v -> expandDescription(!isDescriptionExpanded));
        binding.programOverviewExpandCollapseIcon.setOnClickListener(v -> expandDescription(!isDescriptionExpanded));
        binding.txtLeaveProgramEducationalProgram.setOnClickListener(v -> presenter.displayLeaveProgramConfirmationDialog());
    }

    @Override
    public void setCTATextVisibility() {
        // The get-started button is hidden once the program is active.
        binding.overviewGetStartedButton.setVisibility(programModel.isActive() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setProgramDisclaimerVisibility() {
        // The disclaimer appears only for educational programs.
        binding.txtProgramDisclaimerEducationalProgram.setVisibility(programModel.isEducational() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setUpToolbar(boolean isEnrolled) {
        // The toolbar title is the menu name for the program type.
        ESUtility.setToolBarTitle(mContext, getActivity(), ESUtility.getMenuName(mContext, ESUtility.DSGP_CONSTANT));
    }

    @Override
    public void setDescription(String text) {
        binding.txtOverviewDesc.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
        // A new description always starts collapsed.
        expandDescription(false);
    }

    @Override
    public void expandDescription(boolean isExpandMenuShown) {
        isDescriptionExpanded = isExpandMenuShown;
        // Collapsed shows 3 lines; expanded lifts the limit and turns the icon 180 degrees.
        binding.txtOverviewDesc.setMaxLines(isExpandMenuShown ? Integer.MAX_VALUE : 3);
        binding.programOverviewExpandCollapseIcon.setRotation(isExpandMenuShown ? 180 : 0);
    }

    @Override
    public void setUpBackGroundImage(String url) {
        // Glide.with(fragment) needs an attached fragment, so a late callback is skipped.
        if (url != null && isAdded()) {
            Glide.with(this).load(url).into(binding.programOverviewBackgroundImage);
        }
    }

    @Override
    public void setUpTitle(String name) {
        binding.txtProgramTitle.setText(Html.fromHtml(name, Html.FROM_HTML_MODE_LEGACY));
    }

    @Override
    public void setUpIcon(String url) {
        if (url != null && isAdded()) {
            Glide.with(this).load(url).into(binding.programOverviewIcon);
        }
    }

    @Override
    public void setupAdapter(ProgramOverViewModel programOverViewModel) {
        // A new adapter is built on each call with this fragment and the shared model.
        binding.programDetailWeekSummaryRecycler.setAdapter(new WeekSummaryRecyclerAdapter(mContext, this, programOverViewModel, programModel));
    }

    @Override
    public void setLeaveProgramVisibility(boolean isEnrolled) {
        binding.txtLeaveProgramEducationalProgram.setVisibility(isEnrolled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showIncentives(DigitalSelfGuidedProgramModel selfGuidedProgram) {
        IncentiveViewUtils.Companion.showIncentive(selfGuidedProgram.getIncentive(), binding.incentiveLayout.getRoot(), false, true);
    }

    @Override
    public void showInternalServerError() {
        AlwaysOnVolleyConstants.showInternalServerErrorMessage(mContext);
    }

    @Override
    public void updateActorProgramId(Integer actorProgramId) {
        // Changes the shared model object in place, so the adapter and later presenter calls see
        // the new id.
        programModel.setActorProgramID(actorProgramId);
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
