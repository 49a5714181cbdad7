/*
 * Lists the members of a team challenge, passed in as a parcelable list under
 * "teamChallengeMembers". onResume creates the presenter once with that list and forwards the
 * call. The presenter reports back through setTeamMemberCount and showTeamMembers, which use views
 * that init binds, so init must run first.
 */
package com.drasatia.alwayson.engagement_stream.activities;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.adapters.TeamMembersAdapter;
import com.drasatia.alwayson.engagement_stream.models.TeamActorDetail;
import com.drasatia.alwayson.engagement_stream.presenters.TeamChallengeMembersPresenter;
import com.drasatia.alwayson.engagement_stream.views.ITeamChallengeMembersView;
import com.drasatia.alwayson.login.TimeoutActivity;

import java.util.ArrayList;
import java.util.List;

public class TeamChallengeMembersActivity extends TimeoutActivity implements ITeamChallengeMembersView {
    private TextView txtTeamMemberCount;
    private RecyclerView recyclerViewTeamMemberList;
    private TeamChallengeMembersPresenter teamChallengeMembersPresenter;
    /**
     * Defaults to an empty list so the presenter has a list even when the extras lack the key.
     */
    private List<TeamActorDetail> teamMemberList = new ArrayList<>();
    Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_engagement_stream_team_challenge_members_view);
        bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("teamChallengeMembers")) {
            teamMemberList = bundle.getParcelableArrayList("teamChallengeMembers");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (teamChallengeMembersPresenter == null) {
            // The presenter receives the list as read in onCreate; later changes to the extras are
            // not seen.
            teamChallengeMembersPresenter = new TeamChallengeMembersPresenter(this, teamMemberList);
        }
        teamChallengeMembersPresenter.onResume();
    }
    @Override
    public void init() {
        txtTeamMemberCount = findViewById(R.id.team_challenge_members_count_text_view);
        recyclerViewTeamMemberList = findViewById(R.id.team_challenge_members_recycler_view);

    }

    @Override
    public void setUpToolbar() {
        Toolbar toolbar = findViewById(R.id.alwayson_custom_toolbar);
        ((TextView) toolbar.findViewById(R.id.custom_toolbar_text_view_title)).setText(getString(R.string.team_members));
        toolbar.setNavigationIcon(R.drawable.arrow_left_disabled);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void setTeamMemberCount(int memberCount) {
        // The member count fills the placeholder in the team_challenge_members string resource.
        txtTeamMemberCount.setText(getString(R.string.team_challenge_members, memberCount));
    }

    @Override
    public void showTeamMembers(List<TeamActorDetail> teamMemberList) {
        // Each call builds a new layout manager and adapter for the given list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivityContext());
        recyclerViewTeamMemberList.setLayoutManager(linearLayoutManager);
        TeamMembersAdapter teamMembersAdapter = new TeamMembersAdapter(getActivityContext(), teamMemberList);
        recyclerViewTeamMemberList.setAdapter(teamMembersAdapter);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public Context getAppContext() {
        return getApplicationContext();
    }

    @Override
    public Context getActivityContext() {
        return this;
    }
}
