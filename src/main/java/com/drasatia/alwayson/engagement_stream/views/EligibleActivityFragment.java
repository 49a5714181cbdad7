/*
 * Lists eligible activities and reacts to category filter changes. onCreateView builds an
 * EligibleActivityPresenter for the "IncentiveType" argument (null without arguments), clears the
 * static category selection, and wires the filter row to open a bottom sheet. Between onStart and
 * onStop the fragment is registered on the default EventBus. Any CategoryUpdateEvent in that
 * window asks the presenter for that category's activities and labels the filter with the matching
 * name from IncentiveHomeFragment.categories. The presenter chooses the layout through
 * setAdapterForList: a single-column list for the alternative view, otherwise a two-column grid.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drasatia.alwayson.apiservices.AlwaysOnVolleyConstants;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.databinding.EligibleActivityParentLayoutBinding;
import com.drasatia.alwayson.engagement_stream.adapters.EligibleActivitiesAdapter;
import com.drasatia.alwayson.engagement_stream.adapters.EligibleActivitiesAlternativeAdapter;
import com.drasatia.alwayson.engagement_stream.events.CategoryUpdateEvent;
import com.drasatia.alwayson.engagement_stream.fragments.IncentiveHomeFragment;
import com.drasatia.alwayson.engagement_stream.models.incentive_model.Category;
import com.drasatia.alwayson.engagement_stream.models.incentive_model.Matrix;
import com.drasatia.alwayson.engagement_stream.presenters.EligibleActivityPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * Incentive tab "EligibleActivities": the activities that earn incentives, as a grid (or a list
 * when the program uses the alternative view), with a category filter.
 */
public class EligibleActivityFragment extends Fragment implements EligibleActivityFragmentView {

    /**
     * Set in onCreateView. The event handler and the view methods all go through it.
     */
    private EligibleActivityParentLayoutBinding binding;
    private EligibleActivityPresenter presenter;
    private Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = EligibleActivityParentLayoutBinding.inflate(inflater, container, false);
        // A missing arguments Bundle gives the presenter a null incentive type.
        presenter = new EligibleActivityPresenter(this, getArguments() == null ? null : getArguments().getString("IncentiveType"));
        // A shared static, reset each time the view is created, so a value left by an earlier view
        // does not carry over.
        IncentiveHomeFragment.categorySelected = -1;
        binding.layoutFilterParentView.setOnClickListener(v -> {
            // The sheet is shown through the child fragment manager, which ties it to this
            // fragment. filter.getTag() is still null here because the sheet has not been added
            // yet.
            BottomSheetFilterFragment filter = new BottomSheetFilterFragment();
            filter.show(getChildFragmentManager(), filter.getTag());
        });
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so events arrive only while the fragment is
        // started. Registering the same subscriber twice makes EventBus throw, which is why the
        // two calls must stay balanced.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Unregisters before super.onStop, so no event is delivered during or after stopping.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    /**
     * MAIN delivery is needed because the handler changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCategoryUpdate(CategoryUpdateEvent event) {
        // The presenter is asked first; the label below is only the visible name of the chosen
        // filter.
        presenter.updateActivities(event.categoryType);
        // Every category is checked. If two share the id, the last one's name stays; if none
        // matches, the label is left as it was.
        for (Category category : IncentiveHomeFragment.categories) {
            if (category.getActionCategoryTypeId() == event.categoryType) {
                binding.filterAppliedText.setText(category.getActionCategoryTypeName());
            }
        }
    }

    @Override
    public boolean isFragmentAttachedToWindow() {
        // True only once the fragment is added to an activity and onCreateView has set the
        // binding.
        return isAdded() && binding != null;
    }

    @Override
    public void displayServerError() {
        AlwaysOnVolleyConstants.showInternalServerErrorMessage(mContext);
    }

    @Override
    public void hideHowToEarnIncentiveDetails() {
        binding.textHowToEarnIncentivesTitle.setVisibility(View.GONE);
        binding.textHowToEarnIncentivesDescription.setVisibility(View.GONE);
    }

    @Override
    public void showHowToEarnIncentiveDetails() {
        binding.textHowToEarnIncentivesTitle.setVisibility(View.VISIBLE);
        binding.textHowToEarnIncentivesDescription.setVisibility(View.VISIBLE);
    }

    @Override
    public void setHowToEarnIncentivesDetail(String headingTxt, String description) {
        binding.textHowToEarnIncentivesTitle.setText(headingTxt);
        binding.textHowToEarnIncentivesDescription.setText(description);
    }

    @Override
    public void setFilterVisibility(boolean visibility) {
        binding.layoutFilterParentView.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setMatrices(ArrayList<Matrix> matrices) {
        dismissProgress();
    }

    @Override
    public void setAdapterForList(ArrayList<Matrix> matrixList, boolean isAlternativeView) {
        if (isAlternativeView) {
            binding.eligibleActivityRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // The cast to Activity needs the onAttach context to be an activity, as it is for a
            // fragment hosted directly by one.
            binding.eligibleActivityRecyclerView.setAdapter(new EligibleActivitiesAlternativeAdapter(matrixList, (Activity) mContext));
        } else {
            // Each call builds a fresh adapter and layout manager, so switching between list and
            // grid replaces both.
            EligibleActivitiesAdapter adapter = new EligibleActivitiesAdapter();
            adapter.setEligibleActivitiesData((Activity) mContext, matrixList);
            // Two columns: for example, 5 matrices fill 3 rows, and the last row holds one item.
            binding.eligibleActivityRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            binding.eligibleActivityRecyclerView.setAdapter(adapter);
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
