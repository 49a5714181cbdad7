/*
 * Takes the completed challenges as a parcelable list placed in the arguments by newInstance.
 * onCreateView reads them back and binds them to a vertical RecyclerView through
 * CompletedChallengeHorizontalListAdapter. Because the list lives in the arguments, it is rebuilt
 * from them when the fragment is recreated.
 */
package com.drasatia.alwayson.engagement_stream.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drasatia.alwayson.databinding.FragmentChallengesCompleteBinding;
import com.drasatia.alwayson.engagement_stream.adapters.CompletedChallengeHorizontalListAdapter;
import com.drasatia.alwayson.engagement_stream.models.Challenge;

import java.util.ArrayList;
import java.util.List;

/** The member's completed challenges; a tap opens a challenge's results. */
public class ChallengesCompleteFragment extends Fragment {

    private static final String COMPLETED_CHALLENGES_KEY = "completedChallenges";
    private FragmentChallengesCompleteBinding binding;

    public static ChallengesCompleteFragment newInstance(ArrayList<Challenge> completedChallengesList) {
        ChallengesCompleteFragment fragment = new ChallengesCompleteFragment();
        Bundle bundle = new Bundle();
        // This requires Challenge to be Parcelable.
        bundle.putParcelableArrayList(COMPLETED_CHALLENGES_KEY, completedChallengesList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentChallengesCompleteBinding.inflate(inflater, container, false);
        // requireArguments throws if the fragment was created without arguments. A missing key
        // yields null, which becomes an empty list.
        ArrayList<Challenge> completedChallenges = requireArguments().getParcelableArrayList(COMPLETED_CHALLENGES_KEY);
        setupCompletedChallengesViewPager(completedChallenges == null ? new ArrayList<>() : completedChallenges);
        return binding.getRoot();
    }

    /**
     * This needs the binding to be inflated first, as it is in onCreateView.
     */
    public void setupCompletedChallengesViewPager(List<Challenge> completedChallengesList) {
        binding.completedChallengesSection.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.completedChallengesSection.setAdapter(new CompletedChallengeHorizontalListAdapter(getContext(), completedChallengesList));
    }
}
