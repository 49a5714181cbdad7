/*
 * Acts as the passive view for ChallengesParentPresenter. The presenter is created with this
 * fragment in onCreateView and is told about every onResume. It answers through
 * setOnlyAvailableChallenges, which hides the tab strip and builds a pager adapter from 1 and an
 * empty list, or through setCompletedChallenges, which builds one from 2 and the list and labels
 * two tabs. The context stored in onAttach serves the progress dialog and the contexts the
 * presenter asks for.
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
import com.drasatia.alwayson.databinding.FragmentChallengesParentBinding;
import com.drasatia.alwayson.engagement_stream.adapters.ChallengesParentAdapter;
import com.drasatia.alwayson.engagement_stream.models.Challenge;
import com.drasatia.alwayson.engagement_stream.presenters.ChallengesParentPresenter;
import com.drasatia.alwayson.engagement_stream.views.ChallengesParentFragmentView;

import java.util.ArrayList;

/**
 * Challenges with their completed ones: the challenges to join and, when the member has finished
 * any, a second tab of completed challenges.
 */
public class ChallengesParentFragment extends Fragment implements ChallengesParentFragmentView {

    private FragmentChallengesParentBinding binding;
    private ChallengesParentPresenter presenter;
    private Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for the presenter's context requests and for the progress dialog.
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentChallengesParentBinding.inflate(inflater, container, false);
        // A new presenter is created each time the view is created.
        presenter = new ChallengesParentPresenter(this);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the pager adapter may be rebuilt each time.
        presenter.onResume();
    }

    @Override
    public void showCompletedChallenges() {
        binding.tabRelativeLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCompletedChallenges() {
        binding.tabRelativeLayout.setVisibility(View.GONE);
    }

    @Override
    public void setOnlyAvailableChallenges() {
        hideCompletedChallenges();
        binding.viewPager.setAdapter(new ChallengesParentAdapter(getChildFragmentManager(), 1, new ArrayList<>()));
    }

    @Override
    public void setCompletedChallenges(ArrayList<Challenge> completedChallenges) {
        binding.viewPager.setAdapter(new ChallengesParentAdapter(getChildFragmentManager(), 2, completedChallenges));
        // setupWithViewPager creates the tabs from the adapter, so getTabAt(0) and getTabAt(1) are
        // non-null only after this call, and only if the adapter gives two pages.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.getTabAt(0).setText(R.string.txt_available);
        binding.tabLayout.getTabAt(1).setText(R.string.txt_completed);
    }

    @Override
    public boolean isFragmentAttachedToWindow() {
        // binding is set in onCreateView and never cleared here, so this stays true from the first
        // view creation for as long as the fragment is added.
        return isAdded() && binding != null;
    }

    @Override
    public void showProgress() {
        // The dialog has an empty title and an empty message.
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
