/*
 * Holds the views of one completed-challenge tile, looks them up once in the constructor, and
 * offers setters that fill them. A per-holder ChallengesUtility formats the dates and completion
 * text using the item view's context. Images load through AlwaysOnUtilities, and incentives are
 * drawn by an IncentiveUtility created on first use. Each call sets the visibility of the
 * progress, completion and incentive parts, so a reused holder shows whatever state the latest
 * calls left.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.engagement_stream.ChallengesUtility;
import com.drasatia.alwayson.engagement_stream.models.Challenge;
import com.drasatia.alwayson.engagement_stream.utility.IncentiveUtility;

public class CompletedChallengeTileViewHolder extends RecyclerView.ViewHolder {
    private final TextView textTitle;
    private final TextView textProgress;
    private final TextView textProgressUnits;

    private final TextView textCompletedOn;
    private final TextView txtSuccessfullyCompleted;
    /**
     * Not final because getIncentiveUtilityInstance creates it lazily.
     */
    private IncentiveUtility mIncentiveUtility;
    private final ImageView imageView;
    private final ChallengesUtility challengesUtility = new ChallengesUtility();
    private final LinearLayout incentivesContainer;
    /**
     * Taken from the item view and used for text formatting and for incentive rendering.
     */
    private final Context mContext ;


    public CompletedChallengeTileViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        textTitle = itemView.findViewById(R.id.tile_completed_challenge_title_text_view);
        textProgress = itemView.findViewById(R.id.tile_completed_challenge_progress_text_view);

        textProgressUnits = itemView.findViewById(R.id.completed_challenge_progress_unit_textview);
        textCompletedOn = itemView.findViewById(R.id.completed_challenge_completed_on_text_view);
        imageView = itemView.findViewById(R.id.completed_challenge_tile_image_view);
        txtSuccessfullyCompleted = itemView.findViewById(R.id.completed_challenge_successfully_completed_on_text_view);
        incentivesContainer = itemView.findViewById(R.id.completed_challenge_incentives_layout);

    }

    public void setTileImage(String onlifeLogo) {
        AlwaysOnUtilities.setImageFromURL(onlifeLogo, imageView);
    }

    public void setTextCompletedOn(Challenge challengeDetails) {
        textCompletedOn.setText(challengesUtility.getCompletedChallengeDate(challengeDetails, mContext));
    }



    public void setTextSuccessfullyCompleted(Challenge challenge) {
        // Only the challenge's end date is passed to the formatter.
        txtSuccessfullyCompleted.setText(challengesUtility.getSuccessfullyCompletedText(challenge.getEndDate(),mContext));
    }

    public void showSuccessfullyCompletedText(){
        txtSuccessfullyCompleted.setVisibility(View.VISIBLE);

    }

    public void hideSuccessfullyCompletedText(){
        txtSuccessfullyCompleted.setVisibility(View.GONE);
    }

    public void setTextTitle(String title) {
        textTitle.setText(title);
    }

    public View getItemView() {
        return this.itemView;
    }

    public void setProgress(String progress) {
        // Null, empty or whitespace-only text hides both the value and its unit label; for example
        // "  " trims to length 0, so both become GONE, while "12" shows both.
        if(progress!=null && progress.trim().length()>0){
            textProgress.setText(progress);
            textProgress.setVisibility(View.VISIBLE);
            textProgressUnits.setVisibility(View.VISIBLE);
        }else{
            textProgress.setVisibility(View.GONE);
            textProgressUnits.setVisibility(View.GONE);
        }
    }


    public void showIncentivesLayout(Challenge challenge){
        // When incentives are disabled the container is hidden; when they are enabled,
        // IncentiveUtility updates the views inside this tile from the challenge's incentive.
        if (IncentiveUtility.isIncentiveEnabled()) {
            getIncentiveUtilityInstance().updateIncentiveView(mContext, this.itemView, challenge.getIncentive());
        } else {
            incentivesContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Lazy, so a holder makes at most one IncentiveUtility, and only once incentives are enabled
     * and shown.
     */
    IncentiveUtility getIncentiveUtilityInstance() {
        if (mIncentiveUtility == null) {
            mIncentiveUtility = new IncentiveUtility();
        }
        return mIncentiveUtility;

    }
}
