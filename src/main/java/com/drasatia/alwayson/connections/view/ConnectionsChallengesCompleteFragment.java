/*
 * Lists a connection's completed challenges as result tiles. The profile goes into the arguments
 * as JSON in newInstance, and onCreate parses it back. onCreateView binds
 * profile.getHistoricalChallenges() through an inline adapter that shows each tile's image, title,
 * completion date and progress, with a success line only for challenges completed successfully. A
 * tap starts the completed-challenge detail activity with the connection's id, display name and
 * avatar and the challenge guid.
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
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.models.Challenge;
import com.drasatia.alwayson.engagement_stream.models.ConnectionsProfile;
import com.drasatia.alwayson.engagement_stream.views.CompletedChallengeTileViewHolder;
import com.drasatia.alwayson.engagement_stream.views.ConnectionsCompletedChallengeDetailActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * A connected member's completed challenges, one tile each with the result; a tile opens the
 * member's final results.
 */
public class ConnectionsChallengesCompleteFragment extends Fragment {
    /**
     * Must match between newInstance and onCreate; the sibling fragments use the same value.
     */
    private static final String PROFILE_KEY = "extraConnectionProfile";
    private ConnectionsProfile profile;

    public static ConnectionsChallengesCompleteFragment newInstance(ConnectionsProfile profile) {
        ConnectionsChallengesCompleteFragment fragment = new ConnectionsChallengesCompleteFragment();
        Bundle bundle = new Bundle();
        // Serialized with Gson, so the profile must round-trip through it. A null profile is
        // stored as "null" and read back as null.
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
        // Captured once per view. A null profile yields an empty list, so no row exists that could
        // call openChallenge with a null profile.
        List<Challenge> challenges = profile == null ? new ArrayList<>() : profile.getHistoricalChallenges();
        // The layout's list view holds the completed tiles.
        binding.completedChallengesSection.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.completedChallengesSection.setAdapter(new RecyclerView.Adapter<CompletedChallengeTileViewHolder>() {
            @NonNull
            @Override
            public CompletedChallengeTileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new CompletedChallengeTileViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_engagement_stream_completed_challenge_tile_layout, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull CompletedChallengeTileViewHolder holder, int position) {
                Challenge challenge = challenges.get(position);
                holder.setTileImage(ESUtility.getImagePath(challenge.getImagePath()));
                holder.setTextTitle(challenge.getTitle());
                holder.setTextCompletedOn(challenge);
                holder.setProgress(challenge.getProgress());
                // Both branches set the visibility, because a recycled holder may still show the
                // success line from a challenge it showed earlier.
                if (challenge.isChallengeSuccessfullyCompleted()) {
                    holder.showSuccessfullyCompletedText();
                    holder.setTextSuccessfullyCompleted(challenge);
                } else {
                    holder.hideSuccessfullyCompletedText();
                }
                // Replaced on every bind, so a recycled tile opens its current challenge.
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
     * These extras must match what the completed detail activity reads. The challenge key is
     * "challenge_id", and no tracker guid is sent.
     */
    private void openChallenge(Challenge challenge) {
        Intent intent = new Intent(getContext(), ConnectionsCompletedChallengeDetailActivity.class);
        intent.putExtra("extraConnectionUserId", profile.getUserId());
        intent.putExtra("extraConnectionName", ConnectionsChallengesParentFragment.nameOf(profile));
        intent.putExtra("extraConnectionAvatarURL", profile.getAvatarUrl());
        intent.putExtra("challenge_id", challenge.getGuid());
        startActivity(intent);
    }
}
