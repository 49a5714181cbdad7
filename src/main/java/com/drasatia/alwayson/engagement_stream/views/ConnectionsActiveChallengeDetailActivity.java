/*
 * Reuses the active-challenge detail screen to show another member's progress in a challenge,
 * read-only. Its view callbacks are redirected so that titles, avatar, name, rank and the
 * no-history message refer to the connection, while the share and leave controls stay hidden.
 * onCreate reads the connection details from the launching intent and swaps in a
 * connection-specific presenter. The presenter then calls back into the overridden setup methods,
 * which attach a history pager linked to the tab strip and a boolean-tracker calendar in place of
 * the regular tracker layout.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.connections.view.adapter.ConnectedMemberChallengeHistoryPagerAdapter;
import com.drasatia.alwayson.engagement_stream.ActiveChallengeDetailActivity;
import com.drasatia.alwayson.engagement_stream.ChallengesUtility;
import com.drasatia.alwayson.engagement_stream.models.Challenge;
import com.drasatia.alwayson.engagement_stream.models.TrackerMeasurement;
import com.drasatia.alwayson.engagement_stream.models.TrackersDataList;
import com.drasatia.alwayson.engagement_stream.presenters.ConnectionsActiveChallengeDetailPresenter;
import com.drasatia.alwayson.engagement_stream.utility.BooleanTrackerUtility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public class ConnectionsActiveChallengeDetailActivity extends ActiveChallengeDetailActivity {

    private String mConnectionName;
    private String mConnectionAvatarUrl;

    private final ChallengesUtility challengesUtility = new ChallengesUtility();

    private String challengeSoftCompletionDate;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Must run first: the presenter built below passes challengeId and isDeviceConnected, and
        // the layout lookups below need the content view that the parent sets up.
        super.onCreate(savedInstanceState);

        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mConnectionName = extras.getString("extraConnectionName");
            mConnectionAvatarUrl = extras.getString("extraConnectionAvatarURL");
            final String connectionUserId = extras.getString("extraConnectionUserId");
            final String trackerGuid = extras.getString("challengeTrackerGUID");
            // This extra is present only when the challenge list found the challenge past its end
            // date, and the list has already formatted it as MM/dd/yyyy.
            if (extras.containsKey("challengeSoftCompletionDate")) {
                challengeSoftCompletionDate = extras.getString("challengeSoftCompletionDate");
            }
            // Replaces the presenter that the parent activity uses, so that onResume and the data
            // callbacks load the connection's challenge data instead.
            activeChallengeDetailPresenter = new ConnectionsActiveChallengeDetailPresenter(this, challengeId, connectionUserId, trackerGuid, isDeviceConnected);
        }

        final View shareView = findViewById(R.id.active_challenge_detail_share_options_view);
        shareView.setVisibility(View.GONE);

        final View viewLeaveChallenge = findViewById(R.id.active_challenge_detail_leave_challenge_text_view);
        viewLeaveChallenge.setVisibility(View.GONE);

        // The no-history message names the connection, for example "<name> has no history" in
        // whatever wording the string resource holds.
        TextView textView = findViewById(R.id.txt_no_history);
        textView.setText(getString(R.string.connections_text_no_history_message, mConnectionName));
    }

    @Override
    protected void onResume() {
        super.onResume();
        activeChallengeDetailPresenter.onResume();
    }

    @Override
    public void setUpHistorySpecificComponents(TrackersDataList trackersDataList, String startDate, String endDate) {
        // Converts the presenter's date strings into Date bounds that the connected-member history
        // pager needs for its pages.
        Date challengeEndDate = challengesUtility.getChallengeEndDate(endDate);
        Date challengeStartDate = challengesUtility.getChallengeStartDate(startDate);
        final ConnectedMemberChallengeHistoryPagerAdapter memberChallengeHistoryPagerAdapter = new ConnectedMemberChallengeHistoryPagerAdapter(this, trackersDataList, challengeStartDate, challengeEndDate, mConnectionName);

        historyViewPager.setVisibility(View.VISIBLE);
        historyViewPager.setAdapter(memberChallengeHistoryPagerAdapter);
        // Two listeners keep the pager and tabs in step: swiping the pager updates the selected
        // tab, and selecting a tab below moves the pager to the same position.
        historyViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(historyTabLayout));

        historyTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                historyViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void setChallengeHeaderTitle(String title) {
        final TextView textViewTitle = (TextView) findViewById(R.id.custom_toolbar_text_view_title);
        // The title argument is ignored, and the header always reads as the connection's
        // challenges.
        textViewTitle.setText(getString(R.string.connections_profile_challenges, mConnectionName));

    }

    @Override
    public void setRank(boolean hasTrackerData, String rank, String totalParticipants) {

        // These containers are made visible in every case, while the info view is hidden. Only the
        // goal-progress container depends on whether tracker data exists.
        mLinearLayoutRemainingProgressContainer.setVisibility(View.VISIBLE);
        mLinearLayoutProfileContainer.setVisibility(View.VISIBLE);
        txtRank.setVisibility(View.VISIBLE);
        infoView.setVisibility(View.GONE);

        // With data, the rank line shows name, rank and participant total. Without data, the
        // progress container is hidden and a "no rank" line naming the connection is shown
        // instead.
        if (hasTrackerData) {
            mLinearLayoutActiveGoalProgressContainer.setVisibility(View.VISIBLE);

            txtRank.setText(getString(R.string.connections_profile_challenges_detail_rank, mConnectionName, rank, totalParticipants));
        } else {
            mLinearLayoutActiveGoalProgressContainer.setVisibility(View.GONE);
            txtRank.setText(getString(R.string.connections_profile_challenges_detail_rank_none, mConnectionName));
        }
    }

    @Override
    public void hideLeaveChallengeView() {
        final View viewLeaveChallenge = findViewById(R.id.active_challenge_detail_leave_challenge_text_view);
        viewLeaveChallenge.setVisibility(View.GONE);
    }

    @Override
    public void setUserProfile(String userProfileBaseURL) {
        // The URL passed by the presenter is replaced by the avatar URL from the launching intent,
        // so the connection's picture is shown.
        super.setUserProfile(mConnectionAvatarUrl);
    }

    @Override
    public void setUserName(String userName) {
        super.setUserName(mConnectionName);
    }

    @Override
    public void toggleShareMenuVisibility(boolean isVisible) {
        // The argument is overwritten, so the share menu is always hidden, whatever the presenter
        // asks for.
        isVisible = false;
        super.toggleShareMenuVisibility(isVisible);
    }

    @Override
    public void displaySoftCompletionDate(String softCompletionDate) {

        // Uses the value from the intent, not the argument. The grace-period line therefore
        // appears only when the launching list supplied a non-empty, already-formatted date.
        if (challengeSoftCompletionDate != null && !challengeSoftCompletionDate.isEmpty()) {
            txtGracePeriod.setVisibility(View.VISIBLE);
            txtGracePeriod.setText(getString(R.string.connection_challenge_grace_period_track, mConnectionName, challengeSoftCompletionDate));
        }
    }

    @Override
    public void handleTrackerViewVisibility() {
        // Hides all five tracker-related sections of the inherited layout.
        findViewById(R.id.linear_tracker_container).setVisibility(View.GONE);
        findViewById(R.id.active_challenge_tracker_section).setVisibility(View.GONE);
        findViewById(R.id.layout_active_challenge_boolean_tracker_container).setVisibility(View.GONE);
        findViewById(R.id.linear_progress_tracker_container).setVisibility(View.GONE);
        findViewById(R.id.progress_tracker_divider).setVisibility(View.GONE);
    }

    @Override
    public void setUpTrackerSpecificComponents(TrackersDataList trackersDataList, final Challenge challenge) {
        // Copies the measurement array into a list, because populateCalendarDates takes a list.
        final ArrayList<TrackerMeasurement> trackerMeasurementArrayList = new ArrayList<>(Arrays.asList(trackersDataList.getTrackerMeasurements()));
        BooleanTrackerUtility booleanTrackerUtility = new BooleanTrackerUtility(getActivityContext(), trackersDataList);
        Date startDate = challengesUtility.getChallengeStartDate(challenge.getStartDate());
        Date endDate = challengesUtility.getChallengeEndDate(challenge.getEndDate());
        // The soft completion date is parsed with the same end-date helper, so the calendar gets
        // three comparable bounds: start, end and grace end.
        Date softEndDate = challengesUtility.getChallengeEndDate(challenge.getSoftCompletionDate());
        getTrackerLayout().setVisibility(View.GONE);
        // The regular tracker layout is hidden and the boolean layout is shown before it is
        // filled, so only the calendar view is visible.
        getBooleanTrackerLayout().setVisibility(View.VISIBLE);
        booleanTrackerUtility.populateCalendarDates(getBooleanTrackerLayout(), trackerMeasurementArrayList, startDate, endDate, softEndDate);
    }
}
