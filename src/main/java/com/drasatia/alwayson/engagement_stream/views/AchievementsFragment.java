/*
 * Shows the incentive achievements one list at a time, driven by AchievementsFragmentPresenter.
 * The view creates the presenter with the IncentiveType argument and calls presenter.onResume on
 * every resume. The presenter answers through the IAchievementFragmentView callbacks:
 * setAdapterForList with a list and whether it holds completed items, setBackgroundForButtons to
 * mark the active filter, and the progress and error calls.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import android.widget.TextView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.AlwaysOnVolleyConstants;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.databinding.AchievementsFragmentViewBinding;
import com.drasatia.alwayson.engagement_stream.adapters.CompletedAchievementListAdapter;
import com.drasatia.alwayson.engagement_stream.adapters.IncompleteAchievementListAdapter;
import com.drasatia.alwayson.engagement_stream.models.incentive_model.Matrix;
import com.drasatia.alwayson.engagement_stream.presenters.AchievementsFragmentPresenter;

import java.util.ArrayList;

/**
 * Incentive tab "Achievements": the badges still to earn and those earned, one list at a time.
 */
public class AchievementsFragment extends Fragment implements IAchievementFragmentView {

    private AchievementsFragmentViewBinding binding;
    private AchievementsFragmentPresenter presenter;
    /**
     * Host context captured in onAttach, before onCreateView runs; the adapters, dialogs and error
     * message use it.
     */
    private Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void displayServerError() {
        AlwaysOnVolleyConstants.showInternalServerErrorMessage(mContext);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AchievementsFragmentViewBinding.inflate(inflater, container, false);
        // With no arguments the presenter gets a null incentive type.
        presenter = new AchievementsFragmentPresenter(this, getArguments() == null ? null : getArguments().getString("IncentiveType"));
        // Each filter button passes the completed flag, then itself, then the other button, which
        // matches the first/second order setBackgroundForButtons uses to select one and deselect
        // the other.
        binding.btnAchievementsIncomplete.setOnClickListener(v -> presenter.onFilterTapped(false, binding.btnAchievementsIncomplete, binding.btnAchievementsCompleted));
        binding.btnAchievementsCompleted.setOnClickListener(v -> presenter.onFilterTapped(true, binding.btnAchievementsCompleted, binding.btnAchievementsIncomplete));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void setAdapterForList(ArrayList<Matrix> matrices, boolean isCompleted) {
        // An empty list shows the no-data text but still gets an adapter, so any earlier rows are
        // cleared.
        binding.dataNotAvailableText.setVisibility(matrices.isEmpty() ? View.VISIBLE : View.GONE);
        // The completed flag picks the adapter class, and every call makes a new adapter.
        binding.listviewForAchievements.setAdapter(isCompleted ? new CompletedAchievementListAdapter(mContext, matrices)
                : new IncompleteAchievementListAdapter(mContext, matrices));
    }

    @Override
    public void setBackgroundForButtons(TextView first, TextView second) {
        first.setSelected(true);
        second.setSelected(false);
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
