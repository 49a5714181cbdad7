/*
 * Tile holder for a connection's active challenge. Once the challenge is in its grace period, it
 * swaps the progress indicators for a grace-period message whose date is reformatted from the
 * yyyy-MM-dd'T'HH:mm:ss form to MM/dd/yyyy.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.view.View;

import com.drasatia.alwayson.R;

public class ConnectionActiveChallengeViewHolder extends ActiveChallengeTileViewHolder {

    public ConnectionActiveChallengeViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setTextSoftCompletionDate(String softCompleteDate) {
        mImageViewCompleted.setVisibility(View.GONE);
        challengeProgress.setVisibility(View.GONE);
        textDaysLeft.setVisibility(View.GONE);
        mTextViewGracePeriod.setVisibility(View.VISIBLE);
        mTextViewGracePeriod.setText(mContext.getString(R.string.connection_challenge_message,
                alwaysOnDates.displayDate(mContext, "yyyy-MM-dd'T'HH:mm:ss", "MM/dd/yyyy", softCompleteDate)));
    }
}
