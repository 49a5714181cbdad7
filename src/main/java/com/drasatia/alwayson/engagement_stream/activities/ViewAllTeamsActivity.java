/*
 * Shows each team's standing in a team challenge as two stacked leaderboard lists, with links that
 * reveal more teams. The leaderboard comes from the public static teamChallengeLeaderboard field,
 * which the launching code sets before starting the activity; the measurement unit comes from an
 * intent extra. On the first onResume a ViewAllTeamsPresenter is built from that leaderboard. The
 * presenter calls back through IViewAllTeamsView to fill the top and bottom lists and to show or
 * hide the "two more" and "four more" links. Those links in turn call back into the presenter.
 */
package com.drasatia.alwayson.engagement_stream.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.engagement_stream.adapters.LeaderboardMemberAdapter;
import com.drasatia.alwayson.engagement_stream.models.TeamChallengeLeaderboard;
import com.drasatia.alwayson.engagement_stream.models.TeamLeaderboardDetails;
import com.drasatia.alwayson.engagement_stream.presenters.IViewAllTeamsPresenter;
import com.drasatia.alwayson.engagement_stream.presenters.ViewAllTeamsPresenter;
import com.drasatia.alwayson.engagement_stream.views.IViewAllTeamsView;
import com.drasatia.alwayson.login.LoginUtility;
import com.drasatia.alwayson.login.TimeoutActivity;

import java.util.ArrayList;

/*
Developer Notes

ViewAllTeamsActivity is used to display all the teams participating in the current challenge.
Leaderboard detail for each team is displayed in this view.
ViewAllTeamsPresenter handles the business logic and UI update for this activity.
This activity uses LeaderboardMemberAdapter to populate the data in the recycler views.
 */
public class ViewAllTeamsActivity extends TimeoutActivity implements IViewAllTeamsView {

    private final LoginUtility loginUtility = new LoginUtility();
    /**
     * Static, so the caller hands over the leaderboard without an intent extra. It outlives this
     * activity and is read in both onCreate and onResume.
     */
    public static TeamChallengeLeaderboard teamChallengeLeaderboard;
    private RecyclerView recyclerViewPartialTopLeaderBoard, recyclerViewPartialBottomLeaderBoard;
    private IViewAllTeamsPresenter viewAllTeamsPresenter;
    private TextView txtViewTwoMoreTeams, txtViewFourMoreTeams;
    private LeaderboardMemberAdapter bottomLeaderboardTeamsAdapter;
    private String timeChallengeMeasurementUnit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_all_teams);
        // finish only requests the close, so the view lookups and listener setup below still run.
        if (null == teamChallengeLeaderboard)
            finish();
        recyclerViewPartialTopLeaderBoard = findViewById(R.id.leader_board_team_member_recycler_view);
        recyclerViewPartialBottomLeaderBoard = findViewById(R.id.bottom_leader_board_team_member_recycler_view);
        txtViewTwoMoreTeams = findViewById(R.id.leader_board_view_two_more_teams_text_view);
        txtViewFourMoreTeams = findViewById(R.id.leader_board_view_four_more_teams_text_view);
        // Both links only forward the tap to the presenter, which decides what to reveal next.
        txtViewTwoMoreTeams.setOnClickListener(v -> viewAllTeamsPresenter.onTapViewTwoMoreTeams());
        txtViewFourMoreTeams.setOnClickListener(v -> viewAllTeamsPresenter.onTapViewFourMoreTeams());
        Bundle bundle = getIntent().getExtras();
        // Despite its key name, the extra holds a measurement unit string that is passed to both
        // adapters. If the key is absent the field stays null; if the key is present with a null
        // value it becomes "".
        if (bundle != null && bundle.containsKey("isTimeChallenge"))
            timeChallengeMeasurementUnit = bundle.getString("isTimeChallenge", "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is created once, on the first resume, so coming back to the screen keeps
        // its state instead of reloading it.
        if (null == viewAllTeamsPresenter) {
            viewAllTeamsPresenter = new ViewAllTeamsPresenter(this, teamChallengeLeaderboard);
            viewAllTeamsPresenter.onResume();
        }
    }

    @Override
    public void setUpToolBar() {
        Toolbar toolbar = findViewById(R.id.alwayson_custom_toolbar);
        TextView txtViewTitle = toolbar.findViewById(R.id.custom_toolbar_text_view_title);
        txtViewTitle.setText(getString(R.string.text_view_all_teams));
        toolbar.setNavigationIcon(R.drawable.arrow_left_disabled);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void setTopLeaderBoardView(int teamChallengeId, ArrayList<TeamLeaderboardDetails> arrayListTeamLeaderBoardDetail) {
        // The top list gets a new adapter and layout manager on every call.
        LeaderboardMemberAdapter leaderboardMemberAdapter = new LeaderboardMemberAdapter(this, teamChallengeId, arrayListTeamLeaderBoardDetail, timeChallengeMeasurementUnit);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerViewPartialTopLeaderBoard.setLayoutManager(layoutManager);
        recyclerViewPartialTopLeaderBoard.setAdapter(leaderboardMemberAdapter);
    }

    @Override
    public void setBottomLeaderBoardView(int teamChallengeId, ArrayList<TeamLeaderboardDetails> arrayListTeamLeaderboardDetails) {
        // The bottom list builds its adapter once. Later calls only pass the new teams to
        // updateLeaderBoardTeams and keep the same adapter and layout manager, so the
        // teamChallengeId of those later calls is not used.
        if (null == bottomLeaderboardTeamsAdapter) {
            bottomLeaderboardTeamsAdapter = new LeaderboardMemberAdapter(this, teamChallengeId, arrayListTeamLeaderboardDetails, timeChallengeMeasurementUnit);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerViewPartialBottomLeaderBoard.setLayoutManager(layoutManager);
            recyclerViewPartialBottomLeaderBoard.setAdapter(bottomLeaderboardTeamsAdapter);
        } else {
            bottomLeaderboardTeamsAdapter.updateLeaderBoardTeams(arrayListTeamLeaderboardDetails);
        }
    }

    @Override
    public Context getAppContext() {
        return getApplicationContext();
    }

    @Override
    public void showProgress() {
        AlwaysOnUtilities.showProgressDialog(getActivityContext(), null, getResources().getString(R.string.please_wait));
    }

    @Override
    public void dismissProgress() {
        AlwaysOnUtilities.dismissProgressDialog(getActivityContext());
    }

    @Override
    public void showError() {
        loginUtility.displayCustomErrorToast(getActivityContext(), getString(R.string.txt_hmm), getString(R.string.txt_internal_server_error));
    }

    @Override
    public void showViewTwoMoreTeams() {
        txtViewTwoMoreTeams.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideViewTwoMoreTeams() {
        // GONE rather than INVISIBLE, so the hidden link frees its space in the layout; the same
        // holds for the four-more link.
        txtViewTwoMoreTeams.setVisibility(View.GONE);
    }

    @Override
    public void showViewFourMoreTeams() {
        txtViewFourMoreTeams.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideViewFourMoreTeams() {
        txtViewFourMoreTeams.setVisibility(View.GONE);
    }

    @Override
    public Context getActivityContext() {
        return this;
    }
}
