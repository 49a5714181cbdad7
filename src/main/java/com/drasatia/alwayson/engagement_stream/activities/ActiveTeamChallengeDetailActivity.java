/*
 * Shows the detail screen of an active team challenge by reusing the inherited challenge detail
 * screen. It puts a team presenter in the inherited presenter field and sends the view-all-teams
 * and view-team-members taps to it. The presenter is resumed together with the screen, and the
 * header title and share menu are fixed for team challenges.
 */
package com.drasatia.alwayson.engagement_stream.activities;

import android.os.Bundle;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.ActiveChallengeDetailActivity;
import com.drasatia.alwayson.engagement_stream.presenters.ActiveTeamChallengeDetailPresenter;

public class ActiveTeamChallengeDetailActivity extends ActiveChallengeDetailActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so the inherited challengeId, tracker GUID and the two
        // flags must already hold their values; whatever presenter the parent stored is replaced.
        activeChallengeDetailPresenter = new ActiveTeamChallengeDetailPresenter(this,
                challengeId,
                challengeTrackerGUID,
                isDeviceConnected,
                isNavigationFromInactiveChallenge);
        getTxtViewAllTeams().setOnClickListener(view -> activeChallengeDetailPresenter.onViewAllTeamsTapped());
        getTxtViewTeamMembers().setOnClickListener(view -> activeChallengeDetailPresenter.onViewTeamMembersTapped());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check skips the presenter call if the inherited field was never set.
        if (null != activeChallengeDetailPresenter) {
            activeChallengeDetailPresenter.onResume();
        }
    }

    @Override
    public void setChallengeHeaderTitle(String challengeHeaderTitle) {
        // The title passed in is ignored, so the header always shows the team challenge string.
        super.setChallengeHeaderTitle(getString(R.string.team_challenge));
    }

    @Override
    public void toggleShareMenuVisibility(boolean isShow) { super.toggleShareMenuVisibility(false); }
}
