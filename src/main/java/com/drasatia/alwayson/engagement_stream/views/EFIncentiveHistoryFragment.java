/*
 * Lists the incentives the member has earned, while EFIncentiveHistoryPresenter drives the view.
 * The fragment creates the presenter in onCreateView, sets the list's layout manager once, and
 * resumes the presenter on each onResume. The presenter then sets the adapter and the how-to-earn
 * texts. It switches the list, those texts and the error text on or off through paired show and
 * hide methods.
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
import com.drasatia.alwayson.engagement_stream.adapters.EFIncentiveHistoryAdapter;
import com.drasatia.alwayson.engagement_stream.models.EFIncentiveEarned;
import com.drasatia.alwayson.engagement_stream.presenters.EFIncentiveHistoryPresenter;

import java.util.ArrayList;

/**
 * Employer-funded incentive tab "IncentiveHistory": the incentives the member has earned.
 */
public class EFIncentiveHistoryFragment extends Fragment implements EFIncentiveHistoryFragmentView {

    /**
     * Set in onCreateView; every view method writes through it, so none can run before that.
     */
    private EmployerFundedIncentiveHistoryHomeBinding binding;
    private EFIncentiveHistoryPresenter presenter;
    /**
     * Host context from onAttach, used for the layout manager, the adapter and the progress
     * dialog.
     */
    private Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }


    public static EFIncentiveHistoryFragment newInstance() {
        // Takes no arguments; the presenter is built from the view alone.
        return new EFIncentiveHistoryFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = EmployerFundedIncentiveHistoryHomeBinding.inflate(inflater, container, false);
        presenter = new EFIncentiveHistoryPresenter(this);
        // Set once per view; only the adapter changes with the data.
        binding.incentiveHistoryLayoutRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is resumed every time, not only on the first display.
        presenter.onResume();
    }

    @Override
    public void setAdapterForList(ArrayList<EFIncentiveEarned> incentivesEarnedArrayList) {
        // Each result replaces the adapter and so the whole list.
        binding.incentiveHistoryLayoutRecyclerView.setAdapter(new EFIncentiveHistoryAdapter(mContext, incentivesEarnedArrayList));
    }

    @Override
    public void showRecyclerView() {
        binding.incentiveHistoryLayoutRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRecyclerView() {
        // GONE, so the hidden list takes no space; the other hide methods do the same.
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
        // Shows only the error text; the list and the how-to-earn texts are switched by their own
        // calls.
        binding.textErrorMessageIncentiveHistory.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideIncentiveInformationError() {
        binding.textErrorMessageIncentiveHistory.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        // No title or message; dismissProgress closes it through the same context.
        AlwaysOnUtilities.showProgressDialog(mContext, "", "");
    }

    @Override
    public void dismissProgress() {
        AlwaysOnUtilities.dismissProgressDialog(mContext);
    }

    @Override
    public Context getAppContext() {
        // The host's application context, which outlives this fragment.
        return mContext.getApplicationContext();
    }

    @Override
    public Context getActivityContext() {
        return mContext;
    }
}
