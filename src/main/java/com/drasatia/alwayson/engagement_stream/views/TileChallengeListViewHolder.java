/*
 * Holds the views of one challenge card in a RecyclerView row and fills them from strings and a
 * Challenge. The constructor looks up each child view once, so the setters only assign text or
 * hand an image URL to the shared image loader. showIncentiveLayout either flags the challenge's
 * incentive and passes it to a lazily created IncentiveUtility together with the whole item view,
 * or hides the incentive container when incentives are switched off.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.engagement_stream.models.Challenge;
import com.drasatia.alwayson.engagement_stream.utility.IncentiveUtility;

/**
 * Represents the view item that forms the challenge card from Android's Recycler View
 */

public class TileChallengeListViewHolder extends RecyclerView.ViewHolder {

    /**
     * Taken from the item view so incentive rendering uses the same context the row was inflated
     * with.
     */
    private final Context mContext;
    private final ImageView mTileImage;
    private final TextView mTileText;
    private final TextView mChallengeDuration;
    private final TextView mChallengeCategory;
    private final LinearLayout mIncentiveContainer;

    public TextView mViewDetailChallengeTextView;
    public RelativeLayout personalChallengeLayout;
    private IncentiveUtility mIncentiveUtility;

    /**
     * Lookups run once per holder; because RecyclerView reuses a holder for many positions, each
     * setter overwrites whatever an earlier bind left in its view.
     */
    public TileChallengeListViewHolder(final View itemView) {
        super(itemView);

        this.mContext = itemView.getContext();

        this.mTileImage = itemView.findViewById(R.id.personal_challenges_tile_image_view);
        this.mTileText = itemView.findViewById(R.id.personal_challenges_tile_title_text_view);

        this.mViewDetailChallengeTextView = itemView.findViewById(R.id.personal_challenge_tile_view_detail);
        this.personalChallengeLayout = itemView.findViewById(R.id.engagement_stream_challenges_data_container);

        this.mChallengeDuration = itemView.findViewById(R.id.personal_challenge_tile_duration_value_text_view);
        this.mChallengeCategory = itemView.findViewById(R.id.personal_challenge_tile_category_value_text_view);

        this.mIncentiveContainer = itemView.findViewById(R.id.personal_challenges_incentives_layout);
    }

    public void setText(String text) {
        this.mTileText.setText(text);
    }

    public void setDuration(String text){
        this.mChallengeDuration.setText(text);
    }

    public void setCategory(String text){
        this.mChallengeCategory.setText(text);
    }

    public void setImage(String url) {
        AlwaysOnUtilities.setImageFromURL(url, this.mTileImage);
    }

    /**
     * The enabled branch never touches mIncentiveContainer directly; the incentive is marked with
     * setUpToIncentive(true) before the utility renders it into the item view.
     */
    public void showIncentiveLayout(final Challenge challenge) {
        if (IncentiveUtility.isIncentiveEnabled()) {
            challenge.getIncentive().setUpToIncentive(true);
            getIncentiveUtilityInstance().updateIncentiveView(mContext, itemView, challenge.getIncentive());
        } else {
            mIncentiveContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Creates the IncentiveUtility on first use and reuses it for every later bind of this holder;
     * it is package-private, so code in the same package can reach it.
     */
    IncentiveUtility getIncentiveUtilityInstance(){
        if (this.mIncentiveUtility == null) {
            this.mIncentiveUtility = new IncentiveUtility();
        }
        return this.mIncentiveUtility;
    }
}
