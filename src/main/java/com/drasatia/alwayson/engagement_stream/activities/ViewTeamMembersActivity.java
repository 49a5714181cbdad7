/*
 * Lists the members of a team challenge under a member-count header, using a member list passed in
 * the launch intent. onCreate only reads the "teamMemberDetails" extra. The first onResume builds
 * a ViewTeamMembersPresenter with that list, and the presenter drives the screen through the
 * ITeamMembersView methods that look up the views, set the toolbar, and fill the count and the
 * list. init must run before setTeamMemberCount or setTeamMembers, since both use the views it
 * finds.
 */
package com.drasatia.alwayson.engagement_stream.activities;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.engagement_stream.adapters.ViewTeamMembersAdapter;
import com.drasatia.alwayson.engagement_stream.models.TeamMemberDetails;
import com.drasatia.alwayson.engagement_stream.presenters.ViewTeamMembersPresenter;
import com.drasatia.alwayson.engagement_stream.views.ITeamMembersView;
import com.drasatia.alwayson.login.TimeoutActivity;

import java.util.ArrayList;

/*
Developer notes

ViewTeamMembersActivity Activity is used to display all members who are part of the current team challenge.
ViewTeamMembersPresenter handles the business logic and UI update for this activity.
 */
public class ViewTeamMembersActivity extends TimeoutActivity implements ITeamMembersView {

    private TextView txtTeamMemberCount;
    private ViewTeamMembersPresenter viewTeamMembersPresenter;
    private RecyclerView recyclerViewTeamMemberList;
    /**
     * Null when the extra is missing or there are no extras; the presenter is still created with
     * that null.
     */
    private ArrayList<TeamMemberDetails> arrayListTeamMemberDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_engagement_stream_team_challenge_members_view);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("teamMemberDetails")) {
                arrayListTeamMemberDetails = bundle.getParcelableArrayList("teamMemberDetails");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Created only on the first resume, so returning to the screen does not rebuild the list.
        if (null == viewTeamMembersPresenter) {
            viewTeamMembersPresenter = new ViewTeamMembersPresenter(this, arrayListTeamMemberDetails);
            viewTeamMembersPresenter.onResume();
        }
    }

    @Override
    public void init() {
        txtTeamMemberCount = findViewById(R.id.team_challenge_members_count_text_view);
        recyclerViewTeamMemberList = findViewById(R.id.team_challenge_members_recycler_view);
    }

    @Override
    public void setUpToolbar() {
        Toolbar toolbar = findViewById(R.id.alwayson_custom_toolbar);
        TextView textViewTitle = toolbar.findViewById(R.id.custom_toolbar_text_view_title);
        textViewTitle.setText(getString(R.string.team_members));
        toolbar.setNavigationIcon(R.drawable.arrow_left_disabled);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void setTeamMemberCount(int teamChallengeMemberCount) {
        // The count fills the format argument of the team_challenge_members string, so 5 members
        // puts 5 into that text.
        txtTeamMemberCount.setText(getString(R.string.team_challenge_members, teamChallengeMemberCount));
    }

    @Override
    public void setTeamMembers(ArrayList<TeamMemberDetails> arrayListTeamMember) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivityContext());
        // A new adapter and layout manager are made on every call, replacing any earlier list.
        ViewTeamMembersAdapter viewTeamMembersAdapter = new ViewTeamMembersAdapter(getActivityContext(), arrayListTeamMember);
        recyclerViewTeamMemberList.setLayoutManager(layoutManager);
        recyclerViewTeamMemberList.setAdapter(viewTeamMembersAdapter);
    }


    @Override
    public Context getAppContext() {
        return getApplicationContext();
    }

    @Override
    public void showProgress() {
        // Shown with an empty title and message, and closed by dismissProgress through the same
        // activity context.
        AlwaysOnUtilities.showProgressDialog(getActivityContext(), "", "");
    }

    @Override
    public void dismissProgress() {
        AlwaysOnUtilities.dismissProgressDialog(getActivityContext());
    }

    @Override
    public Context getActivityContext() {
        return this;
    }
}
