/*
 * Lists the featured resources of a lesson's content items. onCreateView reads the segment id and
 * actor program id from the arguments and passes them to the presenter. The presenter calls back
 * to set the title and duration wording, then either adds the resource views or shows the empty
 * message.
 */
package com.drasatia.alwayson.engagement_stream.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.databinding.FragmentDailyResourceListBinding;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.models.dsgp.DetailContentViewModel;
import com.drasatia.alwayson.engagement_stream.presenters.DSGPDailyResourceListPresenter;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;
import com.drasatia.alwayson.engagement_stream.views.DailyResourceView;
import com.drasatia.alwayson.engagement_stream.views.IDailyResourceListView;

import java.util.List;

/** The resources of a lesson ("dsgpDailyResourceListFragment", the lesson and the enrolment in the arguments). */
public class DSGPDailyResourceListFragment extends Fragment implements IDailyResourceListView {

    private FragmentDailyResourceListBinding binding;
    private DSGPDailyResourceListPresenter presenter;
    private Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDailyResourceListBinding.inflate(inflater, container, false);
        presenter = new DSGPDailyResourceListPresenter(this);
        // The empty message starts hidden, so it appears only when the presenter calls
        // displayNoResourcesAvailableText.
        setUpComponents();
        // Both ints come from the arguments, which must be present; a missing key reads as 0.
        presenter.onResume(requireArguments().getInt(DSGPUtility.getACTOR_SEGMENT_LEVEL1_ID_KEY()), requireArguments().getInt(DSGPUtility.getACTOR_PROGRAM_ID_KEY()));
        return binding.getRoot();
    }

    @Override
    public void setUpComponents() {
        binding.txtNoResourcesAvailable.setVisibility(View.GONE);
    }

    @Override
    public void setResourcesTitle(boolean isRecommendation) {
        // A recommendation-based program gets the lesson wording; otherwise the daily wording is
        // used.
        binding.resourcesTitleText.setText(isRecommendation ? R.string.txt_lesson_resources : R.string.txt_daily_resources);
    }

    @Override
    public void displayNoResourcesAvailableText() {
        binding.txtNoResourcesAvailable.setVisibility(View.VISIBLE);
    }

    @Override
    public void setResourcesDurationText(boolean isRecommendation, int recommendationTime) {
        // The count fills the chapters or days string; for example, 3 with isRecommendation true
        // uses the chapters text.
        binding.resourcesDurationText.setText(getString(isRecommendation ? R.string.txt_resources_chapters : R.string.txt_resources_days, recommendationTime));
    }

    @Override
    public void displayDailyResourceViews(List<DetailContentViewModel> contents) {
        // Cleared first so a repeated call replaces the list instead of appending to it.
        binding.dailyResourceListContainer.removeAllViews();
        for (DetailContentViewModel content : contents) {
            // Items without a valid GUID are skipped. If every item is skipped, the container
            // stays empty and this method does not show the empty message.
            if (!ESUtility.isNotValidGUID(content.getDailyResourceGuid())) {
                binding.dailyResourceListContainer.addView(new DailyResourceView(mContext, content.getDailyResourceGuid(), content.getProgramGuid(),
                        content.getActorProgramID(), content.getProgramContentID(), DSGPUtility.getRESOURCE_LOCATION_EDUCATIONAL_OVERVIEW()));
            }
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
