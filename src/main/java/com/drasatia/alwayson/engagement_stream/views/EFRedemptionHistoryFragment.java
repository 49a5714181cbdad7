/*
 * A passive view for the incentive history. onCreateView builds an EFRedemptionHistoryPresenter
 * from the "IS_REDEMPTION_HISTORY" and "IncentiveType" arguments. After that, the presenter makes
 * every visible change through the interface methods: it switches the list, the get-started
 * container, the how-to-earn title and description, and the error text on or off. Each onResume
 * hands control back to the presenter, so the presenter must already exist; onCreateView always
 * runs before onResume, which guarantees this. The context saved in onAttach backs the layout
 * manager, the progress dialog and both context getters.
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

import com.drasatia.alwayson.common.AlwaysOnUtilities;

import com.drasatia.alwayson.databinding.EmployerFundedIncentiveHistoryHomeBinding;
import com.drasatia.alwayson.engagement_stream.fragments.RewardsDetailsFragment;
import com.drasatia.alwayson.engagement_stream.models.incentive_model.IncentiveHistoryList;
import com.drasatia.alwayson.engagement_stream.presenters.EFRedemptionHistoryPresenter;

import java.util.ArrayList;

/**
 * Incentive tab "IncentiveHistory" (or "RedemptionHistory" with IS_REDEMPTION_HISTORY): the
 * incentives earned and redeemed, by date. With none yet, it offers the eligible activities.
 */
public class EFRedemptionHistoryFragment extends Fragment implements IEFIncentiveRedemptionHistoryFragmentView {

    /**
     * Replaced on every onCreateView. The show, hide and set methods all go through it, so the
     * presenter may call them only while a view exists.
     */
    private EmployerFundedIncentiveHistoryHomeBinding binding;
    private EFRedemptionHistoryPresenter presenter;
    /**
     * Created once with the fragment, not with its view. This same instance is attached to each
     * new recycler view, and fresh history reaches it through setObjectList.
     */
    private final IncentiveRecyclerAdapter adapter = new IncentiveRecyclerAdapter();
    private Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for the layout manager, the progress dialog and both context getters, which all run
        // after attachment.
        mContext = context;
    }


    public static EFRedemptionHistoryFragment newInstance() {
        return new EFRedemptionHistoryFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = EmployerFundedIncentiveHistoryHomeBinding.inflate(inflater, container, false);
        // With no arguments, an empty Bundle stands in, so getBoolean gives false and getString
        // gives null; the presenter then gets false and null.
        Bundle arguments = getArguments() == null ? new Bundle() : getArguments();
        // A new presenter is made for each new view, so it always talks to the current binding.
        presenter = new EFRedemptionHistoryPresenter(this, arguments.getBoolean("IS_REDEMPTION_HISTORY"), arguments.getString("IncentiveType"));
        binding.incentiveHistoryLayoutRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.incentiveHistoryLayoutRecyclerView.setAdapter(adapter);
        // The container's tap is passed to the presenter, which decides what follows, for example
        // a call to navigateToEligibleActivities.
        binding.incentiveHistoryGetStartedContainer.setOnClickListener(v -> presenter.handleEmptyHistory());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, such as coming back from another screen, is handed to the presenter.
        presenter.onResume();
    }

    @Override
    public void showEmptyHistoryText() {
        binding.incentiveHistoryGetStartedContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyHistoryText() {
        binding.incentiveHistoryGetStartedContainer.setVisibility(View.GONE);
    }

    @Override
    public void navigateToEligibleActivities() {
        // Works only when this fragment is nested in a RewardsDetailsFragment. A null parent fails
        // the instanceof check, so any other host makes the tap do nothing.
        if (getParentFragment() instanceof RewardsDetailsFragment) {
            ((RewardsDetailsFragment) getParentFragment()).showEligibleActivities();
        }
    }

    @Override
    public void setRedemptionAdapter(ArrayList<IncentiveHistoryList> incentiveHistoryLists) {
        adapter.setObjectList(incentiveHistoryLists);
    }

    @Override
    public void showRecyclerView() {
        binding.incentiveHistoryLayoutRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRecyclerView() {
        binding.incentiveHistoryLayoutRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void setHowToEarnIncentiveTitle(String title) {
        binding.earnedIncentivesHowToEarnIncentivesTitle.setText(title);
    }

    @Override
    public void showHowToEarnIncentiveTitle() {
        binding.earnedIncentivesHowToEarnIncentivesTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideHowToEarnIncentiveTitle() {
        binding.earnedIncentivesHowToEarnIncentivesTitle.setVisibility(View.GONE);
    }

    @Override
    public void setHowToEarnIncentiveDescription(String description) {
        binding.earnedIncentivesHowToEarnIncentivesDescription.setText(description);
    }

    @Override
    public void showHowToEarnIncentiveDescription() {
        binding.earnedIncentivesHowToEarnIncentivesDescription.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideHowToEarnIncentiveDescription() {
        binding.earnedIncentivesHowToEarnIncentivesDescription.setVisibility(View.GONE);
    }

    @Override
    public void showIncentiveInformationError() {
        binding.textErrorMessageIncentiveHistory.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideIncentiveInformationError() {
        binding.textErrorMessageIncentiveHistory.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        // The dialog is shown with an empty title and an empty message.
        AlwaysOnUtilities.showProgressDialog(mContext, "", "");
    }

    @Override
    public void dismissProgress() {
        AlwaysOnUtilities.dismissProgressDialog(mContext);
    }

    @Override
    public Context getAppContext() {
        // The application context is returned for callers that must not hold the activity.
        return mContext.getApplicationContext();
    }

    @Override
    public Context getActivityContext() {
        return mContext;
    }
}
