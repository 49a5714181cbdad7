/*
 * Binds a team's members to leaderboard detail rows: display name, avatar, tracked value, list
 * order number and a captain marker. The tracked value is rounded to a whole number. It is shown
 * as a duration when the measurement is "minutes" or "seconds". Otherwise it is a formatted number
 * beside the member's unit name.
 */
package com.drasatia.alwayson.engagement_stream.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.ChallengesUtility;
import com.drasatia.alwayson.engagement_stream.models.TeamMemberDetails;
import com.drasatia.alwayson.engagement_stream.views.LeaderboardTeamMemberDetailHolder;

import java.util.ArrayList;

public class LeaderboardTeamMemberDetailAdapter extends RecyclerView.Adapter<LeaderboardTeamMemberDetailHolder> {

    private final ArrayList<TeamMemberDetails> arrayListTeamMemberDetail;

    private final Context context;

    private final String timeChallengeMeasurement;

    private final ChallengesUtility challengesUtility = new ChallengesUtility();

    public LeaderboardTeamMemberDetailAdapter(Context context,
                                              ArrayList<TeamMemberDetails> arrayListTeamMemberDetail, String timeChallengeMeasurement) {

        this.arrayListTeamMemberDetail = arrayListTeamMemberDetail;
        this.context = context;
        // Null or any value other than "minutes" or "seconds" leads every row to the numeric
        // branch with a visible unit label.
        this.timeChallengeMeasurement=timeChallengeMeasurement;

    }

    @NonNull
    @Override
    public LeaderboardTeamMemberDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_leaderboard_team_member_detail, parent, false);
        return new LeaderboardTeamMemberDetailHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LeaderboardTeamMemberDetailHolder holder, int position) {
        TeamMemberDetails teamMemberDetail = arrayListTeamMemberDetail.get(position);

        // A non-empty nickname is shown as is; otherwise the name comes from a string resource
        // filled with the first and last name.
        if (!teamMemberDetail.getNickName().isEmpty()) {
            // Member Nick Name
            holder.textViewMemberName.setText(teamMemberDetail.getNickName());
        } else {
            holder.textViewMemberName.setText(context.getString(R.string.txt_leader_board_member_name,
                    teamMemberDetail.getFirstName(), teamMemberDetail.getLastName()));
        }
        // Actor Avatar
        holder.setTeamMemberAvatar(ChallengesUtility.getAvatarURL(teamMemberDetail.getActorImageName()));

        if(timeChallengeMeasurement!=null && (timeChallengeMeasurement.equals("minutes") || timeChallengeMeasurement.equals("seconds") )){

            holder.textViewMemberMeasurement.setVisibility(View.GONE);

            // Member Tracked Value
            holder.textViewMemberTrackedValue.setText(challengesUtility.getFormattedYourLeaderboardTime(
                    Math.round(teamMemberDetail.getMemberLeaderBoardSum()),timeChallengeMeasurement, context, true));

        }else{
            holder.textViewMemberMeasurement.setVisibility(View.VISIBLE);
            // Member Tracked Value
            holder.textViewMemberTrackedValue.setText(challengesUtility.formatNumber(String.valueOf(Math.round(teamMemberDetail.getMemberLeaderBoardSum()))));

            // Member Measurement
            holder.textViewMemberMeasurement.setText(teamMemberDetail.getMeasurementName());
        }

        // The number shown is the row's place in the list plus one, so it follows list order, not
        // a rank field; the first row shows 1.
        holder.textViewMemberSequence.setText(String.valueOf(holder.getAdapterPosition() + 1));

        // Setting visibility in both cases clears the marker when a holder that showed a captain
        // is rebound to another member.
        holder.captainImageView.setVisibility(teamMemberDetail.isCaptain() ? View.VISIBLE : View.GONE);


    }

    @Override
    public int getItemCount() {
        return arrayListTeamMemberDetail.size();
    }
}
