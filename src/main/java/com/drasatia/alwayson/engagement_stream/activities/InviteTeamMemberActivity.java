/*
 * Lets the user invite someone to a challenge by email and shows the members invited so far.
 * onCreate reads the challenge GUID from the intent. onResume creates the presenter with that GUID
 * once and forwards the call; the presenter then reports back through the view methods with
 * counts, the invited list, toasts, progress and clearing the input. init wires a text watcher
 * that enables Send only for a non-empty, well-formed address. Send passes the trimmed text to
 * handleSendInvitation.
 */
package com.drasatia.alwayson.engagement_stream.activities;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.engagement_stream.ChallengesUtility;
import com.drasatia.alwayson.engagement_stream.adapters.InvitedTeamMemberAdapter;
import com.drasatia.alwayson.engagement_stream.models.InvitedTeamMember;
import com.drasatia.alwayson.engagement_stream.presenters.InviteTeamMemberPresenter;
import com.drasatia.alwayson.engagement_stream.views.IInviteTeamMemberPresenter;
import com.drasatia.alwayson.engagement_stream.views.IInviteTeamMemberView;
import com.drasatia.alwayson.login.LoginUtility;
import com.drasatia.alwayson.login.TimeoutActivity;

import java.util.ArrayList;

public class InviteTeamMemberActivity extends TimeoutActivity implements IInviteTeamMemberView {
    private EditText editTextEmailAddress;
    private TextView txtSend;
    private TextView txtMemberCount;
    private RecyclerView recyclerViewInvitedMember;
    private IInviteTeamMemberPresenter inviteTeamMemberPresenter;
    private final LoginUtility loginUtility = new LoginUtility();
    /**
     * Stays null when the extras lack "extraChallengeGuid", and in that case the presenter is
     * created with null.
     */
    private String challengeGUID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_engagement_stream_invite_team_challenge);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("extraChallengeGuid")) {
            challengeGUID = bundle.getString("extraChallengeGuid");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (inviteTeamMemberPresenter == null) {
            // Created only once, so the GUID is captured at the first resume.
            inviteTeamMemberPresenter = new InviteTeamMemberPresenter(this, challengeGUID);
        }
        inviteTeamMemberPresenter.onResume();
    }

    @Override
    public void init() {
        editTextEmailAddress = findViewById(R.id.invite_team_member_email_edit_text);
        txtSend = findViewById(R.id.invite_team_member_send_text_view);
        txtMemberCount = findViewById(R.id.invite_team_members_count_text_view);
        recyclerViewInvitedMember = findViewById(R.id.invited_team_member_recycler_view);
        editTextEmailAddress.setOnClickListener(v -> editTextEmailAddress.setCursorVisible(true));
        editTextEmailAddress.addTextChangedListener(inviteTeamWatcher);
        // Pan mode shifts the window so the focused email field stays visible above the soft
        // keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        txtSend.setOnClickListener(v -> inviteTeamMemberPresenter.handleSendInvitation(editTextEmailAddress.getText().toString().trim()));
    }

    /**
     * Runs on every edit and sets the error hint and the Send button together.
     */
    private final TextWatcher inviteTeamWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String emailString = s.toString().trim();
            if (emailString.isEmpty()) {
                // An empty field only disables Send without showing an error. clearInputField's
                // setText("") ends up here, which disables Send again after a successful invite.
                txtSend.setEnabled(false);
            } else if (!ChallengesUtility.isValidEmail(emailString)) {
                editTextEmailAddress.setError(getString(R.string.txt_incorrect_email_format));
                txtSend.setEnabled(false);
            } else {
                editTextEmailAddress.setError(null);
                txtSend.setEnabled(true);
            }
        }
    };

    @Override
    public void setUpToolbar() {
        Toolbar toolbar = findViewById(R.id.alwayson_custom_toolbar);
        ((TextView) toolbar.findViewById(R.id.custom_toolbar_text_view_title)).setText(getString(R.string.txt_invite_friends));
        toolbar.setNavigationIcon(R.drawable.arrow_left_disabled);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void showTeamMemberCount(String count) {
        txtMemberCount.setText(count);
    }

    @Override
    public void handleInvitedMemberList(ArrayList<InvitedTeamMember> arrayListInvitedTeamMember) {
        // Each call builds a new layout manager and adapter, replacing whatever list was shown
        // before.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivityContext());
        recyclerViewInvitedMember.setLayoutManager(linearLayoutManager);
        InvitedTeamMemberAdapter invitedTeamMemberAdapter = new InvitedTeamMemberAdapter(getActivityContext(), arrayListInvitedTeamMember);
        recyclerViewInvitedMember.setAdapter(invitedTeamMemberAdapter);
    }

    @Override
    public void showInviteSuccessMessage() {
        loginUtility.displayCustomSuccessToast(getActivityContext(), getString(R.string.txt_success), getString(R.string.txt_invite_send));
    }

    @Override
    public void clearInputField() {
        editTextEmailAddress.setText("");
    }

    @Override
    public void handleExceptionMessage(String errorMessage) {
        // Shows the caller's message text under the generic error title; showErrorMessage uses a
        // fixed server-error text instead.
        loginUtility.displayCustomErrorToast(getActivityContext(), getString(R.string.txt_hmm), errorMessage);
    }

    @Override
    public void showErrorMessage() {
        loginUtility.displayCustomErrorToast(getActivityContext(), getString(R.string.txt_hmm), getString(R.string.txt_internal_server_error));
    }

    @Override
    public Context getAppContext() {
        return getApplicationContext();
    }

    @Override
    public void showProgress() {
        AlwaysOnUtilities.showProgressDialog(getActivityContext(), null, getString(R.string.please_wait));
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
