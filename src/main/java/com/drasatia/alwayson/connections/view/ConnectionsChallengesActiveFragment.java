/*
 * Lists a connection's active challenges in a vertical list. newInstance stores the profile as
 * JSON in the arguments, and onCreate parses it back. onCreateView then builds an inline adapter
 * over profile.getChallenges(). Tapping a row starts the active-challenge detail activity, passing
 * the connection's id, display name and avatar plus the challenge's guid and tracker guid. The
 * argument key and the naming helper are shared with the completed-challenges and parent
 * fragments.
 */
package com.drasatia.alwayson.connections.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.databinding.FragmentChallengesCompleteBinding;
import com.drasatia.alwayson.engagement_stream.ChallengesUtility;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.models.Challenge;
import com.drasatia.alwayson.engagement_stream.models.ConnectionsProfile;
import com.drasatia.alwayson.engagement_stream.views.ConnectionActiveChallengeViewHolder;
import com.drasatia.alwayson.engagement_stream.views.ConnectionsActiveChallengeDetailActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * A connected member's active challenges, one tile each; a tile opens the member's progress in
 * that challenge.
 */
public class ConnectionsChallengesActiveFragment extends Fragment {
    /**
     * newInstance and onCreate must use this same key. The sibling fragments use the same value,
     * so one bundle shape fits all three.
     */
    private static final String PROFILE_KEY = "extraConnectionProfile";
    private ConnectionsProfile profile;

    public static ConnectionsChallengesActiveFragment newInstance(ConnectionsProfile profile) {
        ConnectionsChallengesActiveFragment fragment = new ConnectionsChallengesActiveFragment();
        Bundle bundle = new Bundle();
        // The profile travels as a Gson JSON string, so it must round-trip through Gson. A null
        // profile is written as "null" and parses back to null.
        bundle.putString(PROFILE_KEY, new Gson().toJson(profile));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read back from the arguments, which a rotation or a restored process keeps.
        profile = new Gson().fromJson(requireArguments().getString(PROFILE_KEY), ConnectionsProfile.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentChallengesCompleteBinding binding = FragmentChallengesCompleteBinding.inflate(inflater, container, false);
        // The list is captured once per view. A null profile gives an empty list, so there are no
        // rows and openChallenge never runs with a null profile.
        List<Challenge> challenges = profile == null ? new ArrayList<>() : profile.getChallenges();
        // Reuses the completed-challenges layout; its list view holds the active tiles here.
        binding.completedChallengesSection.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.completedChallengesSection.setAdapter(new RecyclerView.Adapter<ConnectionActiveChallengeViewHolder>() {
            @NonNull
            @Override
            public ConnectionActiveChallengeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new ConnectionActiveChallengeViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_engagement_stream_active_challenge_layout, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull ConnectionActiveChallengeViewHolder holder, int position) {
                Challenge challenge = challenges.get(position);
                // Used both for the day text and the progress bar. For example, 3 days elapsed of
                // a 10-day challenge gives the format arguments "3" and "10", and a bar at 3 of
                // 10.
                int duration = new ChallengesUtility().getTotalDurationOfChallenge(challenge);
                holder.setImageView(ESUtility.getImagePath(challenge.getImagePath()));
                holder.setTitle(challenge.getTitle());
                holder.setTextDaysLeft(getString(R.string.txt_day_status, String.valueOf(challenge.getDaysElapsed()), String.valueOf(duration)));
                holder.setChallengeProgress(challenge.getDaysElapsed(), duration);
                holder.setTextProgress(challenge.getProgress());
                // Set on every bind, so a recycled row opens the challenge it now shows rather
                // than the one it showed before.
                holder.itemView.setOnClickListener(view -> openChallenge(challenge));
            }

            @Override
            public int getItemCount() {
                return challenges.size();
            }
        });
        return binding.getRoot();
    }

    /**
     * These extra keys must match what the detail activity reads. Here the key is "challengeId",
     * while the completed list uses "challenge_id".
     */
    private void openChallenge(Challenge challenge) {
        Intent intent = new Intent(getContext(), ConnectionsActiveChallengeDetailActivity.class);
        intent.putExtra("extraConnectionUserId", profile.getUserId());
        intent.putExtra("extraConnectionName", ConnectionsChallengesParentFragment.nameOf(profile));
        intent.putExtra("extraConnectionAvatarURL", profile.getAvatarUrl());
        intent.putExtra("challengeId", challenge.getGuid());
        intent.putExtra("challengeTrackerGUID", challenge.getTrackerGuid());
        startActivity(intent);
    }
}
