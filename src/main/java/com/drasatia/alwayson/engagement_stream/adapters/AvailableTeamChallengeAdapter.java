/*
 * Lists the teams a user can join in a RecyclerView, binding avatar, name, member count and open
 * spots for each team. Clicks go to the hosting context, which the constructor casts to
 * IJoinTeamChallengeDialogCallback: the join button reports true to join the team, and the member
 * count reports false to open the team view. The team size limits given at construction control
 * both the spots text and whether joining is allowed.
 */
package com.drasatia.alwayson.engagement_stream.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.models.AvailableTeamChallenge;
import com.drasatia.alwayson.engagement_stream.views.AvailableTeamChallengeHolder;
import com.drasatia.alwayson.engagement_stream.views.IAvailableTeamChallengePresenter;
import com.drasatia.alwayson.engagement_stream.views.IJoinTeamChallengeDialogCallback;

import java.util.ArrayList;

public class AvailableTeamChallengeAdapter extends RecyclerView.Adapter<AvailableTeamChallengeHolder> {

    /**
     * Upper and lower team size limits, passed to each holder for the spots text; the upper one
     * also decides whether the join button is enabled.
     */
    private final int maxMembersPerTeam;
    private final int minMembersPerTeam;
    private final ArrayList<AvailableTeamChallenge> availableTeamChallengesList;
    private final IJoinTeamChallengeDialogCallback joinTeamChallengeDialogCallback;

    /**
     * @param mContext host that handles the join team clicks, must implement IJoinTeamChallengeDialogCallback
     * @param arrayListAvailableTeams To get arraylist of challenge data
     */
    public AvailableTeamChallengeAdapter(Context mContext, IAvailableTeamChallengePresenter availableTeamChallengePresenter,
                                         ArrayList<AvailableTeamChallenge> arrayListAvailableTeams,
                                         int maxMembersPerTeam, int minMembersPerTeam) {
        this.availableTeamChallengesList = arrayListAvailableTeams;
        this.maxMembersPerTeam = maxMembersPerTeam;
        this.minMembersPerTeam = minMembersPerTeam;
        // The context must implement IJoinTeamChallengeDialogCallback, otherwise this cast throws
        // ClassCastException when the adapter is created.
        joinTeamChallengeDialogCallback = (IJoinTeamChallengeDialogCallback) mContext;

    }

    @NonNull
    @Override
    public AvailableTeamChallengeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_engagement_stream_available_team_challenge_layout, parent, false);

        return new AvailableTeamChallengeHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AvailableTeamChallengeHolder holder, int position) {

        // The team is looked up by the holder's adapter position rather than the position
        // argument.
        int adapterPosition = holder.getAdapterPosition();
        AvailableTeamChallenge availableTeamChallenge = availableTeamChallengesList.get(adapterPosition);

        holder.setTeamAvatar(ESUtility.getImagePath(availableTeamChallenge.getTeamAvatar()));
        holder.setTeamName(availableTeamChallenge.getTeamName());
        holder.setTeamMemberCount(availableTeamChallenge.getTeamMemberCount());
        holder.setAvailableTeamCountSpots(availableTeamChallenge.getTeamMemberCount(), maxMembersPerTeam, minMembersPerTeam);

        // Joining is disabled only when the count equals the maximum; for example with a maximum
        // of 8, a team of 8 disables the button and a team of 7 keeps it enabled.
        holder.itemView.findViewById(R.id.join_team).setEnabled(availableTeamChallenge.getTeamMemberCount() != maxMembersPerTeam);

        // The listener is set again on every bind so it always refers to the team currently shown
        // in this row.
        holder.itemView.findViewById(R.id.join_team).setOnClickListener(v -> {
            //Joining new team
            joinTeamChallengeDialogCallback.handleJoinTeamClick(true, availableTeamChallenge);
        });

        holder.itemView.findViewById(R.id.member_count).setOnClickListener(v -> {
            // A team with no members gives nothing to show, so the tap is ignored when the count
            // is 0.
            if (availableTeamChallenge.getTeamMemberCount() > 0) {
                //Open team view
                joinTeamChallengeDialogCallback.handleJoinTeamClick(false, availableTeamChallenge);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return availableTeamChallengesList == null ? 0 : availableTeamChallengesList.size();
    }
}
