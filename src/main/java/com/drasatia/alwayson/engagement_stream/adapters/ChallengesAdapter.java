/*
 * Lists challenge tiles in a RecyclerView, binding each one's image, title, incentive section,
 * duration in days and category display name. Tapping the tile or its detail link writes the
 * chosen challenge to shared preferences through ChallengesUtility. It then starts
 * InactiveChallengeDetailActivity, passing the device-connection flag as an intent extra.
 */
package com.drasatia.alwayson.engagement_stream.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.ChallengesUtility;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.InactiveChallengeDetailActivity;
import com.drasatia.alwayson.engagement_stream.models.Challenge;
import com.drasatia.alwayson.engagement_stream.presenters.ChallengesAvailablePresenter;
import com.drasatia.alwayson.engagement_stream.views.TileChallengeListViewHolder;

import java.util.ArrayList;

public class ChallengesAdapter extends RecyclerView.Adapter<TileChallengeListViewHolder> {

    private final ArrayList<Challenge> challengesList;
    private final Context mContext;
    /**
     * Passed to the detail screen as the isDeviceConnected extra.
     */
    private final boolean isHasDeviceConnected;

    public ChallengesAdapter(Context context, ChallengesAvailablePresenter challengesAvailablePresenter, ArrayList<Challenge> tileList, boolean isHasDeviceConnected) {
        this.challengesList = tileList;
        mContext = context;
        this.isHasDeviceConnected = isHasDeviceConnected;
    }

    @Override
    public TileChallengeListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_engagement_stream_personal_challenges_layout, parent, false);
        return new TileChallengeListViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final TileChallengeListViewHolder holder, int position) {
        // Uses the holder's current adapter position rather than the position argument when
        // picking the challenge to bind.
        int adapterPosition = holder.getAdapterPosition();
        Challenge challenge = challengesList.get(adapterPosition);

        //set POJO to Views.
        holder.setImage(ESUtility.getImagePath(challenge.getImagePath()));
        holder.setText(challenge.getTitle());
        holder.showIncentiveLayout(challenge);

        // For example, a duration of 30 becomes "30 " followed by the localized days string.
        String days = challenge.getDuration()+" "+mContext.getString(R.string.txt_days);
        holder.setDuration(days);
        String category = (new ChallengesUtility()).getDisplayNameOfCategory(mContext,challenge.getCategory());
        holder.setCategory(category);
        // Both click targets look up the position at tap time, so a row that has moved maps to its
        // current index and an unbound holder is ignored.
        holder.mViewDetailChallengeTextView.setOnClickListener(e-> viewInActiveChallengeDetails(holder.getAdapterPosition()));
        holder.personalChallengeLayout.setOnClickListener(e-> viewInActiveChallengeDetails(holder.getAdapterPosition()));
    }

    private void viewInActiveChallengeDetails(int adapterPosition) {
        // NO_POSITION means the holder has no valid item, so the tap does nothing.
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return;
        }
        Intent intent = new Intent(mContext, InactiveChallengeDetailActivity.class);
        intent.putExtra("isDeviceConnected", isHasDeviceConnected);
        // The selected challenge is stored before the activity starts. The intent itself carries
        // only the connection flag.
        new ChallengesUtility().storeSelectedChallengeToSharedPreferences(mContext, challengesList.get(adapterPosition));
        mContext.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (null == challengesList) ? 0 : challengesList.size();
    }

    public  ArrayList<Challenge> getChallengesList() {
        // Returns the same list object that was passed to the constructor.
        return challengesList;
    }
}
