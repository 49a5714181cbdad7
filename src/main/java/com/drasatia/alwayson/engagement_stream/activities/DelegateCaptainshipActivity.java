/*
 * Lists a challenge team's members so the user can choose one before leaving captainship and the
 * team. The team list, team member id, challenge GUID and started flag come from intent extras. A
 * DelegateCaptainshipPresenter is built from them on the first resume. The adapter gets this
 * activity as its IConfirmView: choosing a member calls enableConfirmView, which stores that
 * member's actor id and enables Confirm. Confirm sends both ids to the presenter. On success it
 * returns RESULT_OK with the challenge GUID.
 */
package com.drasatia.alwayson.engagement_stream.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.engagement_stream.adapters.DelegateCaptainshipAdapter;
import com.drasatia.alwayson.engagement_stream.models.TeamActorDetail;
import com.drasatia.alwayson.engagement_stream.models.TeamMemberDetails;
import com.drasatia.alwayson.engagement_stream.presenters.DelegateCaptainshipPresenter;
import com.drasatia.alwayson.engagement_stream.views.IConfirmView;
import com.drasatia.alwayson.engagement_stream.views.IDelegateCaptainshipPresenter;
import com.drasatia.alwayson.engagement_stream.views.IDelegateCaptainshipView;
import com.drasatia.alwayson.login.LoginUtility;
import com.drasatia.alwayson.login.TimeoutActivity;

import java.util.ArrayList;

public class DelegateCaptainshipActivity extends TimeoutActivity implements IDelegateCaptainshipView, IConfirmView {

    private final LoginUtility loginUtility = new LoginUtility();
    private RecyclerView recyclerViewTeamMemberDetail;
    private TextView textViewConfirm;
    /**
     * Starts as an empty list so the presenter gets a non-null list when the intent lacks the
     * member extras.
     */
    private ArrayList<TeamMemberDetails> arrayListTeamMemberDetail = new ArrayList<>();
    private IDelegateCaptainshipPresenter delegateCaptainshipPresenter;
    /**
     * teamParticipantActorId stays 0 until enableConfirmView stores the chosen member's actor id.
     */
    private int teamMemberID, teamParticipantActorId;
    private String challengeGUID;
    private boolean isChallengeStarted;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_engagement_stream_team_member_detail_view);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Every extra is read only when the member list key is present. Otherwise the id stays
            // 0, the GUID stays null and the started flag stays false.
            if (bundle.containsKey("teamMemberDetails")) {
                this.teamMemberID = bundle.getInt("teamMemberID");
                this.arrayListTeamMemberDetail = bundle.getParcelableArrayList("teamMemberDetails");
                this.challengeGUID = bundle.getString("extraChallengeGuid");
                this.isChallengeStarted = bundle.getBoolean("isChallengeStarted");
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check builds the presenter only once, on the first resume. Its onResume is then
        // called on every resume.
        if (delegateCaptainshipPresenter == null) {
            delegateCaptainshipPresenter = new DelegateCaptainshipPresenter(this, arrayListTeamMemberDetail, challengeGUID, isChallengeStarted);
        }
        delegateCaptainshipPresenter.onResume();
    }

    @Override
    public void init() {
        recyclerViewTeamMemberDetail = findViewById(R.id.team_member_detail_recycler_view);
        textViewConfirm = findViewById(R.id.team_member_detail_confirm_text_view);
        // Both ids are read when the click happens, so the most recent choice from
        // enableConfirmView is sent.
        textViewConfirm.setOnClickListener(view -> delegateCaptainshipPresenter.leaveCaptainshipAndTeam(teamMemberID, teamParticipantActorId));
    }

    @Override
    public void setUpToolbar() {
        Toolbar toolbar = findViewById(R.id.alwayson_custom_toolbar);
        TextView textViewTitle = toolbar.findViewById(R.id.custom_toolbar_text_view_title);
        textViewTitle.setText(getString(R.string.team_members));
        toolbar.setNavigationIcon(R.drawable.arrow_left_disabled);
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    public void showTeamMembers(ArrayList<TeamActorDetail> arrayListTeamActorDetail) {
        // Each call makes a new layout manager and adapter, which replaces any list already shown.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivityContext());
        recyclerViewTeamMemberDetail.setLayoutManager(linearLayoutManager);
        recyclerViewTeamMemberDetail.setAdapter(new DelegateCaptainshipAdapter(getActivityContext(), arrayListTeamActorDetail, this));
    }

    @Override
    public void showErrorMessage() {
        loginUtility.displayCustomErrorToast(getActivityContext(), getString(R.string.txt_hmm), getString(R.string.txt_internal_server_error));
    }

    @Override
    public void finishActivityWithResultOk() {
        Intent intent = new Intent();
        // The GUID is sent back so the caller can tell which challenge the member left.
        intent.putExtra("extraChallengeGuid", this.challengeGUID);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public Context getAppContext() {
        return getApplicationContext();
    }

    @Override
    public void showProgress() {
        // Unlike the other screens, this progress dialog has an empty title and an empty message.
        AlwaysOnUtilities.showProgressDialog(DelegateCaptainshipActivity.this, "", "");
    }

    @Override
    public void dismissProgress() {
        AlwaysOnUtilities.dismissProgressDialog(DelegateCaptainshipActivity.this);
    }

    @Override
    public void enableConfirmView(int teamParticipantActorId) {
        this.teamParticipantActorId = teamParticipantActorId;
        textViewConfirm.setEnabled(true);
    }

    @Override
    public void showSuccessMessage(String message) {
        loginUtility.displayCustomSuccessToast(getActivityContext(), getString(R.string.txt_success), message);
    }
}
