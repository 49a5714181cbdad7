/*
 * Binds one active-challenge tile in a RecyclerView. The constructor caches each child view once,
 * and an adapter then calls the setters to fill the title, image, progress and incentive details.
 * setTextDaysLeft and setTextSoftCompletionDate switch the tile between two display states by
 * toggling the same views, so whichever runs later wins. Incentive rendering goes through an
 * IncentiveUtility that is created on first use and reused on every later bind of this holder.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnDates;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.engagement_stream.models.Challenge;
import com.drasatia.alwayson.engagement_stream.utility.IncentiveUtility;

public class ActiveChallengeTileViewHolder extends RecyclerView.ViewHolder {

    private final String TAG;

    private final TextView textTitle;
    private final TextView textProgress;
    private final TextView textProgressUnits;
    protected TextView textDaysLeft;
    protected ProgressBar challengeProgress;
    private final ImageView imageView;
    protected TextView mTextViewGracePeriod;
    protected ImageView mImageViewCompleted;
    private final LinearLayout incentivesContainer;

    public ActiveChallengeTileViewHolder(@NonNull final View view) {
        super(view);
        TAG = this.getClass().getSimpleName();
        textTitle = itemView.findViewById(R.id.tile_active_challenge_title_text_view);
        textProgress = itemView.findViewById(R.id.tile_active_challenge_progress_text_view);
        textProgressUnits = itemView.findViewById(R.id.active_challenge_progress_unit_textview);
        textDaysLeft = itemView.findViewById(R.id.active_challenge_days_left_text_view);
        challengeProgress = itemView.findViewById(R.id.active_challenge_progress_bar_indicator);
        imageView = itemView.findViewById(R.id.active_challenge_image_container_view);
        mTextViewGracePeriod = itemView.findViewById(R.id.active_challenge_grace_period);
        mImageViewCompleted = itemView.findViewById(R.id.imageView_completed_icon);
        incentivesContainer = itemView.findViewById(R.id.active_challenge_incentives_layout);

    }


    protected AlwaysOnDates alwaysOnDates = new AlwaysOnDates();
    /**
     * Instance initializers run right after super(view) returns, so itemView is already set when
     * this reads its context.
     */
    protected Context mContext = itemView.getContext();
    public void setImageView(String image) {
        AlwaysOnUtilities.setImageFromURL(image, imageView);
    }

    /**
     * In-progress state: hides the completed icon and grace-period text and shows the day count
     * and progress bar. This undoes whatever setTextSoftCompletionDate did if the holder is
     * recycled.
     */
    public void setTextDaysLeft(String daysLeft) {
        mImageViewCompleted.setVisibility(View.GONE);
        mTextViewGracePeriod.setVisibility(View.GONE);

        textDaysLeft.setVisibility(View.VISIBLE);
        challengeProgress.setVisibility(View.VISIBLE);

        textDaysLeft.setText(daysLeft);
    }

    /**
     * Completed state: the input is parsed with the yyyy-MM-dd'T'HH:mm:ss pattern and shown as
     * MM/dd/yyyy inside the grace-period string. A later setChallengeProgress call makes the
     * progress bar visible again.
     */
    public void setTextSoftCompletionDate(String softCompletionDate) {
        mImageViewCompleted.setVisibility(View.VISIBLE);
        mTextViewGracePeriod.setVisibility(View.VISIBLE);

        challengeProgress.setVisibility(View.GONE);

        mTextViewGracePeriod.setText(mContext.getString(R.string.challenge_grace_period,
                alwaysOnDates.displayDate(mContext, "yyyy-MM-dd'T'HH:mm:ss", "MM/dd/yyyy",
                        softCompletionDate)));
    }

    public void setTitle(String title) {
        textTitle.setText(title);
    }

    /**
     * The bar's max is the duration and its progress is the current day, so day 3 of a 10-day
     * challenge fills 30 percent of the bar.
     */
    public void setChallengeProgress(int currentDay, int duration) {
        challengeProgress.setVisibility(View.VISIBLE);
        challengeProgress.setMax(duration);
        challengeProgress.setProgress(currentDay);
    }

    /**
     * When incentives are off, the container is hidden here. When they are on, this method does
     * not change the container's visibility itself.
     */
    public void showIncentivesLayout(Challenge challenge) {
        if (IncentiveUtility.isIncentiveEnabled()) {
            IncentiveUtility u = getIncentiveUtilityInstance();
            u.updateIncentiveView(mContext, itemView, challenge.getIncentive());
        } else {
            incentivesContainer.setVisibility(View.GONE);
        }
    }

    public void setTextProgress(String progressTxt) {
        // Null, empty or whitespace-only text hides both the value and its units, so "  " counts
        // as no progress.
        if (progressTxt == null || progressTxt.trim().length() <= 0) {
            hideProgressvalue();
        } else {
            textProgress.setVisibility(View.VISIBLE);
            textProgressUnits.setVisibility(View.VISIBLE);
            textProgress.setText(progressTxt);
        }
    }

    public void hideProgressvalue() {
        textProgress.setVisibility(View.GONE);
        textProgressUnits.setVisibility(View.GONE);
    }

    private IncentiveUtility mIncentiveUtility;
    IncentiveUtility getIncentiveUtilityInstance(){
        if(null == mIncentiveUtility){
            mIncentiveUtility = new IncentiveUtility();
        }
        return mIncentiveUtility;
    }

}
