/*
 * Shows a connection's challenges as two horizontal lists, one for active challenges and one for
 * completed ones. A presenter built from the connection's actor id supplies the profile name and
 * the challenge list, and it receives taps on tiles. showChallenges splits the list: whatever the
 * utility reports as active as of today goes to the active list, and everything left over is
 * treated as completed. Each list has its own adapter subclass, which shares the tile sizing and
 * click forwarding. The navigate methods start the connection-specific detail activities with the
 * intent extras those activities read.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnDates;
import com.drasatia.alwayson.engagement_stream.ChallengesUtility;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.models.Challenge;
import com.drasatia.alwayson.engagement_stream.presenters.ConnectionsProfilePresenter;
import com.drasatia.alwayson.engagement_stream.presenters.ConnectionsProfilePresenterImpl;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.restapi.URLProvider;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ConnectionsChallengesFragment extends ConnectionsProfileSubView {
    public static final String TAG = ConnectionsChallengesFragment.class.getSimpleName();

    private View mActiveChallengesContainer;
    private View mCompletedChallengesContainer;

    private RecyclerView mActiveChallengesRecycler;
    private RecyclerView mCompletedChallengesRecycler;

    private ConnectionsProfilePresenter mConnectionsProfilePresenter;

    private int mConnectionActorId;

    private final AlwaysOnDates alwaysOnDates = new AlwaysOnDates();
    private final ChallengesUtility challengesUtility = new ChallengesUtility();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Bundle.getInt returns 0 when the key is absent, so a missing argument leaves the
            // actor id at 0.
            mConnectionActorId = getArguments().getInt("extraConnectionActorId");
        }

        // The presenter is created and bound here, before the layout exists, so that onResume can
        // call it.
        mConnectionsProfilePresenter = new ConnectionsProfilePresenterImpl(mConnectionActorId);
        mConnectionsProfilePresenter.bindView(this);

        View view = inflater.inflate(R.layout.item_engagement_stream_challenges_available_screen, container, false);

        // The shared layout also holds group and personal sections, which are hidden because this
        // screen only lists active and completed challenges.
        view.findViewById(R.id.group_challenges_layout).setVisibility(View.GONE);

        view.findViewById(R.id.personal_challenges_layout).setVisibility(View.GONE);

        mActiveChallengesContainer = view.findViewById(R.id.active_challenges_layout);
        mCompletedChallengesContainer = view.findViewById(R.id.completed_challenges_layout);

        mActiveChallengesRecycler = (RecyclerView) view.findViewById(R.id.active_challenge_recycler_view);
        mCompletedChallengesRecycler = (RecyclerView) view.findViewById(R.id.completed_challenge_recycler_view);

        mActiveChallengesRecycler.setVisibility(View.VISIBLE);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after super.onResume, so the presenter is driven only once the fragment is resumed.
        mConnectionsProfilePresenter.onResume();
    }

    @Override
    public void setProfileName(String profileName) {
        final String title = getString(R.string.connections_profile_challenges, profileName);
        ESUtility.setToolBarTitle(getContext(), getActivity(), title);
    }

    @Override
    public void showChallenges(List<Challenge> challenges) {
        // The utility receives a copy, and its result is then removed from the caller's own list.
        // The list passed in is therefore left holding only the completed challenges. For example,
        // 5 challenges with 2 active give 3 completed.
        List<Challenge> activeChallenges = challengesUtility.getActiveChallengesList(alwaysOnDates.getCurrentDateInDateFormat(),new ArrayList<>(challenges));
        // removeAll matches by equals, so every element equal to an active challenge is dropped,
        // including duplicates.
        challenges.removeAll(activeChallenges);
        List<Challenge> completedChallenges = new ArrayList<>(challenges);

        // Each section is hidden when its list is empty. An adapter and a horizontal layout
        // manager are attached only to a section that has items.
        if (!activeChallenges.isEmpty()) {
            mActiveChallengesContainer.setVisibility(View.VISIBLE);
            mActiveChallengesRecycler.setAdapter(new ConnectionsActiveChallengesAdapter(activeChallenges));
            mActiveChallengesRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        } else {
            mActiveChallengesContainer.setVisibility(View.GONE);
        }

        if (!completedChallenges.isEmpty()) {
            mCompletedChallengesContainer.setVisibility(View.VISIBLE);
            mCompletedChallengesRecycler.setAdapter(new ConnectionsCompletedChallengesAdapter(completedChallenges));
            mCompletedChallengesRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        } else {
            mCompletedChallengesContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void navigateToActiveChallenge(String connectionId, String connectionName, Challenge challenge, String profileImageURL) {
        // The grace-period extra is added only when the challenge has a soft completion date and
        // today is strictly after its end date. The date is formatted to MM/dd/yyyy here, and the
        // detail activity displays it unchanged.
        Date currentDate = alwaysOnDates.getCurrentDateInDateFormat();
        Date endDate = challengesUtility.getChallengeEndDate(challenge.getEndDate());
        Intent intent = new Intent(getContext(), ConnectionsActiveChallengeDetailActivity.class);
        // These key names must match those read in
        // ConnectionsActiveChallengeDetailActivity.onCreate.
        intent.putExtra("extraConnectionUserId", connectionId);
        intent.putExtra("extraConnectionName", connectionName);
        intent.putExtra("extraConnectionAvatarURL", profileImageURL);
        // The active screen uses the key "challengeId", while the completed screen below uses
        // "challenge_id".
        intent.putExtra("challengeId", challenge.getGuid());
        intent.putExtra("challengeTrackerGUID", challenge.getTrackerGuid());

        if (challenge.getSoftCompletionDate() != null && !challenge.getSoftCompletionDate().isEmpty() && currentDate.compareTo(endDate) > 0) {
            intent.putExtra("challengeSoftCompletionDate",
                    alwaysOnDates.displayDate(getContext(), "yyyy-MM-dd'T'HH:mm:ss", "MM/dd/yyyy", challenge.getSoftCompletionDate()));
        }
        getContext().startActivity(intent);
    }

    @Override
    public void navigateToCompletedChallenge(String connectionId, String connectionName, Challenge challenge, String profileImageURL) {
        Intent intent = new Intent(getContext(), ConnectionsCompletedChallengeDetailActivity.class);
        intent.putExtra("extraConnectionUserId", connectionId);
        intent.putExtra("extraConnectionName", connectionName);
        intent.putExtra("extraConnectionAvatarURL", profileImageURL);
        intent.putExtra("challenge_id", challenge.getGuid());
        getContext().startActivity(intent);
    }

    /**
     * Shared base for both tile lists. Subclasses set the challenges field and return a fixed view
     * type, which picks the tile layout and holder class in onCreateViewHolder.
     */
    private abstract class ConnectionsChallengesAdapter extends RecyclerView.Adapter {

        final int VIEW_TYPE_ACTIVE_CHALLENGE = 0;
        final int VIEW_TYPE_COMPLETED_CHALLENGE = 1;

        protected List<Challenge> challenges;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Subclasses return only 0 or 1, so the two cases cover every view type they produce.
            switch (viewType) {
                case VIEW_TYPE_ACTIVE_CHALLENGE: {
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.item_engagement_stream_active_challenge_layout, parent, false);
                    return new ConnectionActiveChallengeViewHolder(view);
                }
                case VIEW_TYPE_COMPLETED_CHALLENGE: {
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.item_engagement_stream_completed_challenge_tile_layout, parent, false);
                    return new CompletedChallengeTileViewHolder(view);
                }
                default:
                    return null;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            final float scale = getContext().getResources().getDisplayMetrics().density;

            ViewGroup.LayoutParams params = viewHolder.itemView.getLayoutParams();

            // Converts 180dp to pixels, adding 0.5 so that the cast rounds to the nearest pixel.
            // At density 2.0, 180 × 2 + 0.5 = 360.5 gives 360. At density 1.5 the result is 270.
            params.width = (int) (180 * scale + 0.5f);  // 180dp

            viewHolder.itemView.setLayoutParams(params);

            final Challenge challenge = challenges.get(position);

            // The challenge is captured for this position, and tapping the tile hands it to the
            // presenter.
            viewHolder.itemView.setOnClickListener(view ->
                    mConnectionsProfilePresenter.onChallengeClicked(challenge));
        }

        @Override
        public int getItemCount() {
            return challenges.size();
        }
    }

    private class ConnectionsActiveChallengesAdapter extends ConnectionsChallengesAdapter {

        /**
         * The field refers to the given list directly, so getItemCount follows that same list
         * object.
         */
        ConnectionsActiveChallengesAdapter(List<Challenge> activeChallenges) {
            challenges = activeChallenges;
        }

        @Override
        public int getItemViewType(int position) {
            return VIEW_TYPE_ACTIVE_CHALLENGE;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // The base call comes first, so width and click handling are set before the tile
            // content.
            super.onBindViewHolder(viewHolder, position);

            // The cast holds because this adapter only creates ConnectionActiveChallengeViewHolder
            // instances through view type 0.
            ConnectionActiveChallengeViewHolder viewHolderActiveChallengeTile = (ConnectionActiveChallengeViewHolder) viewHolder;

            Challenge challenge = challenges.get(position);
            viewHolderActiveChallengeTile.setImageView(URLProvider.getBaseImageUrl() + challenge.getImagePath());
            viewHolderActiveChallengeTile.setTitle(challenge.getTitle());
            try {
                final Date currentDate = alwaysOnDates.getCurrentDateInDateFormat();
                final Date endDate = challengesUtility.getChallengeEndDate(challenge.getEndDate());
                // Uses the same test as navigateToActiveChallenge, so a tile in its grace period
                // opens a detail screen that also shows the grace-period date.
                if (challenge.getSoftCompletionDate() != null && !challenge.getSoftCompletionDate().isEmpty() && currentDate.compareTo(endDate) > 0) {
                    viewHolderActiveChallengeTile.setTextSoftCompletionDate(challenge.getSoftCompletionDate());
                } else {
                    int durationExcludingStepsGoal = challengesUtility.getTotalDurationOfChallenge(challenge);
                    int daysElapsedExcludingStepsGoal = challenge.getDaysElapsed();
                    // Builds the text from the day label, the days elapsed, the "of" label and the
                    // total duration, with both labels upper-cased.
                    String textDaysLeft = getContext().getString(R.string.day).toUpperCase() + " " + daysElapsedExcludingStepsGoal + " " +
                            getContext().getString(R.string.txt_of).toUpperCase() + " " + durationExcludingStepsGoal;
                    viewHolderActiveChallengeTile.setTextDaysLeft(textDaysLeft);
                    viewHolderActiveChallengeTile.setChallengeProgress(daysElapsedExcludingStepsGoal, durationExcludingStepsGoal);
                }
            } catch (Exception e) {
                // A failure inside the try block is only logged. The lines after it still set the
                // progress text and incentives.
                AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while parsing the date");
            }
            viewHolderActiveChallengeTile.setTextProgress(challenge.getProgress());
            viewHolderActiveChallengeTile.showIncentivesLayout(challenge);
        }
    }

    private class ConnectionsCompletedChallengesAdapter extends ConnectionsChallengesAdapter {

        ConnectionsCompletedChallengesAdapter(List<Challenge> completedChallenges) {
            challenges = completedChallenges;
        }

        @Override
        public int getItemViewType(int position) {
            return VIEW_TYPE_COMPLETED_CHALLENGE;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            super.onBindViewHolder(viewHolder, position);

            // The cast holds because this adapter only creates CompletedChallengeTileViewHolder
            // instances through view type 1.
            CompletedChallengeTileViewHolder completedViewHolder = (CompletedChallengeTileViewHolder) viewHolder;

            Challenge challenge = challenges.get(position);

            completedViewHolder.setTileImage(ESUtility.getImagePath(challenge.getImagePath()));
            completedViewHolder.setTextCompletedOn(challenge);
            completedViewHolder.setProgress(challenge.getProgress());
            completedViewHolder.setTextTitle(challenge.getTitle());

            // Both branches set the success text's visibility, because recycled holders would
            // otherwise keep the state from a previous binding.
            if (challenge.isChallengeSuccessfullyCompleted()) {
                completedViewHolder.showSuccessfullyCompletedText();
                completedViewHolder.setTextSuccessfullyCompleted(challenge);
            } else {
                completedViewHolder.hideSuccessfullyCompletedText();
            }
            completedViewHolder.showIncentivesLayout(challenge);
        }
    }
}
