/*
 * Shows a connection's completed challenge by reusing the base completed-challenge detail screen
 * and putting the connection's name and avatar in place of the current user's. onCreate reads the
 * challenge id and the connection's id, name and avatar URL from the intent extras, then builds a
 * presenter for that challenge and connection user. The overridden view callbacks ignore the
 * values the presenter passes in and use the stored connection fields instead. The share menu and
 * the join-again button are kept hidden.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.os.Bundle;
import android.widget.TextView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.CompletedChallengeDetailActivity;
import com.drasatia.alwayson.engagement_stream.presenters.ConnectionsCompletedChallengeDetailPresenter;

public class ConnectionsCompletedChallengeDetailActivity extends CompletedChallengeDetailActivity
{
    /**
     * Set in onCreate only when a challenge id extra is present, and otherwise left null. It is
     * then used in the toolbar title, the user name and the rank text.
     */
    private String mConnectionName;
    private String mConnectionAvatarUrl;

    /**
     * invoked when application starts to build the view
     *
     * @param savedInstanceState the saved value of variable while changing the orientation
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        // Without extras or a challenge id, this class creates no presenter and stores no
        // connection fields.
        if (extras != null && extras.getString("challenge_id") != null)
        {
            String connectionUserId = extras.getString("extraConnectionUserId");
            mConnectionName = extras.getString("extraConnectionName");
            mConnectionAvatarUrl = extras.getString("extraConnectionAvatarURL");
            completedChallengeDetailPresenter = new ConnectionsCompletedChallengeDetailPresenter(this, extras.getString("challenge_id"), connectionUserId);
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    public void setChallengeHeaderTitle(String challengeTitle)
    {
        TextView toolbarTitle = findViewById(R.id.custom_toolbar_text_view_title);
        // The challengeTitle argument is unused. The title is the connections_profile_challenges
        // string formatted with the connection's name.
        toolbarTitle.setText(getString(R.string.connections_profile_challenges, mConnectionName));
    }

    @Override
    public void toggleShareMenuVisibility(boolean showState)
    {
        // Always passes false, whatever showState is, so a connection's challenge never shows the
        // share menu.
        super.toggleShareMenuVisibility(false);
    }

    @Override
    public void setUserProfile(String userProfileImageURL)
    {
        // Ignores the URL the caller passes and shows the connection's avatar instead.
        super.setUserProfile(mConnectionAvatarUrl);
    }

    @Override
    public void setUserName(String userDisplayName)
    {
        super.setUserName(mConnectionName);
    }

    @Override
    public void handleChallengeRank(String mRank, String totalParticipants)
    {
        // "--" or "0" means there is no rank yet, so the pending text is shown. For example, rank
        // "3" with totalParticipants "20" fills the rank string with the connection's name, 3 and
        // 20.
        if (mRank.equalsIgnoreCase("--") || mRank.equalsIgnoreCase("0"))
        {
            txtRank.setText(getString(R.string.txt_pending_ranking));
        }
        else
        {
            String rankString = getString(R.string.connections_profile_challenges_detail_rank, mConnectionName, mRank, totalParticipants);
            txtRank.setText(rankString);
        }
    }

    @Override
    public void showJoinAgainButton()
    {
        // A request to show the join-again button is turned into hiding it.
        super.hideJoinAgainButton();
    }
}
