/*
 * Turns a list of completed challenges into horizontal tiles, one tile per list entry. Each tile
 * is filled through the view holder's setters with the image, completion date, title and
 * incentives. The successfully-completed text is shown or hidden depending on the challenge.
 * Tapping a tile opens the team or the individual completed-challenge detail screen and passes the
 * challenge's guid. The list is stored by reference, so changes made to it elsewhere show up only
 * after the adapter is notified.
 */
package com.drasatia.alwayson.engagement_stream.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.CompletedChallengeDetailActivity;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.activities.CompletedTeamChallengeDetailActivity;
import com.drasatia.alwayson.engagement_stream.models.Challenge;
import com.drasatia.alwayson.engagement_stream.views.CompletedChallengeTileViewHolder;

import java.util.List;

public class CompletedChallengeHorizontalListAdapter extends RecyclerView.Adapter<CompletedChallengeTileViewHolder> {

    /**
     * Used to build and start the detail-screen intents from the tile click listener.
     */
    private final Context mContext;
    private final List<Challenge> completedChallengeList;

    public CompletedChallengeHorizontalListAdapter(Context context,
                                                   List<Challenge> completedChallengeArrayList) {
        mContext = context;
        completedChallengeList = completedChallengeArrayList;
    }

    @NonNull
    @Override
    public CompletedChallengeTileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_engagement_stream_completed_challenge_tile_layout, parent, false);
        return new CompletedChallengeTileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CompletedChallengeTileViewHolder holder, int position) {
        // The entry is looked up by the holder's current adapter position rather than the position
        // argument; RecyclerView reports NO_POSITION when the holder has none.
        int adapterPosition = holder.getAdapterPosition();
        Challenge mSocialChallengeModel = completedChallengeList.get(adapterPosition);
        holder.setTileImage(ESUtility.getImagePath(mSocialChallengeModel.getImagePath()));
        holder.setTextCompletedOn(mSocialChallengeModel);
        holder.setTextTitle(mSocialChallengeModel.getTitle());
        holder.showIncentivesLayout(mSocialChallengeModel);

        // Both branches set visibility because holders are recycled; without the hide call, a
        // reused tile could keep the text from an earlier successful challenge.
        if (mSocialChallengeModel.isChallengeSuccessfullyCompleted()) {
            holder.showSuccessfullyCompletedText();
            holder.setTextSuccessfullyCompleted(mSocialChallengeModel);
        } else {
            holder.hideSuccessfullyCompletedText();
        }

        // The listener captures this bind's model, and rebinding replaces it, so a recycled tile
        // always opens the challenge it currently shows.
        holder.getItemView().setOnClickListener(v -> {
            Intent intent;
            if (mSocialChallengeModel.isTeamChallenge()) {
                intent = new Intent(mContext, CompletedTeamChallengeDetailActivity.class);
            } else {
                intent = new Intent(mContext, CompletedChallengeDetailActivity.class);
            }
            // Both destination screens receive the guid under the same "challengeId" key.
            intent.putExtra("challengeId", mSocialChallengeModel.getGuid());
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return completedChallengeList.size();
    }
}
