/*
 * Pager adapter that shows a connected member's completed challenges as tiles, one per list item.
 * instantiateItem inflates a tile for a position and fills in the image, the progress, the title,
 * the completed date, an optional success line and incentives. A click on a tile sends that
 * challenge to the presenter. The progress and incentive view fields are reassigned for each new
 * tile, so setProgress and showIncentivesLayout work on whichever tile was inflated last. One
 * IncentiveUtility is created when first needed and then shared by all tiles.
 */
package com.drasatia.alwayson.connections.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.engagement_stream.ChallengesUtility;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.models.Challenge;
import com.drasatia.alwayson.engagement_stream.presenters.ConnectionsProfilePresenter;
import com.drasatia.alwayson.engagement_stream.utility.IncentiveUtility;

import java.util.ArrayList;

public class ConnectionsCompletedChallengeAdapter extends PagerAdapter {

    private final Context mContext;
    private final ArrayList<Challenge> connectedMemberChallenges;
    private final ChallengesUtility challengesUtility = new ChallengesUtility();
    /**
     * These three fields point only at the most recently inflated tile; instantiateItem reassigns
     * them before setProgress and showIncentivesLayout use them.
     */
    private TextView textProgress;
    private TextView textProgressUnits;
    private LinearLayout incentivesContainer;
    /**
     * Stays null until the first tile with incentives enabled; getIncentiveUtilityInstance then
     * creates it, and later tiles reuse it.
     */
    private IncentiveUtility mIncentiveUtility;
    private final ConnectionsProfilePresenter mConnectionsProfilePresenter;

    public ConnectionsCompletedChallengeAdapter(Context mContext, ArrayList<Challenge> connectedMemberChallenges, ConnectionsProfilePresenter connectionsProfilePresenter) {
        this.mContext = mContext;
        this.connectedMemberChallenges = connectedMemberChallenges;
        this.mConnectionsProfilePresenter = connectionsProfilePresenter;
    }

    @Override
    public int getCount() {
        // The adapter holds the caller's list itself, so the page count follows its current size;
        // PagerAdapter needs notifyDataSetChanged after the list changes.
        return connectedMemberChallenges.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Each page is keyed by its own root view, which instantiateItem returns, so a plain
        // identity check is enough.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // attachToRoot is false because the view is added to the container explicitly at the end
        // of this method.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_engagement_stream_completed_challenge_tile_layout, container, false);
        ImageView tileImageView = itemView.findViewById(R.id.completed_challenge_tile_image_view);
        TextView completedOnTextView = itemView.findViewById(R.id.completed_challenge_completed_on_text_view);
        TextView successfullyCompletedTextView = itemView.findViewById(R.id.completed_challenge_successfully_completed_on_text_view);
        textProgress = itemView.findViewById(R.id.tile_completed_challenge_progress_text_view);
        textProgressUnits = itemView.findViewById(R.id.completed_challenge_progress_unit_textview);
        TextView titleTextView = itemView.findViewById(R.id.tile_completed_challenge_title_text_view);
        incentivesContainer = itemView.findViewById(R.id.completed_challenge_incentives_layout);

        Challenge challenge = connectedMemberChallenges.get(position);

        String tileImagePath = challenge.getImagePath();
        AlwaysOnUtilities.setImageFromURL(ESUtility.getImagePath(tileImagePath), tileImageView);

        String progress = challenge.getProgress();
        // Must come after textProgress and textProgressUnits are assigned above, because
        // setProgress writes to those fields rather than to locals.
        setProgress(progress);

        titleTextView.setText(challenge.getTitle());

        String formattedCompletedDate = challengesUtility.getCompletedChallengeDate(challenge, mContext);
        completedOnTextView.setText(formattedCompletedDate);

        // A successful completion shows a second line built from the challenge's end date.
        // Otherwise the view is set to GONE so it takes no space in the tile.
        if (challenge.isChallengeSuccessfullyCompleted()){
            successfullyCompletedTextView.setVisibility(View.VISIBLE);
            successfullyCompletedTextView.setText(challengesUtility.getSuccessfullyCompletedText(challenge.getEndDate(), mContext));
        } else {
            successfullyCompletedTextView.setVisibility(View.GONE);
        }

        // The listener reads the list again at the captured position when tapped, not the local
        // challenge, so it sends whatever item sits there at click time.
        itemView.setOnClickListener(view -> mConnectionsProfilePresenter.onChallengeClicked(connectedMemberChallenges.get(position)));

        // Depends on incentivesContainer having just been set for this tile.
        showIncentivesLayout(challenge, itemView);

        // PagerAdapter expects instantiateItem to add the page itself; destroyItem removes it
        // again.
        container.addView(itemView);
        return itemView;
    }

    public void setProgress(String progress) {
        // Blank or whitespace-only progress, such as "  ", trims to length 0 and hides both the
        // value and its unit label. Otherwise only the text is set, and visibility stays as
        // inflated.
        if (progress != null && progress.trim().length() > 0) {
            textProgress.setText(progress);
        } else {
            textProgress.setVisibility(View.GONE);
            textProgressUnits.setVisibility(View.GONE);
        }
    }

    private void showIncentivesLayout(Challenge challenge, View itemView) {
        // With incentives on, the utility fills the incentive views found in this tile's itemView;
        // with incentives off, the container saved for this tile is hidden.
        if (IncentiveUtility.isIncentiveEnabled()) {
            getIncentiveUtilityInstance().updateIncentiveView(mContext, itemView, challenge.getIncentive());
        } else {
            incentivesContainer.setVisibility(View.GONE);
        }
    }

    private IncentiveUtility getIncentiveUtilityInstance() {
        if (mIncentiveUtility == null) {
            mIncentiveUtility = new IncentiveUtility();
        }
        return mIncentiveUtility;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the root view that instantiateItem returned, so casting it to View and
        // removing it reverses that call.
        container.removeView((View) object);
    }
}
