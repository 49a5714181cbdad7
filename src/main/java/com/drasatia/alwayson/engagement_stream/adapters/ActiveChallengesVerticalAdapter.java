/*
 * Lists active challenges vertically in a RecyclerView, using the same item layout, holder and
 * binding steps as the horizontal pager adapter. Views are created once per holder in
 * onCreateViewHolder and refilled for each row in onBindViewHolder, which also passes the
 * connection flag fixed at construction.
 */
package com.drasatia.alwayson.engagement_stream.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.models.Challenge;
import com.drasatia.alwayson.engagement_stream.views.ActiveChallengeListViewHolder;

import java.util.ArrayList;

public class ActiveChallengesVerticalAdapter extends RecyclerView.Adapter<ActiveChallengeListViewHolder> {
    private final ArrayList<Challenge> arrayListActiveChallenge;
    private final boolean isHasDeviceConnected;

    public ActiveChallengesVerticalAdapter(ArrayList<Challenge> activeChallengesList, boolean hasDeviceConnected) {
        this.arrayListActiveChallenge = activeChallengesList;
        this.isHasDeviceConnected = hasDeviceConnected;
    }
    
    @NonNull
    @Override
    public ActiveChallengeListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_engagement_stream_active_challenge_layout, parent, false);

        return new ActiveChallengeListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ActiveChallengeListViewHolder holder, int position) {
        // The row index is taken from the holder's adapter position instead of the position
        // argument.
        int adapterPosition = holder.getAdapterPosition();
        Challenge challenge = arrayListActiveChallenge.get(adapterPosition);

        String imagePath = ESUtility.getImagePath(challenge.getImagePath());
        holder.setImageView(imagePath);
        holder.setTitle(challenge.getTitle());
        holder.setTextProgress(challenge.getProgress());
        holder.handleChallengeTypeIndicator(challenge);
        holder.showIncentiveLayout(challenge);

        holder.handleActiveChallengeDisplayView(challenge, isHasDeviceConnected);
    }

    @Override
    public int getItemCount() {

        // A null list is treated as empty, so the RecyclerView shows no rows instead of failing.
        return arrayListActiveChallenge == null ? 0 : arrayListActiveChallenge.size();
    }
}
